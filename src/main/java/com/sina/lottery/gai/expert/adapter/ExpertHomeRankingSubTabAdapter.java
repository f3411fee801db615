/*
 * Shows ranking sub-tab titles, one text view per RankingTabEntity. The entity's selected flag is
 * copied onto the view's selected state so the layout can style the active tab. A null or empty
 * title is shown as empty text.
 */
package com.sina.lottery.gai.expert.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.expert.entity.RankingTabEntity;

import java.util.List;

public class ExpertHomeRankingSubTabAdapter extends BaseQuickAdapter<RankingTabEntity, BaseViewHolder> {

    public ExpertHomeRankingSubTabAdapter(List<RankingTabEntity> data) {
        super(R.layout.ranking_expert_home_sub_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingTabEntity item) {
        TextView textView = helper.getView(R.id.sub_txt);
        String title = TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle();
        textView.setText(title);
        textView.setSelected(item.isSelected());
    }
}
