/*
 * Holds two views of a layout as final fields, smallBall typed only as a plain View and tvTrend as
 * a TextView; a subclass passes both to the protected constructor.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for red_black_trend_view; only the views its callers use.
 */
public abstract class RedBlackTrendViewBinding extends ViewDataBinding {
  @NonNull
  public final View smallBall;

  @NonNull
  public final TextView tvTrend;

  protected RedBlackTrendViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View smallBall,
      TextView tvTrend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smallBall = smallBall;
    this.tvTrend = tvTrend;
  }
}
