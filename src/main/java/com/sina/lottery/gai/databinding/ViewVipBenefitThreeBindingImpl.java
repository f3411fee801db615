/*
 * Maps the inflated view tree of another benefit card into seven slots, hands six to the
 * superclass and keeps slot 0 as the ConstraintLayout root. With no variables or observed fields,
 * the binding's only state is dirtyFlags. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it, each under this object's lock.
 */
package com.sina.lottery.gai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ViewVipBenefitThreeBindingImpl extends ViewVipBenefitThreeBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 sets every bit, so a binding is reported pending from construction until the first
   * executeBindings.
   */
  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Six ids fill slots 1 to 6; slot 0 is read separately as the root.
    sViewsWithIds.put(com.sina.lottery.gai.R.id.number_text, 1);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.score_text, 2);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.score_image, 3);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.winning_scoreflag_text, 4);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.notice_text, 5);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.address_text, 6);
  }

  public ViewVipBenefitThreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 is the array length: slot 0 plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ViewVipBenefitThreeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are passed in the order 3, 1, 6, 5, 2, 4 to match the superclass parameters. Each
    // cast throws ClassCastException if the mapped view is of another type.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    // Any id is accepted and the value is discarded, because the layout has no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to 0 is the whole rebind; hasPendingBindings stays false until invalidateAll
      // runs again.
      this.dirtyFlags = 0;
    }
  }
}
