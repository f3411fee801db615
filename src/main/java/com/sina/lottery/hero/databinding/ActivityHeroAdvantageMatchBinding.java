/*
 * Holds typed references to a layout's match RecyclerView, title container and included toolbar
 * binding, so callers reach these views without lookups; the constructor only stores what its
 * subclass hands in.
 */
package com.sina.lottery.hero.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.common.databinding.TopViewWithToolbarBinding;

public abstract class ActivityHeroAdvantageMatchBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView matchRv;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TopViewWithToolbarBinding topViewWithToolbar;

    /**
     * The subclass passes 1 as _localFieldCount, one observed slot for the included toolbar
     * binding.
     */
    protected ActivityHeroAdvantageMatchBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView matchRv, LinearLayout titleContainer, TopViewWithToolbarBinding topViewWithToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.matchRv = matchRv;
        this.titleContainer = titleContainer;
        this.topViewWithToolbar = topViewWithToolbar;
    }
}
