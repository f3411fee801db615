/*
 * Abstract holder for the football match fragment's views, exposing the tab strip and view pager
 * as final fields that the subclass fills once at construction.
 */
package com.sina.lottery.match.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sina.lottery.common.widget.PagerSlidingTabStrip;

public abstract class FootballMatchFragmentBinding extends ViewDataBinding {

    @NonNull
    public final PagerSlidingTabStrip tabLayout;
    @NonNull
    public final ViewPager vpMatch;

    protected FootballMatchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           PagerSlidingTabStrip tabLayout, ViewPager vpMatch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.vpMatch = vpMatch;
    }

}
