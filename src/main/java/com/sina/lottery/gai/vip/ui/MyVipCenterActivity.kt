/*
 * Shows the sports VIP center. In onCreate, a cached VIP config fills the price and benefit texts,
 * and each onResume then picks which membership views to show. For a logged-in user, the state
 * comes first from a bean in the launching intent and afterwards from VipStatePresenter, which
 * reports back through getVipStateSuccess; a logged-out user is shown status "-1". applyVipState
 * and updateVipStatusViews both rely on the config read by loadVipConfig, so the config must be
 * read before any state arrives, which onCreate running before onResume ensures.
 */
package com.sina.lottery.gai.vip.ui

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.rank_utils.applyDigitColorAndSize
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityMyVipBinding
import com.sina.lottery.gai.vip.presenter.VipStatePresenter
import com.sina.lottery.gai.vip.callback.VipStateListener
import com.sina.lottery.gai.update.service.VipConfigBiz
import com.sina.lottery.gai.vip.entity.VipConfigBean
import com.sina.lottery.gai.vip.entity.VipStateBean
import com.sina.lottery.gai.vip.ui.view.VipComputerDialog

@Route(path = "/member/memberCenter")
class MyVipCenterActivity : BaseActivity(), VipStateListener {

    /**
     * Set in onCreate and unbound in onDestroy, so most uses go through a null check.
     */
    private var binding: ActivityMyVipBinding? = null
    /**
     * Holds the cached config from loadVipConfig; while it is null, updateVipStatusViews and
     * showRenewView return early and change nothing.
     */
    var vipConfigBean: VipConfigBean? = null
    /**
     * Created in initView and shown from the close image of the not-logged-in panel; its image is
     * loaded only once a cached config exists.
     */
    private var computerDialog: VipComputerDialog? = null

    /**
     * A state bean passed in the launching intent is used once as is and skips the network load;
     * after that, or without one, the state is fetched.
     */
    private fun initVipState() {
        val stateBean = intent.getParcelableExtra<VipStateBean>("KEY_VIP_STATE")
        if (stateBean != null) {
            // Because the extra is removed, a later onResume for a logged-in user, for example
            // after returning from the recharge page, finds no bean and loads the state instead.
            intent.removeExtra("KEY_VIP_STATE")
            applyVipState(stateBean)
        } else {
            loadVipState()
        }
    }

    private fun loadVipState() {
        // The activity is both the context and the listener, so the result comes back through
        // getVipStateSuccess or getVipStateFail; a new presenter is created for every load.
        VipStatePresenter(this, this).loadVipState()
    }

    private fun openRecharge() {
        // Started with request code 100; on return onResume runs again, so a logged-in user's
        // state is loaded afresh.
        ARouter.getInstance().build("/member/memberRecharge")
            .navigation(this, 100)
    }

    private fun loadVipConfig() {
        // Only the cache is read; with no cached config the texts, the second benefit view and the
        // dialog image stay unset, and the status views are never switched.
        vipConfigBean = VipConfigBiz(this, null).getCachedVipConfig()
        vipConfigBean?.let {
            setContent(it)
            binding?.vipViewBenefit2?.setContent(it)
            val url = it.saveCalculatorImgUrl ?: ""
            computerDialog?.loadImage(url)
        }
    }

    private fun setupToolbar() {
        binding?.commonToolbar?.apply {
            toolbar?.let { it.setBackgroundColor(ContextCompat.getColor(this@MyVipCenterActivity, R.color.b16_100)) }
            ivLeft.setImageResource(R.drawable.vip_back_black)
            tvTitle.text = getString(R.string.sports_vip_title)
            leftContainer.setOnClickListener { finish() }
        }
    }

    private fun initView() {
        computerDialog = VipComputerDialog(this)
        setupToolbar()
        binding?.vipViewBenefit1?.getUnlockView()?.let {
            lifecycle.addObserver(it)
        }
        // The close image of the not-logged-in panel opens computerDialog instead of hiding the
        // panel.
        binding?.sportsVipTopNotLogin?.closeImage?.setOnClickListener { computerDialog?.show() }
    }

    private fun updateBenefit3(status: String, config: VipConfigBean) {
        binding?.vipViewBenefit3?.updateService(status, config)
    }

    private fun updateTopTip(config: VipConfigBean) {
        // The tip is the vip_top_tip format filled with saveMoney; applyDigitColorAndSize is then
        // given the plain text, a span builder of it, a 1.5 factor and the red color.
        val format = String.format(getString(R.string.vip_top_tip), config.saveMoney)
        binding?.sportsVipTopNotLogin?.tipText?.text = applyDigitColorAndSize(
            format,
            SpannableStringBuilder(format),
            1.5f,
            ContextCompat.getColor(this, R.color.color_ff5b5b)
        )
        // Also rewrites the three texts that loadVipConfig already set.
        setContent(config)
    }

    /**
     * Status "-1" shows openVipView and the not-logged-in panel and hides frameLayout; "1" shows
     * only frameLayout; any other value shows openVipView and frameLayout. Every status except "1"
     * also shows the renew offer.
     */
    private fun updateVipStatusViews(status: String) {
        val bean = vipConfigBean ?: return
        updateBenefit3(status, bean)
        // Reached from onResume for a logged-out user as well as from applyVipState when the state
        // has no status.
        if (status == "-1") {
            val b = binding ?: return
            updateTopTip(bean)
            b.vipViewBenefit1?.updateState(status)
            b.openVipView.setVisibility(View.VISIBLE)
            b.frameLayout.setVisibility(View.GONE)
            b.sportsVipTopNotLogin.notLoginPanel.setVisibility(View.VISIBLE)
            showRenewView()
        } else if (status == "1") {
            val b = binding ?: return
            b.openVipView.setVisibility(View.GONE)
            b.frameLayout.setVisibility(View.VISIBLE)
            b.sportsVipTopNotLogin.notLoginPanel.setVisibility(View.GONE)
        } else {
            val b = binding ?: return
            b.openVipView.setVisibility(View.VISIBLE)
            b.frameLayout.setVisibility(View.VISIBLE)
            b.sportsVipTopNotLogin.notLoginPanel.setVisibility(View.GONE)
            showRenewView()
        }
    }

    private fun showRenewView() {
        // The show event is logged before the config checks, so it fires even when no product gets
        // bound.
        EventTracker.onEvent(this, "vipCenter_botRenew_show")
        val configBean = vipConfigBean ?: return
        // Only the first entry of pdtInfos is offered; a null or empty list leaves openVipView
        // unconfigured.
        val pdtInfo = configBean.pdtInfos?.firstOrNull() ?: return
        binding?.openVipView?.configure(
            true,
            pdtInfo.sourcePrice,
            pdtInfo.salePrice,
            {
                EventTracker.onEvent(this, "vipCenter_botRenew_btn_click")
                openRecharge()
            },
            null
        )
    }

    private fun applyVipState(stateBean: VipStateBean) {
        binding?.vipMyTopView?.bind(stateBean) { openRecharge() }
        // A null status falls back to "-1", the same layout a logged-out user gets.
        val status = stateBean.status ?: "-1"
        binding?.vipViewBenefit1?.updateState(status, stateBean)
        updateVipStatusViews(status)
    }

    override fun getVipStateSuccess(vipState: VipStateBean) {
        applyVipState(vipState)
    }

    /**
     * A failed load leaves the views as they were.
     */
    override fun getVipStateFail() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_vip)
        EventTracker.onEvent(this, "vipCenter_page_view")
        initView()
        loadVipConfig()
    }

    override fun onResume() {
        super.onResume()
        if (RouterUtils.getUserService().isLoggedIn()) {
            initVipState()
        } else {
            updateVipStatusViews("-1")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is not passed to setIntent, so the onResume that follows still reads the
        // original intent in initVipState and, for a logged-in user, loads the state again after
        // this bean has been applied.
        val stateBean = intent?.getParcelableExtra<VipStateBean>("KEY_VIP_STATE")
        stateBean?.let { applyVipState(it) }
    }

    /**
     * Public, and each of the three strings is a format filled with one config value.
     */
    fun setContent(vipConfig: VipConfigBean) {
        val b = binding ?: return
        b.vipTopFour.tvExpertTip1.text = String.format(
            getString(R.string.vip_expert_tip1),
            vipConfig.arrowSalePrice
        )
        b.vipTopFour.tvExpertTip2.text = String.format(
            getString(R.string.vip_expert_tip2),
            vipConfig.todayExpertArrowFreeBuyCount
        )
        b.vipTopFour.tvReturnTitle.text = String.format(
            getString(R.string.vip_return_title),
            vipConfig.returnMoney
        )
    }
}
