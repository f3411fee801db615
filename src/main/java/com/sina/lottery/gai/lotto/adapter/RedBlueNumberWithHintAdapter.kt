/*
 * Draws one number of the issue grid and picks its text colour from two flags: isRedNumber chooses
 * red or blue, and isSelected marks a hit. Unselected entries of either kind use text_dark.
 */
package com.sina.lottery.gai.lotto.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemRedBlueNumberBinding
import com.sina.lottery.gai.lotto.entity.RedOrBlueNumberWithSelectedBean

class RedBlueNumberWithHintAdapter(
    val list: MutableList<RedOrBlueNumberWithSelectedBean>
) :
    BaseQuickAdapter<RedOrBlueNumberWithSelectedBean, BaseDataBindingHolder<ItemRedBlueNumberBinding>>(
        R.layout.item_red_blue_number, list
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemRedBlueNumberBinding>,
        item: RedOrBlueNumberWithSelectedBean
    ) {
        holder.dataBinding?.let {
            // hinted numbers are coloured, the rest use the default text colour
            if (item.isRedNumber) {
                it.tvNumber.text = item.number
                // Every branch sets a colour, so a recycled view never keeps the colour of the
                // item it showed before.
                if (item.isSelected) {
                    it.tvNumber.setTextColor(ContextCompat.getColor(context, R.color.text_red))
                } else {
                    it.tvNumber.setTextColor(ContextCompat.getColor(context, R.color.text_dark))
                }
            } else {
                // Entries with isRedNumber false land here, including the "+" separator built by
                // IssueAndRedBlueNumberAdapter; a selected one turns text_blue.
                if (item.isSelected) {
                    it.tvNumber.setTextColor(ContextCompat.getColor(context, R.color.text_blue))
                    it.tvNumber.text = item.number
                } else {
                    it.tvNumber.text = item.number
                    it.tvNumber.setTextColor(ContextCompat.getColor(context, R.color.text_dark))
                }
            }
        }
    }
}
