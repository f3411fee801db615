/*
 * Shows expert-list sub-tab titles with the same row layout as the ranking sub-tabs, one
 * ExpertListTabEntity per item. The entity's selected flag becomes the text view's selected state
 * so the active tab can be styled. A null or empty title becomes empty text.
 */
package com.sina.lottery.gai.expert.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.expert.entity.ExpertListTabEntity;

import java.util.List;

public class ExpertMatchSubTabAdapter extends BaseQuickAdapter<ExpertListTabEntity, BaseViewHolder> {
    public ExpertMatchSubTabAdapter(List<ExpertListTabEntity> data) {
        super(R.layout.ranking_expert_home_sub_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertListTabEntity item) {
        TextView textView = helper.getView(R.id.sub_txt);
        String title = TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle();
        textView.setText(title);
        textView.setSelected(item.isSelected());
    }
}
