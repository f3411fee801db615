/*
 * Shows NavOpenEntity entries as nav cells with an icon, a tag and a title, and copies the given
 * list into a mutable one for the adapter. Each bind first sets the cell width from itemWidth.
 */
package com.sina.lottery.hero.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.sina.lottery.base.utils.display.designPxToPx
import com.sina.lottery.hero.R
import com.sina.lottery.hero.entity.NavOpenEntity

class HeroNavAdapter(list: List<NavOpenEntity>) : BaseQuickAdapter<NavOpenEntity, BaseViewHolder>(R.layout.item_hero_nav, list.toMutableList()) {
    /**
     * Public and mutable; a value of zero or less selects the default of 134 design pixels,
     * converted by designPxToPx.
     */
    var itemWidth: Int = 0

    override fun convert(holder: BaseViewHolder, item: NavOpenEntity) {
        holder.itemView.let {
            val lp = it.layoutParams
            lp.width = if (itemWidth <= 0) context.designPxToPx(134) else itemWidth
            it.layoutParams = lp
        }
        holder.let {
            val ivIcon = it.getView<SimpleDraweeView>(R.id.iv_item_hero_nav)
            val tvTag = it.getView<TextView>(R.id.tv_item_hero_nav_tag)
            val tvTitle = it.getView<TextView>(R.id.tv_item_hero_nav_title)

            ivIcon.setImageURI(item.pic)
            tvTag.text = if (item.tag.isNullOrBlank()) "" else item.tag
            tvTitle.text = if (item.title.isNullOrBlank()) "" else item.title
        }
    }
}
