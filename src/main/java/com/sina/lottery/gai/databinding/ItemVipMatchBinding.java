/*
 * Exposes the views of one match row: two SimpleDraweeView logos and a score text, plus the match
 * bean set on it. Instances come from the inflate overloads or from bind, which all hand
 * item_vip_match and the default binding component to ViewDataBinding. ItemVipMatchBindingImpl
 * supplies the views and implements the setter.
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
 * Binding of the layout item_vip_match with its layout variable item.
 */
public abstract class ItemVipMatchBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView logo1;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView logo2;

  @NonNull
  public final android.widget.TextView scoreText;

  /**
   * Only stored. ItemVipMatchBindingImpl writes nothing from it to the views, so logo1, logo2 and
   * scoreText must be filled by the code that uses this binding.
   */
  @Nullable
  protected com.sina.lottery.gai.vip.entity.ExpertArrowMatchBean mItem;

  /**
   * The views arrive in the order the subclass casts them from its mapped array: logo1, logo2,
   * then scoreText.
   */
  protected ItemVipMatchBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView logo1, com.facebook.drawee.view.SimpleDraweeView logo2, android.widget.TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo1 = logo1;
    this.logo2 = logo2;
    this.scoreText = scoreText;
  }

  /**
   * The implementation records the bean and marks it dirty but requests no rebind.
   */
  public abstract void setItem(@Nullable com.sina.lottery.gai.vip.entity.ExpertArrowMatchBean item);

  @Nullable
  public com.sina.lottery.gai.vip.entity.ExpertArrowMatchBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVipMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the row's layout params; the row is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemVipMatchBinding>inflateInternal(inflater, com.sina.lottery.gai.R.layout.item_vip_match, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemVipMatchBinding>inflateInternal(inflater, com.sina.lottery.gai.R.layout.item_vip_match, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVipMatchBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_vip_match, since the lookup is tied to that
    // layout id.
    return (ItemVipMatchBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.sina.lottery.gai.R.layout.item_vip_match);
  }
}
