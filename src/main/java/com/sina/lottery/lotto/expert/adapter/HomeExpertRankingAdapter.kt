/*
 * Fills a ranking row with the expert's name and rank value and toggles a dot view. A null
 * onlineNewsCount becomes -1, so the dot shows only when the converted count is above zero; for
 * example, 3 shows it, and 0 or null hides it.
 */
package com.sina.lottery.lotto.expert.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.expert.entity.ItemHomeRankingEntity

class HomeExpertRankingAdapter protected constructor() : BaseQuickAdapter<ItemHomeRankingEntity, BaseViewHolder>(0) {

    override fun convert(holder: BaseViewHolder, item: ItemHomeRankingEntity) {
        val expertNameTV = holder.getView<TextView>(R.id.tv_home_ranking_expert_name)
        val valueTV = holder.getView<TextView>(R.id.tv_home_ranking_amount)
        val unitTV = holder.getView<TextView>(R.id.tv_home_ranking_amount_unit)
        val redDotTV = holder.getView<View>(R.id.dot_new_doc_tip)

        expertNameTV.text = item.name
        valueTV.text = item.rankValue
        redDotTV.visibility = if ((item.onlineNewsCount?.toInt() ?: -1) > 0){
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
