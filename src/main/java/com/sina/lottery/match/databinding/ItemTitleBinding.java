/*
 * Holds a title item's TextView and its indicator, a plain View, as public final fields set once
 * by the protected constructor. The root and binding component go to ViewDataBinding.
 */
package com.sina.lottery.match.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one date or issue title of the date picker.
 */
public abstract class ItemTitleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View viewIndicator;

    protected ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvTitle,
            android.view.View viewIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.viewIndicator = viewIndicator;
    }
}
