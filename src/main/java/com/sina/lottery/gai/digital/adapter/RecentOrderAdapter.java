/*
 * Inflates one row per entry of the given list. Each bind only switches the row's divider and
 * detail views by two flags that hold for the whole adapter, and both flags start on. None of the
 * setters notifies the widget, so a change applies only to rows bound after it.
 */
package com.sina.lottery.gai.digital.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sina.lottery.gai.R;
import com.sina.lottery.lotto.ai.entity.ProfessorInfo;

import java.util.List;

/**
 * 专家/近期订单列表: one row per entry of the issue, each with its divider unless turned off.
 * The tree's ProfessorInfo holds no fields, so a row has nothing of the entry to show.
 */
public class RecentOrderAdapter extends BaseAdapter {

    private final Context context;
    private final List<ProfessorInfo> items;
    private String issueNumber;
    /**
     * This flag covers every row alike. For example, the last row keeps its divider unless the
     * flag is turned off for the whole list.
     */
    private boolean showDivider = true;
    private boolean showDetail = true;

    public RecentOrderAdapter(Context context, List<ProfessorInfo> items) {
        this.context = context;
        this.items = items;
    }

    public void setIssueNumber(String issueNumber) {
        this.issueNumber = issueNumber;
    }

    /**
     * This only stores the flag. Rows already on screen keep their old state until they are bound
     * again.
     */
    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ProfessorInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recent_order, parent, false);
        }
        // Both visibilities are written on every bind, so a recycled row always matches the
        // current flags. GONE removes the view from the layout instead of leaving an empty gap.
        convertView.findViewById(R.id.recent_order_divider).setVisibility(showDivider ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.recent_order_detail).setVisibility(showDetail ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
