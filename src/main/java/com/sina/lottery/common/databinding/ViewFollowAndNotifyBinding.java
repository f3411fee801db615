/*
 * Keeps final references to a follow text view and a notify image view from one layout.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_follow_and_notify; only the views its callers use.
 */
public abstract class ViewFollowAndNotifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final ImageView tvNotify;

  /**
   * tvNotify is typed as ImageView, so the subclass must cast its slot to that type.
   */
  protected ViewFollowAndNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFollow,
      ImageView tvNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFollow = tvFollow;
    this.tvNotify = tvNotify;
  }
}
