/*
 * Holds the six views of a notification guide dialog as public final fields, set once through the
 * protected constructor. Fields, types and parameter order match
 * DialogNotificationExpertDocBinding.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

public abstract class DialogNotificationGuideBinding extends ViewDataBinding {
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
   * The Impl subclass passes 0 as _localFieldCount, and ViewDataBinding keeps the view given as
   * _root and returns it from getRoot.
   */
  protected DialogNotificationGuideBinding(Object _bindingComponent, View _root,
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
