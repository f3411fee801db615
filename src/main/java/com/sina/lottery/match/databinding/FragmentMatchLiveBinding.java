/*
 * Keeps typed, public, final references to the live page's four views, set once by the protected
 * constructor from views that a concrete subclass supplies. The root view and binding component go
 * to ViewDataBinding.
 */
package com.sina.lottery.match.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the live page: the web view and the top bar with its replace and orientation buttons.
 */
public abstract class FragmentMatchLiveBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivChangeOrientation;
    @NonNull
    public final android.widget.ImageView ivReplace;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    /**
     * Typed as the app's PaoWebView, so callers get that class's methods without a cast.
     */
    @NonNull
    public final com.sina.lottery.base.view.PaoWebView webViewLive;

    /**
     * The two ImageView arguments come first and must not be swapped, since either order compiles.
     */
    protected FragmentMatchLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivChangeOrientation,
            android.widget.ImageView ivReplace,
            android.widget.RelativeLayout rlTop,
            com.sina.lottery.base.view.PaoWebView webViewLive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChangeOrientation = ivChangeOrientation;
        this.ivReplace = ivReplace;
        this.rlTop = rlTop;
        this.webViewLive = webViewLive;
    }
}
