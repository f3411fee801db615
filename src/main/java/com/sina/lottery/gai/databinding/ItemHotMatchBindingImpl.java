/*
 * Binds a ConstraintLayout with two TeamNameAndLogoView widgets and five TextViews, and tracks
 * pending rebinds. mapBindings builds an eight-slot array from viewIndexMap. The private
 * constructor passes slots 1 to 7 to the base class and keeps slot 0 as mboundView0. The
 * overridden methods only move mDirtyFlags between zero and nonzero, since no variable is stored.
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

import com.sina.lottery.common.ui.TeamNameAndLogoView;

public class ItemHotMatchBindingImpl extends ItemHotMatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        viewIndexMap.put(2131299483, 1);
        viewIndexMap.put(2131299468, 2);
        viewIndexMap.put(2131299486, 3);
        viewIndexMap.put(2131298986, 4);
        viewIndexMap.put(2131298988, 5);
        viewIndexMap.put(2131299652, 6);
        viewIndexMap.put(2131299365, 7);
    }

    public ItemHotMatchBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includedLayouts, viewIndexMap));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With nothing bound, true here only means invalidateAll ran since the last
            // executeBindings, e.g. flag 1 gives true and 0 gives false.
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
        // Returns true for any id and ignores obj, so a caller setting a variable sees success
        // though nothing changes.
        return true;
    }

    private ItemHotMatchBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 4 and 5 become the two team widgets; the TextViews take slots 7, 2, 1, 3 and 6 in
        // argument order.
        super(dataBindingComponent, view, 0, (TeamNameAndLogoView) objArr[4], (TeamNameAndLogoView) objArr[5], (TextView) objArr[7], (TextView) objArr[2], (TextView) objArr[1], (TextView) objArr[3], (TextView) objArr[6]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        // Clears the root's tag before setRootTag stores this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
