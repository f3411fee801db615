/*
 * Holds the four TextViews of a document item as public final fields: title, game type and issue,
 * document price and coupon price. A subclass sets them once through the protected constructor.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomNumberDocItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvDocPrice;

  @NonNull
  public final TextView docTitleText;

  @NonNull
  public final TextView gameTypeIssueText;

  /**
   * The Impl subclass passes 0 for _localFieldCount.
   */
  protected CustomNumberDocItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCouponPrice, TextView tvDocPrice, TextView docTitleText,
      TextView gameTypeIssueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCouponPrice = tvCouponPrice;
    this.tvDocPrice = tvDocPrice;
    this.docTitleText = docTitleText;
    this.gameTypeIssueText = gameTypeIssueText;
  }
}
