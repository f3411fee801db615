/*
 * Holds the trend-chart page's three views as final fields, set once by the generated subclass in
 * the order region picker, refresh view, list.
 */
package com.sina.lottery.lotto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the trend-chart page: region picker, pull to refresh and the chart list.
 */
public abstract class FragmentZstBinding extends ViewDataBinding {
  /**
   * The same region picker type the open-results page uses.
   */
  @NonNull
  public final com.sina.lottery.lotto.expert.ui.SelectRegionView selectRegionView;

  @NonNull
  public final com.sina.lottery.base.pull2refresh.PullToRefreshView refreshView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Arguments match fields by position, and the subclass passes slots 1, 2 and 3.
   */
  protected FragmentZstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.sina.lottery.lotto.expert.ui.SelectRegionView selectRegionView,
      com.sina.lottery.base.pull2refresh.PullToRefreshView refreshView,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectRegionView = selectRegionView;
    this.refreshView = refreshView;
    this.recyclerView = recyclerView;
  }
}
