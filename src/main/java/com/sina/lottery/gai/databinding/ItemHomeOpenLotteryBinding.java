/*
 * Abstract binding of a home open-lottery row: it holds the row's views as final fields, each
 * taken from the constructor, and adds cl as a second name for the root layout. It declares no
 * layout variables or inflate helpers; a concrete binding must pass the views in the constructor's
 * order.
 */
package com.sina.lottery.gai.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for an open lottery home item: name, issue, date, balls, jackpot and replay button.
 */
public abstract class ItemHomeOpenLotteryBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView poolIcon;

    @NonNull
    public final LinearLayout llPoolAndRule;

    @NonNull
    public final RecyclerView rvBalls;

    @NonNull
    public final TextView issueNoText;

    @NonNull
    public final TextView openTimeText;

    @NonNull
    public final TextView openTimeDescText;

    @NonNull
    public final TextView poolMoneyText;

    @NonNull
    public final TextView replayBtn;

    @NonNull
    public final TextView lottoNameText;

    /**
     * viewDivider is a separate view from divider; each comes in as its own constructor argument.
     */
    @NonNull
    public final View viewDivider;

    /** The row itself (the root), which takes the row's taps. */
    @NonNull
    public final ConstraintLayout cl;

    /**
     * i is passed to ViewDataBinding as its local field count; the views after it are stored as
     * given, with none checked.
     */
    protected ItemHomeOpenLotteryBinding(Object obj, View view, int i, ConstraintLayout rootLayout, View divider,
            ImageView poolIcon, LinearLayout llPoolAndRule, RecyclerView rvBalls, TextView issueNoText,
            TextView openTimeText, TextView openTimeDescText, TextView poolMoneyText, TextView replayBtn,
            TextView lottoNameText, View viewDivider) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.poolIcon = poolIcon;
        this.llPoolAndRule = llPoolAndRule;
        this.rvBalls = rvBalls;
        this.issueNoText = issueNoText;
        this.openTimeText = openTimeText;
        this.openTimeDescText = openTimeDescText;
        this.poolMoneyText = poolMoneyText;
        this.replayBtn = replayBtn;
        this.lottoNameText = lottoNameText;
        this.viewDivider = viewDivider;
        // cl is the same object as rootLayout, not a copy, so a change made through either name
        // shows on the other.
        this.cl = rootLayout;
    }
}
