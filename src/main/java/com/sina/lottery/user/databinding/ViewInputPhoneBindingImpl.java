/*
 * Binds the phone input row to its inflated views. The id table assigns the input slot 1 and the
 * clear image slot 2, mapBindings fills a three-slot array from the view tree, and the private
 * constructor casts both slots into the fields. invalidateAll, executeBindings and
 * hasPendingBindings share one dirty flag, which is set, cleared and tested; no variables or
 * observed fields exist to bind.
 */
package com.sina.lottery.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.user.R;

public class ViewInputPhoneBindingImpl extends ViewInputPhoneBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers are the bindings[] indexes cast in the private constructor, so the two must be
    // kept in step.
    sViewsWithIds.put(R.id.etPhone, 1);
    sViewsWithIds.put(R.id.ivClear, 2);
  }

  public ViewInputPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewInputPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    // The root is tagged with this binding before the first rebind is requested.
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
    boolean variableSet = true;
    return variableSet;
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

  /**
   * Initialised to all ones and set to 0x1 by the constructor's invalidateAll, so a new binding
   * reports pending work until executeBindings sets it to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
