/*
 * Lists matches inside an order package as package_order_item rows. Each row shows the match time,
 * the two teams, a shared type title and a fixed label. Tapping a row logs a tracking event and
 * opens the match detail page. The data list is raw, and each item is cast to PackageOrderBean
 * when it is bound.
 */
package com.sina.lottery.gai.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sina.lottery.base.adapter.BaseListAdapter;
import com.sina.lottery.base.adapter.ViewFinder;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.personal.entity.PackageOrderBean;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.List;

public class PackageOrderAdapter extends BaseListAdapter{

    /**
     * The context is kept so the click listener can pass it to the event tracker.
     */
    private Context context;
    /**
     * One title is given to the constructor and printed on every row.
     */
    private String title;
    public PackageOrderAdapter(Context context, List data,String title) {
        super(context, data);
        this.context = context;
        this.title = title;
    }

    @Override
    protected void bindView(View convertView, int position) {
        // The cast fails if the list holds anything other than a PackageOrderBean.
        final PackageOrderBean order = (PackageOrderBean) getItem(position);
        TextView dateTime = ViewFinder.find(convertView, R.id.date_time);
        // match time is in seconds
        String time = DateUtil.formatMillis(order.getMatchTime() * 1000L, "yyyy-MM-dd HH:mm");
        // An empty formatted string falls back to "--".
        dateTime.setText(TextUtils.isEmpty(time) ? "--" : time);
        TextView vs = ViewFinder.find(convertView, R.id.vs);
        vs.setText(order.getTeam1() + "VS" + order.getTeam2());
        TextView type = ViewFinder.find(convertView, R.id.type);
        type.setText(title);
        TextView check = ViewFinder.find(convertView, R.id.check);
        check.setText("点击查看预测>>");
        // A new listener is set on each bind, so a recycled row always opens the order it shows
        // now, which is captured in the final local.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onEvent(context,"order_bag_matchlist_click");
                // A sports type of 1 opens the football detail page. Any other value opens the nba
                // page.
                IntentUtil.toMatchDetail(order.getMatchId(),order.getSportsType() == 1 ? "football" : "nba");
            }
        });
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.package_order_item;
    }
}
