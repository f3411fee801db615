package com.sina.lottery.gai.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout view_home_ad: the views that its callers use, with no layout variables.
 */
public abstract class ViewHomeAdBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView adImage;

  /**
   * adImage comes from slot 1 of the Impl's bindings array; the root is slot 0.
   */
  protected ViewHomeAdBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView adImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
  }
}
