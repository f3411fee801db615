/*
 * Binds each LottoVipPdtInfo into a package card priced in yuan. The item goes to the layout, the
 * original price is struck through, and the sale price is sized through setRankTextWithSize. The
 * selection highlight and the marketing label are set from the item.
 */
package com.sina.lottery.gai.vip.adapter

import android.graphics.Paint
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.utils.rank_utils.*
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemLottoVipPdtBinding
import com.sina.lottery.gai.vip.entity.lotto.LottoVipPdtInfo

/**
 * 请描述：彩票购买
 */
class LottoVipPdtAdapter(private val pdtList: MutableList<LottoVipPdtInfo>) :
    BaseSupportLoadMoreAdapter<LottoVipPdtInfo, BaseDataBindingHolder<ItemLottoVipPdtBinding>>(R.layout.item_lotto_vip_pdt, pdtList) {
    override fun convert(holder: BaseDataBindingHolder<ItemLottoVipPdtBinding>, item: LottoVipPdtInfo) {
        holder.dataBinding?.run {

            setItem(item)

            tvOldPrice.text = "原价：${item.sourcePrice}元"
            // OR-ing keeps the view's existing paint flags and adds strike-through, so repeating
            // it on a recycled view leaves the flags unchanged.
            tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            val priceStr = "${item.salePrice} 元"
            setRankTextWithSize(tvNewPrice, priceStr, 1.3f)

            // The highlight follows the bean, so moving the selection means updating isSelected
            // and rebinding the affected rows.
            container.isSelected = item.isSelected

            if (!item.marketDesc.isNullOrEmpty()) {
                tvMarket.visibility = View.VISIBLE
                tvMarket.text = item.marketDesc
            } else {
                // INVISIBLE rather than GONE keeps the label's space, so cards with and without a
                // marketing line keep the same layout.
                tvMarket.visibility = View.INVISIBLE
            }
        }

    }

}
