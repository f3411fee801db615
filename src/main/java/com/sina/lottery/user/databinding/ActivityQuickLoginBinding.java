/*
 * Abstract view binding for the quick-login screen that exposes an outer FrameLayout container,
 * the included phone verification-code binding, a content LinearLayout, and title and action
 * TextViews as final non-null fields. A concrete subclass maps the inflated layout and supplies
 * all five through the protected constructor along with the observed local field count.
 */
package com.sina.lottery.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQuickLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final IncludePhoneVerficationCodeBinding verificationCodeBinding;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAction;

  protected ActivityQuickLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, IncludePhoneVerficationCodeBinding verificationCodeBinding,
      LinearLayout llContent, TextView tvTitle, TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.verificationCodeBinding = verificationCodeBinding;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
    this.tvAction = tvAction;
  }
}
