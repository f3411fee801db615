/*
 * Binds the sports AI home layout, which has no includes and no variables: mapBindings fills six
 * slots from sViewsWithIds, and the constructor casts them into the parent's fields. A single
 * dirty bit tracks whether a bind is pending, and executeBindings has nothing to write, so it only
 * clears that bit.
 */
package com.sina.lottery.hero.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sina.lottery.hero.R;

public class ActivitySportsAiHomeBindingImpl extends ActivitySportsAiHomeBinding {
    /**
     * No included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Slot 0 is the root; the five named views fill slots 1 to 5.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.flTitleContainer, 1);
        sparseIntArray.put(R.id.flToolBar, 2);
        sparseIntArray.put(R.id.btnBack, 3);
        sparseIntArray.put(R.id.tabLayout, 4);
        sparseIntArray.put(R.id.vp, 5);
    }

    public ActivitySportsAiHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySportsAiHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots, since nothing here is watched for changes.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (FrameLayout) bindings[1], (FrameLayout) bindings[2], (TabLayout) bindings[4], (ViewPager) bindings[5]);
        // All bits stay set until invalidateAll below narrows the value to 1.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The only bit; while set, a bind is still pending.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, this binding's own flags alone decide.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change is ignored.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole bind; no view is written.
            this.mDirtyFlags = 0L;
        }
    }
}
