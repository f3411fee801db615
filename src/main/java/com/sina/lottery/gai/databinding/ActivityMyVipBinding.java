/*
 * Abstract data binding for the my-VIP activity layout. It holds final references to the screen's
 * views and to the bindings of its included layouts. The concrete subclass resolves each object
 * from the inflated view tree and passes it to the protected constructor, which stores them once.
 * The fields are never reassigned after construction.
 */
package com.sina.lottery.gai.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.gai.vip.ui.view.OpenVipView;
import com.sina.lottery.gai.vip.ui.view.VipMyTopView;
import com.sina.lottery.gai.vip.ui.view.VipViewBenefit1;
import com.sina.lottery.gai.vip.ui.view.VipViewBenefit2;
import com.sina.lottery.gai.vip.ui.view.VipViewBenefit3;

public abstract class ActivityMyVipBinding extends ViewDataBinding {
  // variables
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * This field holds the binding of an included layout, not a plain view, as do commonToolbar
     * and vipTopFour. Their lifecycle, invalidation and execution are forwarded by the concrete
     * subclass.
     */
    @NonNull
    public final ViewSportsVipTopNotLoginBinding sportsVipTopNotLogin;
  @NonNull
    public final OpenVipView openVipView;
    @NonNull
    public final CommonToolbarBinding commonToolbar;
    @NonNull
    public final ViewVipTopFourBinding vipTopFour;
    @NonNull
    public final VipViewBenefit1 vipViewBenefit1;
    @NonNull
    public final VipViewBenefit2 vipViewBenefit2;
    @NonNull
    public final VipMyTopView vipMyTopView;
    @NonNull
    public final VipViewBenefit3 vipViewBenefit3;

    /**
     * _localFieldCount is handed to ViewDataBinding, which sizes its per-field listener tracking
     * with it. The concrete subclass passes 3, one slot for each included binding handled in
     * onFieldChange.
     */
    protected ActivityMyVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , ViewSportsVipTopNotLoginBinding sportsVipTopNotLogin
        , OpenVipView openVipView
        , CommonToolbarBinding commonToolbar
        , ViewVipTopFourBinding vipTopFour
        , VipViewBenefit1 vipViewBenefit1
        , VipViewBenefit2 vipViewBenefit2
        , VipMyTopView vipMyTopView
        , VipViewBenefit3 vipViewBenefit3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.sportsVipTopNotLogin = sportsVipTopNotLogin;
    this.openVipView = openVipView;
        this.commonToolbar = commonToolbar;
        this.vipTopFour = vipTopFour;
        this.vipViewBenefit1 = vipViewBenefit1;
        this.vipViewBenefit2 = vipViewBenefit2;
        this.vipMyTopView = vipMyTopView;
        this.vipViewBenefit3 = vipViewBenefit3;
    }

}
