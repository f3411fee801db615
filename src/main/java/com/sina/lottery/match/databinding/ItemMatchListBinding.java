/*
 * Holds public final references to the twenty-five views of one match row, so an adapter can fill
 * a row through fields instead of id lookups. The protected constructor stores each view argument
 * once and passes the root and binding component to ViewDataBinding. The subclass that finds the
 * views must call it with arguments in exactly this order.
 */
package com.sina.lottery.match.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one match row of the match list.
 */
public abstract class ItemMatchListBinding extends ViewDataBinding {

    /**
     * An ImageView rather than a Button, so only ImageView and View methods are available on it
     * without a cast.
     */
    @NonNull
    public final android.widget.ImageView btnFollow;
    /**
     * A LinearLayout inside the row, separate from the row's root view, which the subclass keeps
     * privately.
     */
    @NonNull
    public final android.widget.LinearLayout layoutMatch;
    @NonNull
    public final android.widget.TextView tvAsiaOdds;
    @NonNull
    public final android.widget.TextView tvCorner;
    @NonNull
    public final android.widget.TextView tvEuroOdds;
    @NonNull
    public final android.widget.TextView tvHalfScore;
    @NonNull
    public final android.widget.TextView tvLeague;
    @NonNull
    public final android.widget.TextView tvMatchNo;
    @NonNull
    public final android.widget.TextView tvMatchTime;
    @NonNull
    public final android.widget.TextView tvNetScore;
    @NonNull
    public final android.widget.TextView tvNeutral;
    @NonNull
    public final android.widget.TextView tvNote;
    /**
     * The fields numbered 1 and 2, for red cards, yellow cards, teams and team positions, are
     * distinct TextViews passed as distinct arguments, so each side can be set on its own.
     */
    @NonNull
    public final android.widget.TextView tvRedCard1;
    @NonNull
    public final android.widget.TextView tvRedCard2;
    @NonNull
    public final android.widget.TextView tvSingle;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvTeam1;
    @NonNull
    public final android.widget.TextView tvTeam1Position;
    @NonNull
    public final android.widget.TextView tvTeam2;
    @NonNull
    public final android.widget.TextView tvTeam2Position;
    @NonNull
    public final android.widget.TextView tvTotalScore;
    @NonNull
    public final android.widget.TextView tvVS;
    @NonNull
    public final android.widget.TextView tvYellowCard1;
    @NonNull
    public final android.widget.TextView tvYellowCard2;
    /**
     * Typed as plain View, so only View methods such as setVisibility apply without a cast.
     */
    @NonNull
    public final android.view.View viewNoteLine;

    /**
     * Twenty-two of the twenty-five arguments are TextViews. Swapping two of them still compiles,
     * so a wrong order shows up only as text in the wrong view.
     */
    protected ItemMatchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView btnFollow,
            android.widget.LinearLayout layoutMatch,
            android.widget.TextView tvAsiaOdds,
            android.widget.TextView tvCorner,
            android.widget.TextView tvEuroOdds,
            android.widget.TextView tvHalfScore,
            android.widget.TextView tvLeague,
            android.widget.TextView tvMatchNo,
            android.widget.TextView tvMatchTime,
            android.widget.TextView tvNetScore,
            android.widget.TextView tvNeutral,
            android.widget.TextView tvNote,
            android.widget.TextView tvRedCard1,
            android.widget.TextView tvRedCard2,
            android.widget.TextView tvSingle,
            android.widget.TextView tvStatus,
            android.widget.TextView tvTeam1,
            android.widget.TextView tvTeam1Position,
            android.widget.TextView tvTeam2,
            android.widget.TextView tvTeam2Position,
            android.widget.TextView tvTotalScore,
            android.widget.TextView tvVS,
            android.widget.TextView tvYellowCard1,
            android.widget.TextView tvYellowCard2,
            android.view.View viewNoteLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFollow = btnFollow;
        this.layoutMatch = layoutMatch;
        this.tvAsiaOdds = tvAsiaOdds;
        this.tvCorner = tvCorner;
        this.tvEuroOdds = tvEuroOdds;
        this.tvHalfScore = tvHalfScore;
        this.tvLeague = tvLeague;
        this.tvMatchNo = tvMatchNo;
        this.tvMatchTime = tvMatchTime;
        this.tvNetScore = tvNetScore;
        this.tvNeutral = tvNeutral;
        this.tvNote = tvNote;
        this.tvRedCard1 = tvRedCard1;
        this.tvRedCard2 = tvRedCard2;
        this.tvSingle = tvSingle;
        this.tvStatus = tvStatus;
        this.tvTeam1 = tvTeam1;
        this.tvTeam1Position = tvTeam1Position;
        this.tvTeam2 = tvTeam2;
        this.tvTeam2Position = tvTeam2Position;
        this.tvTotalScore = tvTotalScore;
        this.tvVS = tvVS;
        this.tvYellowCard1 = tvYellowCard1;
        this.tvYellowCard2 = tvYellowCard2;
        this.viewNoteLine = viewNoteLine;
    }
}
