/*
 * Maps an already inflated header view tree into a five-slot array and hands four of the slots to
 * the superclass fields. Slot 0, the outer layout, stays here as rootLayout. The layout declares
 * no variables and no observable fields, so binding is only a dirty-flag cycle: invalidateAll
 * marks the binding dirty and schedules a rebind, and executeBindings clears the mark.
 */
package com.sina.lottery.gai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewShrinkRvNumberHeaderBindingImpl extends ViewShrinkRvNumberHeaderBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts as -1 (every bit set), so hasPendingBindings already answers true before the
   * constructor's invalidateAll narrows the value to 1.
   */
  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The number given to each id is its index in the array mapBindings returns; slot 0 is not
    // listed because the constructor reads the root from it.
    sViewsWithIds.put(com.sina.lottery.gai.R.id.header_layout, 1);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.title_text, 2);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.count_text, 3);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.subtitle_text, 4);
  }

  public ViewShrinkRvNumberHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is the array length: slot 0 plus the four ids registered above. An id given an index
    // of 5 or more would not fit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewShrinkRvNumberHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order must match the superclass parameters, not the slot numbers: titleText
    // takes slot 2, which holds title_text, and countText takes slot 3, which holds count_text.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
    // Accepts any id and value without storing either, because the layout has no variables to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to push into the views, so a rebind only clears the dirty state;
      // hasPendingBindings then returns false until invalidateAll runs again.
      this.dirtyFlags = 0;
    }
  }
}
