/*
 * Binds the child information fragment layout. mapBindings finds the root and five identified
 * views in one pass, and the parent receives the content container, both lists and both title
 * views. A single dirty bit records whether a rebind is owed, with no variables or observed fields
 * to apply.
 */
package com.sina.lottery.match.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.match.R;

public class FragmentChildInformationBindingImpl extends FragmentChildInformationBinding {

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
        // Slots are llContent 1, title1 2, rv1 3, title2 4 and rv2 5. Slot 0 is the root, so six
        // slots are mapped.
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.title1, 2);
        sViewsWithIds.put(R.id.rv1, 3);
        sViewsWithIds.put(R.id.title2, 4);
        sViewsWithIds.put(R.id.rv2, 5);
    }

    public FragmentChildInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentChildInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects llContent, rv1, rv2, title1, title2, so the slots are passed as 1, 3,
        // 5, 2, 4. Swapping a list slot with a title slot would fail the cast with
        // ClassCastException at construction.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (com.sina.lottery.match.ui.InformationListTitleView) bindings[2],
                (com.sina.lottery.match.ui.InformationListTitleView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidation sets the only bit in use, 0x1, replacing the initial -1.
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
        // Any variable id is accepted and ignored.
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
