/*
 * Looks up the hero card views with mapBindings and passes them to CustomHeroViewBinding. The
 * six-slot array holds the root ConstraintLayout at slot 0 and the five mapped ids at slots 1 to
 * 5. The parent has no root field, so this class keeps the root in its own private rootLayout.
 * Rebinding only moves a dirty flag: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.sina.lottery.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.R;

public class CustomHeroViewBindingImpl extends CustomHeroViewBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.heroIcon, 1);
    sViewsWithIds.put(R.id.tvHeroName, 2);
    sViewsWithIds.put(R.id.tvTag, 3);
    sViewsWithIds.put(R.id.tvDocCount, 4);
    sViewsWithIds.put(R.id.heroZhanJiGroup, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public CustomHeroViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, mapBindings(bindings, root, 6, sIncludes, sViewsWithIds));
  }

  private CustomHeroViewBindingImpl(androidx.databinding.DataBindingComponent bindings, View root,
      Object[] bindingComponents) {
    // Arguments follow the parent constructor's order, not slot order: heroZhanJiGroup takes slot
    // 5, and heroNameText takes slot 2, the view with id tvHeroName.
    super(bindings, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindingComponents[1]
        , (com.sina.lottery.common.ui.HeroZhanJiGroup) bindingComponents[5]
        , (android.widget.TextView) bindingComponents[4]
        , (android.widget.TextView) bindingComponents[2]
        , (android.widget.TextView) bindingComponents[3]
        );
    // Slot 0 is the root view itself, so this cast needs the layout root to be a ConstraintLayout.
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
