/*
 * Renders each LottoVipPdtInfo as a coupon row: the description, the source price and validity
 * text, and a sale price passed through buildBoldRankText. The buy button's label and opacity
 * depend on membership and purchase state. Non-members, and members who cannot buy, see both the
 * button and the price dimmed to 0.4.
 */
package com.sina.lottery.gai.vip.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.utils.rank_utils.*
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemLottoVipBuyCouponBinding
import com.sina.lottery.gai.vip.entity.lotto.LottoVipPdtInfo

/**
 * 请描述：优惠券适配器
 */

class LottoVipCouponAdapter(private val couponList: MutableList<LottoVipPdtInfo>) :
    BaseSupportLoadMoreAdapter<LottoVipPdtInfo, BaseDataBindingHolder<ItemLottoVipBuyCouponBinding>>(R.layout.item_lotto_vip_buy_coupon, couponList) {
    override fun convert(holder: BaseDataBindingHolder<ItemLottoVipBuyCouponBinding>, item: LottoVipPdtInfo) {

        holder.dataBinding?.apply {
            titleText.text = item.orderDesc
            valueText.text = "价值${item.sourcePrice}炮弹，有效期${item.expireDays}天"
            val priceStr = "仅售:${item.salePrice}炮弹"
            // buildBoldRankText receives the whole price string with a 2.1 factor; for a salePrice
            // of 30 the input is "仅售:30炮弹".
            priceText.text = buildBoldRankText(priceStr, 2.1f)

            if (item.isVip) {
                // vipCanBuy is compared with true, so a null value is treated like false and shows
                // "已购买".
                if (item.vipCanBuy == true) {
                    buyButton.text = "立即购买"
                    buyButton.alpha = 1f
                    priceText.alpha = 1f
                } else {
                    buyButton.text = "已购买"
                    buyButton.alpha = 0.4f
                    priceText.alpha = 0.4f
                }
            } else {
                buyButton.text = "会员专属"
                buyButton.alpha = 0.4f
                priceText.alpha = 0.4f
            }
        }

    }

}
