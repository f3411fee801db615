/*
 * Binds prize-level rows into a list layout. The constructor hands a mutable copy of the given
 * list to the base adapter, and convert fills each row's three text views from one
 * PrizeNameUnitAndMoney.
 */
package com.sina.lottery.gai.lotto.utils

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemLottoPrizeBinding
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.PrizeNameUnitAndMoney

class LottoPrizeAdapter(val list: List<PrizeNameUnitAndMoney>) :
    BaseSupportLoadMoreAdapter<PrizeNameUnitAndMoney, BaseDataBindingHolder<ItemLottoPrizeBinding>>(R.layout.item_lotto_prize, list.toMutableList()) {


    override fun convert(
        holder: BaseDataBindingHolder<ItemLottoPrizeBinding>,
        item: PrizeNameUnitAndMoney
    ) {
        val binding = holder.dataBinding
        // When dataBinding is null, the row is left as laid out, with no text set.
        if (binding != null) {

            binding.prizeAmount.text = item.levelCn
            binding.prizeDesc.text = item.prizeCount.toString() + "注"

            // A null or empty total shows the fixed text 未公布, and any other value is shown with 元
            // appended.
            if (TextUtils.isEmpty(item.prizeMoneyTotal)) {
                binding.prizeTitle.text = "未公布"
            } else {
                binding.prizeTitle.text = "${item.prizeMoneyTotal}元"
            }
        }
    }
}
