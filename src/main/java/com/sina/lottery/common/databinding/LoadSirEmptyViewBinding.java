package com.sina.lottery.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for load_sir_empty_view; only the views its callers use.
 */
public abstract class LoadSirEmptyViewBinding extends ViewDataBinding {
  /**
   * No child views are exposed, so callers reach only the root through the binding.
   */
  protected LoadSirEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
