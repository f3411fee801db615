/*
 * Holds three views of an item layout as final fields: a NumberDocView, an IconAndNameView and the
 * LinearLayout at its top. A subclass finds them, and the protected constructor stores each one
 * once, in the order docView, iconAndNameView, rootLayout.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.sina.lottery.common.ui.IconAndNameView;
import com.sina.lottery.common.ui.doc.NumberDocView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_number_expert_doc_list; only the views its callers use.
 */
public abstract class ItemNumberExpertDocListBinding extends ViewDataBinding {
  @NonNull
  public final NumberDocView docView;

  @NonNull
  public final IconAndNameView iconAndNameView;

  @NonNull
  public final LinearLayout rootLayout;

  protected ItemNumberExpertDocListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberDocView docView,
      IconAndNameView iconAndNameView,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docView = docView;
    this.iconAndNameView = iconAndNameView;
    this.rootLayout = rootLayout;
  }
}
