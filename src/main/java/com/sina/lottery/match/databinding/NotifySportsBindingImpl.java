/*
 * Binds a layout of switch icons and labels. sViewsWithIds gives ten view ids the slots 1 to 10,
 * and mapBindings fills an 11-slot array from the root. The private constructor casts each slot
 * into the parent's fields and keeps slot 0 as the root ConstraintLayout. The layout has no
 * variables and no observed fields, so a binding pass only clears mDirtyFlags and never changes a
 * view.
 */
package com.sina.lottery.match.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.match.R;

public class NotifySportsBindingImpl extends NotifySportsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then lowers it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each slot number here must equal the index cast for the same field in the private
        // constructor; for example ivGoalSwitch takes slot 4, which is passed as the third
        // ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.groupSimple, 1);
        sViewsWithIds.put(R.id.ivCardSwitch, 2);
        sViewsWithIds.put(R.id.ivEndSwitch, 3);
        sViewsWithIds.put(R.id.ivGoalSwitch, 4);
        sViewsWithIds.put(R.id.ivMatchSwitch, 5);
        sViewsWithIds.put(R.id.ivStatusSwitch, 6);
        sViewsWithIds.put(R.id.tvCard, 7);
        sViewsWithIds.put(R.id.tvEnd, 8);
        sViewsWithIds.put(R.id.tvGoal, 9);
        sViewsWithIds.put(R.id.tvStatus, 10);
    }

    public NotifySportsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the array size: ten id slots plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private NotifySportsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Group) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read to place the root in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; setting it and requesting a rebind keeps hasPendingBindings
            // true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is kept, and any id is answered with true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, since nothing in the layout is bound.
            mDirtyFlags = 0;
        }
    }
}
