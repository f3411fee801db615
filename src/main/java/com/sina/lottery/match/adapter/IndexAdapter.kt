/*
 * Shows each string in the list as the text of one index row, writing it into the row's tvIndex
 * view whenever the row is bound.
 */
package com.sina.lottery.match.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.match.R
import com.sina.lottery.match.databinding.ItemIndexBinding

class IndexAdapter(private val list: MutableList<String>) : BaseQuickAdapter<String, BaseDataBindingHolder<ItemIndexBinding>>(R.layout.item_index, list) {

    override fun convert(holder: BaseDataBindingHolder<ItemIndexBinding>, item: String) {
        // The binding can be null, and then the row is left as it is.
        val binding: ItemIndexBinding? = holder.dataBinding
        binding?.tvIndex?.text = item
    }

}
