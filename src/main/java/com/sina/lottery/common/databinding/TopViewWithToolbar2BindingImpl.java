/*
 * Binds a layout with no views mapped by id: only the FrameLayout root is mapped, and the base
 * class gets no views. The constructor marks the binding dirty and schedules a rebind;
 * executeBindings then just clears the flag, since nothing is bound.
 */
package com.sina.lottery.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.R;

/**
 * The root is slot 0; the bound views take slots 1 to 0.
 */
public class TopViewWithToolbar2BindingImpl extends TopViewWithToolbar2Binding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public TopViewWithToolbar2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
    // One slot, for the root; with sIncludes and sViewsWithIds both null, no child is mapped.
    this(bindings, root, mapBindings(bindings, root, 1, sIncludes, sViewsWithIds));
  }

  private TopViewWithToolbar2BindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
    super(bindings, root, 0
        );
    this.mboundView0 = (android.widget.FrameLayout) bindingComponents[0];
    // Clears the root's tag after mapping; setRootTag then stores this binding on the root.
    this.mboundView0.setTag(null);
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
    // Returns false for every change, since no observable field is registered.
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
