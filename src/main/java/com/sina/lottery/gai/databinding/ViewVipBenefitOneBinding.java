/*
 * Exposes the fourteen views of the first VIP benefit block. They include an empty-state layout
 * and text, a Group for the VIP view, a non-VIP view, an example image, a match RecyclerView,
 * count, title and subtitle texts, a more button and an unlock result view. The layout has no
 * variables, so callers fill and toggle these fields themselves after inflate or bind. All three
 * factory methods pass view_vip_benefit_one and the default binding component to ViewDataBinding.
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
 * Binding of the layout view_vip_benefit_one (the views that its callers use, in the order its Impl passes them).
 */
public abstract class ViewVipBenefitOneBinding extends ViewDataBinding {
  /**
   * Paired with emptyText, which sits as a separate field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final android.view.View nonVipLayout;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references in the layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group vipLayout;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView exampleImage;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * Nothing here sets an adapter or layout manager; the list shows no items until the code using
   * this binding sets both.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView matchList;

  @NonNull
  public final android.widget.TextView freeCountText;

  /**
   * A TextView, so any click handling is attached by the code that uses this field.
   */
  @NonNull
  public final android.widget.TextView moreButton;

  @NonNull
  public final android.widget.TextView unlockCountText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView emptyText;

  /**
   * A custom view type from the vip ui package; the binding only holds the reference.
   */
  @NonNull
  public final com.sina.lottery.gai.vip.ui.view.UnLockAndResultView unlockResultView;

  @NonNull
  public final android.view.View dividerLine;

  /**
   * The subclass passes the views in exactly this order. A new view must be added to the fields,
   * this signature and the subclass's cast list at matching positions, or views land in the wrong
   * fields or a cast fails.
   */
  protected ViewVipBenefitOneBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout emptyLayout, android.view.View nonVipLayout, androidx.constraintlayout.widget.Group vipLayout, com.facebook.drawee.view.SimpleDraweeView exampleImage, android.widget.LinearLayout contentLayout, androidx.recyclerview.widget.RecyclerView matchList, android.widget.TextView freeCountText, android.widget.TextView moreButton, android.widget.TextView unlockCountText, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView emptyText, com.sina.lottery.gai.vip.ui.view.UnLockAndResultView unlockResultView, android.view.View dividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.nonVipLayout = nonVipLayout;
    this.vipLayout = vipLayout;
    this.exampleImage = exampleImage;
    this.contentLayout = contentLayout;
    this.matchList = matchList;
    this.freeCountText = freeCountText;
    this.moreButton = moreButton;
    this.unlockCountText = unlockCountText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.unlockResultView = unlockResultView;
    this.dividerLine = dividerLine;
  }

  @NonNull
  public static ViewVipBenefitOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the block its layout params; it is added to root only when attachToRoot is true.
    return ViewDataBinding.<ViewVipBenefitOneBinding>inflateInternal(inflater, com.sina.lottery.gai.R.layout.view_vip_benefit_one, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVipBenefitOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null root with attachToRoot false, so no parent's layout params are applied.
    return ViewDataBinding.<ViewVipBenefitOneBinding>inflateInternal(inflater, com.sina.lottery.gai.R.layout.view_vip_benefit_one, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewVipBenefitOneBinding bind(@NonNull View view) {
    // The view must be the root of an inflated view_vip_benefit_one.
    return (ViewVipBenefitOneBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.sina.lottery.gai.R.layout.view_vip_benefit_one);
  }
}
