/*
 * Shows the tag of each RankBean in the tag_hero TextView of an item_hero_info_tag row; a null
 * item sets the text to null, which displays as empty.
 */
package com.sina.lottery.hero.adapter

import android.widget.TextView
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder
import com.sina.lottery.hero.R
import com.sina.lottery.hero.entity.RankBean

class HeroInfoTagAdapter(data: List<RankBean>) : BaseQuickAdapter<RankBean, BaseViewHolder>(R.layout.item_hero_info_tag, data){
    override fun convert(helper: BaseViewHolder, item: RankBean?) {
        val tagHero = helper?.getView<TextView>(R.id.tag_hero)
        tagHero?.text = item?.tag
    }
}
