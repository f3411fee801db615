/*
 * Holds ten views of the set-login-password page for a subclass to fill. In declaration order they
 * are a step indicator, the confirm-account part with its phone tip, code view and send button,
 * and the set-password part with its input, two icons and confirm button. The class declares no
 * variables, so the views are its whole state.
 */
package com.sina.lottery.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Two steps: confirm the account by SMS code, then set the password.
 */
public abstract class ActivitySetLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final com.sina.lottery.common.ui.IndicatorTwoStepView stepView;

  @NonNull
  public final android.widget.LinearLayout layoutConfirmAccount;

  @NonNull
  public final android.widget.TextView tvPhoneTip;

  @NonNull
  public final com.sina.lottery.user.utils.AuthCodeView verifyCodeView;

  @NonNull
  public final android.widget.Button btnSendCode;

  @NonNull
  public final android.widget.LinearLayout layoutSetPassword;

  @NonNull
  public final android.widget.EditText etUserSetPassword;

  @NonNull
  public final android.widget.ImageView ivPasswordDeleteBack;

  @NonNull
  public final android.widget.ImageView ivSetPasswordVisible;

  @NonNull
  public final android.widget.Button btnMakeSure;

  /**
   * Arguments land by position, and the types repeat in pairs: two LinearLayouts, two Buttons and
   * two ImageViews. Swapping btnSendCode and btnMakeSure, for example, still compiles but wires
   * each field to the other button.
   */
  protected ActivitySetLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.sina.lottery.common.ui.IndicatorTwoStepView stepView,
      android.widget.LinearLayout layoutConfirmAccount,
      android.widget.TextView tvPhoneTip,
      com.sina.lottery.user.utils.AuthCodeView verifyCodeView,
      android.widget.Button btnSendCode,
      android.widget.LinearLayout layoutSetPassword,
      android.widget.EditText etUserSetPassword,
      android.widget.ImageView ivPasswordDeleteBack,
      android.widget.ImageView ivSetPasswordVisible,
      android.widget.Button btnMakeSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepView = stepView;
    this.layoutConfirmAccount = layoutConfirmAccount;
    this.tvPhoneTip = tvPhoneTip;
    this.verifyCodeView = verifyCodeView;
    this.btnSendCode = btnSendCode;
    this.layoutSetPassword = layoutSetPassword;
    this.etUserSetPassword = etUserSetPassword;
    this.ivPasswordDeleteBack = ivPasswordDeleteBack;
    this.ivSetPasswordVisible = ivSetPasswordVisible;
    this.btnMakeSure = btnMakeSure;
  }
}
