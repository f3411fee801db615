/*
 * Binds a FrameLayout of eight views and handles the dirty-flag cycle of data binding. The public
 * constructor has mapBindings fill eight slots. The private one keeps slot 0 as mboundView0, hands
 * slots 1 to 7 to the base class, then tags the root and calls invalidateAll. executeBindings
 * afterwards only resets mDirtyFlags, as the class binds nothing.
 */
package com.sina.lottery.gai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHomeShortRecommendDocBindingImpl extends ItemHomeShortRecommendDocBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private long mDirtyFlags;

    /**
     * The root, kept here since the super call receives slots 1 to 7 only.
     */
    @NonNull
    private final FrameLayout mboundView0;

    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        viewIndexMap.put(2131297262, 1);
        viewIndexMap.put(2131297667, 2);
        viewIndexMap.put(2131299514, 3);
        // This key also maps to 4 in ItemHomeExpertRankBindingImpl; each class reads only its own
        // map.
        viewIndexMap.put(2131299505, 4);
        viewIndexMap.put(2131299466, 5);
        viewIndexMap.put(2131299467, 6);
        viewIndexMap.put(2131299656, 7);
    }

    public ItemHomeShortRecommendDocBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includedLayouts, viewIndexMap));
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

    private ItemHomeShortRecommendDocBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Two FrameLayouts exist: slot 1 goes to the base class and slot 0 stays as mboundView0.
        // The TextViews arrive as slots 5, 6, 4, 3 and 7, in that order.
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[1], (ImageView) objArr[2], (TextView) objArr[5], (TextView) objArr[6], (TextView) objArr[4], (TextView) objArr[3], (TextView) objArr[7]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
