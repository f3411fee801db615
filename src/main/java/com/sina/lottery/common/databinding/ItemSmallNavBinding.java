/*
 * Holds three views of a nav item as final fields: its LinearLayout container, a Fresco
 * SimpleDraweeView icon and a title TextView. The protected constructor stores the views a
 * subclass finds, in that order.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_small_nav; only the views its callers use.
 */
public abstract class ItemSmallNavBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView title;

  protected ItemSmallNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      SimpleDraweeView icon,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.title = title;
  }
}
