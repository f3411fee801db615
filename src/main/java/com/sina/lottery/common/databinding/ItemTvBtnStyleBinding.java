/*
 * Holds a single TextView, tvType, as a final field set once by the protected constructor from the
 * view a subclass finds; no field names the layout root.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_tv_btn_style; only the views its callers use.
 */
public abstract class ItemTvBtnStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvType;

  protected ItemTvBtnStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvType = tvType;
  }
}
