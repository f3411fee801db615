/*
 * Binds the advantage-match layout: static tables tell ViewDataBinding.mapBindings where each view
 * and the included toolbar sit, and the constructor casts the resulting array into the parent's
 * fields. mDirtyFlags records what must be rebound; invalidateAll, onFieldChange and
 * executeBindings set, add to and clear it under the object's lock. Each of these steps is also
 * passed to the toolbar binding, since this layout has no variables of its own.
 */
package com.sina.lottery.hero.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.common.databinding.TopViewWithToolbarBinding;
import com.sina.lottery.hero.BR;
import com.sina.lottery.hero.R;

public class ActivityHeroAdvantageMatchBindingImpl extends ActivityHeroAdvantageMatchBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a toolbar change, bit 2 a full invalidation; 0 means nothing is pending.
     */
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Four slots: 0 root, 1 toolbar include, 2 title container, 3 RecyclerView; the include is
        // declared inside the view at index 0 and lands in slot 1.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"top_view_with_toolbar"}, new int[]{1}, new int[]{com.sina.lottery.common.R.layout.top_view_with_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_container, 2);
        sparseIntArray.put(R.id.matchRv, 3);
    }

    public ActivityHeroAdvantageMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityHeroAdvantageMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[3], (LinearLayout) bindings[2], (TopViewWithToolbarBinding) bindings[1]);
        // All bits stay set until the invalidateAll call below narrows the value to 2.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Drops the tag that marked the root for mapBindings.
        constraintLayout.setTag(null);
        // Links the toolbar binding to this one as its parent.
        setContainedBinding(this.topViewWithToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.topViewWithToolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, or any pending work in the toolbar binding, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Only a whole-object change of the toolbar marks this binding dirty, e.g. flags 0 become
        // 1.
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
            // Flags are cleared before the toolbar is rebound, so a change arriving during that
            // pass sets a bit again and is not lost.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.topViewWithToolbar);
    }
}
