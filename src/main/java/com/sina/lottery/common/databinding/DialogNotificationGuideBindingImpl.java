/*
 * Looks up the guide dialog's views with mapBindings and passes them to
 * DialogNotificationGuideBinding. The seven-slot array holds the root ConstraintLayout at 0 and
 * the views with ids tvTitle, tvSubTitle, iv, slOpen, btnOpen and tvThink at 1 to 6. The root is
 * kept in a private field, cleared of its tag and then tagged with this binding. The dirty flag
 * starts at all ones, is set to 1 by invalidateAll and is cleared by executeBindings. So
 * hasPendingBindings is true until the first scheduled rebind runs.
 */
package com.sina.lottery.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.R;

public class DialogNotificationGuideBindingImpl extends DialogNotificationGuideBinding  {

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

  public DialogNotificationGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
    // Seven slots: the six mapped ids plus the root at 0.
    this(bindings, root, mapBindings(bindings, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogNotificationGuideBindingImpl(androidx.databinding.DataBindingComponent bindings, View root,
      Object[] bindingComponents) {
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
        // Assigns rather than ORs, so any earlier flag bits are replaced by bit 0 alone.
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
