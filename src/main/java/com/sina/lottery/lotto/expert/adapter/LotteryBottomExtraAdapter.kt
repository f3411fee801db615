/*
 * Lists route names from the constructor's list and hides the divider under the last one. The
 * adapter works on a toMutableList copy, and the last-row check compares getItemPosition(item)
 * with routes.size - 1; with three routes, only the row at position 2 has no divider.
 */
package com.sina.lottery.lotto.expert.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.common.entity.OpenRouteInfoBean
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.databinding.ItemLotteryExtraInfoBinding

class LotteryBottomExtraAdapter(private val routes: List<OpenRouteInfoBean>) : BaseQuickAdapter<OpenRouteInfoBean, BaseDataBindingHolder<ItemLotteryExtraInfoBinding>>(R.layout.item_lottery_extra_info,routes.toMutableList()) {

    override fun convert(holder: BaseDataBindingHolder<ItemLotteryExtraInfoBinding>, item: OpenRouteInfoBean) {
        holder.dataBinding?.tvName?.text = item.name

        if (getItemPosition(item) == routes.size - 1) {
            holder.dataBinding?.viewDivider?.visibility = View.GONE
        } else {
            holder.dataBinding?.viewDivider?.visibility = View.VISIBLE
        }
    }
}
