/*
 * Holds public final references to the notification switch screen's views: five ImageView
 * switches, four TextViews and a ConstraintLayout Group. The protected constructor sets each one
 * once and passes the root and binding component to ViewDataBinding. A concrete subclass must
 * supply the arguments in the declared order.
 */
package com.sina.lottery.match.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the match notification switches.
 */
public abstract class NotifySportsBinding extends ViewDataBinding {

    /**
     * Changing this Group's visibility changes the visibility of every view it references in the
     * layout, so those views can be shown or hidden together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupSimple;
    @NonNull
    public final android.widget.ImageView ivCardSwitch;
    @NonNull
    public final android.widget.ImageView ivEndSwitch;
    @NonNull
    public final android.widget.ImageView ivGoalSwitch;
    /**
     * The only switch without a TextView field named to match it, while card, end, goal and status
     * each have one.
     */
    @NonNull
    public final android.widget.ImageView ivMatchSwitch;
    @NonNull
    public final android.widget.ImageView ivStatusSwitch;
    @NonNull
    public final android.widget.TextView tvCard;
    @NonNull
    public final android.widget.TextView tvEnd;
    @NonNull
    public final android.widget.TextView tvGoal;
    @NonNull
    public final android.widget.TextView tvStatus;

    protected NotifySportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.Group groupSimple,
            android.widget.ImageView ivCardSwitch,
            android.widget.ImageView ivEndSwitch,
            android.widget.ImageView ivGoalSwitch,
            android.widget.ImageView ivMatchSwitch,
            android.widget.ImageView ivStatusSwitch,
            android.widget.TextView tvCard,
            android.widget.TextView tvEnd,
            android.widget.TextView tvGoal,
            android.widget.TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupSimple = groupSimple;
        this.ivCardSwitch = ivCardSwitch;
        this.ivEndSwitch = ivEndSwitch;
        this.ivGoalSwitch = ivGoalSwitch;
        this.ivMatchSwitch = ivMatchSwitch;
        this.ivStatusSwitch = ivStatusSwitch;
        this.tvCard = tvCard;
        this.tvEnd = tvEnd;
        this.tvGoal = tvGoal;
        this.tvStatus = tvStatus;
    }
}
