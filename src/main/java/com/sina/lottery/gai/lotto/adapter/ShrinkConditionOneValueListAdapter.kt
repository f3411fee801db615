/*
 * Lists the values of one shrink condition, each shown as text whose label and container follow
 * the bean's isSelected flag. convert sets the text and leaves the selection state to
 * updateBySelected.
 */
package com.sina.lottery.gai.lotto.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemShrinkConditionOneValueBinding
import com.sina.lottery.gai.lotto.entity.ValueWithIsSelectedBean

class ShrinkConditionOneValueListAdapter(
    val list: MutableList<ValueWithIsSelectedBean>,
    val isSSQ: Boolean
) :
    BaseQuickAdapter<ValueWithIsSelectedBean, BaseDataBindingHolder<ItemShrinkConditionOneValueBinding>>(
        R.layout.item_shrink_condition_one_value,
        list
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemShrinkConditionOneValueBinding>,
        item: ValueWithIsSelectedBean
    ) {
        holder.dataBinding?.apply {
            valueText.text = item.value

            updateBySelected(this, item.isSelected)

        }
    }

    /**
     * Both views are set in either branch, so a recycled holder never carries over the previous
     * value's selected look.
     */
    private fun updateBySelected(
        binding: ItemShrinkConditionOneValueBinding,
        selected: Boolean
    ) {
        binding.apply {
            if (selected) {

                valueText.isSelected = true
                conditionContainer.isSelected = true

            } else {
                valueText.isSelected = false
                conditionContainer.isSelected = false


            }

        }
    }

}
