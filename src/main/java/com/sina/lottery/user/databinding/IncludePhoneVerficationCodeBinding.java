/*
 * Holds the three views of the phone and code block for a subclass to fill: the agreement check,
 * the confirm TextView and the combined phone and code input. Each is final and set once by the
 * constructor.
 */
package com.sina.lottery.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Phone and code input with the agreement check and the confirm button.
 */
public abstract class IncludePhoneVerficationCodeBinding extends ViewDataBinding {
  @NonNull
  public final com.sina.lottery.user.utils.UserAgreementCheckView agreementCheckView;

  @NonNull
  public final android.widget.TextView loginButton;

  @NonNull
  public final com.sina.lottery.user.utils.PhoneNumAndAuthCodeView codeInputView;

  protected IncludePhoneVerficationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.sina.lottery.user.utils.UserAgreementCheckView agreementCheckView,
      android.widget.TextView loginButton,
      com.sina.lottery.user.utils.PhoneNumAndAuthCodeView codeInputView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheckView = agreementCheckView;
    this.loginButton = loginButton;
    this.codeInputView = codeInputView;
  }
}
