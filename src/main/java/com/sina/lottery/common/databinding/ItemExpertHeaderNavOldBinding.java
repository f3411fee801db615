package com.sina.lottery.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_expert_header_nav_old; only the views its callers use.
 */
public abstract class ItemExpertHeaderNavOldBinding extends ViewDataBinding {
  /**
   * Exposes no views; the layout's only bound view is its root, reachable through getRoot().
   */
  protected ItemExpertHeaderNavOldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
