/*
 * Holds a RecyclerView and a separator view for one layout, assigned once by a subclass through
 * the protected constructor.
 */
package com.sina.lottery.gai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemGroupBallOnlyBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView ballRecyclerView;

    @NonNull
    public final View separatorView;

    /**
     * The separator comes before the list in the argument order.
     */
    protected ItemGroupBallOnlyBinding(Object obj, View view, int i, View view2, RecyclerView recyclerView) {
        super(obj, view, i);
        this.separatorView = view2;
        this.ballRecyclerView = recyclerView;
    }
}
