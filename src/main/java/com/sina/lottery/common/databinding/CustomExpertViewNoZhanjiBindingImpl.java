/*
 * Fills the fields of CustomExpertViewNoZhanjiBinding from an inflated layout and keeps a dirty
 * flag for the binding lifecycle. mapBindings fills a seven-slot array: slot 0 holds the root, and
 * slots 1 to 6 hold the views for the first six ids that CustomExpertViewBindingImpl also maps.
 * The private constructor casts the slots into the parent's fields, then schedules a first rebind.
 */
package com.sina.lottery.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.R;

public class CustomExpertViewNoZhanjiBindingImpl extends CustomExpertViewNoZhanjiBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers decide which parent field a view lands in: expertIcon at 2 becomes ivLogo,
    // expertIconOther at 3 becomes extraView, tvDocCount at 5 becomes tvNewsCount and tvExpertName
    // at 4 becomes tvName.
    sViewsWithIds.put(R.id.fl_expert_face_container, 1);
    sViewsWithIds.put(R.id.expertIcon, 2);
    sViewsWithIds.put(R.id.expertIconOther, 3);
    sViewsWithIds.put(R.id.tvExpertName, 4);
    sViewsWithIds.put(R.id.tvDocCount, 5);
    sViewsWithIds.put(R.id.tvTag, 6);
  }

  public CustomExpertViewNoZhanjiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, mapBindings(bindings, root, 7, sIncludes, sViewsWithIds));
  }

  private CustomExpertViewNoZhanjiBindingImpl(androidx.databinding.DataBindingComponent bindings, View root,
      Object[] bindingComponents) {
    super(bindings, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0]
        , (com.facebook.drawee.view.SimpleDraweeView) bindingComponents[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindingComponents[3]
        , (android.widget.FrameLayout) bindingComponents[1]
        , (android.widget.TextView) bindingComponents[5]
        , (android.widget.TextView) bindingComponents[4]
        , (android.widget.TextView) bindingComponents[6]
        );
    // Clears the tag that inflation left on the root layout before setRootTag attaches this
    // binding to the root view.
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
