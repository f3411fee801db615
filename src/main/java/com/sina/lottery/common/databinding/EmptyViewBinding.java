/*
 * Holds the views of an empty-state layout as public final fields: a root FrameLayout, a
 * LinearLayout container, an image and a text. A subclass sets them once through the protected
 * constructor.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyViewContainer;

  /**
   * rootFrame receives the root view itself, which is slot 0 in the Impl subclass.
   */
  protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, FrameLayout rootFrame, TextView emptyText,
      LinearLayout emptyViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.rootFrame = rootFrame;
    this.emptyText = emptyText;
    this.emptyViewContainer = emptyViewContainer;
  }
}
