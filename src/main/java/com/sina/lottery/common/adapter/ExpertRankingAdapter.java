/*
 * Binds ItemExpertBean rows to an expert ranking cell showing an avatar, a name, rank text and a
 * count of new items. The full convert sets each of these views; the payload overload calls the
 * superclass version and then refreshes only the count badge. Both paths use bindNewsCount, so the
 * badge follows the same rule either way.
 */
package com.sina.lottery.common.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.base.utils.rank_utils.RankTextUtils;
import com.sina.lottery.common.R;
import com.sina.lottery.common.entity.ItemExpertBean;

import java.util.List;

public class ExpertRankingAdapter extends BaseQuickAdapter<ItemExpertBean, BaseViewHolder> {

    public ExpertRankingAdapter(List<ItemExpertBean> data) {
        super(R.layout.item_expert_home_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemExpertBean item) {
        TextView new_docs = helper.getView(R.id.new_docs);
        SimpleDraweeView expertIcon = helper.getView(R.id.expert_icon);
        TextView expertName = helper.getView(R.id.expert_name);
        TextView rankValue = helper.getView(R.id.max_return);
        // Name and rank start visible on every bind, because a recycled holder may arrive with the
        // rank view hidden by an earlier item.
        rankValue.setVisibility(View.VISIBLE);
        expertName.setVisibility(View.VISIBLE);

        //专家头像
        if (TextUtils.isEmpty(item.getLogo())) {
            expertIcon.setImageURI(Uri.EMPTY);//清除掉上一次的图片
        } else {
            expertIcon.setImageURI(Uri.parse(item.getLogo()));
        }

        //专家名字
        expertName.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        //专家Rank内容
        if (!TextUtils.isEmpty(item.getRankValue())) {
            rankValue.setVisibility(View.VISIBLE);
            RankTextUtils.setRankText(rankValue, item.getRankValue());
        } else {
            // GONE drops the rank view from layout entirely for an item with no rank value.
            rankValue.setVisibility(View.GONE);
        }

        //显示新的新闻数
        this.bindNewsCount(item, new_docs);
    }

    @Override
    protected void convert(BaseViewHolder holder, ItemExpertBean item, @Nullable List<?> payloads) {
        super.convert(holder, item, payloads);
        TextView new_docs = holder.getView(R.id.new_docs);
        // Only the badge is refreshed here, so a change to the count can be shown without
        // reloading the avatar.
        this.bindNewsCount(item, new_docs);
    }

    private void bindNewsCount(ItemExpertBean item, TextView new_docs) {
        // Zero or negative counts hide the badge with INVISIBLE, keeping its space; a count of 3
        // shows "3".
        if (item.getOnlineNewsCount() > 0) {
            new_docs.setVisibility(View.VISIBLE);
            new_docs.setText(item.getOnlineNewsCount() + "");
        } else {
            new_docs.setVisibility(View.INVISIBLE);
        }
    }

}
