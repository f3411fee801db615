/*
 * Fills one row per NumberHistoryOpenBean with the prize level, the prize count, the latest draw
 * issue and the latest drawn numbers. Each text falls back to "-" when its value is null or empty.
 */
package com.sina.lottery.gai.lotto.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemHistoryOpenBinding
import com.sina.lottery.gai.lotto.entity.NumberHistoryOpenBean

class HistoryOpenAdapter(val list: MutableList<NumberHistoryOpenBean>) :
    BaseQuickAdapter<NumberHistoryOpenBean, BaseDataBindingHolder<ItemHistoryOpenBinding>>(
        R.layout.item_history_open,
        list
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemHistoryOpenBinding>,
        item: NumberHistoryOpenBean
    ) {
        holder.dataBinding?.let {
            if (!item.prizeLevelDesc.isNullOrEmpty()){
                it.statusText.text = item.prizeLevelDesc
            } else {
                it.statusText.text = "-"
            }
            if (!item.prizeCount.isNullOrEmpty()){
                it.numberText.text = item.prizeCount
            } else {
                it.numberText.text = "-"
            }
            if (!item.latestOpenIssueNo.isNullOrEmpty()){
                it.timeText.text = item.latestOpenIssueNo
            } else {
                it.timeText.text = "-"
            }
            // Both the red and the blue results must be present; if either is null or empty, the
            // whole number field shows "-".
            if (!item.latestOpenRedResult.isNullOrEmpty() && !item.latestOpenBlueResult.isNullOrEmpty()){
                // red numbers, then "+", then blue numbers, space separated
                val builder = StringBuilder()
                item.latestOpenRedResult.forEach {red->
                    builder.append(red).append(" ")
                }
                builder.append("+")
                item.latestOpenBlueResult.forEach {blue->
                    builder.append(blue).append(" ")
                }
                // Example: red [01, 05] and blue [07] build "01 05 +07 ", which is trimmed to "01
                // 05 +07", with no space after the "+".
                it.issueText.text = builder.toString().trim()
            } else {
                it.issueText.text = "-"
            }
        }
    }
}
