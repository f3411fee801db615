/*
 * Maps a fifteen-slot view tree for a benefit card and passes fourteen of the slots to the
 * superclass constructor. Slot 0 is kept as the ConstraintLayout root. The layout has no variables
 * or observable fields, so after construction the binding only moves dirtyFlags between 1 (set by
 * invalidateAll) and 0 (cleared by executeBindings). Every read and write of the flag is
 * synchronized on this instance.
 */
package com.sina.lottery.gai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ViewVipBenefitOneBindingImpl extends ViewVipBenefitOneBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All bits start set, so hasPendingBindings returns true from construction until the first
   * executeBindings.
   */
  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids start at 2, so neither slot 0 nor slot 1 is listed here; the constructor still reads
    // both.
    sViewsWithIds.put(com.sina.lottery.gai.R.id.right_line, 2);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.income_list, 3);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.result_text, 4);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.contact_text, 5);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.bottom_line, 6);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.start_time_text, 7);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.end_time_text, 8);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.num_zhibo_text, 9);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.winning_text, 10);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.stable_end_rate_text, 11);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.lock_group, 12);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.unlock_result_view, 13);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.left_line, 14);
  }

  public ViewVipBenefitOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: slot 0, slot 1 and the thirteen ids from 2 to 14 registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ViewVipBenefitOneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Fourteen slots are passed in the superclass's parameter order, and slot 0 is left for
    // rootLayout. A view that does not match its cast throws ClassCastException here.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.view.View) bindings[12]
        , (androidx.constraintlayout.widget.Group) bindings[9]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.sina.lottery.gai.vip.ui.view.UnLockAndResultView) bindings[11]
        , (android.view.View) bindings[2]
        );
    // contentLayout's tag is cleared, as the root's is below, once the views have been mapped.
    this.contentLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after both tags are cleared and the root is tagged with this binding, so the requested
    // rebind sees a finished object.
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
    // Returns true for any id without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (the field count passed up is 0), so no change can mark the binding
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // A rebind has no values to write and only resets the flag to 0.
      this.dirtyFlags = 0;
    }
  }
}
