/*
 * Builds the toolbar binding from an inflated view. mapBindings walks the tree once, placing the
 * root and each listed child into an 11-slot array by id, and the private constructor hands those
 * slots to the base class. With no variables or observed fields, binding only clears a dirty flag.
 */
package com.sina.lottery.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.R;

public class BaseToolbarBindingImpl extends BaseToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to array slots 1 to 10; slot 0 is kept for the root.
     */
    @Nullable
    private static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        viewIndices.put(R.id.layout_user_pic, 1);
        viewIndices.put(R.id.left_button_hint, 2);
        viewIndices.put(R.id.tv_left_button, 3);
        viewIndices.put(R.id.left_button, 4);
        viewIndices.put(R.id.title, 5);
        viewIndices.put(R.id.right_with_remind_container, 6);
        viewIndices.put(R.id.right_with_remind_icon, 7);
        viewIndices.put(R.id.right_remind, 8);
        viewIndices.put(R.id.right_button, 9);
        viewIndices.put(R.id.right_text, 10);
    }

    /**
     * Starts at -1 so a pending binding is reported before the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public BaseToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIndices));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only marks the binding clean.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id and ignores the value, since no variable is stored.
        return true;
    }

    private BaseToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Slots are cast in the base constructor's parameter order; for example, leftButton comes
        // from slot 4 and the root toolbar from slot 0.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[0]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the root's tag before setRootTag stores the binding on it; invalidateAll then
        // schedules the first rebind.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
