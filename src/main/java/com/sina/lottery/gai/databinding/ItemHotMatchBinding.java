/*
 * Abstract binding of a hot-match row: it keeps two team views and five text views as final
 * fields, taken from the constructor in order.
 */
package com.sina.lottery.gai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.ui.TeamNameAndLogoView;

/**
 * Binding of the layout item_hot_match: both teams, the match's date, league, number, status and
 * kick-off time, with no layout variables.
 */
public abstract class ItemHotMatchBinding extends ViewDataBinding {
    /**
     * Both teams use TeamNameAndLogoView rather than a plain TextView.
     */
    @NonNull
    public final TeamNameAndLogoView team1;
    @NonNull
    public final TeamNameAndLogoView team2;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView league;
    @NonNull
    public final TextView matchNo;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;

    /**
     * _localFieldCount goes to ViewDataBinding; the views follow in the order the fields are
     * declared, which a concrete binding must keep.
     */
    protected ItemHotMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TeamNameAndLogoView team1, TeamNameAndLogoView team2, TextView dateText, TextView league,
            TextView matchNo, TextView statusText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.team1 = team1;
        this.team2 = team2;
        this.dateText = dateText;
        this.league = league;
        this.matchNo = matchNo;
        this.statusText = statusText;
        this.timeText = timeText;
    }
}
