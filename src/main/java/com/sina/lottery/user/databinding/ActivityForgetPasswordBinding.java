/*
 * Holds the views of the password reset page for a subclass to fill. It has sixteen fields:
 * fourteen are views, and two, topViewBinding and inputPhoneBinding, are nested bindings whose own
 * views are reached through them. All sixteen are final and set once by the constructor.
 */
package com.sina.lottery.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.databinding.TopViewWithToolbarBinding;
import com.sina.lottery.user.utils.AuthCodeView;

/**
 * Password reset page: phone (typed, or shown when signed in), the new password twice and the SMS
 * code, with the toolbar and phone inputs as included bindings.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AuthCodeView verifyCodeView;

  @NonNull
  public final TopViewWithToolbarBinding topViewBinding;

  @NonNull
  public final Button btnConfirm;

  /**
   * The dividers are typed as plain View, so the layout may use any view class for them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final FrameLayout phoneInputLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvPWDTitle1;

  @NonNull
  public final TextView tvPWDTitle2;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSmsCodeTitle;

  @NonNull
  public final ViewInputPhoneBinding inputPhoneBinding;

  /**
   * Arguments land by position. etNewPassword and etConfirmPassword are both EditText, and
   * tvPWDTitle1 and tvPWDTitle2 are both TextView. A subclass that swaps either pair still
   * compiles but leaves each field pointing at the other view.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, AuthCodeView verifyCodeView, TopViewWithToolbarBinding topViewBinding,
      Button btnConfirm, View divider1, View divider2, View divider3, EditText etNewPassword,
      EditText etConfirmPassword, FrameLayout phoneInputLayout, LinearLayout llContent,
      TextView tvPWDTitle1, TextView tvPWDTitle2, TextView tvPhone, TextView tvSmsCodeTitle,
      ViewInputPhoneBinding inputPhoneBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.verifyCodeView = verifyCodeView;
    this.topViewBinding = topViewBinding;
    this.btnConfirm = btnConfirm;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.etNewPassword = etNewPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.phoneInputLayout = phoneInputLayout;
    this.llContent = llContent;
    this.tvPWDTitle1 = tvPWDTitle1;
    this.tvPWDTitle2 = tvPWDTitle2;
    this.tvPhone = tvPhone;
    this.tvSmsCodeTitle = tvSmsCodeTitle;
    this.inputPhoneBinding = inputPhoneBinding;
  }
}
