/*
 * Finds the twenty-five views of a match row in an inflated layout and passes them to
 * ItemMatchListBinding. The static table gives each view id a slot from 1 to 25. mapBindings walks
 * the row once and returns a twenty-six-slot array: slot 0 is the root LinearLayout, which the
 * constructor keeps, and the rest are cast in order into the parent's fields. No variables are
 * bound, so invalidateAll sets the dirty flag and executeBindings clears it without writing to any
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

public class ItemMatchListBindingImpl extends ItemMatchListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 sets every bit, so a freshly built binding counts as pending even before invalidateAll
     * sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must equal the array indices cast below. For example, tvStatus
        // maps to 16, and bindings[16] is passed as the sixteenth view argument, which the parent
        // stores in tvStatus.
        sViewsWithIds.put(R.id.btnFollow, 1);
        sViewsWithIds.put(R.id.layoutMatch, 2);
        sViewsWithIds.put(R.id.tvAsiaOdds, 3);
        sViewsWithIds.put(R.id.tvCorner, 4);
        sViewsWithIds.put(R.id.tvEuroOdds, 5);
        sViewsWithIds.put(R.id.tvHalfScore, 6);
        sViewsWithIds.put(R.id.tvLeague, 7);
        sViewsWithIds.put(R.id.tvMatchNo, 8);
        sViewsWithIds.put(R.id.tvMatchTime, 9);
        sViewsWithIds.put(R.id.tvNetScore, 10);
        sViewsWithIds.put(R.id.tvNeutral, 11);
        sViewsWithIds.put(R.id.tvNote, 12);
        sViewsWithIds.put(R.id.tvRedCard1, 13);
        sViewsWithIds.put(R.id.tvRedCard2, 14);
        sViewsWithIds.put(R.id.tvSingle, 15);
        sViewsWithIds.put(R.id.tvStatus, 16);
        sViewsWithIds.put(R.id.tvTeam1, 17);
        sViewsWithIds.put(R.id.tvTeam1Position, 18);
        sViewsWithIds.put(R.id.tvTeam2, 19);
        sViewsWithIds.put(R.id.tvTeam2Position, 20);
        sViewsWithIds.put(R.id.tvTotalScore, 21);
        sViewsWithIds.put(R.id.tvVS, 22);
        sViewsWithIds.put(R.id.tvYellowCard1, 23);
        sViewsWithIds.put(R.id.tvYellowCard2, 24);
        sViewsWithIds.put(R.id.viewNoteLine, 25);
    }

    public ItemMatchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the twenty-five ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ItemMatchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.view.View) bindings[25]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag after lookup and then calling setRootTag leaves the binding
        // attached to the root view for later retrieval.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll until the next run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag. There are no expressions to evaluate, so views keep whatever
        // values callers set directly.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
