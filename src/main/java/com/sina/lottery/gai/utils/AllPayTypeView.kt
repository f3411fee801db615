/*
 * A compound view that lets the user pick one payment method: wallet, Alipay or WeChat. The choice
 * is held in payType (0, 2 and 8 respectively), alongside the selected state of each check icon.
 * The constructor shows the Alipay and WeChat rows according to app config and adds a recharge
 * link. Callers pass options through setConfig, then a price through updatePrice and balances
 * through updateWallet. Once both price and balance are known, dealWalletView decides whether the
 * wallet can be chosen, checkDefault falls back to Alipay and then WeChat, and getSelectedPay
 * reads the result.
 */
package com.sina.lottery.gai.utils

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.json.BaseConstants
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewAllPayTypeBinding
import com.sina.lottery.gai.shop.MarketDetailActivity
import com.sina.lottery.gai.update.handle.AppConfigPresenter
import com.sina.lottery.gai.vip.reportVipState

/**
 * 可复用的支付方式
 */
class AllPayTypeView : LinearLayout {
    /**
     * This context is kept for the toasts and activity launches that happen inside click
     * listeners.
     */
    val ctx: Context
    private val binding: ViewAllPayTypeBinding
    private var walletEnable: Boolean = false
    /**
     * Null means no method is chosen. Only the three *Checked helpers set it, and walletNotEnough
     * resets it.
     */
    private var payType: Int? = null
    /**
     * walletNum is the total balance, compared with price in mixed mode; chargeNum is the
     * recharge-only balance, compared with price when chargeNumOnly is true.
     */
    private var walletNum: Double? = null
    private var chargeNum: Double? = null
    private var rechargeEventId: String? = null
    private var chargeNumOnly: Boolean = false
    private var price: Double? = null

    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(ctx, attrs, defStyleAttr) {
        this.ctx = ctx
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate<ViewAllPayTypeBinding>(
            LayoutInflater.from(ctx),
            R.layout.view_all_pay_type,
            this,
            true
        )
        // Row visibility must be set here because checkDefault later decides the default by which
        // rows are VISIBLE.
        setAliVisible()
        setWxVisible()
        setRecharge()
    }

    /**
     * 选择支付方式
     */
    private fun wxChecked() {
        val view = binding
        view.ivWxCheck.isSelected = true
        payType = 8
    }

    private fun aliChecked() {
        binding.ivAliCheck.isSelected = true
        payType = 2
    }

    /**
     * 若没选 且支付宝支付可用 则默认选择支付宝
     * 若没选 且微信支付可用 则默认选择微信
     */
    private fun checkDefault() {
        with(binding) {
            // A default is picked only when nothing is chosen and the wallet check is hidden or
            // unselected. For example, if the wallet is short, its check is hidden, so Alipay is
            // picked if shown, otherwise WeChat.
            if (payType == null && (ivWalletCheck.visibility == View.GONE || ivWalletCheck.isSelected != true)) {

                if (llAliPay.visibility == View.VISIBLE) {
                    aliChecked()
                } else if (llWxPay.visibility == View.VISIBLE) {
                    wxChecked()
                }
            }
        }
    }

    /**
     * 清空所有选择
     */
    private fun clearAllChecked() {
        with(binding) {
            // Only the icons are cleared; payType keeps its old value until the *Checked call that
            // follows replaces it.
            if (ivWalletCheck.isSelected == true) ivWalletCheck.isSelected = false
            if (ivAliCheck.isSelected == true) ivAliCheck.isSelected = false
            if (ivWxCheck.isSelected == true) ivWxCheck.isSelected = false
        }
    }

    /**
     * 控制微信支付可见性
     */
    private fun setWxVisible() {
        // 微信支付可见性控制
        if (AppConfigPresenter.isWxpayAvailable()) {
            binding.llWxPay.visibility = View.VISIBLE
            binding.llWxPay.setOnClickListener {
                clearAllChecked()
                wxChecked()
            }
        } else binding.llWxPay.visibility = View.GONE
    }

    /**
     * 控制支付宝支付可见性
     */
    private fun setAliVisible() {
        // 支付宝支付可见性控制
        if (AppConfigPresenter.isAlipayAvailable()) {
            binding.llAliPay.visibility = View.VISIBLE
            binding.llAliPay.setOnClickListener {
                clearAllChecked()
                aliChecked()
            }
        } else binding.llAliPay.visibility = View.GONE
    }

    /**
     * 初始化充值点击事件和埋点
     */
    private fun setRecharge() {
        binding.tvRecharge.run {
            visibility = View.VISIBLE
            setOnClickListener {
                // The tracking event is reported only when setConfig supplied a non-null id.
                rechargeEventId?.apply {
                    reportVipState(ctx, this, null, true)
                }
                val intent = Intent().apply {
                    putExtra(
                        "discountType",
                        BaseConstants.MarketDiscount.RECHARGE.vaule
                    )
                    setClass(ctx, MarketDetailActivity::class.java)
                }
                ctx.startActivity(intent)
            }
        }
    }

    /**
     * 点击按钮时 选择支付账号
     */
    fun getSelectedPay(): Int? {
        // A null result tells the caller to stop, and the user has already been shown a toast.
        if (payType == null) {
            ToastUtil.showShortToast(ctx, "请选择支付方式")
            return null
        }
        return payType
    }

    /**
     * 设置配置：是否显示钱包，钱包成色，充值相关至
     * 如果钱包成色为只有充值钱币 则需要传递充值钱币
     */
    fun setConfig(walletEnable: Boolean, chargeNumOnly: Boolean, rechargeEventId: String?) {
        this.walletEnable = walletEnable
        this.chargeNumOnly = chargeNumOnly
        // A null id leaves any earlier id in place instead of clearing it.
        rechargeEventId?.let {
            this.rechargeEventId = rechargeEventId
        }
    }

    /**
     * 更新价格
     */
    fun updatePrice(price: Double?) {
        this.price = price
        // With the wallet enabled and no balances yet, rendering waits, and updateWallet draws the
        // view once balances arrive.
        if (walletEnable && chargeNum == null && walletNum == null) return
        dealWalletView(walletEnable, chargeNumOnly, walletNum, chargeNum, price)
    }

    /**
     * 更新钱币
     */
    fun updateWallet(walletNum: Double? = null, chargeNum: Double? = null) {
        this.walletNum = walletNum
        this.chargeNum = chargeNum
        // The balances are stored even without a price, so a later updatePrice can render them.
        price ?: return
        dealWalletView(walletEnable, chargeNumOnly, walletNum, chargeNum, price)
        // This runs after rendering, so Alipay or WeChat is chosen only if walletEnough did not
        // auto-select the wallet.
        checkDefault()
    }

    /**
     * 根据价格和充值钱币奖励对钱包展示状态做处理
     */
    private fun dealWalletView(
        walletEnable: Boolean,
        chargeNumOnly: Boolean,
        walletNum: Double?,
        chargeNum: Double?,
        price: Double?
    ) {
        // In recharge-only mode, a chargeNum of 50.0 against a price of 30.0 goes to walletEnough,
        // while 20.0 goes to walletNotEnough. If the compared balance or the price is null, the
        // row stays visible but its check state is unchanged.
        if (walletEnable) {
            binding.llWallet.visibility = View.VISIBLE
            // 仅限充值钱币支付
            if (chargeNumOnly) {
                binding.tvChargeOnly.visibility = View.VISIBLE
                if (chargeNum != null && price != null) {
                    if (chargeNum >= price) {
                        // 充值钱币足够 能使用钱包支付
                        walletEnough(chargeNumOnly, chargeNum, walletNum)
                    } else {
                        // 充值钱币不足够 使用钱包也不足够支付
                        walletNotEnough(true, chargeNum, walletNum)
                    }
                }
            } else {
                // 支持钱包 充值钱币混搭支付
                binding.tvChargeOnly.visibility = View.GONE
                if (walletNum != null && price != null) {
                    // In mixed mode only the total counts: a walletNum of 100.0 against a price of
                    // 120.0 cannot be used to pay.
                    if (walletNum >= price) {
                        // 钱币总数量足够 比较价格
                        walletEnough(chargeNumOnly, chargeNum, walletNum)
                    } else {
                        // 钱币总数量不够 直接无法支付
                        walletNotEnough(chargeNumOnly, chargeNum, walletNum)
                    }
                }
            }
        } else {
            // 不可用钱币支付
            binding.llWallet.visibility = View.GONE
        }
    }

    /**
     * 钱币不足 用钱币支付不足够
     */
    private fun walletNotEnough(
        chargeNumOnly: Boolean,
        chargeNum: Double?,
        walletNum: Double?
    ) {
        with(binding) {
            // Hiding the check and removing the click listener leave no way to select the wallet
            // here; an earlier wallet choice is dropped.
            ivWalletCheck.visibility = View.GONE
            llWallet.setOnClickListener(null)
            // The selection is reset and a new default chosen only when the wallet was the current
            // choice.
            if (payType == 0) {
                ivWalletCheck.isSelected = false
                payType = null
                checkDefault()
            }

            // 不足 不可支付
            val tip = StringBuffer("(剩余${chargeNum}充值炮弹")
            val tip1 = StringBuffer("(剩余${walletNum}炮弹")

            // Recharge-only mode shows chargeNum and other modes show walletNum. Doubles print
            // with a decimal, so 50 shows as 50.0.
            tvWalletRemain.text = if (chargeNumOnly) tip.also { it.append(")") } else tip1.also { it.append(")") }
        }
    }

    /**
     * 钱币充足 用钱币支付足够
     */
    private fun walletEnough(
        chargeNumOnly: Boolean,
        chargeNum: Double?,
        walletNum: Double?
    ) {
        val tip = StringBuffer("(剩余${chargeNum}充值炮弹")
        val tip1 = StringBuffer("(剩余${walletNum}炮弹")

        binding.tvWalletRemain.text =
            if (chargeNumOnly) tip.also { it.append(")") } else tip1.also { it.append(")") }
        // 充足 可支付
        binding.ivWalletCheck.visibility = View.VISIBLE

        // The wallet is auto-selected only when nothing is chosen, so an earlier Alipay or WeChat
        // pick is kept.
        if (payType == null) walletChecked()

        // The listener is set again on each render, which undoes the null listener set by
        // walletNotEnough.
        binding.llWallet.setOnClickListener {
            clearAllChecked()
            walletChecked()
        }
    }

    /**
     * 选择钱币支付
     */
    private fun walletChecked() {
        val view = binding
        view.ivWalletCheck.isSelected = true
        payType = 0
    }
}
