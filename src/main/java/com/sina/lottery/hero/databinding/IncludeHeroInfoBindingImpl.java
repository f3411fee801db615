/*
 * Binds the hero-info layout. The public constructor uses mapBindings with idToIndex to find the
 * root and 16 child views by id and place them at fixed slots of a 17-entry array. The private
 * constructor passes each slot, cast to its type, to the superclass. The class declares no bound
 * variables or observable fields, so the bind methods only do dirty-flag bookkeeping: mDirtyFlags,
 * read and written under synchronized(this), records whether a rebind is pending.
 */
package com.sina.lottery.hero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.hero.R;

public class IncludeHeroInfoBindingImpl extends IncludeHeroInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray idToIndex;

    static {
        // Null means the layout has no nested included layouts that need their own binding.
        includes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 is not listed because the
        // constructor reads the root layout from it.
        idToIndex = new android.util.SparseIntArray();
        idToIndex.put(R.id.hero_icon, 1);
        idToIndex.put(R.id.follow, 2);
        idToIndex.put(R.id.hero_name, 3);
        idToIndex.put(R.id.tv_hero_tag, 4);
        idToIndex.put(R.id.fans_remind, 5);
        idToIndex.put(R.id.fans_num, 6);
        idToIndex.put(R.id.style_remind, 7);
        idToIndex.put(R.id.style, 8);
        idToIndex.put(R.id.hero_summary, 9);
        idToIndex.put(R.id.hero_index, 10);
        idToIndex.put(R.id.dashDivider, 11);
        idToIndex.put(R.id.advantage_game, 12);
        idToIndex.put(R.id.zhanJiGroup, 13);
        idToIndex.put(R.id.advantage_match, 14);
        idToIndex.put(R.id.list_match, 15);
        idToIndex.put(R.id.open_advantage_list, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IncludeHeroInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: the root at slot 0 plus the 16 ids mapped to slots 1 to 16. A
        // slot index of 17 or more in idToIndex would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, IncludeHeroInfoBindingImpl.includes, IncludeHeroInfoBindingImpl.idToIndex));
    }

    private IncludeHeroInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable local fields, which matches onFieldChange tracking none.
        // The slots must follow the superclass constructor's parameter order. Each cast relies on
        // the view with that id having that type, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (com.sina.lottery.common.ui.HeroZhanJiGroup) bindings[13]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag on the root layout before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the layout dirty and schedules the first binding pass, so hasPendingBindings is
        // true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with the single bit 0x1. With no variables, one
            // bit stands for the whole layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from invalidateAll until the next executeBindings clears the flags. It
            // reads under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is reported as set and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to push to the views. Clearing the flags makes hasPendingBindings
            // return false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
