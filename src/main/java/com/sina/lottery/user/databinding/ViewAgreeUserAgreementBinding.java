/*
 * Holds the checkbox image, the tip text and the two link texts of one layout as final public
 * fields, so callers use them without id lookups; the binding that maps the view tree supplies
 * them once, through the constructor.
 */
package com.sina.lottery.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Agreement checkbox with its tip and the agreement and privacy links.
 */
public abstract class ViewAgreeUserAgreementBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView checkBox;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.TextView tvUserAgreement;

  @NonNull
  public final android.widget.TextView tvPrivacyPolicy;

  /**
   * The views are assigned in argument order, and the subclass passes slots 1 to 4 in that same
   * order.
   */
  protected ViewAgreeUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView checkBox,
      android.widget.TextView tvTip,
      android.widget.TextView tvUserAgreement,
      android.widget.TextView tvPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.tvTip = tvTip;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }
}
