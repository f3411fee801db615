/*
 * Fills match_schedule_item rows with a match time, two team names around a "VS" marker, and a
 * description. The base list adapter asks getLayoutId for the row layout and then calls bindView
 * with the view and its position. Empty fields get runs of spaces rather than blank text.
 */
package com.sina.lottery.gai.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sina.lottery.base.adapter.BaseListAdapter;
import com.sina.lottery.base.adapter.ViewFinder;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.pay.entity.MatchScheduleEntity;

import java.util.List;

public class MatchScheduleAdapter extends BaseListAdapter<MatchScheduleEntity> {

    public MatchScheduleAdapter(Context context, List<MatchScheduleEntity> data) {
        super(context, data);
    }

    @Override
    protected void bindView(View convertView, int position) {
        MatchScheduleEntity item = getItem(position);
        TextView matchTime = ViewFinder.find(convertView, R.id.match_time);
        TextView team1Name = ViewFinder.find(convertView, R.id.team1_name);
        TextView vsTxt = ViewFinder.find(convertView, R.id.vs_txt);
        TextView team2Name = ViewFinder.find(convertView, R.id.team2_name);
        TextView matchDesc = ViewFinder.find(convertView, R.id.match_desc);
        // A null item leaves the recycled row untouched.
        if (item != null) {
            matchTime.setText(TextUtils.isEmpty(item.getMatchTime()) ? "      " : item.getMatchTime());
            if (!TextUtils.isEmpty(item.getItem_name()) && item.getItem_name().contains("VS")) {
                // split takes a regular expression, and "VS" matches literally; trailing empty
                // parts are dropped. So "AVSB" gives two parts, "VSB" gives an empty first name
                // and "B", "AVS" gives one part, and "AVSBVSC" gives three.
                String[] teamsName = item.getItem_name().split("VS");
                // Only an exact two-part split shows the teams. Any other count blanks both names
                // and hides the marker.
                if (teamsName.length == 2) {
                    vsTxt.setVisibility(View.VISIBLE);
                    team1Name.setText(teamsName[0]);
                    team2Name.setText(teamsName[1]);
                } else {
                    team1Name.setText(" ");
                    // INVISIBLE hides the marker but keeps its space, so the two name views do not
                    // shift the way they would with GONE.
                    vsTxt.setVisibility(View.INVISIBLE);
                    team2Name.setText(" ");
                }
            }else {
                team1Name.setText(" ");
                vsTxt.setVisibility(View.INVISIBLE);
                team2Name.setText(" ");
            }
            matchDesc.setText(!TextUtils.isEmpty(item.getDesc()) ? item.getDesc() : "      ");
        }
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.match_schedule_item;
    }

}
