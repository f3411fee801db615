/*
 * Binds the ranking detail layout: mapBindings fills three slots from the static tables, and the
 * constructor casts them into the parent's flMain and toolbar fields. Two dirty bits track a
 * toolbar change and a full invalidation. Every lifecycle and rebind call is passed to the
 * included toolbar binding, as the layout has no variables.
 */
package com.sina.lottery.hero.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sina.lottery.common.databinding.TopViewWithToolbarBinding;
import com.sina.lottery.hero.BR;
import com.sina.lottery.hero.R;

public class ActivityHeroRankingDetailBindingImpl extends ActivityHeroRankingDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the toolbar changed, bit 2 that everything is invalid; 0 means bound.
     */
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Slot 0 is the root, slot 1 the toolbar include placed inside it, and slot 2 flMain.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"top_view_with_toolbar"}, new int[]{1}, new int[]{com.sina.lottery.common.R.layout.top_view_with_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.flMain, 2);
    }

    public ActivityHeroRankingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityHeroRankingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FrameLayout) bindings[2], (TopViewWithToolbarBinding) bindings[1]);
        // All bits stay set until invalidateAll below narrows the value to 2.
        this.mDirtyFlags = -1L;
        // Links the toolbar binding to this one as its parent.
        setContainedBinding(this.topViewWithToolbar);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        // Drops the tag that marked the root for mapBindings.
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The toolbar is invalidated together with this binding, so the next pass redraws it too.
        this.topViewWithToolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Only consulted when none of this binding's own bits is set.
        return this.topViewWithToolbar.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and ignored; executeBindings reads no variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topViewWithToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the toolbar, is handled; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbar((TopViewWithToolbarBinding) object, fieldId);
    }

    private boolean onChangeToolbar(TopViewWithToolbarBinding TopViewWithToolbar, int fieldId) {
        // Only whole-object toolbar changes count; e.g. flags 2 become 3.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the toolbar rebinds, so a change during that pass sets a
            // bit again.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.topViewWithToolbar);
    }
}
