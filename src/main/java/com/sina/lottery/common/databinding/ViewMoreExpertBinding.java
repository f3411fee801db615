/*
 * Holds a final reference to the single text view of one layout that callers use.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_more_expert; only the views its callers use.
 */
public abstract class ViewMoreExpertBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMore;

  /**
   * The view is stored as given and cannot be reassigned afterwards.
   */
  protected ViewMoreExpertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = tvMore;
  }
}
