/*
 * Exposes the back button, title and toolbar of one layout as final public fields, so pages reach
 * these views directly instead of looking them up by id.
 */
package com.sina.lottery.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Toolbar of the user pages: back button and title.
 */
public abstract class UserBaseToolbarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView leftButton;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Each view is stored as passed, and the first three arguments go unchanged to ViewDataBinding;
   * the subclass supplies the views in this order.
   */
  protected UserBaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView leftButton,
      android.widget.TextView title,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.title = title;
    this.toolbar = toolbar;
  }
}
