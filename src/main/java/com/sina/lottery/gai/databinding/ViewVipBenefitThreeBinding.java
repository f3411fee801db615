/*
 * Exposes the views of the third VIP benefit block: a service icon, title, subtitle, service and
 * service-title texts, and a center Guideline. The layout has no variables, so callers set text
 * and images on these fields themselves. The factory methods create or attach the binding through
 * ViewDataBinding with view_vip_benefit_three and the default component.
 */
package com.sina.lottery.gai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout view_vip_benefit_three (the views that its callers use, in the order its Impl passes them).
 */
public abstract class ViewVipBenefitThreeBinding extends ViewDataBinding {
  /**
   * A plain ImageView, unlike the SimpleDraweeView fields in other bindings here, so images are
   * set through the standard ImageView methods.
   */
  @NonNull
  public final android.widget.ImageView serviceIcon;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView serviceText;

  @NonNull
  public final android.widget.TextView serviceTitleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  /**
   * A Guideline draws nothing and only anchors constraints; moving it through its layout params
   * moves every view constrained to it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline centerGuide;

  /**
   * The subclass passes the views in this parameter order; reordering them here without changing
   * that subclass would swap the fields or fail a cast.
   */
  protected ViewVipBenefitThreeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView serviceIcon, android.widget.TextView titleText, android.widget.TextView serviceText, android.widget.TextView serviceTitleText, android.widget.TextView subtitleText, androidx.constraintlayout.widget.Guideline centerGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceIcon = serviceIcon;
    this.titleText = titleText;
    this.serviceText = serviceText;
    this.serviceTitleText = serviceTitleText;
    this.subtitleText = subtitleText;
    this.centerGuide = centerGuide;
  }

  @NonNull
  public static ViewVipBenefitThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; the block joins root only when attachToRoot is true.
    return ViewDataBinding.<ViewVipBenefitThreeBinding>inflateInternal(inflater, com.sina.lottery.gai.R.layout.view_vip_benefit_three, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVipBenefitThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null root with attachToRoot false.
    return ViewDataBinding.<ViewVipBenefitThreeBinding>inflateInternal(inflater, com.sina.lottery.gai.R.layout.view_vip_benefit_three, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewVipBenefitThreeBinding bind(@NonNull View view) {
    // The view must be the root of an inflated view_vip_benefit_three, since the layout id passed
    // here is what the lookup checks.
    return (ViewVipBenefitThreeBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.sina.lottery.gai.R.layout.view_vip_benefit_three);
  }
}
