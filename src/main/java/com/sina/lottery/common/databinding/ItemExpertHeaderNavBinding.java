/*
 * Exposes the views of the expert-header nav item as final fields that a subclass sets once
 * through the protected constructor: its bottom logo, icon, title and root layout. rootLayout is
 * the item's outermost view, so a change to it affects the whole item.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_expert_header_nav; only the views its callers use.
 */
public abstract class ItemExpertHeaderNavBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView navBottomLogo;

  @NonNull
  public final SimpleDraweeView navIcon;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The first three arguments go unchanged to ViewDataBinding.
   */
  protected ItemExpertHeaderNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView navBottomLogo,
      SimpleDraweeView navIcon,
      TextView navTitle,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBottomLogo = navBottomLogo;
    this.navIcon = navIcon;
    this.navTitle = navTitle;
    this.rootLayout = rootLayout;
  }
}
