/*
 * Groups a custom code view, the root layout and a nested phone input binding as final public
 * fields, so one binding object reaches every part of the combined row.
 */
package com.sina.lottery.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Phone input include plus the code view; the root LinearLayout is rootLayout.
 */
public abstract class ViewPhoneAndAuthCodeBinding extends ViewDataBinding {
  @NonNull
  public final com.sina.lottery.user.utils.AuthCodeView authCodeView;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * Because this field is a binding of its own, the phone field and clear image are reached as
   * inputPhoneBinding.etPhone and inputPhoneBinding.ivClear.
   */
  @NonNull
  public final com.sina.lottery.user.databinding.ViewInputPhoneBinding inputPhoneBinding;

  protected ViewPhoneAndAuthCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.sina.lottery.user.utils.AuthCodeView authCodeView,
      android.widget.LinearLayout rootLayout,
      com.sina.lottery.user.databinding.ViewInputPhoneBinding inputPhoneBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authCodeView = authCodeView;
    this.rootLayout = rootLayout;
    this.inputPhoneBinding = inputPhoneBinding;
  }
}
