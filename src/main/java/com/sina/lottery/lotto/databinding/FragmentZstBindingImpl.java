/*
 * Builds the trend-chart binding from an inflated root: mapBindings fills four slots by view id,
 * and the private constructor casts them to the fields. With no includes, variables or observable
 * fields, each bind pass only clears the dirty flag.
 */
package com.sina.lottery.lotto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.lotto.R;

/**
 * The root is slot 0 and keeps no field of its own; the views below are found by their ids.
 */
public class FragmentZstBindingImpl extends FragmentZstBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nothing is included here, so only views with ids are mapped.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids take slots 1 to 3 because slot 0 holds the root.
    sViewsWithIds.put(R.id.selectRegionView, 1);
    sViewsWithIds.put(R.id.refreshView, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  public FragmentZstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentZstBindingImpl(androidx.databinding.DataBindingComponent bindings, View root,
      Object[] bindingComponents) {
    super(bindings, root, 0
        , (com.sina.lottery.lotto.expert.ui.SelectRegionView) bindingComponents[1]
        , (com.sina.lottery.base.pull2refresh.PullToRefreshView) bindingComponents[2]
        , (androidx.recyclerview.widget.RecyclerView) bindingComponents[3]
        );
    ((View) bindingComponents[0]).setTag(null);
    setRootTag(root);
    // Requests the first bind, which has no values to apply.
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
    // Since no variables exist, every id is accepted and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the flag is the whole pass, since no view values are bound.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
