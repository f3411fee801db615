/*
 * Binds a twelve-slot ConstraintLayout and runs the data-binding rebind cycle, with no variables
 * stored. mapBindings walks the inflated tree into an array sized by the eleven keys in
 * viewIndexMap plus the root. The private constructor casts each slot into the base class's
 * constructor arguments, and the overridden methods only set, test and clear mDirtyFlags.
 */
package com.sina.lottery.gai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.gai.R;

public class ItemHomeOpenLotteryBindingImpl extends ItemHomeOpenLotteryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private long mDirtyFlags;

    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        viewIndexMap.put(2131299661, 1);
        viewIndexMap.put(2131299448, 2);
        viewIndexMap.put(2131299535, 3);
        viewIndexMap.put(2131299608, 4);
        viewIndexMap.put(2131299976, 5);
        viewIndexMap.put(2131298747, 6);
        viewIndexMap.put(2131297590, 7);
        viewIndexMap.put(2131298093, 8);
        viewIndexMap.put(2131299550, 9);
        // Unlike the other entries, this key is the resource constant R.id.divider; its slot 10
        // becomes the second constructor argument, a plain View.
        viewIndexMap.put(R.id.divider, 10);
        viewIndexMap.put(2131299536, 11);
    }

    public ItemHomeOpenLotteryBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Twelve slots: eleven mapped keys plus the root at 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, includedLayouts, viewIndexMap));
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

    private ItemHomeOpenLotteryBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0 is the root ConstraintLayout. The rest are passed out of index order: slot 7 as
        // the ImageView, 8 as the LinearLayout, 6 as the RecyclerView and 5 as a second plain
        // View. The map and this list must change together.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (View) objArr[10], (ImageView) objArr[7], (LinearLayout) objArr[8], (RecyclerView) objArr[6], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[11], (TextView) objArr[9], (TextView) objArr[4], (TextView) objArr[1], (View) objArr[5]);
        this.mDirtyFlags = -1L;
        // Clears the tag on rootLayout, then setRootTag stores this binding on the view passed in.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
