/*
 * Builds the VIP guide screen from a locally cached VIP config. The screen has a top tip, headline
 * texts, benefit views, a savings-calculator dialog and a purchase bar for the first product.
 * onCreate sets the binding, then the toolbar and logo click, and then runs initData. initData
 * renders the config-only parts and resolves the VIP status. For logged-in users that status comes
 * from VipStatePresenter, and every outcome ends in updateBenefitViews with the current state,
 * which is "0" unless a status arrived. The purchase button opens the recharge route with request
 * code 100, and a RESULT_OK for that code closes this screen.
 */
package com.sina.lottery.gai.vip.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sina.lottery.base.utils.rank_utils.*
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.gai.R
import com.sina.lottery.gai.vip.reportVipState
import com.sina.lottery.gai.vip.callback.VipStateListener
import com.sina.lottery.gai.vip.presenter.VipStatePresenter
import com.sina.lottery.gai.databinding.ActivityVipGuideBinding
import com.sina.lottery.gai.update.service.VipConfigBiz
import com.sina.lottery.gai.vip.entity.VipConfigBean
import com.sina.lottery.gai.vip.entity.VipStateBean
import com.sina.lottery.gai.vip.ui.view.VipComputerDialog
import com.sina.lottery.user.base.UserService


@Route(path = "/member/guide")
class VipGuideActivity : BaseActivity() {

    /**
     * Null until onCreate sets the content view, so every view access goes through a safe call.
     */
    private var binding: ActivityVipGuideBinding? = null

    /**
     * Built in initOpenVipView, so tapping the logo does nothing until updateBenefitViews has run.
     */
    private var computerDialog: VipComputerDialog? = null
    /**
     * Stays "0" when the user is logged out, when the status request fails, or when the returned
     * status is null.
     */
    var state = "0"
    private fun initTitle() {
        binding?.commonToolbar?.let {
            it.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            it.ivLeft.setImageResource(R.drawable.icon_back_black)
            it.rightText.text = getString(R.string.not_vip_my)
            // A tap anywhere on the toolbar layout closes the screen, not just a tap on the back
            // icon.
            it.toolbarLayout.setOnClickListener { finish() }
        }
    }

    private fun initView() {
        initTitle()
        binding?.viewSportsVipTopNotLogin?.logoImage?.setOnClickListener {
            showComputerDialog()
        }
    }

    private fun initOpenVipView(vipConfig: VipConfigBean, vipState: String) {
        // A null calculator image URL is passed on as an empty string.
        computerDialog = VipComputerDialog(this)
        computerDialog?.loadImage(vipConfig.saveCalculatorImgUrl ?: "")

        vipConfig.pdtInfos?.takeIf { it.isNotEmpty() }?.let {
            // Only the first product is offered; a null or empty pdtInfos list is skipped.
            val pdtInfoBean = it[0]
            binding?.openVipView?.configure(
                true,
                pdtInfoBean.sourcePrice, pdtInfoBean.salePrice,
                {
                    // The analytics event carries the status that was current when the bar was
                    // configured.
                    reportVipState(
                        this,
                        "vipGuide_purchase_btn_click",
                        vipState, false
                    )
                    // Request code 100 must match the check in onActivityResult, or a successful
                    // purchase won't close this screen.
                    ARouter.getInstance()
                        .build("/member/memberRecharge")
                        .navigation(this, 100)
                }, null
            )
        }
    }

    private fun initData() {
        // Without a cached config there is nothing to render, so initialisation stops here.
        val vipConfig = VipConfigBiz(this, null).getCachedVipConfig() ?: return
        vipConfig?.let {
            showTopTip(it)
            binding?.vipViewBenefit2?.setContent(it)
        }
        // Success and failure both end in updateBenefitViews, so the benefit views and the
        // page-view event appear once either way. Logged-out users get them at once with "0".
        if (UserService().isLoggedIn()) {
            VipStatePresenter(this, object : VipStateListener {
                override fun getVipStateSuccess(vipState: VipStateBean) {
                    // A null status leaves the previous value in place.
                    vipState.status?.let {
                        state = it
                    }
                    updateBenefitViews(state, vipConfig)
                }

                override fun getVipStateFail() {
                    updateBenefitViews(state, vipConfig)
                }
            }).loadVipState()

        } else {
            updateBenefitViews(state, vipConfig)
        }
    }

    private fun updateBenefitViews(s: String, vipConfig: VipConfigBean) {
        binding?.vipViewBenefit1?.updateState(s)
        binding?.vipViewBenefit3?.updateService(s, vipConfig)
        initOpenVipView(vipConfig, s)
        reportVipState(
            this,
            "vipGuide_page_view",
            s, false
        )
    }

    private fun showTopTip(vipConfig: VipConfigBean) {
        // saveMoney is formatted into vip_top_tip. The text then goes to applyDigitColorAndSize
        // with a 1.5f scale and the cff0000 colour.
        val tip = String.format(getString(R.string.vip_top_tip), vipConfig.saveMoney)
        val spantip = SpannableStringBuilder(tip)
        binding?.viewSportsVipTopNotLogin?.tipText?.let {
            val newSpantip = applyDigitColorAndSize(
                tip, spantip,
                1.5f, ContextCompat.getColor(this, R.color.cff0000)
            )
            it.text = newSpantip
        }

        // The header texts are filled here, so they show only when a cached config exists.
        setContent(vipConfig)
    }

    private fun showComputerDialog() {
        computerDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the recharge request with RESULT_OK closes the screen, so a cancelled purchase
        // returns to the guide.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK)
            finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initView and initData, because both read the binding.
        binding = DataBindingUtil.setContentView<ActivityVipGuideBinding>(this, R.layout.activity_vip_guide)
        initView()
        initData()
    }

    fun setContent(vipConfig: VipConfigBean) {
        binding?.viewVipTopFour?.expertFreeText?.let {
            // Builds the free-count line from todayExpertArrowFreeBuyCount and arrowSalePrice by
            // plain string concatenation.
            it.text =
                "会员专享每日" + vipConfig.todayExpertArrowFreeBuyCount + "场(价值" + vipConfig.arrowSalePrice + "炮弹/场)"
        }
        binding?.viewVipTopFour?.returnText?.let {
            // returnMoney is substituted into the vip_return_title format string.
            val string = String.format(getString(R.string.vip_return_title), vipConfig.returnMoney)
            it.text = string
        }
    }
}
