/*
 * Binds the match information fragment layout by locating the root, three team text views and the
 * main frame once. It passes the four views to the parent's fields and keeps a single dirty bit
 * that a rebind just clears.
 */
package com.sina.lottery.match.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.match.R;

public class FragmentMatchInformationBindingImpl extends FragmentMatchInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold tvTeam1, tvTeamMiddle and tvTeam2, then flMain takes 4; with the root
        // at 0 that is five slots.
        sViewsWithIds.put(R.id.tvTeam1, 1);
        sViewsWithIds.put(R.id.tvTeamMiddle, 2);
        sViewsWithIds.put(R.id.tvTeam2, 3);
        sViewsWithIds.put(R.id.flMain, 4);
    }

    public FragmentMatchInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentMatchInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is flMain, tvTeam1, tvTeam2, tvTeamMiddle, so slots 4, 1, 3, 2 are
        // passed. Note that tvTeam2 comes from slot 3 and tvTeamMiddle from slot 2.
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[4],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit; hasPendingBindings reports true until executeBindings
            // resets it to 0.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
