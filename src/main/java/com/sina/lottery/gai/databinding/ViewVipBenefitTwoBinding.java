/*
 * Holds typed references to an image view that loads pictures (SimpleDraweeView) and three text
 * views for a benefit row. A generated subclass passes them to the protected constructor in the
 * order iconImage, titleText, subtitleText, valueText. The fields are final and are set once.
 */
package com.sina.lottery.gai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ViewVipBenefitTwoBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  protected ViewVipBenefitTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView iconImage, TextView titleText, TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
