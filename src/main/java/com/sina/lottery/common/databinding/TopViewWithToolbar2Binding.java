package com.sina.lottery.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for top_view_with_toolbar2; only the views its callers use.
 */
public abstract class TopViewWithToolbar2Binding extends ViewDataBinding {
  /**
   * Exposes no child views; only the root is reachable through the binding.
   */
  protected TopViewWithToolbar2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
