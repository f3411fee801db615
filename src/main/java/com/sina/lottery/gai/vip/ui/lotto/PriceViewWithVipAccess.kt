/*
 * A price view that can also show an "open lotto VIP" entry. `bindParams` always binds the price.
 * For the lotto-expert product type, and only for a logged-in user, it loads the VIP state. That
 * state shows the entry to non-VIP users and strikes through the price when the item is free for
 * VIPs and free buys remain today. Every other case hides the entry.
 */
package com.sina.lottery.gai.vip.ui.lotto

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.json.BaseConstants
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.common.databinding.ViewPriceWithVipAccessBinding
import com.sina.lottery.common.jsbridge.entity.JsBridgeEntity
import com.sina.lottery.gai.R
import com.sina.lottery.gai.vip.callback.LottoVipStateListener
import com.sina.lottery.gai.vip.presenter2.VipStateBiz
import com.sina.lottery.gai.vip.entity.lotto.LottoVipStateBean

class PriceViewWithVipAccess @JvmOverloads constructor(
    val ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attributeSet, defStyleAttr) {
    var binding: ViewPriceWithVipAccessBinding? = null

    init {
        // Inflates the layout and attaches it as this frame's child.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.view_price_with_vip_access,
            this,
            true
        )
    }

    fun bindParams(params: JsBridgeEntity.Params) {
        // Only the exact string "1" marks the item as free for lotto VIPs.
        val isFree = TextUtils.equals(params.isFreeForLottovip, "1")
        binding?.apply {
            //仅 TYPE_LOTTO_EXP 类型检查会员状态
            if (TextUtils.equals(BaseConstants.PDT_TYPE.TYPE_LOTTO_EXP.value, params.pdtType)) {
                //已登录的情况下 检查免费机会
                if (RouterUtils.getUserService().isLoggedIn()) {
                    checkFreeBuyCount(isFree)
                } else {
                    openLottoVip?.visibility = View.GONE
                }
            } else {
                openLottoVip?.visibility = View.GONE
            }
        }
        //绑定价格
        bindPrice(params, isFree)
    }

    /**
     * 检查免费购买次数
     */
    private fun checkFreeBuyCount(isFree: Boolean) {
        (VipStateBiz(ctx, object : LottoVipStateListener {
            override fun onVipState(vipState: LottoVipStateBean) {
                // Visibility is refreshed before the count is parsed, so a bad count does not
                // block it.
                refreshVisibility()
                // 今日剩余免费购买次数
                try {
                    // A non-numeric count throws and is caught, which leaves the price unstruck.
                    // For example, with isFree true, "2" strikes the price and "0" does not.
                    val buyCount =
                        vipState.lottoVipTodayRemainLottoExpertNewsFreeBuyCount.toInt()
                    if (isFree && buyCount > 0) { //有免费机会的情况下 横线穿一下原价
                        binding?.priceView?.applyStrikeThrough()
                    }
                } catch (e: Exception) {
                }
            }

            override fun getVipStateFail() {
                // If the state cannot be loaded, the entry is hidden.
                binding?.openLottoVip?.visibility = GONE
            }
        })).loadVipState()
    }

    /**
     * 根据登陆状态和会员状态更新显示隐藏
     */
    private fun refreshVisibility() {
        val service = RouterUtils.getUserService()
        //已登录 && !会员 显示图标
        val shouldShow = service.isLoggedIn() && !service.isLottoVip(ctx)
        binding?.apply {
            if (shouldShow) {
                openLottoVip?.visibility = VISIBLE
                // The entry's listeners are set each time it is shown.
                openLottoVip.initListeners()
            } else {
                openLottoVip?.visibility = GONE
            }
        }
    }

    private fun bindPrice(params: JsBridgeEntity.Params, isFreeForLottoVip: Boolean) {
        binding?.apply {
            priceView.apply {
                this.bindPrices(
                    "",
                    params.price,
                    isFreeForLottoVip
                ) {
                    // Clicking the price opens the pay dialog for these products and passes the
                    // free-for-VIP flag.
                    RouterUtils.showPayDialogWithFlag(
                        params.pdtIds, params.pdtType, isFreeForLottoVip
                    )
                }
                val pdtIds = params.pdtIds
                val pdtType = params.pdtType
                // The coupon price is only queried when both product ids and type are present.
                if (pdtIds != null && pdtType != null) {
                    this.queryCouponPrice(pdtIds, pdtType, "${params.price}", null)
                }
            }
        }
    }

}
