/*
 * Fills DialogNotificationExpertDocBinding from an inflated dialog layout. mapBindings returns
 * seven slots, the root ConstraintLayout at 0 and the six ids at 1 to 6. The ids and slots match
 * DialogNotificationGuideBindingImpl, so both classes expect the same ids in their layouts. The
 * constructor tags the root with this binding and calls invalidateAll, which sets the dirty flag
 * to 1 and requests a rebind. executeBindings later clears the flag to 0 without writing to any
 * view.
 */
package com.sina.lottery.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.R;

public class DialogNotificationExpertDocBindingImpl extends DialogNotificationExpertDocBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvSubTitle, 2);
    sViewsWithIds.put(R.id.iv, 3);
    sViewsWithIds.put(R.id.slOpen, 4);
    sViewsWithIds.put(R.id.btnOpen, 5);
    sViewsWithIds.put(R.id.tvThink, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public DialogNotificationExpertDocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, mapBindings(bindings, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogNotificationExpertDocBindingImpl(androidx.databinding.DataBindingComponent bindings, View root,
      Object[] bindingComponents) {
    // Slot 5, id btnOpen, becomes openButton, and slot 4, id slOpen, must be a ShadowLayout; a
    // layout with another type there fails this cast.
    super(bindings, root, 0
        , (android.widget.TextView) bindingComponents[5]
        , (android.widget.ImageView) bindingComponents[3]
        , (com.lihang.ShadowLayout) bindingComponents[4]
        , (android.widget.TextView) bindingComponents[2]
        , (android.widget.TextView) bindingComponents[6]
        , (android.widget.TextView) bindingComponents[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    boolean variableSet = true;
        return variableSet;
  }

  /**
   * Returns false because no observable field is registered; the local field count passed to the
   * parent is 0.
   */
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
