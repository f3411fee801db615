/*
 * Binds the hero detail layout to its parent class: static tables give mapBindings twelve slots,
 * two of them included layouts, and the constructor casts that array into the parent's fields.
 * Three dirty bits track the toolbar, the hero info block and full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the same call on to both
 * included bindings, toolbar first, since the layout has no variables of its own.
 */
package com.sina.lottery.hero.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.common.databinding.TopViewWithToolbarBinding;
import com.sina.lottery.common.widget.CustomViewPager;
import com.sina.lottery.common.widget.PagerSlidingTabStrip;
import com.sina.lottery.hero.BR;
import com.sina.lottery.hero.R;

public class ActivityHeroDetailV2BindingImpl extends ActivityHeroDetailV2Binding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the toolbar changed, bit 2 the hero info changed, and bit 4 a full invalidation.
     */
    private long mDirtyFlags;

    /**
     * Slot 1 view, nested under the slot-0 LinearLayout root.
     */
    @NonNull
    private final CoordinatorLayout coordinatorRoot;

    @NonNull
    private final LinearLayout linearRoot;

    static {
        // Slots 0 to 11: the toolbar include sits in view 0 and fills slot 4, the hero info
        // include sits in view 2 and fills slot 5, and the remaining ids map to slots 3 and 6 to
        // 11.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"top_view_with_toolbar"}, new int[]{4}, new int[]{com.sina.lottery.common.R.layout.top_view_with_toolbar});
        includedLayouts.setIncludes(2, new String[]{"include_hero_info"}, new int[]{5}, new int[]{com.sina.lottery.hero.R.layout.include_hero_info});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.error_container, 3);
        sparseIntArray.put(R.id.hero_detail_loading, 6);
        sparseIntArray.put(R.id.hero_detail_header_container, 7);
        sparseIntArray.put(R.id.flTabs, 8);
        sparseIntArray.put(R.id.tab_hero_detail, 9);
        sparseIntArray.put(R.id.vp_hero_detail, 10);
        sparseIntArray.put(R.id.iv_hero_detail_to_top, 11);
    }

    public ActivityHeroDetailV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityHeroDetailV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order, e.g. slot 8 (flTabs)
        // comes before slot 7 (header); 2 observed slots serve the toolbar (0) and hero info (1).
        super(bindingComponent, root, 2, (View) bindings[3], (RelativeLayout) bindings[8], (AppBarLayout) bindings[7], (DotLoadingView) bindings[6], (FrameLayout) bindings[2], (IncludeHeroInfoBinding) bindings[5], (ImageView) bindings[11], (PagerSlidingTabStrip) bindings[9], (TopViewWithToolbarBinding) bindings[4], (CustomViewPager) bindings[10]);
        this.mDirtyFlags = -1L;
        // flRoot is slot 2, the frame holding the hero info include; clearing its tag, like the
        // two roots below, drops the marker mapBindings used.
        this.flRoot.setTag(null);
        setContainedBinding(this.heroInfo);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.linearRoot = linearLayout;
        linearLayout.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorRoot = coordinatorLayout;
        coordinatorLayout.setTag(null);
        setContainedBinding(this.topViewWithToolbar);
        setRootTag(root);
        // Sets the flags to 4 and schedules the first bind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.topViewWithToolbar.invalidateAll();
        // Both included bindings are invalidated too, so the next executeBindings redraws them.
        this.heroInfo.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any bit is set, otherwise if either included binding has work, with the
            // toolbar checked first.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.topViewWithToolbar.hasPendingBindings()) {
            return true;
        }
        return this.heroInfo.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topViewWithToolbar.setLifecycleOwner(lifecycleOwner);
        this.heroInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 routes to the toolbar and 1 to hero info; anything else reports no
        // change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeHeroInfo((IncludeHeroInfoBinding) object, fieldId);
        }
        return onChangeToolbar((TopViewWithToolbarBinding) object, fieldId);
    }

    private boolean onChangeToolbar(TopViewWithToolbarBinding TopViewWithToolbar, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeHeroInfo(IncludeHeroInfoBinding IncludeHeroInfo, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Adds bit 2; after invalidateAll (4) a hero info change gives 6, and a toolbar change
            // then gives 7.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // One reset clears all three bits, then both includes rebind; a change during their
            // pass sets a bit again.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.topViewWithToolbar);
        ViewDataBinding.executeBindingsOn(this.heroInfo);
    }
}
