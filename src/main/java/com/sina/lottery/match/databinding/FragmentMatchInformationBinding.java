/*
 * Abstract holder for the match information fragment's views: three team text views and a main
 * frame, stored in final fields that the subclass assigns once at construction.
 */
package com.sina.lottery.match.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMatchInformationBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flMain;
    @NonNull
    public final TextView tvTeam1;
    @NonNull
    public final TextView tvTeam2;
    @NonNull
    public final TextView tvTeamMiddle;

    /**
     * Argument order is flMain, then tvTeam1, tvTeam2 and tvTeamMiddle, which the subclass matches
     * by slot.
     */
    protected FragmentMatchInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              FrameLayout flMain, TextView tvTeam1, TextView tvTeam2, TextView tvTeamMiddle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMain = flMain;
        this.tvTeam1 = tvTeam1;
        this.tvTeam2 = tvTeam2;
        this.tvTeamMiddle = tvTeamMiddle;
    }

}
