/*
 * Fills the layout's fields from the inflated view tree and keeps the data-binding dirty flag. The
 * root itself is a public field here: slot 0 becomes avatarContainer, so there is no separate
 * mboundView0. After construction invalidateAll schedules a rebind, and executeBindings only
 * resets mDirtyFlags, as no variable is stored.
 */
package com.sina.lottery.gai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public class ItemHomeExpertRankBindingImpl extends ItemHomeExpertRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private long mDirtyFlags;

    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        viewIndexMap.put(2131299376, 1);
        viewIndexMap.put(2131297198, 2);
        viewIndexMap.put(2131298491, 3);
        viewIndexMap.put(2131299505, 4);
        viewIndexMap.put(2131299714, 5);
    }

    public ItemHomeExpertRankBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: five mapped keys plus the root at index 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, viewIndexMap));
    }

    private ItemHomeExpertRankBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 2 fills avatarImage, 3 backgroundImage, 1 rankText, 4 nameText and 5 scoreText.
        super(dataBindingComponent, view, 0, (SimpleDraweeView) objArr[2], (FrameLayout) objArr[0], (SimpleDraweeView) objArr[3], (TextView) objArr[1], (TextView) objArr[4], (TextView) objArr[5]);
        this.mDirtyFlags = -1L;
        // Because avatarContainer is the root, this clears the root tag that mapBindings read.
        this.avatarContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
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
            // Written under the same lock that executeBindings and hasPendingBindings use.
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
}
