/*
 * Builds a document item binding from an inflated ConstraintLayout. mapBindings fills an 8-slot
 * array from the id table; seven child views go to the base class and the root stays in a private
 * field. No data is bound, so only a dirty flag changes.
 */
package com.sina.lottery.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.R;

public class CustomDocItemBindingImpl extends CustomDocItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 to 7 by view id; slot 0 holds the ConstraintLayout root.
     */
    @Nullable
    private static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        viewIndices.put(R.id.tvDocTitle, 1);
        viewIndices.put(R.id.tvGameType, 2);
        viewIndices.put(R.id.time_divider, 3);
        viewIndices.put(R.id.tvDocEndTime, 4);
        viewIndices.put(R.id.tvDocPrice, 5);
        viewIndices.put(R.id.tvCouponPrice, 6);
        viewIndices.put(R.id.tvClose, 7);
    }

    /**
     * Kept here since the root is not among the views passed to super.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so bindings read as pending until executed.
     */
    private long dirtyFlags = -1L;

    public CustomDocItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // 8 counts the root plus seven children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts,
                viewIndices));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, reports pending bindings.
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
        return true;
    }

    private CustomDocItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Slots go in the order 3, 7, 6, 4, 5, 1, 2; slot 3, time_divider, is passed as a plain
        // View.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, setRootTag attaches this binding, then invalidateAll requests
        // a first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
