/*
 * Binds the item layout by walking the inflated tree once, putting each view in a numbered slot
 * and casting the slots into the base class's fields. No variables or observable fields exist, so
 * the only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.sina.lottery.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.R;

/**
 * The root is slot 0; the bound views take slots 1 to 1.
 */
public class ItemNumberDocListBindingImpl extends ItemNumberDocListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.docView, 1);
  }

  public ItemNumberDocListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
    // Asks for 2 slots, the root plus docView, which mapBindings fills by matching view ids
    // against sViewsWithIds.
    this(bindings, root, mapBindings(bindings, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemNumberDocListBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
    // Slot 1 becomes docView and slot 0 becomes rootLayout; if a view's type in the layout
    // changes, these casts throw ClassCastException when the binding is built.
    super(bindings, root, 0
        , (com.sina.lottery.common.ui.doc.NumberDocView) bindingComponents[1]
        , (android.widget.LinearLayout) bindingComponents[0]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
