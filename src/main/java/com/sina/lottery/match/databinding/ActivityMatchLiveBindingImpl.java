/*
 * Binds the live-match layout by locating its root and three identified views once and passing
 * them to the parent's public fields. It keeps a one-bit dirty flag that only records whether a
 * rebind is owed, since the layout binds no variables.
 */
package com.sina.lottery.match.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.match.R;

public class ActivityMatchLiveBindingImpl extends ActivityMatchLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts at -1 so every bit reads dirty until invalidateAll in the constructor narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot table for mapBindings: the root takes slot 0, flBack 1, ivBack 2 and flMain 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flBack, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.flMain, 3);
    }

    public ActivityMatchLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMatchLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is flBack, flMain, ivBack, so slots 1, 3 and 2 are passed in that order.
        // A localFieldCount of 0 means nothing is observed.
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[1],
                (android.widget.FrameLayout) bindings[3],
                (android.widget.ImageView) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to apply, a rebind only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
