/*
 * Builds the expert page's binding from an inflated root: mapBindings fills an eight-slot array,
 * and the private constructor casts each slot to its field. The layout declares no variables, so
 * this binding only forwards work to its two included bindings. The title bar and then the expert
 * info block each receive the lifecycle owner, invalidation, pending checks and bind execution.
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
public class ActivityLottoExpertDetailBindingImpl extends ActivityLottoExpertDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: 0 is the root, 1 and 2 the included bindings, and 3 to 7 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sViewsWithIds = new SparseIntArray();
    // Both includes sit directly in the root, slot 0, and their bindings land in slots 1 and 2 in
    // the listed order.
    sIncludes.setIncludes(0, new String[] {"include_expert_detail_titlebar", "include_lotto_expert_detail_info"}, new int[] {1, 2}, new int[] {R.layout.include_expert_detail_titlebar, R.layout.include_lotto_expert_detail_info});
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.expertDetailLoading, 4);
    sViewsWithIds.put(R.id.netError, 5);
    sViewsWithIds.put(R.id.tabExpertDetail, 6);
    sViewsWithIds.put(R.id.vpExpertDetail, 7);
  }

  public ActivityLottoExpertDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, mapBindings(bindings, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityLottoExpertDetailBindingImpl(androidx.databinding.DataBindingComponent bindings, View root,
      Object[] bindingComponents) {
    super(bindings, root, 0
        , (com.sina.lottery.common.databinding.IncludeExpertDetailTitlebarBinding) bindingComponents[1]
        , (IncludeLottoExpertDetailInfoBinding) bindingComponents[2]
        , (com.google.android.material.appbar.AppBarLayout) bindingComponents[3]
        , (com.sina.lottery.base.view.DotLoadingView) bindingComponents[4]
        , (android.widget.FrameLayout) bindingComponents[5]
        , (com.sina.lottery.common.widget.PagerSlidingTabStrip) bindingComponents[6]
        , (androidx.viewpager.widget.ViewPager) bindingComponents[7]
        );
    ((View) bindingComponents[0]).setTag(null);
    setContainedBinding(this.topView);
    setContainedBinding(this.includeExpertInfo);
    setRootTag(root);
    // Schedules the first bind of this binding and of both includes.
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    topView.setLifecycleOwner(lifecycleOwner);
    includeExpertInfo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single dirty bit, which executeBindings resets to zero.
        mDirtyFlags = 0x1L;
    }
    topView.invalidateAll();
    includeExpertInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (topView.hasPendingBindings()) {
        return true;
    }
    if (includeExpertInfo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no variables, any id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so no change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Only the includes have bindings to run.
    executeBindingsOn(topView);
    executeBindingsOn(includeExpertInfo);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
