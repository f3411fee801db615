/*
 * Holds typed references to the ten views of one match list page, so callers can reach them
 * without looking them up by id. The fields are public and final. The protected constructor sets
 * each one once from views that a concrete subclass finds in the inflated layout, and the base
 * ViewDataBinding keeps the root view and the binding component.
 */
package com.sina.lottery.match.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one match list page: the date bar with previous and next, the list, and its empty, error and loading states.
 */
public abstract class FragmentMatchListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flNetworkError;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.ImageView ivLeft;
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    public final android.widget.ProgressBar loading;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView matchList;
    @NonNull
    public final android.widget.RelativeLayout rlSelectDate;
    @NonNull
    public final android.widget.TextView tvDataEmpty;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvRefresh;

    /**
     * Takes the views in a fixed order, and a subclass must match it argument by argument.
     * Swapping two arguments of the same type, such as two of the three ImageViews or two of the
     * three TextViews, still compiles but wires the wrong view to a field.
     */
    protected FragmentMatchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout flNetworkError,
            android.widget.ImageView ivArrow,
            android.widget.ImageView ivLeft,
            android.widget.ImageView ivRight,
            android.widget.ProgressBar loading,
            androidx.recyclerview.widget.RecyclerView matchList,
            android.widget.RelativeLayout rlSelectDate,
            android.widget.TextView tvDataEmpty,
            android.widget.TextView tvDate,
            android.widget.TextView tvRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flNetworkError = flNetworkError;
        this.ivArrow = ivArrow;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.loading = loading;
        this.matchList = matchList;
        this.rlSelectDate = rlSelectDate;
        this.tvDataEmpty = tvDataEmpty;
        this.tvDate = tvDate;
        this.tvRefresh = tvRefresh;
    }
}
