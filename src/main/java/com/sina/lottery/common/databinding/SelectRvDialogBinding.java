/*
 * Holds a dialog layout's RecyclerView and title TextView as final fields; a subclass finds both
 * views and the protected constructor stores them, rv before tvTitle.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for select_rv_dialog; only the views its callers use.
 */
public abstract class SelectRvDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  protected SelectRvDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvTitle = tvTitle;
  }
}
