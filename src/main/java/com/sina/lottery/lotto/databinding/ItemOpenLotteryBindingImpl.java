/*
 * Connects the open-result item layout to ItemOpenLotteryBinding. The public constructor runs
 * mapBindings over the root with the twelve-entry id table and fills a 13-slot array. The private
 * constructor casts slots 1 to 12 in table order: slot 1 is a ConstraintLayout and slots 7 and 12
 * are RecyclerViews. It then tags the root with this binding and marks it dirty. executeBindings
 * only resets the dirty flag, because the layout binds no values.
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
public class ItemOpenLotteryBindingImpl extends ItemOpenLotteryBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the cast positions in the private constructor. Moving rvBalls away
    // from 7 would put a RecyclerView into a TextView cast and throw ClassCastException.
    sViewsWithIds.put(R.id.cl, 1);
    sViewsWithIds.put(R.id.tvLotoType, 2);
    sViewsWithIds.put(R.id.tvIssueNo, 3);
    sViewsWithIds.put(R.id.tvDate, 4);
    sViewsWithIds.put(R.id.tvTodayOpen, 5);
    sViewsWithIds.put(R.id.mtvReplay, 6);
    sViewsWithIds.put(R.id.rvBalls, 7);
    sViewsWithIds.put(R.id.tvPrize, 8);
    sViewsWithIds.put(R.id.tvOpenTime, 9);
    sViewsWithIds.put(R.id.tvPoolTitle, 10);
    sViewsWithIds.put(R.id.tvPoolMoney, 11);
    sViewsWithIds.put(R.id.rvExtraInfo, 12);
  }

  public ItemOpenLotteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, mapBindings(bindings, root, 13, sIncludes, sViewsWithIds));
  }

  private ItemOpenLotteryBindingImpl(androidx.databinding.DataBindingComponent bindings, View root,
      Object[] bindingComponents) {
    super(bindings, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[1]
        , (android.widget.TextView) bindingComponents[2]
        , (android.widget.TextView) bindingComponents[3]
        , (android.widget.TextView) bindingComponents[4]
        , (android.widget.TextView) bindingComponents[5]
        , (android.widget.TextView) bindingComponents[6]
        , (androidx.recyclerview.widget.RecyclerView) bindingComponents[7]
        , (android.widget.TextView) bindingComponents[8]
        , (android.widget.TextView) bindingComponents[9]
        , (android.widget.TextView) bindingComponents[10]
        , (android.widget.TextView) bindingComponents[11]
        , (androidx.recyclerview.widget.RecyclerView) bindingComponents[12]
        );
    ((View) bindingComponents[0]).setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and asks for a rebind, so hasPendingBindings reports true until the
    // scheduled executeBindings resets it.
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
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
