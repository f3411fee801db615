/*
 * Gives callers the seven views of a left, middle and right selector: three FrameLayouts, an
 * ImageView for each, and a title TextView. A subclass constructor supplies every view once, and
 * the fields are final, so they stay fixed for the binding's life.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_select_with_left_and_right; only the views its callers use.
 */
public abstract class ViewSelectWithLeftAndRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final FrameLayout leftLayout;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final FrameLayout middleLayout;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Three ImageViews and three FrameLayouts share a type, so swapped arguments compile and run but
   * bind the wrong view.
   */
  protected ViewSelectWithLeftAndRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon,
      FrameLayout leftLayout,
      ImageView middleIcon,
      FrameLayout middleLayout,
      ImageView rightIcon,
      FrameLayout rightLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.leftLayout = leftLayout;
    this.middleIcon = middleIcon;
    this.middleLayout = middleLayout;
    this.rightIcon = rightIcon;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
  }
}
