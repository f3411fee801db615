/*
 * Exposes final references to an option container, a controller button and its text view from one
 * layout. The protected constructor sets them once for callers to use.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_float_controller_option; only the views its callers use.
 */
public abstract class ViewFloatControllerOptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout controllerButton;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final TextView tvController;

  /**
   * Arguments must come in field order, controllerButton, then llOption, then tvController,
   * because each is stored in the field at its position.
   */
  protected ViewFloatControllerOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout controllerButton,
      LinearLayout llOption,
      TextView tvController) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controllerButton = controllerButton;
    this.llOption = llOption;
    this.tvController = tvController;
  }
}
