/*
 * Holds a RecyclerView, a TextView and a separator view for one layout, each set once through the
 * protected constructor.
 */
package com.sina.lottery.gai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemIssueRedBlueBallBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView ballRecyclerView;

    @NonNull
    public final TextView issueText;

    @NonNull
    public final View separatorView;

    /**
     * Arguments go list, text, separator, so a subclass must pass views in that order.
     */
    protected ItemIssueRedBlueBallBinding(Object obj, View view, int i, RecyclerView recyclerView, TextView textView, View view2) {
        super(obj, view, i);
        this.ballRecyclerView = recyclerView;
        this.issueText = textView;
        this.separatorView = view2;
    }
}
