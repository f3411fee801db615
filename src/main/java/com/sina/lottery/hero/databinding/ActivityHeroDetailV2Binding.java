/*
 * Holds typed references to the hero detail layout: error, loading and header areas, the tab strip
 * with its pager, a back-to-top image, the root frame, and included bindings for hero info and the
 * toolbar. The constructor stores what the subclass passes, in argument order.
 */
package com.sina.lottery.hero.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.common.databinding.TopViewWithToolbarBinding;
import com.sina.lottery.common.widget.CustomViewPager;
import com.sina.lottery.common.widget.PagerSlidingTabStrip;

public abstract class ActivityHeroDetailV2Binding extends ViewDataBinding {

    @NonNull
    public final View errorContainer;

    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final RelativeLayout tabsContainer;

    /**
     * Header AppBarLayout, which the subclass fills from slot 7.
     */
    @NonNull
    public final AppBarLayout headerContainer;

    @NonNull
    public final DotLoadingView heroDetailLoading;

    /**
     * Included binding; the subclass forwards its own invalidate, lifecycle and execute calls to
     * it.
     */
    @NonNull
    public final IncludeHeroInfoBinding heroInfo;

    @NonNull
    public final ImageView ivHeroDetailToTop;

    @NonNull
    public final PagerSlidingTabStrip tabHeroDetail;

    @NonNull
    public final TopViewWithToolbarBinding topViewWithToolbar;

    @NonNull
    public final CustomViewPager vpHeroDetail;

    /**
     * Arguments flTabs and heroDetailHeaderContainer arrive under other names and are stored as
     * tabsContainer and headerContainer.
     */
    protected ActivityHeroDetailV2Binding(Object _bindingComponent, View _root, int _localFieldCount, View errorContainer, RelativeLayout flTabs, AppBarLayout heroDetailHeaderContainer, DotLoadingView heroDetailLoading, FrameLayout flRoot, IncludeHeroInfoBinding heroInfo, ImageView ivHeroDetailToTop, PagerSlidingTabStrip tabHeroDetail, TopViewWithToolbarBinding topViewWithToolbar, CustomViewPager vpHeroDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorContainer = errorContainer;
        this.tabsContainer = flTabs;
        this.headerContainer = heroDetailHeaderContainer;
        this.heroDetailLoading = heroDetailLoading;
        this.flRoot = flRoot;
        this.heroInfo = heroInfo;
        this.ivHeroDetailToTop = ivHeroDetailToTop;
        this.tabHeroDetail = tabHeroDetail;
        this.topViewWithToolbar = topViewWithToolbar;
        this.vpHeroDetail = vpHeroDetail;
    }
}
