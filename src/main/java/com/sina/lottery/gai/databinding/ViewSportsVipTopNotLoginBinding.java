/*
 * Exposes typed references to two image views, two constraint panels, a text view and a further
 * image view in the not-logged-in variant of a top banner. A generated subclass finds these views
 * in the inflated tree and passes them in constructor order. Because the fields are final, they
 * are assigned once and never change.
 */
package com.sina.lottery.gai.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSportsVipTopNotLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView vipBadgeImage;

  @NonNull
  public final ConstraintLayout loginPanel;

  @NonNull
  public final ConstraintLayout notLoginPanel;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ImageView closeImage;

  protected ViewSportsVipTopNotLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logoImage, ImageView vipBadgeImage,
      ConstraintLayout loginPanel, ConstraintLayout notLoginPanel, TextView tipText,
      ImageView closeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.vipBadgeImage = vipBadgeImage;
    this.loginPanel = loginPanel;
    this.notLoginPanel = notLoginPanel;
    this.tipText = tipText;
    this.closeImage = closeImage;
  }
}
