/*
 * Holds the two views its callers reach directly, a price view and a VIP access view, each fixed
 * once by a subclass constructor that takes them from the mapped view array.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import com.sina.lottery.common.ui.BasePriceView;
import com.sina.lottery.common.ui.OpenLottoVipAccessView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_price_with_vip_access; only the views its callers use.
 */
public abstract class ViewPriceWithVipAccessBinding extends ViewDataBinding {
  @NonNull
  public final OpenLottoVipAccessView openLottoVip;

  @NonNull
  public final BasePriceView priceView;

  /**
   * The subclass passes both views in, taking each from its own slot.
   */
  protected ViewPriceWithVipAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpenLottoVipAccessView openLottoVip,
      BasePriceView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openLottoVip = openLottoVip;
    this.priceView = priceView;
  }
}
