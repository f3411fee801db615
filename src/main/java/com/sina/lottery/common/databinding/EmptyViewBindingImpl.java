/*
 * Maps an empty-state layout into EmptyViewBinding. mapBindings returns four slots: the root
 * FrameLayout at 0 and the views with ids empty_view_container, empty_image and empty_text at 1 to
 * 3. The root goes to the parent's rootFrame field, so this class needs no private root field. The
 * dirty flag alone carries binding state: invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings clears it to 0.
 */
package com.sina.lottery.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.R;

public class EmptyViewBindingImpl extends EmptyViewBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.empty_view_container, 1);
    sViewsWithIds.put(R.id.empty_image, 2);
    sViewsWithIds.put(R.id.empty_text, 3);
  }

  public EmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
  }

  private EmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindings, View root,
      Object[] bindingComponents) {
    super(bindings, root, 0
        , (android.widget.ImageView) bindingComponents[2]
        , (android.widget.FrameLayout) bindingComponents[0]
        , (android.widget.TextView) bindingComponents[3]
        , (android.widget.LinearLayout) bindingComponents[1]
        );
    // Clears the tag on the root before setRootTag stores this binding on it, where
    // DataBindingUtil.getBinding reads it.
    this.rootFrame.setTag(null);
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
    // Clearing under the lock keeps this write from racing an invalidateAll on another thread.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
