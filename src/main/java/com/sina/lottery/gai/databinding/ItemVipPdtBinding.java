/*
 * Exposes the views of one product row, a LinearLayout container with an icon text and new and old
 * price texts, together with the product bean set on it. The inflate overloads and bind create or
 * attach the binding through ViewDataBinding with item_vip_pdt and the default component.
 * ItemVipPdtBindingImpl supplies the four views from its mapped array.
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
 * Binding of the layout item_vip_pdt with its layout variable item.
 */
public abstract class ItemVipPdtBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView tvIcon;

  @NonNull
  public final android.widget.TextView tvNewPrice;

  @NonNull
  public final android.widget.TextView tvOldPrice;

  /**
   * Stored only. ItemVipPdtBindingImpl fills no view from it, so the price and icon texts are set
   * by the code that uses this binding.
   */
  @Nullable
  protected com.sina.lottery.gai.vip.entity.VipPdtInfoBean mItem;

  /**
   * The views arrive in the order the subclass casts them: container, tvIcon, tvNewPrice, then
   * tvOldPrice.
   */
  protected ItemVipPdtBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container, android.widget.TextView tvIcon, android.widget.TextView tvNewPrice, android.widget.TextView tvOldPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvIcon = tvIcon;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
  }

  /**
   * The implementation records the bean and sets bit 0x1 without requesting a rebind.
   */
  public abstract void setItem(@Nullable com.sina.lottery.gai.vip.entity.VipPdtInfoBean item);

  @Nullable
  public com.sina.lottery.gai.vip.entity.VipPdtInfoBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVipPdtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the row its layout params; the row is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemVipPdtBinding>inflateInternal(inflater, com.sina.lottery.gai.R.layout.item_vip_pdt, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipPdtBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and false, so no parent's layout params are applied.
    return ViewDataBinding.<ItemVipPdtBinding>inflateInternal(inflater, com.sina.lottery.gai.R.layout.item_vip_pdt, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVipPdtBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_vip_pdt.
    return (ItemVipPdtBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.sina.lottery.gai.R.layout.item_vip_pdt);
  }
}
