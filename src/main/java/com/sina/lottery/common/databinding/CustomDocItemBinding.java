/*
 * Holds the seven views of the document item as final fields. A subclass hands each view in once
 * through the protected constructor, so which views exist is fixed for the life of the binding.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the document item: title, game type, end time, price, coupon price and the closed tag.
 */
public abstract class CustomDocItemBinding extends ViewDataBinding {
  @NonNull
  public final View timeDivider;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView deadlineText;

  @NonNull
  public final TextView tvDocPrice;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView gameTypeText;

  /**
   * Each view argument lands in the field of the same name, and the three leading arguments go
   * unchanged to ViewDataBinding.
   */
  protected CustomDocItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View timeDivider,
      TextView tagView,
      TextView tvCouponPrice,
      TextView deadlineText,
      TextView tvDocPrice,
      TextView titleText,
      TextView gameTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeDivider = timeDivider;
    this.tagView = tagView;
    this.tvCouponPrice = tvCouponPrice;
    this.deadlineText = deadlineText;
    this.tvDocPrice = tvDocPrice;
    this.titleText = titleText;
    this.gameTypeText = gameTypeText;
  }
}
