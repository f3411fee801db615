/*
 * Lets the user choose how to pay for an order: balance (0), coin pay (2), point pay (8) or VIP
 * free unlock (14), stored in selectedPayType. At construction, the coin and point entries are
 * shown only when AppConfigPresenter reports the matching channel as available. The host then
 * calls setupPayType, followed by setPayPrice and setDiscountPrices in either order. Once enough
 * prices are cached, updateDiscountView compares the balance with the price and shows either a
 * selectable balance row or a recharge button. Each select method sets one check mark and the type
 * code and notifies vipPayCheckListener. getSelectedPayType hands the result back, showing a toast
 * when nothing is chosen.
 */
package com.sina.lottery.gai.pay.ui

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.sina.lottery.base.json.BaseConstants
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.base.utils.rank_utils.*
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.PayTypeViewBinding
import com.sina.lottery.gai.vip.reportVipState
import com.sina.lottery.gai.vip.callback.LottoVipStateListener
import com.sina.lottery.gai.vip.presenter2.VipStateBiz
import com.sina.lottery.gai.pay.callback.RequestCallback
import com.sina.lottery.gai.shop.MarketDetailActivity
import com.sina.lottery.gai.update.handle.AppConfigPresenter
import com.sina.lottery.gai.vip.entity.lotto.LottoVipStateBean

class PayTypeView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {
    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * order, and initCoinEntry/initPointEntry use the binding.
     */
    private val binding = DataBindingUtil.inflate<PayTypeViewBinding>(
        LayoutInflater.from(ctx), R.layout.pay_type_view, this, true
    )

    /**
     * Null means nothing chosen; refreshPaySelection and getSelectedPayType both rely on that.
     */
    private var selectedPayType: Int? = null
    /**
     * Besides receiving callbacks, its presence turns off the automatic balance default in
     * showBalanceCoinText.
     */
    private var vipPayCheckListener: RequestCallback? = null


    private var discountEnabled = false
    private var vipEnabled = false
    private var discountDesc: String? = null
    /**
     * The three prices are cached so that setPayPrice and setDiscountPrices can arrive in any
     * order; the later call triggers the update.
     */
    private var discountPrice: Double? = null
    private var originalPrice: Double? = null
    private var payPrice: Double? = null

    init {
        initCoinEntry()
        initPointEntry()
    }

    private fun initPointEntry() {
        if (AppConfigPresenter.isWxpayAvailable()) {
            binding.pointPayLayout.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    onPointPayClick(it)
                }
            }
        } else {
            binding.pointPayLayout.visibility = View.GONE
        }
    }

    private fun initCoinEntry() {
        if (AppConfigPresenter.isAlipayAvailable()) {
            binding.coinPayLayout.apply {
                visibility = View.VISIBLE
                setOnClickListener { onCoinPayClick(it) }
            }
        } else {
            binding.coinPayLayout.visibility = View.GONE
        }
    }

    /**
     * Fallback example: the type is 0 and the balance check has just been hidden, so the selection
     * is cleared and reset to null, then coin pay is chosen if visible, else point pay; a VIP or
     * coin choice is left untouched.
     */
    private fun refreshPaySelection() {
        // An explicit choice is kept; the fallback runs while nothing has been selected yet, or
        // while the selected balance pay has been hidden.
        if (selectedPayType != null && (selectedPayType != 0 || binding.balancePayCheck.visibility != View.GONE)) {
            return
        }
        if (selectedPayType == 0) {
            clearPaySelection()
            selectedPayType = null
        }
        if (binding.balancePayCheck.visibility == View.GONE || !binding.balancePayCheck.isSelected) {
            if (binding.coinPayLayout.visibility == View.VISIBLE) {
                selectCoinPay()
            } else if (binding.pointPayLayout.visibility == View.VISIBLE) {
                selectPointPay()
            }
        }
    }

    /**
     * Used when the balance is too small: the check mark disappears and recharging is offered
     * instead.
     */
    private fun initRechargeEntry() {
        binding.apply {
            balancePayCheck.visibility = View.GONE
            rechargeButton.visibility = View.VISIBLE
            rechargeButton.setOnClickListener { onRechargeClick(it) }
        }
    }

    private fun onRechargeClick(view: View?) {
        // The VIP state report is sent only once a non-empty discountDesc has been stored by
        // setupPayType.
        discountDesc?.let {
            reportVipState(ctx, it, null, true)
        }
        Intent().apply {
            putExtra("discountType", BaseConstants.MarketDiscount.RECHARGE.vaule)
            setClass(ctx, MarketDetailActivity::class.java)
            ctx.startActivity(this)
        }
    }

    private fun onVipClick(view: View?) {
        // The VIP check is visible only when today's free count is above zero (see
        // setLottoVipView); otherwise the tap only shows a toast.
        if (binding.vipPayCheck.visibility == View.VISIBLE) {
            clearPaySelection()
            selectVipPay()
        } else {
            ToastUtil.showShortToast(ctx, "今日免费篇数不足")
        }
    }

    private fun onBalancePayClick(view: View?) {
        clearPaySelection()
        selectBalancePay()
    }

    private fun onCoinPayClick(view: View?) {
        clearPaySelection()
        selectCoinPay()
    }

    private fun onPointPayClick(view: View?) {
        clearPaySelection()
        selectPointPay()
    }

    /**
     * The VIP check is cleared only while visible, and a hidden VIP check is never set by
     * selectVipPay through onVipClick.
     */
    private fun clearPaySelection() {
        if (binding.balancePayCheck.isSelected) {
            binding.balancePayCheck.isSelected = false
        }
        if (binding.vipPayCheck.visibility == View.VISIBLE) {
            binding.vipPayCheck.isSelected = false
        }
        if (binding.coinPayCheck.isSelected) {
            binding.coinPayCheck.isSelected = false
        }
        if (binding.pointPayCheck.isSelected) {
            binding.pointPayCheck.isSelected = false
        }
    }



    private fun selectBalancePay() {
        binding.balancePayCheck.isSelected = true
        selectedPayType = 0
        // Every non-VIP choice reports onSuccess, while VIP reports onCancel, so the listener can
        // tell a free VIP unlock from a paid method.
        vipPayCheckListener?.onSuccess()
    }

    private fun selectVipPay() {
        binding.vipPayCheck.isSelected = true
        selectedPayType = 14
        vipPayCheckListener?.onCancel()
    }

    private fun selectCoinPay() {
        binding.coinPayCheck.isSelected = true
        selectedPayType = 2
        vipPayCheckListener?.onSuccess()
    }

    private fun selectPointPay() {
        binding.pointPayCheck.isSelected = true
        selectedPayType = 8
        vipPayCheckListener?.onSuccess()
    }


    private fun getLottoVipState() {
        // The load runs asynchronously; on failure nothing changes, so the VIP row keeps whatever
        // visibility setupPayType left.
        val lottoVipStateBiz = VipStateBiz(ctx, object : LottoVipStateListener {
            override fun onVipState(vipState: LottoVipStateBean) {
                setLottoVipView(vipState)
            }

            override fun getVipStateFail() {}
        })
        lottoVipStateBiz.loadVipState()
    }

    private fun setLottoVipView(bean: LottoVipStateBean) {
        binding.vipPayLayout.apply {
            visibility = View.VISIBLE

            // For a VIP, a remaining count that is null or not numeric parses to 0.0, so the VIP
            // check stays hidden; any positive count immediately overrides the current choice with
            // VIP pay.
            if (bean.isVip()) {
                var expertRemainCount: String? = bean.lottoVipTodayRemainLottoExpertNewsFreeBuyCount
                val text = "会员(今日剩余免费篇数:${expertRemainCount})"
                val ssb = applyDigitSize(text, SpannableStringBuilder(text), 1f)
                binding.vipText.text = ssb
                binding.vipIcon.isSelected = true
                binding.vipOpenButton.visibility = View.GONE
                if ((expertRemainCount?.toDoubleOrNull() ?: 0.0) > 0) {
                    binding.vipPayCheck.visibility = View.VISIBLE
                    clearPaySelection()
                    selectVipPay()
                } else {
                    binding.vipPayCheck.visibility = View.GONE
                }
                setOnClickListener {
                    onVipClick(it)
                }
            } else {
                // Non-VIP users get no row click listener here, only the open button that routes
                // to the purchase page.
                binding.vipIcon.isSelected = false
                binding.vipPayCheck.visibility = View.GONE
                binding.vipOpenButton.visibility = View.VISIBLE
                binding.vipText.text  = "会员(开通即可免费解锁）"
                binding.vipOpenButton.setOnClickListener {
                    ARouter.getInstance().build("/lottoVip/lottoVipPurchasePage")
                        .navigation()
                }
            }

        }
    }

    /**
     * @param isRecharge 为 true 时显示充值炮弹余额，否则显示炮弹余额
     */
    private fun showBalanceCoinText(isRecharge: Boolean, originalPrice: Double?, discountPrice: Double?) {

        // isRecharge picks which amount is shown: true shows originalPrice as recharge coins,
        // false shows discountPrice as coins; with isRecharge true and 30.0, the text reads
        // "(剩余30.0充值炮弹)".
        binding.apply {

            rechargeButton.visibility = View.GONE
            var sb = StringBuffer("(剩余" + originalPrice + "充值炮弹")
            var sb2 = StringBuffer("(剩余" + discountPrice + "炮弹")
            if (isRecharge) {
                sb.append(")")
                balanceText.setText(sb)
            } else {
                sb2.append(")")
                balanceText.setText(sb2)
            }

            balancePayCheck.visibility = View.VISIBLE
            //设置默认结算方式，优先余额支付
            if (vipPayCheckListener == null) {
                if (selectedPayType == null || selectedPayType != 0) {
                    clearPaySelection()
                    selectBalancePay()
                }
            }

            balancePayLayout.setOnClickListener {
                onBalancePayClick(it)
            }
        }
    }

    /**
     * @param isRecharge 为 true 时显示充值炮弹余额，否则显示炮弹余额
     */
    private fun showRechargeCoinText(isRecharge: Boolean, originalPrice: Double?, discountPrice: Double?) {
        binding.apply {

            var sb = StringBuffer("(剩余" + originalPrice + "充值炮弹")
            var sb2 = StringBuffer("(剩余" + discountPrice + "炮弹")
            // The check mark is hidden before refreshPaySelection runs, which is what makes a
            // previous balance choice fall back to coin or point pay.
            balancePayCheck.visibility = View.GONE
            if (isRecharge) {
                sb.append(")")
                balanceText.setText(sb)
            } else {
                sb2.append(")")
                balanceText.setText(sb2)
            }

            initRechargeEntry()

            // 更新支付方式选择
            refreshPaySelection()
        }
    }

    /**
     * An empty discountDesc does not overwrite one stored earlier; VIP state is fetched only when
     * showVip is true.
     */
    fun setupPayType(discountEnabled: Boolean, vipEnabled: Boolean, discountDesc: String?, showVip : Boolean = false) {
        this.discountEnabled = discountEnabled
        this.vipEnabled = vipEnabled
        if (!TextUtils.isEmpty(discountDesc)) {
            this.discountDesc = discountDesc
        }

        if(showVip)
            getLottoVipState()
        else binding.vipPayLayout.visibility =View.GONE
    }

    /**
     * @param price 实付价格
     */
    fun setPayPrice(price: Double?) {
        payPrice = price
        // With discounts on, the update waits until at least one balance figure has arrived; with
        // discounts off it always proceeds and hides the balance row.
        if (discountEnabled && originalPrice == null && this.discountPrice == null) {
            return
        }
        updateDiscountView(discountEnabled, vipEnabled, discountPrice, originalPrice, payPrice)
    }

    fun setDiscountPrices(discountPrice: Double?, originalPrice: Double?) {
        this.discountPrice = discountPrice
        this.originalPrice = originalPrice
        // Nothing is drawn until a pay price exists.
        payPrice ?: return
        updateDiscountView(discountEnabled, vipEnabled, discountPrice, originalPrice, payPrice)
    }

    private fun updateDiscountView(
        discountEnabled: Boolean,
        vipEnabled: Boolean,
        discountPrice: Double?,
        originalPrice: Double?,
        payPrice: Double?,
    ) {
        // The compared balance is originalPrice when vipEnabled, else discountPrice; equality
        // counts as enough, for example 10.0 against a price of 12.0 shows the recharge entry,
        // while 12.0 against 12.0 shows the balance row.
        if (discountEnabled) {
            binding.balancePayLayout.visibility = View.VISIBLE
            if (vipEnabled) {
                binding.rechargeCouponTag.visibility = View.VISIBLE
                // A missing figure returns early, leaving the balance row visible with its
                // previous text and check state.
                originalPrice ?: return
                payPrice ?: return
                if (originalPrice >= payPrice) {
                    showBalanceCoinText(vipEnabled, originalPrice, discountPrice)
                } else {
                    showRechargeCoinText(vipEnabled, originalPrice, discountPrice)
                }
            } else {
                binding.rechargeCouponTag.visibility = View.GONE
                discountPrice ?: return
                payPrice ?: return
                if (discountPrice >= payPrice) {
                    showBalanceCoinText(false, originalPrice, discountPrice)
                } else {
                    showRechargeCoinText(false, originalPrice, discountPrice)
                }
            }
        } else {
            binding.balancePayLayout.visibility = View.GONE
            // 更新支付方式选择
            refreshPaySelection()
        }
    }

    /**
     * @return 选择的支付方式
     *      0: 余额
     *      2: 支付宝
     *      8: 微信
     *     14: VIP
     */
    fun getSelectedPayType(): Int? {
        // A null result has already shown a toast asking the user to choose, so callers only need
        // to stop.
        return if (selectedPayType != null) {
            selectedPayType
        } else {
            ToastUtil.showShortToast(ctx, "请选择支付方式")
            null
        }
    }

    /**
     * @param vipPayCheckListener VIP支付选择回调
     */
    fun setVipPayCheckListener(vipPayCheckListener: RequestCallback) {
        this.vipPayCheckListener = vipPayCheckListener
    }
}
