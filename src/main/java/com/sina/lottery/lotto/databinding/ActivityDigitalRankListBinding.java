/*
 * Declares the ranking screen's views as final fields, filled once by the generated subclass's
 * constructor in the order title bar, tabs, pager.
 */
package com.sina.lottery.lotto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the expert ranking screen: its title bar, the tab strip and the pager of ranking lists.
 */
public abstract class ActivityDigitalRankListBinding extends ViewDataBinding {
  /**
   * This is a nested binding of the included title bar layout, not a view; the subclass passes
   * lifecycle and rebinds on to it.
   */
  @NonNull
  public final com.sina.lottery.common.databinding.TopViewWithToolbarBinding llTop;

  @NonNull
  public final com.sina.lottery.common.widget.PagerSlidingTabStrip tabRanking;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpRanking;

  protected ActivityDigitalRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.sina.lottery.common.databinding.TopViewWithToolbarBinding llTop,
      com.sina.lottery.common.widget.PagerSlidingTabStrip tabRanking,
      androidx.viewpager.widget.ViewPager vpRanking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.tabRanking = tabRanking;
    this.vpRanking = vpRanking;
  }
}
