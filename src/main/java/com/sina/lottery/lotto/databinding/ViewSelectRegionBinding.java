/*
 * Holds the three views of the region bar as final fields, set once by the constructor in this
 * order: the RelativeLayout container, the title text and the arrow image.
 */
package com.sina.lottery.lotto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the region bar: the chosen region and its arrow.
 */
public abstract class ViewSelectRegionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlSelectRegion;

  @NonNull
  public final android.widget.TextView tvSearchTitle;

  /**
   * A plain ImageView; the binding sets no image on it.
   */
  @NonNull
  public final android.widget.ImageView ivArrow;

  protected ViewSelectRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rlSelectRegion,
      android.widget.TextView tvSearchTitle,
      android.widget.ImageView ivArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSelectRegion = rlSelectRegion;
    this.tvSearchTitle = tvSearchTitle;
    this.ivArrow = ivArrow;
  }
}
