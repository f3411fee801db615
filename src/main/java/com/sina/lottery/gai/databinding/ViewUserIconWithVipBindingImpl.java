/*
 * Maps the inflated avatar view tree into four slots and passes them to the superclass. Slot 0,
 * the outer view, becomes avatarContainer, so no separate root field is kept. The layout binds
 * nothing: invalidateAll marks the binding dirty and requests a rebind, and executeBindings clears
 * the mark.
 */
package com.sina.lottery.gai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewUserIconWithVipBindingImpl extends ViewUserIconWithVipBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 keeps hasPendingBindings true until the first executeBindings, even before invalidateAll
   * sets it to 1.
   */
  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.sina.lottery.gai.R.id.avatar_image, 1);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.frame_image, 2);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.icon_vip_badge_image, 3);
  }

  public ViewUserIconWithVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 covers the outer view in slot 0 plus the three ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewUserIconWithVipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 goes to avatarContainer; slots 3, 1 and 2 follow the parameter order: badge, avatar,
    // frame.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    // avatarContainer is the root, so its tag is the one cleared after mapping.
    this.avatarContainer.setTag(null);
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
    // Returns true for every id without keeping the value; there are no variables to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The rebind writes nothing to the views and only resets dirtyFlags to 0.
      this.dirtyFlags = 0;
    }
  }
}
