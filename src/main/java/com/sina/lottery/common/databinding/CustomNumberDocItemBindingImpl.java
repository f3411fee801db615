/*
 * Fills the four TextView fields of CustomNumberDocItemBinding from an inflated layout.
 * mapBindings returns a five-slot array: the root ConstraintLayout is at 0, and the views with ids
 * tvDocTitle, tvGameTypeAndIssueNo, tvDocPrice and tvCouponPrice are at 1 to 4. The private
 * constructor hands these to the parent, keeps the root privately and schedules a first rebind.
 * After that, only invalidateAll, executeBindings and hasPendingBindings touch the dirty flag,
 * each inside synchronized(this).
 */
package com.sina.lottery.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.R;

public class CustomNumberDocItemBindingImpl extends CustomNumberDocItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvDocTitle, 1);
    sViewsWithIds.put(R.id.tvGameTypeAndIssueNo, 2);
    sViewsWithIds.put(R.id.tvDocPrice, 3);
    sViewsWithIds.put(R.id.tvCouponPrice, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public CustomNumberDocItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
  }

  private CustomNumberDocItemBindingImpl(androidx.databinding.DataBindingComponent bindings, View root,
      Object[] bindingComponents) {
    // Arguments follow the parent's order, coupon price first: slot 4 becomes tvCouponPrice, and
    // slot 1, id tvDocTitle, becomes docTitleText.
    super(bindings, root, 0
        , (android.widget.TextView) bindingComponents[4]
        , (android.widget.TextView) bindingComponents[3]
        , (android.widget.TextView) bindingComponents[1]
        , (android.widget.TextView) bindingComponents[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 1, so hasPendingBindings returns true until the scheduled
    // executeBindings resets it to 0.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
