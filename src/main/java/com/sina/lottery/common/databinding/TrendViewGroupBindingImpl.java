/*
 * Locates eight trend views under a LinearLayout root and hands them to the superclass, binding no
 * data. The views are found once, at construction. After that the dirty flags only record whether
 * a rebind is pending: invalidateAll sets them and executeBindings clears them.
 */
package com.sina.lottery.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.R;

/**
 * The root is slot 0; the bound views take slots 1 to 8.
 */
public class TrendViewGroupBindingImpl extends TrendViewGroupBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow the view order, from trendView1 at slot 1 up to trendView8 at slot 8, so each
    // index equals the view's digit.
    sViewsWithIds.put(R.id.trendView1, 1);
    sViewsWithIds.put(R.id.trendView2, 2);
    sViewsWithIds.put(R.id.trendView3, 3);
    sViewsWithIds.put(R.id.trendView4, 4);
    sViewsWithIds.put(R.id.trendView5, 5);
    sViewsWithIds.put(R.id.trendView6, 6);
    sViewsWithIds.put(R.id.trendView7, 7);
    sViewsWithIds.put(R.id.trendView8, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public TrendViewGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
    // The size 9 covers slots 0 to 8: the root plus the eight mapped views.
    this(bindings, root, mapBindings(bindings, root, 9, sIncludes, sViewsWithIds));
  }

  private TrendViewGroupBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
    // Slot n goes to parameter n, so trendView4 receives bindingComponents[4]; a view of another
    // type at any slot would fail the cast.
    super(bindings, root, 0
        , (com.sina.lottery.common.ui.RedBlackTrendView) bindingComponents[1]
        , (com.sina.lottery.common.ui.RedBlackTrendView) bindingComponents[2]
        , (com.sina.lottery.common.ui.RedBlackTrendView) bindingComponents[3]
        , (com.sina.lottery.common.ui.RedBlackTrendView) bindingComponents[4]
        , (com.sina.lottery.common.ui.RedBlackTrendView) bindingComponents[5]
        , (com.sina.lottery.common.ui.RedBlackTrendView) bindingComponents[6]
        , (com.sina.lottery.common.ui.RedBlackTrendView) bindingComponents[7]
        , (com.sina.lottery.common.ui.RedBlackTrendView) bindingComponents[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindingComponents[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This comes last so that the flags, set to all ones when the field initializer runs after
    // super, become 1 and a rebind is queued.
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
        // Any nonzero value counts as pending; executeBindings is the only place here that brings
        // it back to 0.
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
