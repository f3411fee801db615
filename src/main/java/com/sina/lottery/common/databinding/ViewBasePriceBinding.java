/*
 * Keeps final references to the coupon price and doc price text views of one layout.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_base_price; only the views its callers use.
 */
public abstract class ViewBasePriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvDocPrice;

  /**
   * The coupon price view comes first and the doc price view second, the reverse of their slot
   * numbers in the subclass.
   */
  protected ViewBasePriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCouponPrice,
      TextView tvDocPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCouponPrice = tvCouponPrice;
    this.tvDocPrice = tvDocPrice;
  }
}
