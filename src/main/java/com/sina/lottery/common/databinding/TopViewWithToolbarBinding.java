/*
 * Holds the seven views of a top bar layout as final fields, three ImageViews, two TextViews and
 * two Toolbars, each stored once by the protected constructor from views a subclass finds.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for top_view_with_toolbar; only the views its callers use.
 */
public abstract class TopViewWithToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments must follow field order. Because several share a type, passing two ImageViews or
   * both Toolbars in swapped order still compiles but binds the wrong view.
   */
  protected TopViewWithToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      ImageView ivLeftIcon,
      ImageView leftButton,
      TextView title,
      Toolbar titleBar,
      Toolbar toolbar,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivLeftIcon = ivLeftIcon;
    this.leftButton = leftButton;
    this.title = title;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }
}
