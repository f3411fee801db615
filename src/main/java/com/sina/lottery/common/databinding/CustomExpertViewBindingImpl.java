/*
 * Binds an expert card layout of twelve views to the fields of CustomExpertViewBinding. The public
 * constructor has mapBindings walk the root view and fill a twelve-slot array: slot 0 holds the
 * root, and slots 1 to 11 hold the views whose ids sViewsWithIds lists. The private constructor
 * casts each slot and hands it to the parent. No variables or observables are held, so binding
 * state is one dirty flag. invalidateAll sets it and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reads it, each under the instance lock.
 */
package com.sina.lottery.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.R;

public class CustomExpertViewBindingImpl extends CustomExpertViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; every slot must be
     * unique and below the count of 12 that the constructor passes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_expert_face_container, 1);
        sViewsWithIds.put(R.id.expertIcon, 2);
        sViewsWithIds.put(R.id.expertIconOther, 3);
        sViewsWithIds.put(R.id.tvExpertName, 4);
        sViewsWithIds.put(R.id.tvDocCount, 5);
        sViewsWithIds.put(R.id.tvTag, 6);
        sViewsWithIds.put(R.id.llZhanJi, 7);
        sViewsWithIds.put(R.id.tvTagFootBall, 8);
        sViewsWithIds.put(R.id.tvTagBasketBall, 9);
        sViewsWithIds.put(R.id.tvTagPrize, 10);
        sViewsWithIds.put(R.id.guideline, 11);
    }

    public CustomExpertViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        // The count 12 is the eleven mapped ids plus slot 0 for the root view.
        this(bindings, root, mapBindings(bindings, root, 12, sIncludes, sViewsWithIds));
    }
    private CustomExpertViewBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // Passes 0 as the local field count because nothing observable is tracked; each cast
        // throws ClassCastException if the layout's view at that id has a different type.
        super(bindings, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindingComponents[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindingComponents[3]
            , (android.widget.FrameLayout) bindingComponents[1]
            , (androidx.constraintlayout.widget.Guideline) bindingComponents[11]
            , (android.widget.LinearLayout) bindingComponents[7]
            , (android.widget.TextView) bindingComponents[5]
            , (android.widget.TextView) bindingComponents[4]
            , (android.widget.TextView) bindingComponents[6]
            , (android.widget.TextView) bindingComponents[9]
            , (android.widget.TextView) bindingComponents[8]
            , (android.widget.TextView) bindingComponents[10]
            );
        // Clears the tag that mapBindings read from the root before setRootTag stores this binding
        // on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
