/*
 * Binds the badge entries in each SZCHelpToolAdapter row's grid, with a picture, a badge marker
 * and a name per cell. SZCHelpToolAdapter attaches the click handling.
 */
package com.sina.lottery.gai.lotto.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.ItemExpertHeaderNavBinding
import com.sina.lottery.gai.lotto.entity.OpenRouteBadgeEntry

class SzcHelpToolInnerAdapter(val list: MutableList<OpenRouteBadgeEntry>) :
    BaseQuickAdapter<OpenRouteBadgeEntry, BaseDataBindingHolder<ItemExpertHeaderNavBinding>>(
        R.layout.item_expert_header_nav,
        list
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemExpertHeaderNavBinding>,
        item: OpenRouteBadgeEntry
    ) {
        holder.dataBinding?.apply {
            val pic = item.pic
            // A missing picture uses INVISIBLE rather than GONE, so the cell keeps its layout
            // space.
            if (pic.isNullOrEmpty()) {
                navBottomLogo.visibility = View.INVISIBLE
            } else {
                navBottomLogo.visibility = View.VISIBLE
                navBottomLogo.setImageURI(item.pic)
            }

            val badge = item.badge
            // Only whether a badge is present is used here; its text is not bound.
            if (badge.isNullOrEmpty()) {
                navIcon.visibility = View.INVISIBLE
            } else {
                navIcon.visibility = View.VISIBLE
            }


            val name = item.name
            if (name.isNullOrEmpty()) {
                // A null name clears the title, so a recycled cell drops the previous one.
                navTitle.text = ""
            } else {
                navTitle.text = item.name
            }


        }
    }
}
