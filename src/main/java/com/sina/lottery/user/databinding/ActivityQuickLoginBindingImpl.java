/*
 * Binds the quick login page around an included phone and code block. mapBindings fills five
 * slots: the root FrameLayout at 0, the included binding at 1, two id-mapped TextViews at 2 and 3,
 * and llContent at 4. The included binding is the one observed field, so its changes,
 * invalidation, pending state, lifecycle owner and binding passes all go through this binding.
 */
package com.sina.lottery.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.user.BR;
import com.sina.lottery.user.R;

public class ActivityQuickLoginBindingImpl extends ActivityQuickLoginBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include sits inside the view in slot 4, and its binding is stored in slot 1.
    sIncludes.setIncludes(4,
        new String[] {"include_phone_verfication_code"},
        new int[] {1},
        new int[] {R.layout.include_phone_verfication_code});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvAction, 3);
  }

  public ActivityQuickLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityQuickLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed fields; local id 0 is the included binding.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[0]
        , (IncludePhoneVerficationCodeBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.flContainer.setTag(null);
    this.llContent.setTag(null);
    // Makes this the containing binding, so rebind requests from the included one are handled
    // here.
    setContainedBinding(this.verificationCodeBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 stands for invalidate all, and bit 0 for a change in the included binding, set in
        // onChangeVerificationCodeBinding.
        mDirtyFlags = 0x2L;
    }
    verificationCodeBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here.
    if (verificationCodeBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    verificationCodeBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVerificationCodeBinding((IncludePhoneVerficationCodeBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVerificationCodeBinding(IncludePhoneVerficationCodeBinding verificationCodeBinding, int fieldId) {
    // Only field id BR._all, meaning every property, marks this binding dirty; any other id is
    // ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Flags are cleared first, then the included binding runs its own pending pass.
    executeBindingsOn(verificationCodeBinding);
  }

  /**
   * This initializer runs after the super constructor and before the constructor body, so
   * invalidateAll there replaces the all-ones value with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
