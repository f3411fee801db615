/*
 * Binds one row per ZSTItem: the lottery type name, an icon chosen from lottoType by
 * LottoIconMapper, and a four-column grid of route entries drawn by LotteryOpenRouteAdapter.
 * Tapping an entry starts navigateForResult with 1000 only when its openRoute is not null or
 * blank; other taps do nothing.
 */
package com.sina.lottery.lotto.expert.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.common.entity.OpenRouteInfoBean
import com.sina.lottery.common.entity.ZSTItem
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.databinding.ItemZstBinding
import com.sina.lottery.lotto.expert.ui.LottoIconMapper

/**
 * 按彩种分类的跳转入口列表 Adapter
 */
class ZSTAdapter(list: MutableList<ZSTItem>) :
    BaseQuickAdapter<ZSTItem, BaseDataBindingHolder<ItemZstBinding>>(R.layout.item_zst, list) {

    override fun convert(holder: BaseDataBindingHolder<ItemZstBinding>, item: ZSTItem) {
        val b = holder.dataBinding ?: return
        b.tvType.text = item.lottoTypeCn
        val resId = LottoIconMapper.iconForLottoType(item.lottoType)
        b.ivType.setImageResource(resId)

        // With no items, rvInfo's adapter is cleared so nothing from the row's earlier bind remains.
        if (item.items.isNullOrEmpty().not()) {
            // The !! is covered by the null-or-empty check on the line above.
            bindRoutes(b, item.items!!)
        } else {
            b.rvInfo.adapter = null
        }
    }

    private fun bindRoutes(b: ItemZstBinding, tabs: List<OpenRouteInfoBean>) {
        // Layout manager and nested adapter are rebuilt on each bind; 5 entries fill one row of
        // four and one cell of a second.
        val llm = GridLayoutManager(context, 4)
        b.rvInfo.layoutManager = llm
        val adapter = LotteryOpenRouteAdapter(tabs)
        b.rvInfo.adapter = adapter
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            onRouteClick(tabs, baseQuickAdapter, view, position)
        }
    }

    private fun onRouteClick(
        tabs: List<OpenRouteInfoBean>,
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position indexes the same tabs list given to LotteryOpenRouteAdapter, so each cell maps
        // to its own entry.
        val data = tabs[position]
        if (data.openRoute.isNullOrBlank().not()) {
            RouterUtils.navigateForResult(data.openRoute, 1000)
        }
    }
}
