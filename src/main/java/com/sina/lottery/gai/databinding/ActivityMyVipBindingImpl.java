/*
 * Concrete binding for the my-VIP activity. The static block describes an 11-slot binding array:
 * common_toolbar is included at slot 2 under slot 0, the not-login and top-four layouts at slots 3
 * and 4 under slot 1, and view ids fill slots 5 to 10. The public constructor lets mapBindings
 * fill that array from the root view; the private one casts each slot into the parent's fields and
 * registers the included bindings. mDirtyFlags keeps one bit per included binding plus 0x8 for a
 * full refresh. Lifecycle, invalidation, pending-check and execute calls are all forwarded to the
 * three children.
 */
package com.sina.lottery.gai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.sina.lottery.gai.BR;
import com.sina.lottery.gai.R;

 public class ActivityMyVipBindingImpl extends ActivityMyVipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to
     * 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;

    @NonNull
    private final android.widget.LinearLayout linearLayoutContainer;

    static {
        // Slot 0 is the root RelativeLayout and slot 1 the LinearLayout. Each setIncludes call
        // ties included layout names to their parent slot, their own slots and their layout
        // resources.
        includedLayouts =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0, new String[]{"common_toolbar"}, new int[]{2},
                new int[]{R.layout.common_toolbar});
        includedLayouts.setIncludes(1, new String[]{"view_sports_vip_top_not_login", "view_vip_top_four"},            new int[]{3, 4},
                        new int[]{R.layout.view_sports_vip_top_not_login,
                                R.layout.view_vip_top_four});

        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.frameLayout, 5);
        viewIdToIndex.put(R.id.vipMyTopView, 6);
        viewIdToIndex.put(R.id.vipViewBenefit1, 7);
        viewIdToIndex.put(R.id.vipViewBenefit2, 8);
        viewIdToIndex.put(R.id.vipViewBenefit3, 9);
        viewIdToIndex.put(R.id.open_vip_view, 10);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      // Children are given the same owner so the included layouts follow the same lifecycle as
      // this binding.
      super.setLifecycleOwner(lifecycleOwner);
        commonToolbar.setLifecycleOwner(lifecycleOwner);
        sportsVipTopNotLogin.setLifecycleOwner(lifecycleOwner);
        vipTopFour.setLifecycleOwner(lifecycleOwner);
    }

    public ActivityMyVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns an array of 11 objects indexed by the
        // slot numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdToIndex));
    }
    private ActivityMyVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[5]
                , (com.sina.lottery.gai.databinding.ViewSportsVipTopNotLoginBinding) bindings[3]
            , (com.sina.lottery.gai.vip.ui.view.OpenVipView) bindings[10]
                , (com.sina.lottery.gai.databinding.CommonToolbarBinding) bindings[2]
                , (com.sina.lottery.gai.databinding.ViewVipTopFourBinding) bindings[4]
                , (com.sina.lottery.gai.vip.ui.view.VipViewBenefit1) bindings[7]
                , (com.sina.lottery.gai.vip.ui.view.VipViewBenefit2) bindings[8]
                , (com.sina.lottery.gai.vip.ui.view.VipMyTopView) bindings[6]
                , (com.sina.lottery.gai.vip.ui.view.VipViewBenefit3) bindings[9]
        );
        // Registering each child as contained makes a rebind requested by the child go through
        // this binding.
        setContainedBinding(this.sportsVipTopNotLogin);

        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared after mapping; setRootTag then stores this binding on the root view so
        // the binding can be retrieved from it.
        this.rootRelativeLayout.setTag(null);
        this.linearLayoutContainer = (android.widget.LinearLayout) bindings[1];
        this.linearLayoutContainer.setTag(null);
        setContainedBinding(this.commonToolbar);
        setContainedBinding(this.vipTopFour);
        setRootTag(root);
        // Invalidating at the end of construction ensures the first frame runs executeBindings on
        // all children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the bit above the three child bits. It replaces any child bits because each
            // child is invalidated separately just below.
            mDirtyFlags = 0x8L;
        }
        commonToolbar.invalidateAll();
        sportsVipTopNotLogin.invalidateAll();
        vipTopFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then each child in turn; true as soon as any
        // one has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        if (sportsVipTopNotLogin.hasPendingBindings()) {
            return true;
        }
        if (vipTopFour.hasPendingBindings()) {
            return true;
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
        // localFieldId selects the child: 0, 1 and 2 map to the not-login, top-four and toolbar
        // bindings. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSportsVipTopNotLogin((com.sina.lottery.gai.databinding.ViewSportsVipTopNotLoginBinding) object, fieldId);
            case 1 :
                return onChangeVipTopFour((com.sina.lottery.gai.databinding.ViewVipTopFourBinding) object, fieldId);
            case 2 :
                return onChangeCommonToolbar((com.sina.lottery.gai.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSportsVipTopNotLogin(com.sina.lottery.gai.databinding.ViewSportsVipTopNotLoginBinding SportsVipTopNotLogin, int fieldId) {
        // Only a whole-object change counts. For example, with flags at 0 a BR._all change sets
        // them to 0x1 and returns true, which requests a rebind; any other fieldId leaves the
        // flags unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipTopFour(com.sina.lottery.gai.databinding.ViewVipTopFourBinding VipTopFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonToolbar(com.sina.lottery.gai.databinding.CommonToolbarBinding CommonToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work, so a change that arrives during
            // execution sets fresh bits for the next pass. The children then run in toolbar,
            // not-login, top-four order.
            mDirtyFlags = 0;
        }
        // batch finished
        androidx.databinding.ViewDataBinding.executeBindingsOn(commonToolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(sportsVipTopNotLogin);
        androidx.databinding.ViewDataBinding.executeBindingsOn(vipTopFour);
    }
}
