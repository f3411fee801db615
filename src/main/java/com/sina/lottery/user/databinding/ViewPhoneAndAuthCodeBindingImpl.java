/*
 * Binds a layout whose root LinearLayout holds an included phone-input layout and an AuthCodeView;
 * it declares no variables of its own. The static tables tell mapBindings which slot each view
 * fills, and the private constructor casts those slots into the superclass fields. Two dirty bits
 * drive rebinding: bit 0 is set when the included binding reports a whole-object change, and bit 1
 * is set by invalidateAll. executeBindings clears both bits and only forwards execution to the
 * included binding, because this layout has no expressions of its own.
 */
package com.sina.lottery.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.user.BR;
import com.sina.lottery.user.R;

public class ViewPhoneAndAuthCodeBindingImpl extends ViewPhoneAndAuthCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the included phone-input binding and 2 is the view
        // found by id; the include is registered as a child of slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"view_input_phone"},
            new int[] {1},
            new int[] {R.layout.view_input_phone});
        sViewsWithIds = new android.util.SparseIntArray();
        // The AuthCodeView is not included and has no expression, so it is found by its id and put
        // in slot 2.
        sViewsWithIds.put(R.id.authCodeView, 2);
    }

    public ViewPhoneAndAuthCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of length 3 according to
        // the two static tables; the private constructor then casts slots 2, 0 and 1 to their
        // field types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPhoneAndAuthCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; local field 0 is the included binding,
        // which is the id that onFieldChange switches on.
        super(bindingComponent, root, 1
            , (com.sina.lottery.user.utils.AuthCodeView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.sina.lottery.user.databinding.ViewInputPhoneBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Registering the included binding routes its change notifications back here as local
        // field 0.
        setContainedBinding(this.inputPhoneBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bit 0 with bit 1; the child is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        inputPhoneBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // bits are clear.
        if (inputPhoneBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inputPhoneBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputPhoneBinding((com.sina.lottery.user.databinding.ViewInputPhoneBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputPhoneBinding(com.sina.lottery.user.databinding.ViewInputPhoneBinding InputPhoneBinding, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0; any other field id returns false and
        // schedules nothing.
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
            // Bits are cleared under the lock before the child runs, so a change reported during
            // execution sets a bit again instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(inputPhoneBinding);
    }
    /**
     * All bits set means a rebind is pending from construction; the constructor's invalidateAll
     * then narrows this to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): InputPhoneBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
