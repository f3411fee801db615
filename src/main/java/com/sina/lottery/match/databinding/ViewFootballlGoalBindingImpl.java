/*
 * Binds a goal view with a FrameLayout root to one MatchDetailBean and writes its league and
 * status text into two TextViews. setMatchDetail stores the bean, marks bit 0x1 dirty and asks for
 * a rebind. executeBindings later takes and clears the flags under the lock and pushes the two
 * strings. The other five child views are only looked up by id, into slots 3 to 7. tvLeague and
 * tvStatus fill slots 1 and 2 and are found through their binding tags, which the constructor
 * clears.
 */
package com.sina.lottery.match.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sina.lottery.match.BR;
import com.sina.lottery.match.R;

public class ViewFootballlGoalBindingImpl extends ViewFootballlGoalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids map to slots 3 to 7. Slots 1 and 2 belong to the bound TextViews, and 8 is the array
        // size handed to mapBindings.
        sViewsWithIds.put(R.id.cl, 3);
        sViewsWithIds.put(R.id.tvScore1, 4);
        sViewsWithIds.put(R.id.tvTeam1, 5);
        sViewsWithIds.put(R.id.tvScore2, 6);
        sViewsWithIds.put(R.id.tvTeam2, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ViewFootballlGoalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewFootballlGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing these tags removes the markers mapBindings used to find the two bound views.
        this.tvLeague.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all bit. Because executeBindings tests the mask 0x3, it
                // forces the text to be rewritten even when no bean was ever set.
                mDirtyFlags = 0x2L;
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
        // Only BR.matchDetail is accepted, and any other id returns false. A value of another type
        // fails the cast with ClassCastException.
        if (BR.matchDetail == variableId) {
            setMatchDetail((com.sina.lottery.match.entity.MatchDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatchDetail(@Nullable com.sina.lottery.match.entity.MatchDetailBean MatchDetail) {
        this.mMatchDetail = MatchDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.matchDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock. A setter that runs during the pass
            // therefore marks the binding dirty again and triggers another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sina.lottery.match.entity.MatchDetailBean matchDetail = mMatchDetail;
        java.lang.String matchDetailLeague = null;
        java.lang.String matchDetailStatusDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves both strings null, so the TextViews are written with null
                // rather than keeping their old text.
                if (matchDetail != null) {
                    // read matchDetail.statusDesc
                    matchDetailStatusDesc = matchDetail.getStatusDesc();
                    // read matchDetail.league
                    matchDetailLeague = matchDetail.getLeague();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeague, matchDetailLeague);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, matchDetailStatusDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): matchDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
