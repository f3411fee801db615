/*
 * Shows one NumberAndYLBean per row: number, curYl, avgYl and maxYl, each replaced by "-" when
 * null.
 */
package com.sina.lottery.gai.lotto.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemNumberYlBinding
import com.sina.lottery.gai.lotto.entity.NumberAndYLBean

class NumberAndYLAdapter(val list: MutableList<NumberAndYLBean>) :
    BaseQuickAdapter<NumberAndYLBean, BaseDataBindingHolder<ItemNumberYlBinding>>(
        R.layout.item_number_yl,
        list
    ) {

    override fun convert(holder: BaseDataBindingHolder<ItemNumberYlBinding>, item: NumberAndYLBean) {
        holder.dataBinding?.let {
            // The view names do not follow field order: number goes to fourthText and avgYl goes
            // to firstText.
            it.fourthText.text = item.number ?: "-"
            it.secondText.text = item.curYl ?: "-"
            it.firstText.text = item.avgYl ?: "-"
            it.thirdText.text = item.maxYl ?: "-"
        }
    }
}
