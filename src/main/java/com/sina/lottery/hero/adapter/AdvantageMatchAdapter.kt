/*
 * Binds each RankBean into one row of the item_hero_advantage_match layout, filling in a league
 * name, a record line built from m and n, and a percentage taken from rightPct.
 */
package com.sina.lottery.hero.adapter

import android.widget.TextView
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder
import com.sina.lottery.hero.R
import com.sina.lottery.hero.entity.RankBean

/**
 * 优势联赛
 */
class AdvantageMatchAdapter(datas:List<RankBean>) : BaseQuickAdapter<RankBean, BaseViewHolder>(R.layout.item_hero_advantage_match, datas){
     override fun convert(helper: BaseViewHolder, item: RankBean?) {
        val matchName = helper?.getView<TextView>(R.id.match_name)
        val matchZhanji = helper?.getView<TextView>(R.id.match_zhanji)
        val rightPre = helper?.getView<TextView>(R.id.right_pre)
        item?.run {
            matchName?.text = league
            // 场次，命中场次
            matchZhanji?.text = if(m == n) m.toString() + "连红" else "近" + m + "中" + n
            // 命中率
            rightPre?.text = "$rightPct%"
        }
    }
}
