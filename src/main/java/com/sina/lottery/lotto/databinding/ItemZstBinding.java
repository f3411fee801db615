/*
 * Holds the three views of one trend-chart row, an icon, a name and a nested list, as final fields
 * assigned once by the constructor.
 */
package com.sina.lottery.lotto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one trend chart row: lottery icon, name and its routes.
 */
public abstract class ItemZstBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivType;

  @NonNull
  public final android.widget.TextView tvType;

  /**
   * Nested list of the row's routes. It shows nothing until the caller gives it an adapter and a
   * layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvInfo;

  protected ItemZstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivType,
      android.widget.TextView tvType,
      androidx.recyclerview.widget.RecyclerView rvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.tvType = tvType;
    this.rvInfo = rvInfo;
  }
}
