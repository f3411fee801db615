/*
 * Abstract holder for the live-match screen's views, exposing the back button container, back icon
 * and main frame as final fields that the subclass constructor fills once from the located views.
 */
package com.sina.lottery.match.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMatchLiveBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flBack;
    @NonNull
    public final FrameLayout flMain;
    @NonNull
    public final ImageView ivBack;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed fields.
     */
    protected ActivityMatchLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       FrameLayout flBack, FrameLayout flMain, ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBack = flBack;
        this.flMain = flMain;
        this.ivBack = ivBack;
    }

}
