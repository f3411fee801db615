/*
 * Holds the views of a notification dialog as public final fields: title, subtitle, icon, an open
 * button, its ShadowLayout and one more text. A subclass sets them once;
 * DialogNotificationGuideBinding has the same fields and constructor.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

public abstract class DialogNotificationExpertDocBinding extends ViewDataBinding {
  @NonNull
  public final TextView openButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ShadowLayout openShadowLayout;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView thinkText;

  @NonNull
  public final TextView titleText;

  /**
   * The order of these parameters decides which mapped slot each field receives in the Impl
   * subclass.
   */
  protected DialogNotificationExpertDocBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView openButton, ImageView iconImage,
      ShadowLayout openShadowLayout, TextView subTitleText, TextView thinkText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openButton = openButton;
    this.iconImage = iconImage;
    this.openShadowLayout = openShadowLayout;
    this.subTitleText = subTitleText;
    this.thinkText = thinkText;
    this.titleText = titleText;
  }
}
