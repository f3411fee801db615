/*
 * Binds match rows for expert lists: single-match tag, match number, league, both teams, article
 * count, and kickoff date and time. sportType, set at construction or through setSportType,
 * decides whether the match number is shown. The start time arrives as a string of seconds and is
 * converted to milliseconds before formatting.
 */
package com.sina.lottery.gai.expert.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.common.entity.ExpertMatchEntity;
import com.sina.lottery.gai.R;

import java.util.List;

public class ExpertMatchListAdapter extends BaseQuickAdapter<ExpertMatchEntity, BaseViewHolder> {
    private String sportType;

    public ExpertMatchListAdapter(List<ExpertMatchEntity> data, String sportType) {
        super(R.layout.expert_match_list_item, data);
        this.sportType = sportType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertMatchEntity entity) {
        TextView matchCode = helper.getView(R.id.match_code);
        TextView leagueName = helper.getView(R.id.match_league_name);
        TextView matchDate = helper.getView(R.id.match_date);
        TextView matchTime = helper.getView(R.id.match_time);
        TextView hostTeam = helper.getView(R.id.match_host_team);
        TextView awayTeam = helper.getView(R.id.match_away_team);
        TextView newsCount = helper.getView(R.id.expert_match_news_num);

        TextView singleMatch = helper.getView(R.id.single_match_tag);

        // The single tag shows only when isSingle is exactly "1".
        if (TextUtils.equals("1",entity.isSingle))
            singleMatch.setVisibility(View.VISIBLE);
        else
            singleMatch.setVisibility(View.GONE);

        //足球不显示场次编号
        if (TextUtils.equals("football", sportType)) {
            // Football hides the match number, and other sports show it only when it is non-empty.
            matchCode.setVisibility(View.GONE);
        } else {
            matchCode.setVisibility(TextUtils.isEmpty(entity.getMatchNo()) ? View.GONE : View.VISIBLE);
            matchCode.setText(entity.getMatchNo());
        }
        leagueName.setText(TextUtils.isEmpty(entity.getLeague()) ? "" : entity.getLeague());
        hostTeam.setText(entity.getTeam1());
        awayTeam.setText(entity.getTeam2());
        // A count of zero or less hides the label. A count of 100 or more is capped as "99+", so
        // 150 shows "99+" while 42 shows "42".
        newsCount.setVisibility(entity.getNewsCount() > 0 ? View.VISIBLE : View.GONE);
        String newsCountStr = entity.getNewsCount() >= 100 ? "99+" : (entity.getNewsCount() + "");
        newsCount.setText(String.format(getContext().getResources().getString(R.string.expert_list_news_num), newsCountStr));

        // An empty or unparsable matchTime leaves the date and time views with the text they
        // already had. A parse failure is only printed.
        if (!TextUtils.isEmpty(entity.matchTime)) {
            long time;
            try {
                time = Long.parseLong(entity.matchTime);
                // matchTime is in seconds, so 1000 becomes 1,000,000 ms before it is formatted as
                // MM-dd and HH:mm.
                time *= 1000L;
                matchDate.setText(DateUtil.formatMillis(time, "MM-dd"));
                matchTime.setText(DateUtil.formatMillis(time, "HH:mm"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only affects rows bound after the call, because nothing here asks the list to redraw.
     */
    public void setSportType(String sportType) {
        this.sportType = sportType;
    }
}
