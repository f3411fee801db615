/*
 * Holds final references to the banner and the focus image of one layout.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.ImageView;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_focus_match; only the views its callers use.
 */
public abstract class ViewFocusMatchBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivFocus;

  /**
   * The banner arrives before the image, and each argument is stored in the field of the same
   * name.
   */
  protected ViewFocusMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      ImageView ivFocus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivFocus = ivFocus;
  }
}
