/*
 * Takes the inflated banner tree, lets mapBindings collect six views into an array, and casts them
 * into the superclass fields. No separate root field is kept: slot 0, the outer view, becomes
 * notLoginPanel. No variables or observable fields are declared, so the binding life cycle only
 * sets and clears dirtyFlags.
 */
package com.sina.lottery.gai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewSportsVipTopNotLoginBindingImpl extends ViewSportsVipTopNotLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits start set, so a pending binding is reported from construction onward. invalidateAll
     * later narrows the value to 1, and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 5 are taken by ids; index 0 is kept for the outer view.
        sViewsWithIds.put(com.sina.lottery.gai.R.id.logo_image, 1);
        sViewsWithIds.put(com.sina.lottery.gai.R.id.close_image, 2);
        sViewsWithIds.put(com.sina.lottery.gai.R.id.vip_badge_image, 3);
        sViewsWithIds.put(com.sina.lottery.gai.R.id.tip_text, 4);
        sViewsWithIds.put(com.sina.lottery.gai.R.id.login_panel, 5);
    }

    public ViewSportsVipTopNotLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 covers slot 0 plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewSportsVipTopNotLoginBindingImpl(DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. A cast throws
        // ClassCastException if the view found in a slot is not of the cast type.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[5]
        );
        // notLoginPanel is the root here, so it is its tag that gets cleared after mapping, before
        // setRootTag attaches this binding to the root view.
        this.notLoginPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Runs outside the lock, so the scheduled rebind is not started while this object's
        // monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and ignores the value, since there is nothing to assign it to.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Runs under the same lock as invalidateAll and hasPendingBindings, so readers on
            // another thread see either the old flag or 0.
            this.dirtyFlags = 0;
        }
    }
}
