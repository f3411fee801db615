/*
 * Binds a RelativeLayout with four TextViews and handles the rebind cycle with a single dirty
 * flag. The public constructor maps the inflated view into five slots, and the private one casts
 * them and calls invalidateAll. A later executeBindings resets the flag to zero. No method writes
 * text into the views, so callers set them through the public fields.
 */
package com.sina.lottery.gai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHistoryOpenBindingImpl extends ItemHistoryOpenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Trace: the constructor leaves it at 1, so hasPendingBindings returns true; after
     * executeBindings it is 0 and returns false.
     */
    private long mDirtyFlags;

    @NonNull
    private final RelativeLayout mboundView0;

    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        viewIndexMap.put(2131299562, 1);
        viewIndexMap.put(2131299558, 2);
        viewIndexMap.put(2131299559, 3);
        viewIndexMap.put(2131299553, 4);
    }

    public ItemHistoryOpenBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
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

    private ItemHistoryOpenBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots run against the map order: 4 fills issueText, 2 numberText, 3 timeText and 1
        // statusText.
        super(dataBindingComponent, view, 0, (TextView) objArr[4], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) objArr[0];
        // Clearing the root tag and then calling setRootTag replaces the layout tag with this
        // binding, so the root view leads back to it.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
