/*
 * Holds typed references to the two views of an information title layout, an indicator ImageView
 * and a title TextView. A subclass looks them up and passes them to the constructor, and the final
 * fields are set only once, there.
 */
package com.sina.lottery.match.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewInformationTitleBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView ivIndicator;
    @NonNull
    public final android.widget.TextView tvTitle;

    protected ViewInformationTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIndicator
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIndicator = ivIndicator;
        this.tvTitle = tvTitle;
    }
}
