/*
 * Holds the views of the goal or red-card popup and the match it shows. A subclass passes the
 * seven views into the constructor and implements setMatchDetail. getMatchDetail reads back
 * mMatchDetail, which is null until a value is stored.
 */
package com.sina.lottery.match.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.match.entity.MatchDetailBean;

/**
 * Binding for the goal or red-card popup: league and status come from the matchDetail variable,
 * the team names (ids tvTeam1, tvTeam2) and counts (ids tvScore1, tvScore2) are set by the popup.
 */
public abstract class ViewFootballlGoalBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final TextView tvLeague;
    @NonNull
    public final TextView team1Count;
    @NonNull
    public final TextView team2Count;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView team1Name;
    @NonNull
    public final TextView team2Name;

    @Bindable
    protected MatchDetailBean mMatchDetail;

    /**
     * Arguments land by position, and six of them are TextViews, so a subclass that swaps two, say
     * team1Count and team2Count, still compiles but leaves each field holding the other view.
     */
    protected ViewFootballlGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout cl, TextView tvLeague, TextView team1Count,
                                       TextView team2Count, TextView tvStatus, TextView team1Name,
                                       TextView team2Name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.tvLeague = tvLeague;
        this.team1Count = team1Count;
        this.team2Count = team2Count;
        this.tvStatus = tvStatus;
        this.team1Name = team1Name;
        this.team2Name = team2Name;
    }

    public abstract void setMatchDetail(@Nullable MatchDetailBean matchDetail);

    @Nullable
    public MatchDetailBean getMatchDetail() {
        return mMatchDetail;
    }
}
