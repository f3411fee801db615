/*
 * Shows one row per game type: an optional icon, a title, and a nested five-column grid of badge
 * entries whose taps open each entry's route. convert fills the row from the entity and passes the
 * entry list to setRv. setRv builds a new SzcHelpToolInnerAdapter on every bind, and its click
 * listener reads entries back from that inner adapter.
 */
package com.sina.lottery.gai.lotto.adapter

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemSzcHelpToolBinding
import com.sina.lottery.gai.lotto.entity.LottoGameTypeEntity
import com.sina.lottery.gai.lotto.entity.OpenRouteBadgeEntry

class SZCHelpToolAdapter(val list: MutableList<LottoGameTypeEntity>) :
    BaseQuickAdapter<LottoGameTypeEntity, BaseDataBindingHolder<ItemSzcHelpToolBinding>>(
        R.layout.item_szc_help_tool,
        list
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemSzcHelpToolBinding>,
        item: LottoGameTypeEntity
    ) {
        holder.dataBinding?.apply {
            val icon = item.icon
            // A null or empty icon hides the image with GONE; otherwise it is made visible again,
            // because a recycled row may have hidden it.
            if (icon.isNullOrEmpty()) {
                iconImage.visibility = View.GONE
            } else {
                iconImage.visibility = View.VISIBLE
                iconImage.setImageURI(item.icon)
            }

            val gameTypeSubTitle = item.gameTypeSubTitle
            // The subtitle wins whenever it is non-empty; for example, a null subtitle with
            // gameTypeCn set shows gameTypeCn.
            if (gameTypeSubTitle.isNullOrEmpty()) {
                titleText.text = item.gameTypeCn
            } else {
                titleText.text = item.gameTypeSubTitle
            }

            setRv(this.rvItems, item.items)

        }
    }

    /**
     * An empty or null list leaves the RecyclerView with no adapter, so a recycled holder does
     * not show the previous row's grid.
     */
    private fun setRv(view: RecyclerView, list: List<OpenRouteBadgeEntry>?) {
        view.adapter = null
        if (!list.isNullOrEmpty()) {
            view.layoutManager = GridLayoutManager(context, 5)
            val innerAdapter = SzcHelpToolInnerAdapter(list.toMutableList())
            view.adapter = innerAdapter


            // Taps on entries whose openRoute is null or empty do nothing.
            innerAdapter.setOnItemClickListener { _, _, position ->
                val item = innerAdapter.getItem(position)
                if (item != null) {
                    if (!item.openRoute.isNullOrEmpty()) {
                        RouterUtils.navigateToUrl(item.openRoute)
                    }
                }
            }
        }
    }
}
