/*
 * Shows each OpenRouteInfoBean's name in an item_open_route row through data binding. The adapter
 * works on a toMutableList copy of routes, so changes to its data leave the caller's list
 * untouched.
 */
package com.sina.lottery.lotto.expert.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.common.entity.OpenRouteInfoBean
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.databinding.ItemOpenRouteBinding

class LotteryOpenRouteAdapter(private val routes: List<OpenRouteInfoBean>) : BaseQuickAdapter<OpenRouteInfoBean, BaseDataBindingHolder<ItemOpenRouteBinding>>(R.layout.item_open_route, routes.toMutableList()) {

    override fun convert(holder: BaseDataBindingHolder<ItemOpenRouteBinding>, item: OpenRouteInfoBean) {
        holder.dataBinding?.tvName?.text = item.name
    }
}
