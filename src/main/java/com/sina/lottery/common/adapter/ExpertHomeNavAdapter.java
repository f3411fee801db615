/*
 * Binds each NewsOpenEntity into a navigation cell with an icon, a title and an optional bottom
 * logo, loading images from URL strings into Fresco SimpleDraweeViews. Branches reset views
 * explicitly because a recycled holder would otherwise keep the previous item's image or text.
 */
package com.sina.lottery.common.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.common.R;
import com.sina.lottery.common.entity.NewsOpenEntity;

import java.util.List;

public class ExpertHomeNavAdapter extends BaseQuickAdapter<NewsOpenEntity, BaseViewHolder> {

    public ExpertHomeNavAdapter(List<NewsOpenEntity> data) {
        super(R.layout.item_expert_header_nav, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewsOpenEntity bean) {

        //导航图标
        SimpleDraweeView iconImage = helper.getView(R.id.nav_icon);
        //导航名字
        TextView navTitle = helper.getView(R.id.nav_title);
        SimpleDraweeView navBottomLogo = helper.getView(R.id.navBottomLogo);



        if (null != bean) {
            //导航图标地址
            if (bean.getPic() != null) {
                // Only null is checked, so an empty pic string is still parsed and passed to the
                // view.
                iconImage.setImageURI(Uri.parse(bean.getPic()));
            } else {
                FrescoHelper.clearImage(iconImage);
            }

            //设置导航图标底部Logo
            if (!TextUtils.isEmpty(bean.typeLogo)) {
                // The logo is shown only for a non-empty typeLogo; both null and "" take the else
                // branch.
                navBottomLogo.setVisibility(View.VISIBLE);
                navBottomLogo.setImageURI(Uri.parse(bean.typeLogo));
            } else {
                // INVISIBLE rather than GONE keeps the logo's layout space when there is no logo.
                navBottomLogo.setVisibility(View.INVISIBLE);
                FrescoHelper.clearImage(navBottomLogo);
            }

            //导航名字
            if (null != bean.getTitle()) {
                navTitle.setText(bean.getTitle());
            } else {
                navTitle.setText("");
            }
        } else {
            // For a null bean only the title and icon are cleared; the bottom logo keeps whatever
            // it had.
            navTitle.setText("");
            FrescoHelper.clearImage(iconImage);
        }
    }

}
