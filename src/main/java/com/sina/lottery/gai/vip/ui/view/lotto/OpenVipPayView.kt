/*
 * Price strip that offers a VIP purchase unless the user is already a member. bind hides the view
 * for status "1". Otherwise it shows the view and takes the recommended product from the given
 * config, or loads the config through LottoVipConfigBiz when none is passed in. The recommended
 * product's source and sale prices go to priceView, whose click is wrapped in VipPayClickListener,
 * so login is checked before the caller's click or the default purchase page runs.
 */
package com.sina.lottery.gai.vip.ui.view.lotto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.vip.callback.LottoVipConfigListener
import com.sina.lottery.gai.vip.presenter2.LottoVipConfigBiz
import com.sina.lottery.gai.databinding.ViewOpenVipPayBinding
import com.sina.lottery.gai.vip.entity.lotto.LottoVipConfigBean

class OpenVipPayView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(ctx, attrs, defStyleAttr) {
    var binding: ViewOpenVipPayBinding? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.view_open_vip_pay,
            this,
            true
        )
    }

    private fun bindPrices(
        oldAmount: String, amount: String, fromLottoVip: Boolean, click: OnClickListener?
    ) {
        binding?.let { b ->
            b.priceView.setPrices(oldAmount, amount, VipPayClickListener(click, fromLottoVip))
        }
    }

    /**
     * The result arrives in the callback; on failure the prices stay as they were.
     */
    private fun fetchConfig(fromLottoVip: Boolean, click: OnClickListener?) {
        val manager = LottoVipConfigBiz(ctx, object : LottoVipConfigListener {
            override fun onConfigLoaded(configBean: LottoVipConfigBean) {
                showRecommendedPrice(configBean,fromLottoVip, click)
            }

            override fun onLoadFailed() {
            }
        })
        manager.loadConfig()

    }

    private fun showRecommendedPrice(
        result: LottoVipConfigBean, fromLottoVip: Boolean, click: OnClickListener?
    ) {
        val list = result.pdtInfos

        // An empty list, or one with no recommended product, leaves priceView untouched, and only
        // the first recommended entry is used.
        if (list.isNotEmpty()) {
            // 展示价格
            val bigVipBean = list.firstOrNull { it.isRecommendFlag() }
            bigVipBean?.let { b ->
                bindPrices(
                    b.sourcePrice,b.salePrice,  fromLottoVip, click )
            }
        }
    }

    public fun bind(
        result: LottoVipConfigBean?,
        vipStateStr: String,
        fromLottoVip: Boolean = false,
        click: OnClickListener? = null
    ) {


        if (vipStateStr == "1") {
            visibility = GONE
        } else {
            visibility = VISIBLE

            if (result == null) {
                fetchConfig(fromLottoVip, click)

            } else {
                showRecommendedPrice(result,fromLottoVip,click)
            }

        }

    }
    /**
     * Applies the same visibility rule as bind but neither loads the config nor rebinds prices.
     */
    public fun  updateVisibility(vipStateStr: String){
        if (vipStateStr == "1") {
            visibility = GONE
        } else {
            visibility = VISIBLE
        }
    }

}
