/*
 * Maps the inflated unlock view tree into six slots, passes five of them to the superclass
 * constructor and keeps slot 0 as the FrameLayout root. Nothing is bound from data. invalidateAll
 * marks the binding dirty and schedules a rebind, hasPendingBindings reads the mark under a lock,
 * and executeBindings clears it.
 */
package com.sina.lottery.gai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewUnlockBindingImpl extends ViewUnlockBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Begins at -1 so a pending binding is reported before invalidateAll first sets it to 1.
   */
  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Five ids take slots 1 to 5; slot 0 is read separately as rootLayout.
    sViewsWithIds.put(com.sina.lottery.gai.R.id.unlock_panel, 1);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.unlock_undone_panel, 2);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.buy_text, 3);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.digit_count_text, 4);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.money_text, 5);
  }

  public ViewUnlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 is the slot count: slot 0 plus the five ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewUnlockBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass constructor receives the slots in the order 3, 1, 4, 5, 2, following its
    // parameter list rather than slot numbers.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared once mapping is done; setRootTag then attaches this binding to the
    // root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    // Any id is accepted and the value is dropped, because no variables exist here.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, since there are no values to copy into views.
      this.dirtyFlags = 0;
    }
  }
}
