/*
 * Locates the live page's four views in an inflated layout and passes them to
 * FragmentMatchLiveBinding, keeping the root FrameLayout itself. mapBindings fills a five-slot
 * array, with slot 0 the root and slots 1 to 4 the views listed in sViewsWithIds, and the
 * constructor casts each slot to its field type. With no variables to bind, invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear a dirty flag.
 */
package com.sina.lottery.match.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.match.R;

public class FragmentMatchLiveBindingImpl extends FragmentMatchLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivChangeOrientation, 1);
        sViewsWithIds.put(R.id.ivReplace, 2);
        sViewsWithIds.put(R.id.rlTop, 3);
        sViewsWithIds.put(R.id.webViewLive, 4);
    }

    public FragmentMatchLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentMatchLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.sina.lottery.base.view.PaoWebView) bindings[4]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag once it has been matched to slot 0. setRootTag then stores
        // this binding on the root, so the binding can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one pass through executeBindings after construction.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
