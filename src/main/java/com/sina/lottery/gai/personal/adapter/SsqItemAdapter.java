/*
 * Binds each period row in BaseQuickAdapter's convert. Issue and date always show. The result text
 * depends on the adapter-wide flag opened and on the row's number lists. setOpened only stores the
 * flag, so rows already bound keep their text until the caller refreshes the adapter.
 */
package com.sina.lottery.gai.personal.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.gai.R;
import com.sina.lottery.lotto.ai.entity.SsqItemEntity;

import java.util.List;

/**
 * Rows of the user's double-colour-ball periods: issue, date and the numbers; a period not yet
 * drawn says so instead of showing a result.
 */
public class SsqItemAdapter extends BaseQuickAdapter<SsqItemEntity, BaseViewHolder> {

    private boolean opened;

    public SsqItemAdapter(List<SsqItemEntity> data) {
        super(R.layout.item_my_ssq_order, data);
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SsqItemEntity item) {
        helper.setText(R.id.tv_ssq_issue, helper.itemView.getContext().getString(R.string.my_ssq_issue, item.getIssueNo()));
        helper.setText(R.id.tv_ssq_date, item.getDate());
        // Both lists must be present. For example, red [1, 2, 3] with blue [7] shows "1 2 3 + 7".
        if (opened && item.getRedResult() != null && item.getBlueResult() != null) {
            helper.setText(R.id.tv_ssq_result, TextUtils.join(" ", item.getRedResult()) + " + " + TextUtils.join(" ", item.getBlueResult()));
        } else {
            // This covers opened being false and a row missing either list.
            helper.setText(R.id.tv_ssq_result, R.string.my_ssq_not_open);
        }
    }
}
