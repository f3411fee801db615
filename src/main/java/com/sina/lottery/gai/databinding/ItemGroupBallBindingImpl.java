/*
 * Collects the layout's five views into the base binding's fields and keeps a dirty flag for the
 * data-binding rebind cycle. mapBindings returns an array indexed by viewIndexMap, and the private
 * constructor casts it, keeping the ConstraintLayout root in its own field. The overridden methods
 * only set, read and clear mDirtyFlags, since the class stores no variables and watches no fields.
 */
package com.sina.lottery.gai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ItemGroupBallBindingImpl extends ItemGroupBallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        viewIndexMap.put(2131298744, 1);
        viewIndexMap.put(2131299368, 2);
        viewIndexMap.put(2131299343, 3);
        viewIndexMap.put(2131297040, 4);
    }

    public ItemGroupBallBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: four mapped keys plus the root at 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, viewIndexMap));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock, after the flag is set, so the scheduled pass finds a pending
        // binding.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    private ItemGroupBallBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Index 4 goes to placeholderView, 1 to ballRecyclerView, 3 to titleText and 2 to
        // subtitleText. A new key in viewIndexMap needs both a new index and a matching argument
        // here.
        super(dataBindingComponent, view, 0, (View) objArr[4], (RecyclerView) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
