/*
 * Builds the ranking screen's binding from an inflated root: mapBindings fills a four-slot array,
 * and the private constructor hands the slots to the base class. The layout has no variables or
 * observable fields, so a rebind only runs the included title bar's bindings. The lifecycle owner,
 * invalidation and pending checks are all passed on to that title bar.
 */
package com.sina.lottery.lotto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.lotto.R;

/**
 * The root is slot 0 and keeps no field of its own; the views below are found by their ids, the included layouts by their root tags.
 */
public class ActivityDigitalRankListBindingImpl extends ActivityDigitalRankListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root, 1 the included title bar, 2 the tab strip and 3 the pager.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sViewsWithIds = new SparseIntArray();
    // The include sits in the root's slot 0, and its binding lands in slot 1.
    sIncludes.setIncludes(0, new String[] {"top_view_with_toolbar"}, new int[] {1}, new int[] {R.layout.top_view_with_toolbar});
    sViewsWithIds.put(R.id.tabRanking, 2);
    sViewsWithIds.put(R.id.vpRanking, 3);
  }

  public ActivityDigitalRankListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityDigitalRankListBindingImpl(androidx.databinding.DataBindingComponent bindings, View root,
      Object[] bindingComponents) {
    super(bindings, root, 0
        , (com.sina.lottery.common.databinding.TopViewWithToolbarBinding) bindingComponents[1]
        , (com.sina.lottery.common.widget.PagerSlidingTabStrip) bindingComponents[2]
        , (androidx.viewpager.widget.ViewPager) bindingComponents[3]
        );
    ((View) bindingComponents[0]).setTag(null);
    setContainedBinding(this.llTop);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    llTop.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One dirty bit is enough since there are no variables; executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    llTop.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (llTop.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable exists, so every id is accepted and nothing is stored.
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
    // There is nothing of its own to bind, so only the title bar's pending bindings run.
    executeBindingsOn(llTop);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
