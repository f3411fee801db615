/*
 * Finds the title bar's views under the inflated root and hands them to the parent binding.
 * mapBindings walks the view tree with sViewsWithIds to fill a five-slot array, and the private
 * constructor casts each slot and passes it on. The FrameLayout root stays in a private field. No
 * variables or observed fields exist, so the dirty flag only tracks whether the empty binding pass
 * has run.
 */
package com.sina.lottery.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.R;

/**
 * The root is slot 0; the bound views take slots 1 to 4.
 */
public class IncludeExpertDetailTitlebarBindingImpl extends IncludeExpertDetailTitlebarBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot. For example, R.id.ivBack goes to slot 2, which the private
    // constructor passes as ivBack.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.ivShare, 4);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public IncludeExpertDetailTitlebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
    // The count 5 is the root plus the four ids above, and it must reach the highest slot, 4.
    this(bindings, root, mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
  }

  private IncludeExpertDetailTitlebarBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
    // The slots are passed in the parent's parameter order, not in slot order: 2, 4, 1, 3.
    super(bindings, root, 0
        , (android.widget.ImageView) bindingComponents[2]
        , (android.widget.ImageView) bindingComponents[4]
        , (android.widget.RelativeLayout) bindingComponents[1]
        , (android.widget.TextView) bindingComponents[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindingComponents[0];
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
