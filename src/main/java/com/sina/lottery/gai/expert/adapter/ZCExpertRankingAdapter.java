/*
 * Binds expert ranking rows with a Fresco avatar, name, rank label and online article count.
 * convert fills the whole row, while refreshItemView rebinds only the count. Both go through
 * bindNewsCount, so the two paths follow the same show-and-hide rule.
 */
package com.sina.lottery.gai.expert.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.base.utils.rank_utils.RankTextUtils;
import com.sina.lottery.common.entity.ItemExpertBean;
import com.sina.lottery.gai.R;

import java.util.List;

public class ZCExpertRankingAdapter extends BaseQuickAdapter<ItemExpertBean, BaseViewHolder> {
    public ZCExpertRankingAdapter(List<ItemExpertBean> data) {
        super(R.layout.ranking_zc_expert_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ItemExpertBean item) {
        TextView newsNumTxt = helper.getView(R.id.news_num_count);
        SimpleDraweeView logoImg = helper.getView(R.id.user_logo_img);
        TextView expertNameTxt = helper.getView(R.id.expert_name);
        TextView rankTxt = helper.getView(R.id.rank_txt);
        // Made visible first and hidden again below when there is no rank value. A recycled row
        // therefore does not stay hidden because of an earlier item.
        rankTxt.setVisibility(View.VISIBLE);
        expertNameTxt.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(item.getLogo())) {
            // Uri.EMPTY clears the avatar so a recycled row does not keep the previous expert's
            // picture.
            logoImg.setImageURI(Uri.EMPTY);
        } else {
            Uri uri = Uri.parse(item.getLogo());
            logoImg.setImageURI(uri);
        }

        String name = TextUtils.isEmpty(item.getName()) ? "" : item.getName();
        expertNameTxt.setText(name);

        if (!TextUtils.isEmpty(item.getRankValue())) {
            rankTxt.setVisibility(View.VISIBLE);
            // RankTextUtils decides how the rank value is written into the view.
            RankTextUtils.setRankText(rankTxt, item.getRankValue());
        } else {
            rankTxt.setVisibility(View.GONE);
        }


        bindNewsCount(item, newsNumTxt);

    }

    @Override
    public void refreshItemView(ItemExpertBean item, List<Object> payloads, BaseViewHolder holder) {
        super.refreshItemView(item, payloads, holder);

        TextView newsNumTxt = holder.getView(R.id.news_num_count);

        bindNewsCount(item, newsNumTxt);
    }

    /**
     * Counts above zero are shown as plain numbers. Zero or less makes the view INVISIBLE rather
     * than GONE, so the row keeps the count's space and its layout does not shift.
     */
    private void bindNewsCount(ItemExpertBean item, TextView newsNumTxt) {
        if (item.getOnlineNewsCount() > 0){
            newsNumTxt.setVisibility(View.VISIBLE);
            newsNumTxt.setText(item.getOnlineNewsCount()+"");
        } else {
            newsNumTxt.setVisibility(View.INVISIBLE);
        }
    }
}
