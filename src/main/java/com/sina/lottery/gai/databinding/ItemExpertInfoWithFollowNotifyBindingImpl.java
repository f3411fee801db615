/*
 * Binds the layout's views and runs the data-binding rebind cycle, though the class stores no
 * variables. The public constructor has ViewDataBinding.mapBindings walk the inflated view into a
 * four-slot array, and the private constructor casts each slot into a base-class field.
 * mDirtyFlags is the only state: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without changing any view.
 */
package com.sina.lottery.gai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.ui.ExpertView;
import com.sina.lottery.common.ui.FollowAndNotifyView;

public class ItemExpertInfoWithFollowNotifyBindingImpl extends ItemExpertInfoWithFollowNotifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Nonzero means a rebind is pending; every access holds this object's lock.
     */
    private long mDirtyFlags;

    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        viewIndexMap.put(2131297202, 1);
        viewIndexMap.put(2131297295, 2);
        viewIndexMap.put(2131297221, 3);
    }

    public ItemExpertInfoWithFollowNotifyBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots: index 0 for the root plus the three keys in viewIndexMap.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIndexMap));
    }

    private ItemExpertInfoWithFollowNotifyBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Tracing the map, the key put at 1 becomes expertView, 2 becomes followAndNotifyView and
        // 3 becomes contentText.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[0], (TextView) objArr[3], (ExpertView) objArr[1], (FollowAndNotifyView) objArr[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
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
