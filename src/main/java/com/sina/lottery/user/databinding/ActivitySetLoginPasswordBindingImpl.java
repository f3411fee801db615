/*
 * Binds the set-login-password layout by slot. sViewsWithIds gives ten ids the slots 1 to 10, and
 * mapBindings fills an 11-slot array from the root. The private constructor casts slots 1 to 10
 * into the parent's fields in order and does not keep slot 0, the root. With no variables and no
 * observed fields, a binding pass only clears mDirtyFlags.
 */
package com.sina.lottery.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.user.R;

public class ActivitySetLoginPasswordBindingImpl extends ActivitySetLoginPasswordBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // A slot here must equal the index cast for the same field below; for example
    // etUserSetPassword is slot 7, the seventh view passed to the parent constructor.
    sViewsWithIds.put(R.id.stepView, 1);
    sViewsWithIds.put(R.id.layoutConfirmAccount, 2);
    sViewsWithIds.put(R.id.tvPhoneTip, 3);
    sViewsWithIds.put(R.id.verifyCodeView, 4);
    sViewsWithIds.put(R.id.btnSendCode, 5);
    sViewsWithIds.put(R.id.layoutSetPassword, 6);
    sViewsWithIds.put(R.id.etUserSetPassword, 7);
    sViewsWithIds.put(R.id.iv_password_delete_back, 8);
    sViewsWithIds.put(R.id.iv_set_password_visible, 9);
    sViewsWithIds.put(R.id.btnMakeSure, 10);
  }

  public ActivitySetLoginPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivitySetLoginPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.sina.lottery.common.ui.IndicatorTwoStepView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.sina.lottery.user.utils.AuthCodeView) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.Button) bindings[10]
        );
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 and requesting a rebind keeps hasPendingBindings true until the next
        // executeBindings.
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
    // No variable is stored, and every id is answered with true.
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

  /**
   * This initializer runs after the super constructor and before the body, so invalidateAll there
   * replaces all-ones with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
