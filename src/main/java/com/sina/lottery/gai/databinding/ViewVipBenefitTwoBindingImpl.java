/*
 * Maps view_vip_benefit_two's views by id into ViewVipBenefitTwoBinding: a SimpleDraweeView icon
 * and title, subtitle and value texts. No data is bound, so dirtyFlags only tracks whether a pass
 * is due. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, all under the binding's lock.
 */
package com.sina.lottery.gai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout view_vip_benefit_two: the image and three texts, mapped by their ids.
 */
public class ViewVipBenefitTwoBindingImpl extends ViewVipBenefitTwoBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 sets every bit, so the binding is pending before invalidateAll runs.
   */
  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.sina.lottery.gai.R.id.icon_image, 1);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.title_text, 2);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.subtitle_text, 3);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.value_text, 4);
  }

  public ViewVipBenefitTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0, then icon_image, title_text, subtitle_text and value_text at 1 to
    // 4 as listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewVipBenefitTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the sViewsWithIds indices. Index 1 must be a SimpleDraweeView and indices 2
    // to 4 TextViews, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    // The root's layout tag is cleared just above, so the binding can be stored on the root and
    // found from it later.
    setRootTag(root);
    // Schedules one pass, which only clears the flag.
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
    // True for every id while storing nothing, since the binding has no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is written; the texts and image are filled by the code using the binding.
      this.dirtyFlags = 0;
    }
  }
}
