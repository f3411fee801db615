/*
 * Shows each RegionBean as one label carrying its name, with the label's selected state mirroring
 * isSelected. The constructor passes a copy of the given list to the base adapter, so later
 * changes to the caller's list are not seen here.
 */
package com.sina.lottery.lotto.expert.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.databinding.ItemSelectRegionListBinding
import com.sina.lottery.lotto.expert.entity.RegionBean

/**
 * 区域筛选适配器
 */
class RegionAdapter(private val regions: List<RegionBean>) :
    BaseQuickAdapter<RegionBean, BaseDataBindingHolder<ItemSelectRegionListBinding>>(R.layout.item_select_region_list, regions.toMutableList()) {

    override fun convert(holder: BaseDataBindingHolder<ItemSelectRegionListBinding>, item: RegionBean) {
        val binding = holder.dataBinding ?: return
        binding.tvLeagueName.text = item.name
        binding.tvLeagueName.isSelected = item.isSelected
    }
}
