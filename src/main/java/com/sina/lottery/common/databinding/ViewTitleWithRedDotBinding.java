/*
 * Exposes one view, the title TextView, as a final field that a subclass constructor fills from
 * its mapped view array, so callers reach it without a lookup by id.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_title_with_red_dot; only the views its callers use.
 */
public abstract class ViewTitleWithRedDotBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected ViewTitleWithRedDotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
