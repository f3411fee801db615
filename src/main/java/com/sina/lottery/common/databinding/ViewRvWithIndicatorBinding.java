/*
 * Exposes the four views its callers use, a HorizontalScrollView, a LinearLayout, a RecyclerView
 * and a ScrollIndicatorView, as final fields that a subclass constructor sets once from its mapped
 * view array.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.sina.lottery.common.widget.ScrollIndicatorView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_rv_with_indicator; only the views its callers use.
 */
public abstract class ViewRvWithIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollIndicatorView hIndicator;

  @NonNull
  public final HorizontalScrollView horizontal;

  @NonNull
  public final RecyclerView navRv;

  /**
   * Parameters run in field-name order, so a subclass must pass each slot's view in this order
   * rather than by slot number.
   */
  protected ViewRvWithIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      ScrollIndicatorView hIndicator,
      HorizontalScrollView horizontal,
      RecyclerView navRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.hIndicator = hIndicator;
    this.horizontal = horizontal;
    this.navRv = navRv;
  }
}
