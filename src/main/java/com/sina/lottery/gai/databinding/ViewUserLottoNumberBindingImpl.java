/*
 * Maps the inflated lotto number view tree into five slots, casts slots 1 to 4 into the four
 * custom view fields of the superclass, and keeps slot 0 as the FrameLayout root. No data is
 * bound, so the binding only tracks a dirty flag. That flag is set by invalidateAll during
 * construction and cleared when executeBindings runs.
 */
package com.sina.lottery.gai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewUserLottoNumberBindingImpl extends ViewUserLottoNumberBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * -1 means every bit is set, so a binding counts as pending from the moment the object exists.
   */
  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // danshi takes slot 1, fushi slot 2, taocan slot 3 and dantuo slot 4; the constructor's casts
    // rely on these numbers.
    sViewsWithIds.put(com.sina.lottery.gai.R.id.danshi_view, 1);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.fushi_view, 2);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.taocan_view, 3);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.dantuo_view, 4);
  }

  public ViewUserLottoNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is slot 0 plus the four registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewUserLottoNumberBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.sina.lottery.gai.lotto.lotto_pic_detect.ui.LottoDanShiView) bindings[1]
        , (com.sina.lottery.gai.lotto.lotto_pic_detect.ui.LottoDanTuoView) bindings[4]
        , (com.sina.lottery.gai.lotto.lotto_pic_detect.ui.LottoFuShiView) bindings[2]
        , (com.sina.lottery.gai.lotto.lotto_pic_detect.ui.LottoTaoCanView) bindings[3]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Drops the tag the mapping step relied on before setRootTag attaches this binding to the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Comes after every field assignment, so the scheduled rebind runs on a fully built object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every id and ignores the value; the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a rebind does here, because no view value depends on data.
      this.dirtyFlags = 0;
    }
  }
}
