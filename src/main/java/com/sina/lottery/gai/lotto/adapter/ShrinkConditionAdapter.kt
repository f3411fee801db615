/*
 * Renders each shrink condition as a name cell that turns selected and shows a count badge when
 * any of its values is selected. The count is recomputed from allList on every bind, so callers
 * only change the beans' isSelected flags and have the row rebound.
 */
package com.sina.lottery.gai.lotto.adapter

import android.view.View

import androidx.fragment.app.FragmentManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemShrinkConditionBinding
import com.sina.lottery.gai.lotto.entity.LottoShrinkConditionBean

class ShrinkConditionAdapter(
    var list: MutableList<LottoShrinkConditionBean>,
    val fm: FragmentManager,
    val isSSQ: Boolean
) :
    BaseQuickAdapter<LottoShrinkConditionBean, BaseDataBindingHolder<ItemShrinkConditionBinding>>(
        R.layout.item_shrink_condition,
        list
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemShrinkConditionBinding>,
        item: LottoShrinkConditionBean
    ) {
        holder.dataBinding?.apply {
            // For example, three values with two selected give a selectedList of size 2 and a
            // badge reading "2"; with none selected, the badge is hidden and both views are
            // deselected.
            val selectedList = item.allList.filter { it.isSelected }
            firstTextView.text = item.name
            if (selectedList.isNotEmpty()) {
                frameLayout.isSelected = true
                firstTextView.isSelected = true
                secondTextView.visibility = View.VISIBLE
                secondTextView.text = "" + selectedList.size
            } else {
                frameLayout.isSelected = false
                firstTextView.isSelected = false
                secondTextView.visibility = View.GONE
            }

        }
    }


}
