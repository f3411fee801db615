/*
 * Holds typed references to the sports AI home layout: back button, title and toolbar frames, a
 * tab bar and a pager; the constructor only stores them.
 */
package com.sina.lottery.hero.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySportsAiHomeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final FrameLayout flTitleContainer;

    @NonNull
    public final FrameLayout flToolBar;

    /**
     * TabLayout above the pager vp; the subclass fills them from slots 4 and 5.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager vp;

    /**
     * Parameter order differs from slot order: btnBack comes first, though the subclass reads it
     * from slot 3.
     */
    protected ActivitySportsAiHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, FrameLayout flTitleContainer, FrameLayout flToolBar, TabLayout tabLayout, ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.flTitleContainer = flTitleContainer;
        this.flToolBar = flToolBar;
        this.tabLayout = tabLayout;
        this.vp = vp;
    }
}
