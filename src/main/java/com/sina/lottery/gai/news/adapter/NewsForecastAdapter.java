/*
 * Banner adapter that shows one match card per page from MatchDetailEntity: two team logos and
 * names, their scores, the league and the match time. onCreateHolder inflates item_schedule_focus,
 * and its holder looks up every view once. onBindView then fills each field, putting a fixed
 * placeholder in place of any empty value so a recycled page never keeps the previous match's
 * text. The match status decides whether the score group or the status icon is visible.
 */
package com.sina.lottery.gai.news.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.common.entity.MatchDetailEntity;
import com.sina.lottery.common.widget.TransitionDraweeView;
import com.sina.lottery.gai.R;
import com.youth.banner.adapter.BannerAdapter;

public class NewsForecastAdapter extends BannerAdapter<MatchDetailEntity, NewsForecastAdapter.MatchViewHolder> {

    @Override
    public void onBindView(MatchViewHolder holder, MatchDetailEntity data, int position, int size) {
        if (data == null) {
            return;
        }
        // An empty logo URL sets Uri.EMPTY instead of parsing, which clears whatever logo a
        // recycled page was showing.
        if (TextUtils.isEmpty(data.getLogo1())) {
            holder.logo1.setImageURI(Uri.EMPTY);
        } else {
            holder.logo1.setImageURI(Uri.parse(data.getLogo1()));
        }

        if (TextUtils.isEmpty(data.getLogo2())) {
            holder.logo2.setImageURI(Uri.EMPTY);
        } else {
            holder.logo2.setImageURI(Uri.parse(data.getLogo2()));
        }

        // Missing team names become a single space and missing scores a dash. For example, score1
        // "2" with an empty score2 reads "2" against "-".
        if (TextUtils.isEmpty(data.getTeam1())) {
            holder.team1.setText(" ");
        } else {
            holder.team1.setText(data.getTeam1());
        }

        if (TextUtils.isEmpty(data.getScore1())) {
            holder.score1.setText("-");
        } else {
            holder.score1.setText(data.getScore1());
        }

        if (TextUtils.isEmpty(data.getTeam2())) {
            holder.team2.setText(" ");
        } else {
            holder.team2.setText(data.getTeam2());
        }

        if (TextUtils.isEmpty(data.getScore2())) {
            holder.score2.setText("-");
        } else {
            holder.score2.setText(data.getScore2());
        }

        // League and match time fall back to an empty string, unlike team names, which fall back
        // to a space.
        if (TextUtils.isEmpty(data.getLeague())) {
            holder.league.setText("");
        } else {
            holder.league.setText(data.getLeague());
        }

        if (!TextUtils.isEmpty(data.getMatchTime())) {
            holder.matchTime.setText(data.getMatchTime());
        } else {
            holder.matchTime.setText("");
        }

        // A null status skips the switch, so the result group and status icon keep the visibility
        // from the previous bind.
        if (data.getStatus() != null) {
            switch (data.getStatus()) {
                // Not started: no scores exist yet, so the score group is hidden and the status
                // icon is shown in its place.
                case UNSTARTED:
                    //赛事未开赛
                    holder.resultGroup.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    break;
                // PLAYING has no break and falls through to FINISHED, so a live match and a
                // finished one both show scores and hide the icon.
                case PLAYING:
                    //正在进行
                case FINISHED:
                    //已完赛
                    holder.resultGroup.setVisibility(View.VISIBLE);
                    holder.statusIcon.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    public MatchViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_focus, parent, false);
        return new MatchViewHolder(root);
    }

    /**
     * Passes null to the banner base class as the initial data list.
     */
    protected NewsForecastAdapter() {
        super(null);
    }

    /**
     * Caches the views of item_schedule_focus. R.id.logo and R.id.team belong to the first team,
     * and the ids ending in 2 belong to the second.
     */
    static class MatchViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout root;
        TransitionDraweeView logo1;
        TransitionDraweeView logo2;
        TextView team1;
        TextView team2;
        TextView league;
        TextView matchTime;
        Group resultGroup;
        TextView score1;
        TextView vsLabel;
        TextView score2;
        ImageView statusIcon;

        public MatchViewHolder(View root) {
            super(root);

            this.root = root.findViewById(R.id.root);
            logo1 = root.findViewById(R.id.logo);
            logo2 = root.findViewById(R.id.logo2);
            team1 = root.findViewById(R.id.team);
            team2 = root.findViewById(R.id.team2);
            league = root.findViewById(R.id.league);
            matchTime = root.findViewById(R.id.match_time);
            resultGroup = root.findViewById(R.id.result_group);
            score1 = root.findViewById(R.id.score1);
            vsLabel = root.findViewById(R.id.vs_label);
            score2 = root.findViewById(R.id.score2);
            statusIcon = root.findViewById(R.id.status);
        }

    }

}
