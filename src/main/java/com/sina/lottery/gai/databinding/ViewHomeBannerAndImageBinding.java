package com.sina.lottery.gai.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout view_home_banner_and_image: the views that its callers use, with no layout variables.
 */
public abstract class ViewHomeBannerAndImageBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView adImage;

  @NonNull
  public final com.youth.banner.Banner newsHeaderFocus;

  /**
   * Views come in the Impl's slot order: adImage from slot 1, then newsHeaderFocus from slot 2.
   */
  protected ViewHomeBannerAndImageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView adImage, com.youth.banner.Banner newsHeaderFocus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.newsHeaderFocus = newsHeaderFocus;
  }
}
