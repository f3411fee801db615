/*
 * A ListView adapter over its own in-memory list of purchased matches. The constructor copies in
 * the first page and addData appends each next one, advancing the page counter and notifying the
 * list. getPage lets the caller work out which page to request next. getView reuses a recycled row
 * when given one and fills its four text views from the item at that position.
 */
package com.sina.lottery.gai.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sina.lottery.gai.R;
import com.sina.lottery.gai.personal.entity.PurchaseMatchEntity.ResultBean.PurchaseMatchData;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the matches the user bought: league, the two teams with the score, the state and the
 * date. It counts the pages it holds: the first page comes with the constructor, each addData adds
 * one.
 */
public class PurchaseMatchListAdapter extends BaseAdapter {

    private final Context context;
    private final List<PurchaseMatchData> items = new ArrayList<>();
    /**
     * Starts at 1 for the constructor's page. After two addData calls it reads 3.
     */
    private int page = 1;

    public PurchaseMatchListAdapter(Context context, List<PurchaseMatchData> data) {
        this.context = context;
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // don't show. A null list throws here.
        items.addAll(data);
    }

    public int getPage() {
        return page;
    }

    public void addData(List<PurchaseMatchData> data) {
        items.addAll(data);
        // The counter moves even when data is empty, so an empty page still advances it.
        page++;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PurchaseMatchData getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_purchase_match, parent, false);
        }
        PurchaseMatchData item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_purchase_league)).setText(item.getLeagueTitle());
        ((TextView) convertView.findViewById(R.id.tv_purchase_teams)).setText(context.getString(R.string.purchase_match_teams,
                item.getTeam1Name(), item.getScore1() == null ? "" : item.getScore1(),
                item.getScore2() == null ? "" : item.getScore2(), item.getTeam2Name()));
        ((TextView) convertView.findViewById(R.id.tv_purchase_status)).setText(item.getStatus_cn());
        ((TextView) convertView.findViewById(R.id.tv_purchase_date)).setText(item.getMatchDate());
        return convertView;
    }
}
