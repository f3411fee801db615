/*
 * Binds the phone and code block by slot: three ids take slots 1 to 3 of a four-slot array filled
 * by mapBindings, and the private constructor casts them into the parent's fields, leaving slot 0,
 * the root, unused. With no variables and no observed fields, a binding pass only clears
 * mDirtyFlags. The quick login page includes this layout and runs its passes through
 * executeBindingsOn.
 */
package com.sina.lottery.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.user.R;

public class IncludePhoneVerficationCodeBindingImpl extends IncludePhoneVerficationCodeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.agreementCheckView, 1);
    sViewsWithIds.put(R.id.loginButton, 2);
    sViewsWithIds.put(R.id.codeInputView, 3);
  }

  public IncludePhoneVerficationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private IncludePhoneVerficationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.sina.lottery.user.utils.UserAgreementCheckView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.sina.lottery.user.utils.PhoneNumAndAuthCodeView) bindings[3]
        );
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 stays set until executeBindings clears it, and hasPendingBindings reports that
        // bit.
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

  /**
   * This initializer runs before the constructor body, so invalidateAll there replaces all-ones
   * with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
