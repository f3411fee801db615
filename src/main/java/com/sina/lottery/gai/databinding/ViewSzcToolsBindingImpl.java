/*
 * Maps the inflated tools view tree into five slots, casts four of them into the superclass
 * fields, and keeps slot 0 as the FrameLayout root. The layout binds no variables, so the only
 * state is dirtyFlags. Construction marks the binding dirty and requests a rebind, and
 * executeBindings just clears the flag. Every access to the flag goes through this object's lock.
 */
package com.sina.lottery.gai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewSzcToolsBindingImpl extends ViewSzcToolsBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * -1 makes hasPendingBindings true from the start; the constructor's invalidateAll then sets it
   * to 1.
   */
  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 holds the list, slot 2 its container, slot 3 the icon and slot 4 the title view,
    // matching the casts in the private constructor.
    sViewsWithIds.put(com.sina.lottery.gai.R.id.tools_list, 1);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.tools_layout, 2);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.icon_image, 3);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.tools_title_text, 4);
  }

  public ViewSzcToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 equals slot 0 plus the four registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewSzcToolsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then attaches this binding to the root view.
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
    // Nothing is stored: any id is accepted because the layout has no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view values are written, so executing a rebind only resets the dirty state.
      this.dirtyFlags = 0;
    }
  }
}
