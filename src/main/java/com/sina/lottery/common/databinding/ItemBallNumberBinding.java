/*
 * Exposes the single text view of the ball-number item as a final field, which a subclass sets
 * once through the protected constructor.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_ball_number; only the views its callers use.
 */
public abstract class ItemBallNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView ballNumberText;

  /**
   * The first three arguments go unchanged to ViewDataBinding.
   */
  protected ItemBallNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ballNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ballNumberText = ballNumberText;
  }
}
