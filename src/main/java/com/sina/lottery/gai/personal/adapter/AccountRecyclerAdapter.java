/*
 * Shows account entries as rows of the account_list_item layout, one row per entity, filling three
 * text views with the transaction label, the creation time and the amount. The base quick adapter
 * calls convert for each row with a recycled holder, so the branches below write explicit
 * placeholders instead of skipping a view.
 */
package com.sina.lottery.gai.personal.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.personal.entity.AccountListEntity;

import java.util.List;

public class AccountRecyclerAdapter extends BaseQuickAdapter<AccountListEntity, BaseViewHolder> {
    public AccountRecyclerAdapter(List<AccountListEntity> data) {
        // The row layout goes to the base class, which inflates it and hands its views to convert
        // through the holder.
        super(R.layout.account_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountListEntity item) {
        TextView mTitle = helper.getView(R.id.name);
        TextView mAmount = helper.getView(R.id.amount);
        TextView time = helper.getView(R.id.time);
        // A null item writes nothing, so the row keeps whatever text the recycled holder last
        // showed.
        if (item != null) {
            // A single space is written when the label is empty, so the view still gets set.
            mTitle.setText(TextUtils.isEmpty(item.transTypeCn) ? " " : item.transTypeCn);
            if (TextUtils.isEmpty(item.getCreateTime()))
                time.setText("");
            else {
                // The stored time is reparsed from the seconds pattern and printed without
                // seconds, so a time part of 12:30:45 shows as 12:30.
                time.setText(DateUtil.convertDateString(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd HH:mm"));
            }
            // An empty happenAmount clears the amount view, so it does not show a recycled row's
            // value.
            if (!TextUtils.isEmpty(item.getHappenAmount())) {
                // With no flag the neutral total format is used, and a trailing space is appended
                // to the amount before it is formatted.
                if (item.getAmountFlag() == null) {
                    mAmount.setText(String.format(getContext().getResources().getString(R.string.person_account_total_amount_format), item.getHappenAmount() + "" + " "));
                } else {
                    // The flag picks both the text format and the colour: true gives the plus
                    // format with one colour resource, false the less format with the other.
                    int happenTextColor = item.getAmountFlag() != null && item.getAmountFlag() ? R.string.wages_plus_format : R.string.wages_less_format;
                    int happenColor = item.getAmountFlag() != null && item.getAmountFlag() ? R.color.color_ff3600 : R.color.color_323232;
                    mAmount.setTextColor(getContext().getResources().getColor(happenColor));
                    mAmount.setText(String.format(getContext().getResources().getString(happenTextColor), item.getHappenAmount()));
                }
            } else {
                mAmount.setText("");
            }
        }
    }
}
