/*
 * Exposes four views of one layout, title and subtitle text with a RecyclerView and a spacer view,
 * set once by a subclass through the protected constructor.
 */
package com.sina.lottery.gai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemGroupBallBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView ballRecyclerView;

    @NonNull
    public final View placeholderView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * textView fills titleText and textView2 fills subtitleText; swapping them swaps the two
     * labels.
     */
    protected ItemGroupBallBinding(Object obj, View view, int i, View view2, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.placeholderView = view2;
        this.ballRecyclerView = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
