/*
 * Holds the two views of one extra-info row, a name text and a divider. Both are final fields, set
 * once by the constructor in the order subclasses pass them.
 */
package com.sina.lottery.lotto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one extra entry under an open result.
 */
public abstract class ItemLotteryExtraInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.view.View viewDivider;

  protected ItemLotteryExtraInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName,
      android.view.View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }
}
