/*
 * Binds the expert-detail info layout to typed view fields, with no data variables. The public
 * constructor hands the root to mapBindings, which fills a 16-slot array using the id table in the
 * static block. The private constructor casts slots 1 to 15 into the fields of
 * IncludeLottoExpertDetailInfoBinding, clears slot 0's tag and registers this binding on the root.
 * A single dirty flag, guarded by this object's lock, marks a pending rebind until executeBindings
 * clears it.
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
public class IncludeLottoExpertDetailInfoBindingImpl extends IncludeLottoExpertDetailInfoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to the slot the private constructor reads. For example, tvSummary goes to slot
    // 5 and is cast to ExpandableTextView there, so any change to this table must be matched in
    // the casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.expertInfoLayout, 1);
    sViewsWithIds.put(R.id.ivExpertLogo, 2);
    sViewsWithIds.put(R.id.tvExpertName, 3);
    sViewsWithIds.put(R.id.tvTag, 4);
    sViewsWithIds.put(R.id.tvSummary, 5);
    sViewsWithIds.put(R.id.fansLayout, 6);
    sViewsWithIds.put(R.id.tvFansCount, 7);
    sViewsWithIds.put(R.id.followButton, 8);
    sViewsWithIds.put(R.id.tvPrizeAmount, 9);
    sViewsWithIds.put(R.id.prizeCountLayout, 10);
    sViewsWithIds.put(R.id.tvSsqPrize1, 11);
    sViewsWithIds.put(R.id.tvSsqPrize2, 12);
    sViewsWithIds.put(R.id.tvDltPrize1, 13);
    sViewsWithIds.put(R.id.tvDltPrize2, 14);
    sViewsWithIds.put(R.id.extraInfoView, 15);
  }

  public IncludeLottoExpertDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
    // 16 is the 15 mapped ids plus the root in slot 0. A smaller count would leave the array too
    // short for the casts and throw ArrayIndexOutOfBoundsException.
    this(bindings, root, mapBindings(bindings, root, 16, sIncludes, sViewsWithIds));
  }

  private IncludeLottoExpertDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindings, View root,
      Object[] bindingComponents) {
    super(bindings, root, 0
        , (android.widget.LinearLayout) bindingComponents[1]
        , (com.facebook.drawee.view.SimpleDraweeView) bindingComponents[2]
        , (android.widget.TextView) bindingComponents[3]
        , (android.widget.TextView) bindingComponents[4]
        , (com.sina.lottery.common.widget.ExpandableTextView) bindingComponents[5]
        , (android.widget.LinearLayout) bindingComponents[6]
        , (android.widget.TextView) bindingComponents[7]
        , (com.sina.lottery.common.ui.FollowAndNotifyView) bindingComponents[8]
        , (android.widget.TextView) bindingComponents[9]
        , (android.widget.LinearLayout) bindingComponents[10]
        , (android.widget.TextView) bindingComponents[11]
        , (android.widget.TextView) bindingComponents[12]
        , (android.widget.TextView) bindingComponents[13]
        , (android.widget.TextView) bindingComponents[14]
        , (android.widget.LinearLayout) bindingComponents[15]
        );
    ((View) bindingComponents[0]).setTag(null);
    // Stores this binding as the root's tag, so the binding can later be looked up from the root
    // view.
    setRootTag(root);
    // Sets the only flag dirty, so the first pass runs executeBindings.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
