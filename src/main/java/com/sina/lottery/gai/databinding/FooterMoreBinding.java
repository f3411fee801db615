package com.sina.lottery.gai.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout footer_more: the views that its callers use, with no layout variables.
 */
public abstract class FooterMoreBinding extends ViewDataBinding {
  /**
   * Each view field is set once, in the constructor, from the views mapped by id.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView text;

  /**
   * The views are taken by position. Swapping two arguments of the same type would still compile
   * but bind the wrong views.
   */
  protected FooterMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container, android.widget.ImageView icon, android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.text = text;
  }
}
