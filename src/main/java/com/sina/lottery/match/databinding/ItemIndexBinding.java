/*
 * Holds the single TextView of an index item as a public final field. The protected constructor
 * sets it once and hands the root and binding component to ViewDataBinding.
 */
package com.sina.lottery.match.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one letter of the league index.
 */
public abstract class ItemIndexBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvIndex;

    protected ItemIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvIndex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvIndex = tvIndex;
    }
}
