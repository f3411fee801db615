/*
 * Holds the expert page's views as final fields, each set once by the generated subclass from its
 * mapped slots.
 */
package com.sina.lottery.lotto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the number-lottery expert page: title bar, expert info, loading and error views, tabs and pager.
 */
public abstract class ActivityLottoExpertDetailBinding extends ViewDataBinding {
  /**
   * This is the binding of the included title bar layout rather than a view.
   */
  @NonNull
  public final com.sina.lottery.common.databinding.IncludeExpertDetailTitlebarBinding topView;

  /**
   * This is the binding of the included expert info block, whose own fields reach its inner views.
   */
  @NonNull
  public final IncludeLottoExpertDetailInfoBinding includeExpertInfo;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.sina.lottery.base.view.DotLoadingView expertDetailLoading;

  @NonNull
  public final android.widget.FrameLayout netError;

  /**
   * The tab strip that goes with the pager below.
   */
  @NonNull
  public final com.sina.lottery.common.widget.PagerSlidingTabStrip tabExpertDetail;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpExpertDetail;

  /**
   * Arguments are taken by position in the order of the fields, and the subclass passes slots 1 to
   * 7 in that order.
   */
  protected ActivityLottoExpertDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.sina.lottery.common.databinding.IncludeExpertDetailTitlebarBinding topView,
      IncludeLottoExpertDetailInfoBinding includeExpertInfo,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      com.sina.lottery.base.view.DotLoadingView expertDetailLoading,
      android.widget.FrameLayout netError,
      com.sina.lottery.common.widget.PagerSlidingTabStrip tabExpertDetail,
      androidx.viewpager.widget.ViewPager vpExpertDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
    this.includeExpertInfo = includeExpertInfo;
    this.appBarLayout = appBarLayout;
    this.expertDetailLoading = expertDetailLoading;
    this.netError = netError;
    this.tabExpertDetail = tabExpertDetail;
    this.vpExpertDetail = vpExpertDetail;
  }
}
