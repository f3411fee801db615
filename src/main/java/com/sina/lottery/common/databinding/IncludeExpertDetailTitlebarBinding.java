/*
 * Exposes four views of the expert-detail title bar as final fields: the back and share icons, the
 * bar layout and its title. A subclass fills them once through the protected constructor.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for include_expert_detail_titlebar; only the views its callers use.
 */
public abstract class IncludeExpertDetailTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass must pass the views in this order: back, share, bar, title. The leading three
   * arguments go to ViewDataBinding.
   */
  protected IncludeExpertDetailTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivShare, RelativeLayout titleBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }
}
