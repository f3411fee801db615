/*
 * Holds a team information line's ImageView and TextView as public final fields, set once by the
 * protected constructor, which gives the root and binding component to ViewDataBinding. The
 * ImageView argument comes first.
 */
package com.sina.lottery.match.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one line of team information.
 */
public abstract class ItemTeamInformationBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.TextView tvTeamInformation;

    protected ItemTeamInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivArrow,
            android.widget.TextView tvTeamInformation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.tvTeamInformation = tvTeamInformation;
    }
}
