package com.sina.lottery.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_recyclerview; only the views its callers use.
 */
public abstract class ViewRecyclerviewBinding extends ViewDataBinding {
  /**
   * The RecyclerView root has no field here; callers reach it through the root view.
   */
  protected ViewRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
