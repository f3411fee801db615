package com.sina.lottery.gai.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout item_home_short_recommend_doc: a rank (medal icon or number), the expert's
 * name, two record labels and the doc title, with no layout variables.
 */
public abstract class ItemHomeShortRecommendDocBinding extends ViewDataBinding {
    /**
     * The rank is shown either as ivNo (the medal icon) or as rankNumber. flNo is the frame that
     * holds the rank.
     */
    @NonNull
    public final FrameLayout flNo;
    @NonNull
    public final ImageView ivNo;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView rankNumber;
    @NonNull
    public final TextView title;

    /**
     * The views are taken by position. Five are TextViews, so swapping two of them would still
     * compile but bind the wrong views.
     */
    protected ItemHomeShortRecommendDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flNo, ImageView ivNo, TextView label1, TextView label2, TextView name,
            TextView rankNumber, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flNo = flNo;
        this.ivNo = ivNo;
        this.label1 = label1;
        this.label2 = label2;
        this.name = name;
        this.rankNumber = rankNumber;
        this.title = title;
    }
}
