/*
 * Shows ranked HeroInfoEntity experts in a load-more list built on item_ranking_list. Each row has
 * a HeroView for the expert and a TextView for either a rank value or a record tag. Only the first
 * row gets a top margin, so the list starts with a small gap.
 */
package com.sina.lottery.hero.adapter

import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lottery.base.utils.display.designPxToPx
import com.sina.lottery.base.utils.rank_utils.setRankText
import com.sina.lottery.common.ui.HeroView
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.hero.R
import com.sina.lottery.hero.entity.HeroInfoEntity

class RankingListAdapter(list: MutableList<HeroInfoEntity>)
    : BaseSupportLoadMoreAdapter<HeroInfoEntity, BaseViewHolder>(R.layout.item_ranking_list
        , list) {

    override fun convert(holder: BaseViewHolder, item: HeroInfoEntity) {

        holder.run {
            val container = getView<ConstraintLayout>(R.id.cl_hero_ranking_container)
            val zhanJiTag = this.getView<TextView>(R.id.tvRankValue)
            val heroView = this.getView<HeroView>(R.id.heroView)
            heroView.bind(item.heroId,item.name,item.logo,item.isSport,item.zhanJiTags,item.heroHashTags)

            //如果榜单名次需要显示则显示榜单名次 没有则显示战绩标签
            item.rankValue.takeIf { !it.isNullOrEmpty() }?.let {
                // rankValue takes priority, and zhanJiTag is used only when rankValue is null or
                // empty; both are formatted by setRankText.
                setRankText(zhanJiTag, it)
            } ?: run {
                item.zhanJiTag.takeIf {
                    !it.isNullOrEmpty()
                }?.let {
                    setRankText(zhanJiTag, it)
                }
            }

            val lp = (container.layoutParams as FrameLayout.LayoutParams)
            // The row at layoutPosition 0 gets a top margin of 10 design pixels and every other
            // row gets 0, which also resets a recycled first-row view that has moved further down.
            if (layoutPosition == 0) {
                lp.topMargin = context.designPxToPx(10)
            } else {
                lp.topMargin = context.designPxToPx(0)
            }
            container.layoutParams = lp
        }
    }

}
