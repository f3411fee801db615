/*
 * A custom unlock button that sends a tap to the login page, a VIP purchase page, a free wallet
 * unlock or a price dialog, depending on login and VIP state. The host calls bindData, which sets
 * the tip, the button text and the clickable flag. Only when the button is clickable does it build
 * a WalletPayBiz and register a broadcast receiver. The receiver refreshes the shared vipStateBean
 * through VipStatePresenter after a payment or a login change, and the click path reads that field
 * to choose the route. As a LifecycleObserver, it unregisters the receiver in onDestroy once it is
 * added to a lifecycle.
 */
package com.sina.lottery.gai.vip.ui.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.FastClickGuard
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.entity.PdtInfo
import com.sina.lottery.common.frame.BroadcastUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewUnlockBinding
import com.sina.lottery.gai.pay.callback.PayResultCallback
import com.sina.lottery.gai.pay.entity.ChargeEntityV2
import com.sina.lottery.gai.pay.service.WalletPayBiz
import com.sina.lottery.gai.update.service.VipConfigBiz
import com.sina.lottery.gai.utils.frame.MainBroadcastUtil
import com.sina.lottery.gai.vip.callback.SuccessCallback2
import com.sina.lottery.gai.vip.callback.VipStateListener
import com.sina.lottery.gai.vip.entity.VipStateBean
import com.sina.lottery.gai.vip.presenter.VipStatePresenter
import java.util.HashMap

/**
 * 解锁按钮：未登录跳转登录；非vip跳转开通或续费vip；vip可免费解锁或弹出价格框
 */
class UnlockView @JvmOverloads constructor(
        val ctx: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(ctx, attributeSet, defStyle), LifecycleObserver {
    private val userService = RouterUtils.getUserService()
    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child at construction,
     * and every later UI change goes through this binding.
     */
    val binding: ViewUnlockBinding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_unlock, this, true)
    var receiver: BroadcastReceiver? = null
    /**
     * Mirrors the last setClick value. bindData reads it right after setState, so the "1" and "2"
     * states skip the VIP fetch, the pay setup and the receiver registration.
     */
    var canDeal = false
    /**
     * Null until bindData passes a state or a fetch succeeds. While it is null, a logged-in user's
     * tap does nothing.
     */
    var vipStateBean: VipStateBean? = null
    /**
     * Kept so that a VIP result arriving later can still rewrite the button text with the price.
     */
    var price: String? = null
    /**
     * Set in bindData. Before that, the free-unlock request in handleUnlock is skipped by the safe
     * call.
     */
    var createAndPayBiz: WalletPayBiz? = null


    /**
     * 注册解锁点击和支付成功、登录状态变化的广播
     */
    private fun initListener(football: Boolean, isTop: Boolean, pdtInfo: PdtInfo?, successCallback2: SuccessCallback2?) {
        binding.btnParent.setOnClickListener { itemView ->
            onUnlockClick(isTop, football, pdtInfo, itemView)
        }

        // A pay-success broadcast calls successCallback2 only when its type and id equal this
        // view's product. A missing extra compares as "", so it does not match a product with
        // non-empty ids. The VIP state is refreshed for every pay-success broadcast, matched or
        // not.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (action != null) {
                    when (action) {
                        "com.sina.lottery.gai_pay_success_action" -> {
                            val type = if (intent.hasExtra("key_pdt_type")) intent.getStringExtra("key_pdt_type") else ""
                            val id = if (intent.hasExtra("key_pdt_id")) intent.getStringExtra("key_pdt_id") else ""
                            if (pdtInfo?.pdtType == type && pdtInfo?.pdtId == id) {
                                successCallback2?.success()
                            }
                            getVipState()
                        }
                        "login_status_changed" -> {
                            // A login change refreshes only while logged in. After a logout the
                            // old vipStateBean stays, but taps then go to login first.
                            if (userService.isLoggedIn()) {
                                getVipState()
                            }
                        }
                    }
                }
            }

        }
        BroadcastUtil.getRegisterBuilder()
                .addAction("com.sina.lottery.gai_pay_success_action")
                .addAction("login_status_changed")
                .setReceiver(receiver)
                .register()

    }

    private fun onUnlockClick(isTop: Boolean, football: Boolean, pdtInfo: PdtInfo?, itemView: View) {
        if (FastClickGuard.isFastClick()) return
        // Tracked state: "-1" when logged out, otherwise the VIP status string.
        var status: String? = "-1"//-1未登录，-1以上有数字
        if (isTop) {
            val map = HashMap<String, String>()
            map["type"] = if (football) "football" else "basketball"
            if (userService.isLoggedIn()) {
                // In the top variant, a logged-in user with no bean or no status is reported as
                // "".
                status = if (vipStateBean != null) vipStateBean?.status
                        ?: "" else ""
            }
            map["state"] = status ?: ""
            EventTracker.onEvent(ctx, "matchDetails_expertArrow_unlock_btn_click", map)
        } else {
            if (userService.isLoggedIn())
                // In the bottom variant, the same case passes null instead of "".
                status = if (vipStateBean != null) vipStateBean?.status else null
            EventTracker.onEventWithParam(ctx, "vipCenter_expertArrow_unlock_btn_click", "state", status)
        }
        if (!userService.isLoggedIn()) {
            //未登录
            RouterUtils.navigateToUrl("/user/login")
        } else {
            // When logged in but the VIP state is not loaded yet, or there is no product, the tap
            // is silently ignored.
            if (vipStateBean == null || pdtInfo == null) return
            handleUnlock(pdtInfo!!, vipStateBean!!)
        }
    }

    /**
     * 获取vip状态，成功后更新解锁价格提示
     */
    private fun getVipState() {
        // A new presenter is built for each call. Success overwrites vipStateBean, and failure
        // keeps the previous value.
        val presenter = VipStatePresenter(ctx, object : VipStateListener {
            override fun getVipStateSuccess(vipState: VipStateBean) {
                vipStateBean = vipState
                // price is null until bindData sets it, so a result that arrives before then
                // changes only the stored state.
                price?.also {
                    showPriceTip(vipState, it)
                }
            }

            override fun getVipStateFail() {}
        })
        presenter.loadVipState()
    }

    private fun showPriceTip(vipState: VipStateBean, price: String) {
        // The text changes only for a VIP with no free unlock left. For example, price "18" gives
        // "18炮弹解锁". Other cases keep the current text.
        if (!vipState.isVip() || vipState.canFreeBuy()) {
        } else {
            binding.tvUnlock.text = "${price}炮弹解锁"
        }
    }

    /**
     * VIP with free unlocks: wallet pay for a one-element id array. VIP without: pay dialog.
     * Non-VIP: the recharge page if the VIP has expired, otherwise the guide page.
     */
    private fun handleUnlock(pdtInfo: PdtInfo, vipState: VipStateBean) {
        if (vipState.isVip()) {
            if (vipState.canFreeBuy()) {
                createAndPayBiz?.requestWalletPay(pdtInfo.pdtType, arrayOf(pdtInfo.pdtId))
            } else {
                if (vipState.isVip()) {
                    //vip，弹出价格框
                    RouterUtils.showPayDialog(pdtInfo.pdtId, pdtInfo.pdtType)
                }
            }
        } else {
            if (vipState.isVipOutOfDate()) {
                ARouter.getInstance().build("/member/memberRecharge").navigation()
            } else {
                ARouter.getInstance().build("/member/guide").navigation()
            }
        }
    }

    /**
     * Enabled and clickable are both switched, and canDeal records the result for bindData.
     */
    private fun setClick(canClick: Boolean) {
        binding.btnParent.run {
            isEnabled = canClick
            isClickable = canClick
        }
        canDeal = canClick
    }

    private fun setTopOrBottomTip(isTop: Boolean) {
        val vipConfigBean = VipConfigBiz(ctx, null).getCachedVipConfig()
        val content = ctx.getString(R.string.pao_vip_unlock_per_day)
        val tip = String.format(content, vipConfigBean?.todayExpertArrowFreeBuyCount)

        binding.apply {
            // Top shows only the top tip. Bottom also swaps the background and shows only the
            // bottom tip. Both use the same formatted daily free-count text.
            if (isTop) {
                tvTopTip.visibility = View.VISIBLE
                tvTopTip.text = tip
                tvBottomTip.visibility = View.GONE
            } else {
                unlockBg.setBackgroundResource(R.drawable.x_pay_unlock_gradient_selector)
                tvTopTip.visibility = View.GONE
                tvBottomTip.visibility = View.VISIBLE
                tvBottomTip.text = tip
            }

        }
    }

    /**
     * Order matters: setState must run before the canDeal check, and price and vipStateBean are
     * set before any fetch starts. A null vipState also clears the stored one.
     */
    fun bindData(football: Boolean, isTop: Boolean, state: String, pdtInfo: PdtInfo?, salePrice: String, vipState: VipStateBean?, successCallback2: SuccessCallback2?) {
        setTopOrBottomTip(isTop)
        setState(state)
        price = salePrice
        vipStateBean = vipState
        if (canDeal) {
            if (vipState != null) {
                showPriceTip(vipState, salePrice)
            } else {
                if (userService.isLoggedIn()) {
                    // When logged out with no state, nothing is fetched here. The login broadcast
                    // triggers the fetch later.
                    getVipState()
                }
            }
            // On success, it waits 300 ms and then broadcasts pay success for this product. This
            // view's own receiver then fires the callback and refreshes the VIP state.
            createAndPayBiz = WalletPayBiz(ctx, object : PayResultCallback {
                override fun paySuccess(chargeInfo: ChargeEntityV2) {
                    binding.tvUnlock.postDelayed({ notifyPaySuccess(pdtInfo) }, 300)
                }

                override fun payFail() {

                }

                private fun notifyPaySuccess(pdtInfo: PdtInfo?) {
                    LogUtils2.debug("sjp", "unlock delay")
                    MainBroadcastUtil.broadcastPaySuccess(pdtInfo?.pdtType, pdtInfo?.pdtId, "")
                }
            })
            // Each call with a clickable state unregisters the previous receiver and registers a
            // new one; the current receiver is unregistered in onDestroy.
            receiver?.let { BroadcastUtil.unregisterBroadcast(it) }
            initListener(football, isTop, pdtInfo, successCallback2)
        }
    }

    /**
     * 0、正常购买，1 暂无预测，2 已截止
     */
    fun setState(state: String) {
        // "1" and "2" disable the button. Any other string, including "0" or "", enables it with
        // the free-unlock text.
        if (state == "1") {
            binding.tvUnlock.text = "暂无预测"
            setClick(false)
        } else if (state == "2") {
            binding.tvUnlock.text = "已截止"
            setClick(false)
        } else {
            binding.tvUnlock.text = "免费解锁"
            setClick(true)
        }
    }


    /**
     * Runs only if this view was added as an observer. It unregisters just the latest receiver.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        receiver?.apply {
            BroadcastUtil.unregisterBroadcast(this)
        }
    }
}
