/*
 * Exposes six TextViews to callers, three prize labels and three numbers, as final fields set once
 * by a subclass constructor from its mapped views.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for zc_zj_view; only the views its callers use.
 */
public abstract class ZcZjViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstNumber;

  @NonNull
  public final TextView firstPrizeLabel;

  @NonNull
  public final TextView ninePrizeLabel;

  @NonNull
  public final TextView secondNumber;

  @NonNull
  public final TextView secondPrizeLabel;

  @NonNull
  public final TextView thirdNumber;

  /**
   * All six parameters share the TextView type, so passing two in the wrong order still compiles
   * and runs, silently showing text in the wrong view.
   */
  protected ZcZjViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstNumber,
      TextView firstPrizeLabel,
      TextView ninePrizeLabel,
      TextView secondNumber,
      TextView secondPrizeLabel,
      TextView thirdNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNumber = firstNumber;
    this.firstPrizeLabel = firstPrizeLabel;
    this.ninePrizeLabel = ninePrizeLabel;
    this.secondNumber = secondNumber;
    this.secondPrizeLabel = secondPrizeLabel;
    this.thirdNumber = thirdNumber;
  }
}
