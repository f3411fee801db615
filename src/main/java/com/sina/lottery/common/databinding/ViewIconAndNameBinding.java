/*
 * Holds final references to an expert's Fresco image view and name text from one layout.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_icon_and_name; only the views its callers use.
 */
public abstract class ViewIconAndNameBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView expertIcon;

  @NonNull
  public final TextView expertName;

  /**
   * The image view comes before the name, and both are kept for the life of the binding because
   * the fields are final.
   */
  protected ViewIconAndNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView expertIcon,
      TextView expertName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expertIcon = expertIcon;
    this.expertName = expertName;
  }
}
