/*
 * Holds final references to a follow icon and its label from one layout.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_follow_match; only the views its callers use.
 */
public abstract class ViewFollowMatchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final TextView tvFollow;

  /**
   * The image view comes before the text view, and each is stored unchanged in its matching field.
   */
  protected ViewFollowMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFollow,
      TextView tvFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFollow = ivFollow;
    this.tvFollow = tvFollow;
  }
}
