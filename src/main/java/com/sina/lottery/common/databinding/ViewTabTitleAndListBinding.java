/*
 * Offers callers a title TextView and a RecyclerView tab list, each a final field that a subclass
 * constructor sets once from its mapped views.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_tab_title_and_list; only the views its callers use.
 */
public abstract class ViewTabTitleAndListBinding extends ViewDataBinding {
  @NonNull
  public final TextView blockTitle;

  @NonNull
  public final RecyclerView tabList;

  /**
   * Code that reads the fields relies on both views being set, as their NonNull markers state.
   */
  protected ViewTabTitleAndListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView blockTitle,
      RecyclerView tabList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockTitle = blockTitle;
    this.tabList = tabList;
  }
}
