/*
 * Gives code direct typed access to a header's container and three text views without searching
 * the view tree. A generated subclass looks the views up once and passes them to the protected
 * constructor. The fields are final, so each reference is fixed for the binding's lifetime.
 */
package com.sina.lottery.gai.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewShrinkRvNumberHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  protected ViewShrinkRvNumberHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, TextView titleText, TextView subtitleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }
}
