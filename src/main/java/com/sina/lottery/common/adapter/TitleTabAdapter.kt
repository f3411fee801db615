/*
 * Binds each TitleAndSelectedFlag in the list to one item_tv_btn_style row, showing its title and
 * selected flag on the tvType view.
 */
package com.sina.lottery.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.ItemTvBtnStyleBinding
import com.sina.lottery.common.entity.TitleAndSelectedFlag

class TitleTabAdapter(private val list: MutableList<TitleAndSelectedFlag>) : BaseQuickAdapter<TitleAndSelectedFlag, BaseDataBindingHolder<ItemTvBtnStyleBinding>>(R.layout.item_tv_btn_style, list) {

    override fun convert(holder: BaseDataBindingHolder<ItemTvBtnStyleBinding>, item: TitleAndSelectedFlag) {
        // The binding can be null, in which case both writes are skipped; isSelected drives any
        // state-selected drawables or colours on the tab.
        val binding = holder.dataBinding
        binding?.tvType?.text = item.title
        binding?.tvType?.isSelected = item.isSelected
    }

}
