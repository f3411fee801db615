/*
 * Holds typed references to the ranking detail layout's main frame and its included toolbar
 * binding; the constructor only stores them.
 */
package com.sina.lottery.hero.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.databinding.TopViewWithToolbarBinding;

public abstract class ActivityHeroRankingDetailBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flMain;

    @NonNull
    public final TopViewWithToolbarBinding topViewWithToolbar;

    /**
     * The subclass passes 1 observed slot, used for the toolbar binding.
     */
    protected ActivityHeroRankingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flMain, TopViewWithToolbarBinding topViewWithToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMain = flMain;
        this.topViewWithToolbar = topViewWithToolbar;
    }
}
