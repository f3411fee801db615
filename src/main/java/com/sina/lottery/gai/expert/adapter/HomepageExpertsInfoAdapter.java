/*
 * Binds expert entities into rows showing a logo, name, title, football and basketball record
 * tags, and a new-message dot. convert fully rebinds a row each time it is shown. refreshItemView
 * runs the base refresh and then recomputes only the dot from the selected state and the online
 * news count, so changing selection updates the dot without rebinding the other views.
 */
package com.sina.lottery.gai.expert.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.common.entity.ItemExpertEntity;
import com.sina.lottery.common.entity.ZhanJiBean;
import com.sina.lottery.gai.R;

import java.util.List;

/**
 * 类描述 ：首页 - 专家信息 - 适配器
 *
 */
public class HomepageExpertsInfoAdapter extends BaseQuickAdapter<ItemExpertEntity, BaseViewHolder> {

    protected HomepageExpertsInfoAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemExpertEntity item) {

        /**
         * 职称布局
         */
        // 左侧新消息
        View vLeftMessage = helper.getView(R.id.v_left_message);
        // 头像，认证
        SimpleDraweeView sdtvLogo = helper.getView(R.id.sdtv_logo);
        SimpleDraweeView sdtvVerify = helper.getView(R.id.sdtv_verify);
        // 姓名，职称
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTag = helper.getView(R.id.tv_tag);

        /**
         * 战绩布局
         */
        // 足球，篮球
        TextView tvFootballTag = helper.getView(R.id.tv_football_tag);
        TextView tvBasketballTag = helper.getView(R.id.tv_basketball_tag);

        /**
         * 数据初始化
         */
        // 头像
        if (TextUtils.isEmpty(item.getLogo())) {
            // An empty logo sets Uri.EMPTY so a recycled row does not keep the previous expert's
            // image.
            sdtvLogo.setImageURI(Uri.EMPTY);
        } else {
            sdtvLogo.setImageURI(Uri.parse(item.getLogo()));
        }
        // 姓名
        tvName.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        // 职称
        tvTag.setVisibility(View.VISIBLE);
        if (tvTag.getVisibility() == View.VISIBLE) {
            // When the tag is empty, the row falls back to the profession_title_expert string
            // instead of showing a blank title.
            tvTag.setText(TextUtils.isEmpty(item.getTag()) ? getContext().getString(R.string.profession_title_expert) : item.getTag());
        }
        // 战绩
        ZhanJiBean zhanJiBean = item.zhanJi;
        // Without a record the row clears the tag labels and sets the new-message dot before
        // returning early.
        if (zhanJiBean == null) {
            tvFootballTag.setVisibility(View.INVISIBLE);
            tvFootballTag.setText("");
            tvBasketballTag.setVisibility(View.INVISIBLE);
            tvBasketballTag.setText("");
            vLeftMessage.setVisibility(!item.isSelected() && item.getOnlineNewsCount() > 0 ? View.VISIBLE : View.GONE);
            return;
        }
        // 足球
        if (TextUtils.isEmpty(zhanJiBean.getFootballZhanJiTag())) {
            // INVISIBLE keeps the label's space in the layout, unlike GONE. The text is also
            // cleared so a recycled row shows no stale tag.
            tvFootballTag.setVisibility(View.INVISIBLE);
            tvFootballTag.setText("");
        } else {
            tvFootballTag.setVisibility(View.VISIBLE);
            tvFootballTag.setText(zhanJiBean.getFootballZhanJiTag());
        }
        // 篮球
        if (TextUtils.isEmpty(zhanJiBean.getBasketballZhanJiTag())) {
            tvBasketballTag.setVisibility(View.INVISIBLE);
            tvBasketballTag.setText("");
        } else {
            tvBasketballTag.setVisibility(View.VISIBLE);
            tvBasketballTag.setText(zhanJiBean.getBasketballZhanJiTag());
        }

        // 新消息
        if (item.isSelected()) {
            vLeftMessage.setVisibility(View.GONE);
        } else {
            if (item.getOnlineNewsCount() > 0) {
                vLeftMessage.setVisibility(View.VISIBLE);
            } else {
                vLeftMessage.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void refreshItemView(ItemExpertEntity item, List<Object> payloads, BaseViewHolder holder) {
        // The base refresh runs first; afterwards only the dot is touched, using the same rule as
        // convert.
        super.refreshItemView(item, payloads, holder);

        // 左侧新消息
        View vLeftMessage = holder.getView(R.id.v_left_message);

        // 新消息
        if (item.isSelected()) {
            vLeftMessage.setVisibility(View.GONE);
        } else {
            if (item.getOnlineNewsCount() > 0) {
                vLeftMessage.setVisibility(View.VISIBLE);
            } else {
                vLeftMessage.setVisibility(View.GONE);
            }
        }

    }
}
