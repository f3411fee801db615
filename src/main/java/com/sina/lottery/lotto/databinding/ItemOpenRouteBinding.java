/*
 * Holds the single text view of one route entry as a final field, set once by the constructor from
 * the view the subclass passes in.
 */
package com.sina.lottery.lotto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one route entry of a trend chart row.
 */
public abstract class ItemOpenRouteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  protected ItemOpenRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }
}
