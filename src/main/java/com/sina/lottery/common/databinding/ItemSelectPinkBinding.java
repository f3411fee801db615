/*
 * Holds the layout's single TextView as a final field, stored once by the protected constructor
 * from the view a subclass finds; no field names the root.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_select_pink; only the views its callers use.
 */
public abstract class ItemSelectPinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  protected ItemSelectPinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }
}
