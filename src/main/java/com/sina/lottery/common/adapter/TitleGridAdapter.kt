/*
 * Binds each title bean into item_select_pink, showing its title and mirroring isSelected as the
 * name view's selected state; a null dataBinding leaves the row unbound.
 */
package com.sina.lottery.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.ItemSelectPinkBinding
import com.sina.lottery.common.entity.TitleWithSelectBean

/**
 * 筛选联赛
 */
class TitleGridAdapter(private val list: MutableList<TitleWithSelectBean>) :
    BaseQuickAdapter<TitleWithSelectBean, BaseDataBindingHolder<ItemSelectPinkBinding>>(
        R.layout.item_select_pink, list
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemSelectPinkBinding>, item: TitleWithSelectBean
    ) {
        holder.dataBinding?.let {
            it.tvName.text = item.title
            // Setting the state on every bind keeps a recycled row from showing another item's
            // selection.
            it.tvName.isSelected = item.isSelected
        }
    }
}
