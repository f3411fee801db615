/*
 * Abstract binding of a lotto VIP product item: it keeps four views and the item variable, and its
 * static methods inflate the layout or bind an existing view, each through the default binding
 * component.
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
 * Binding of the layout item_lotto_vip_pdt with its layout variable item.
 */
public abstract class ItemLottoVipPdtBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView tvMarket;

  @NonNull
  public final android.widget.TextView tvNewPrice;

  @NonNull
  public final android.widget.TextView tvOldPrice;

  /**
   * Null until a subclass's setItem stores a value; getItem only reads it.
   */
  @Nullable
  protected com.sina.lottery.gai.vip.entity.lotto.LottoVipPdtInfo mItem;

  protected ItemLottoVipPdtBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container, android.widget.TextView tvMarket, android.widget.TextView tvNewPrice, android.widget.TextView tvOldPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvMarket = tvMarket;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
  }

  /**
   * Subclasses store the item here; ItemLottoVipPdtBindingImpl only saves it and marks it dirty.
   */
  public abstract void setItem(@Nullable com.sina.lottery.gai.vip.entity.lotto.LottoVipPdtInfo item);

  @Nullable
  public com.sina.lottery.gai.vip.entity.lotto.LottoVipPdtInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLottoVipPdtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<ItemLottoVipPdtBinding>inflateInternal(inflater, com.sina.lottery.gai.R.layout.item_lotto_vip_pdt, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLottoVipPdtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller adds the view itself.
    return ViewDataBinding.<ItemLottoVipPdtBinding>inflateInternal(inflater, com.sina.lottery.gai.R.layout.item_lotto_vip_pdt, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLottoVipPdtBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_lotto_vip_pdt and casts the result to this type.
    return (ItemLottoVipPdtBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.sina.lottery.gai.R.layout.item_lotto_vip_pdt);
  }
}
