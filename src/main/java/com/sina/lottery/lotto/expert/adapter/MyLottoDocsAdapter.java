/*
 * Binds the user's own lottery documents into rows of an issue line and a description taken from
 * the title.
 */
package com.sina.lottery.lotto.expert.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.lotto.R;
import com.sina.lottery.lotto.expert.entity.ItemDocEntity;

public class MyLottoDocsAdapter extends BaseQuickAdapter<ItemDocEntity, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, ItemDocEntity item) {
        TextView issue = helper.getView(R.id.tv_item_lotto_issue);
        TextView desc = helper.getView(R.id.tv_item_lotto_desc);

        if (item != null) {
            // The issue line needs both an issue number and pdtInfo; with both it fills
            // item_my_doc_issue with the product type name first and the issue number second,
            // otherwise it is empty.
            issue.setText(TextUtils.isEmpty(item.getIssueNo()) || item.pdtInfo == null ? "" : String.format(getContext().getString(R.string.item_my_doc_issue), item.pdtInfo.getPdtTypeCn(), item.getIssueNo()));
            desc.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        }
    }

    protected MyLottoDocsAdapter() {
        super(0);
    }
}
