/*
 * Gives callers a hint box's three views, its LinearLayout container, the hint TextView and the
 * close ImageView, as final fields filled once by a subclass constructor.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_yellow_hint_with_close; only the views its callers use.
 */
public abstract class ViewYellowHintWithCloseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout hintContainer;

  @NonNull
  public final TextView hintText;

  /**
   * Parameters are in name order, close button first, which differs from the slot order of
   * container, text, then button.
   */
  protected ViewYellowHintWithCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      LinearLayout hintContainer,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.hintContainer = hintContainer;
    this.hintText = hintText;
  }
}
