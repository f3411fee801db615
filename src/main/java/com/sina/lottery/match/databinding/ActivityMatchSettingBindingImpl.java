/*
 * Binds the match settings screen. At construction it finds 52 views in one pass, hands 51 typed
 * references to the parent class and keeps the root layout privately. Slot 1 is an included
 * toolbar layout whose own binding becomes a child: invalidation, pending checks, lifecycle owner
 * and rebinding are all forwarded to it. Dirty state lives in two bits of mDirtyFlags: 0x1 is set
 * when the toolbar reports a change and 0x2 is set by invalidateAll. executeBindings clears both
 * and then rebinds the toolbar, as the layout has no expressions of its own.
 */
package com.sina.lottery.match.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.match.R;

public class ActivityMatchSettingBindingImpl extends ActivityMatchSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 52 binding slots; only the root, index 0, includes anything.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        // Registers top_view_with_toolbar inside the root and reserves slot 1 for its binding,
        // which reaches the parent constructor as the toolbar argument.
        sIncludes.setIncludes(0, new String[]{"top_view_with_toolbar"}, new int[]{1}, new int[]{com.sina.lottery.common.R.layout.top_view_with_toolbar});

        // Maps each layout id to its slot in the bindings array, continuing from 2 because slot 0
        // is the root and slot 1 the include. A wrong or repeated slot here would hand the parent
        // the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewFootballNotify, 2);
        sViewsWithIds.put(R.id.clGoal, 3);
        sViewsWithIds.put(R.id.tvGoalNotifyTitle, 4);
        sViewsWithIds.put(R.id.line0, 5);
        sViewsWithIds.put(R.id.tvNotifyTitle, 6);
        sViewsWithIds.put(R.id.ivNotify, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.tvScoreNotify, 9);
        sViewsWithIds.put(R.id.llScoreSound, 10);
        sViewsWithIds.put(R.id.ivScoreSound, 11);
        sViewsWithIds.put(R.id.tvScoreSound, 12);
        sViewsWithIds.put(R.id.llScoreVibration, 13);
        sViewsWithIds.put(R.id.ivScoreVibration, 14);
        sViewsWithIds.put(R.id.tvScoreVibration, 15);
        sViewsWithIds.put(R.id.llScoreUI, 16);
        sViewsWithIds.put(R.id.ivScoreUI, 17);
        sViewsWithIds.put(R.id.tvScoreUI, 18);
        sViewsWithIds.put(R.id.line2, 19);
        sViewsWithIds.put(R.id.tvRedCardNotify, 20);
        sViewsWithIds.put(R.id.llRedCardSound, 21);
        sViewsWithIds.put(R.id.ivRedCardSound, 22);
        sViewsWithIds.put(R.id.tvRedCardSound, 23);
        sViewsWithIds.put(R.id.llRedCardVibration, 24);
        sViewsWithIds.put(R.id.ivRedCardVibration, 25);
        sViewsWithIds.put(R.id.tvRedCardVibration, 26);
        sViewsWithIds.put(R.id.llRedCardUI, 27);
        sViewsWithIds.put(R.id.ivRedCardUI, 28);
        sViewsWithIds.put(R.id.tvRedCardUI, 29);
        sViewsWithIds.put(R.id.GoalGroup, 30);
        sViewsWithIds.put(R.id.tvMatchListTitle, 31);
        sViewsWithIds.put(R.id.line4, 32);
        sViewsWithIds.put(R.id.tvSetTop, 33);
        sViewsWithIds.put(R.id.ivTop, 34);
        sViewsWithIds.put(R.id.line5, 35);
        sViewsWithIds.put(R.id.tvShowRedCard, 36);
        sViewsWithIds.put(R.id.ivShowRedCard, 37);
        sViewsWithIds.put(R.id.line6, 38);
        sViewsWithIds.put(R.id.tvYellowCard, 39);
        sViewsWithIds.put(R.id.ivYellowCard, 40);
        sViewsWithIds.put(R.id.cardGroup, 41);
        sViewsWithIds.put(R.id.line7, 42);
        sViewsWithIds.put(R.id.tvShowRank, 43);
        sViewsWithIds.put(R.id.ivShowRank, 44);
        sViewsWithIds.put(R.id.line8, 45);
        sViewsWithIds.put(R.id.tvShowIndex, 46);
        sViewsWithIds.put(R.id.ivShowIndex, 47);
        sViewsWithIds.put(R.id.line9, 48);
        sViewsWithIds.put(R.id.tvShowNeutral, 49);
        sViewsWithIds.put(R.id.ivShowNeutral, 50);
        sViewsWithIds.put(R.id.groupMatchListFootball, 51);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityMatchSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 52 entries indexed by the
        // slots declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }

    private ActivityMatchSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; the toolbar binding is local field 0. Arguments follow
        // the parent constructor's parameter order, not slot order, so each cast must name the
        // slot of the matching view. The first argument, a Group, comes from slot 30 (GoalGroup),
        // and the last, the notify view, comes from slot 2.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Group) bindings[30]
                , (androidx.constraintlayout.widget.Group) bindings[41]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.Group) bindings[51]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[47]
                , (android.widget.ImageView) bindings[50]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[40]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[32]
                , (android.view.View) bindings[35]
                , (android.view.View) bindings[38]
                , (android.view.View) bindings[42]
                , (android.view.View) bindings[45]
                , (android.view.View) bindings[48]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[13]
                , (com.sina.lottery.common.databinding.TopViewWithToolbarBinding) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[39]
                , (com.sina.lottery.match.ui.ViewSportsNotify) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag string the root carried for lookup; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        // Links the included toolbar binding to this one as its parent, so its updates are
        // scheduled through this binding.
        setContainedBinding(this.toolbar);

        setRootTag(root);
        // Runs last so every reference is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, distinct from the toolbar-change bit 0x1. The toolbar
            // is invalidated separately because its flags live in its own binding.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the local flags so that a toolbar waiting to rebind still reports pending
        // work here even when this binding is clean.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData in the toolbar layout follows the same owner as this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0:
                return onToolbarChange((com.sina.lottery.common.databinding.TopViewWithToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChange(com.sina.lottery.common.databinding.TopViewWithToolbarBinding Toolbar, int fieldId) {
        // A change whose fieldId equals MatchConstants.INDEX_FIRST sets bit 0x1 and returns true
        // so a rebind is requested; other field ids are ignored.
        if (fieldId == com.sina.lottery.match.MatchConstants.INDEX_FIRST) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Example: a toolbar change leaves the flags at 0x1, so hasPendingBindings returns
            // true. This call then resets the flags to 0 and executes the toolbar's own pending
            // bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
