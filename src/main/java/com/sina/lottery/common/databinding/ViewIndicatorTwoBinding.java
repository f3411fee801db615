/*
 * Holds final references to five views of one layout, a plain View, three text views and an image
 * view, which the protected constructor sets once.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_indicator_two; only the views its callers use.
 */
public abstract class ViewIndicatorTwoBinding extends ViewDataBinding {
  @NonNull
  public final View stepLine;

  @NonNull
  public final TextView stepOneText;

  @NonNull
  public final TextView stepTwoCircle;

  @NonNull
  public final ImageView stepTwoIcon;

  @NonNull
  public final TextView stepTwoText;

  /**
   * stepLine is typed as a plain View, so any view class fits its slot; the other four must be
   * TextView or ImageView.
   */
  protected ViewIndicatorTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View stepLine,
      TextView stepOneText,
      TextView stepTwoCircle,
      ImageView stepTwoIcon,
      TextView stepTwoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepLine = stepLine;
    this.stepOneText = stepOneText;
    this.stepTwoCircle = stepTwoCircle;
    this.stepTwoIcon = stepTwoIcon;
    this.stepTwoText = stepTwoText;
  }
}
