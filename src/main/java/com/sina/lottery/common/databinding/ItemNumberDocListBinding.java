/*
 * Holds the item layout's two views as typed final fields, a NumberDocView and the top
 * LinearLayout. A subclass finds both views and passes them to the protected constructor, which
 * stores each one once.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.sina.lottery.common.ui.doc.NumberDocView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_number_doc_list; only the views its callers use.
 */
public abstract class ItemNumberDocListBinding extends ViewDataBinding {
  @NonNull
  public final NumberDocView docView;

  @NonNull
  public final LinearLayout rootLayout;

  protected ItemNumberDocListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberDocView docView,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docView = docView;
    this.rootLayout = rootLayout;
  }
}
