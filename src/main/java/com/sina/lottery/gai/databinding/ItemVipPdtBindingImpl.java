/*
 * Maps the product row's four views by id and keeps the product bean unbound. setItem stores the
 * bean and sets bit 0x1 without a rebind. invalidateAll sets 0x2 and requests a pass.
 * executeBindings clears the flags and writes nothing, and every flag access is synchronized on
 * the binding.
 */
package com.sina.lottery.gai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout item_vip_pdt: the views mapped by id; the variable item is kept for the caller
 * (the layout binds no expression to it).
 */
public class ItemVipPdtBindingImpl extends ItemVipPdtBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Every bit set, so hasPendingBindings is true from creation.
   */
  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.sina.lottery.gai.R.id.container, 1);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.tvIcon, 2);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.tvNewPrice, 3);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.tvOldPrice, 4);
  }

  public ItemVipPdtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at index 0, then container, tvIcon, tvNewPrice and tvOldPrice at 1 to
    // 4; the casts in the next constructor rely on these indices.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemVipPdtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    // The root's layout tag is cleared just before so that this binding can be stored on the root
    // and found from it later.
    setRootTag(root);
    // Schedules one pass, which only clears the flags.
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable com.sina.lottery.gai.vip.entity.VipPdtInfoBean item) {
    this.mItem = item;
    synchronized(this) {
      // The flag marks a change but nothing here schedules a pass, so the binding stays pending
      // until a later rebind runs.
      dirtyFlags |= 0x1L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is reported as not handled; setItem is the only way to pass the bean.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is written, so the item's data never reaches the texts through this method.
      this.dirtyFlags = 0;
    }
  }
}
