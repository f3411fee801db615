/*
 * Holds final references to a hint icon, a hint text and the layout's root, so callers can also
 * reach the root through a typed field.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_open_lotto_vip_access; only the views its callers use.
 */
public abstract class ViewOpenLottoVipAccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final TextView openVipHint;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * rootLayout is the last argument, and the subclass passes the root view itself here.
   */
  protected ViewOpenLottoVipAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hintIcon,
      TextView openVipHint,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintIcon = hintIcon;
    this.openVipHint = openVipHint;
    this.rootLayout = rootLayout;
  }
}
