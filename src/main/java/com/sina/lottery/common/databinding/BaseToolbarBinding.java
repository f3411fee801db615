/*
 * Base binding for a toolbar layout that exposes its child views as public final fields, so
 * callers reach them without lookups. A subclass finds the views in the inflated layout and passes
 * them to the protected constructor, which stores each one once.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class BaseToolbarBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout layoutUserPic;
    @NonNull
    public final ImageView leftButton;
    @NonNull
    public final ImageView leftButtonHint;
    @NonNull
    public final ImageView rightButton;
    @NonNull
    public final View rightRemind;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final FrameLayout rightWithRemindContainer;
    @NonNull
    public final ImageView rightWithRemindIcon;
    @NonNull
    public final TextView title;
    /**
     * Filled by the implementation from slot 0, the layout root.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvLeftButton;

    /**
     * Views arrive in parameter order, which need not match their slots in the layout; the first
     * three arguments go straight to ViewDataBinding.
     */
    protected BaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RelativeLayout layoutUserPic, ImageView leftButton, ImageView leftButtonHint,
                                 ImageView rightButton, View rightRemind, TextView rightText,
                                 FrameLayout rightWithRemindContainer, ImageView rightWithRemindIcon,
                                 TextView title, Toolbar toolbar, TextView tvLeftButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutUserPic = layoutUserPic;
        this.leftButton = leftButton;
        this.leftButtonHint = leftButtonHint;
        this.rightButton = rightButton;
        this.rightRemind = rightRemind;
        this.rightText = rightText;
        this.rightWithRemindContainer = rightWithRemindContainer;
        this.rightWithRemindIcon = rightWithRemindIcon;
        this.title = title;
        this.toolbar = toolbar;
        this.tvLeftButton = tvLeftButton;
    }
}
