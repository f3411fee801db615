/*
 * Exposes the option text view of the controller item as a final field, which a subclass sets once
 * through the protected constructor.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_controller_tv; only the views its callers use.
 */
public abstract class ItemControllerTvBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOption;

  /**
   * The first three arguments go unchanged to ViewDataBinding.
   */
  protected ItemControllerTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOption = tvOption;
  }
}
