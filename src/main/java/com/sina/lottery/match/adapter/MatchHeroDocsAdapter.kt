/*
 * Binds one hero write-up row: an expert header, a document summary and an optional rank line.
 * HeroView and DocView are handed the entity's raw fields and lay out their own content. The rank
 * line shows only when orderRankValue has text. bindRank then fills the label and value using the
 * item's type info.
 */
package com.sina.lottery.match.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lottery.base.utils.display.ScreenUtils
import com.sina.lottery.common.entity.HeroItemDocEntity
import com.sina.lottery.common.ui.HeroView
import com.sina.lottery.common.ui.doc.DocView
import com.sina.lottery.common.ui.bindRank
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.match.R

class MatchHeroDocsAdapter(list: MutableList<HeroItemDocEntity>) : BaseSupportLoadMoreAdapter<HeroItemDocEntity, BaseViewHolder>(R.layout.item_match_hero_doc, list) {

    override fun convert(holder: BaseViewHolder, item: HeroItemDocEntity) {
        val containerLayout = holder.getView<ConstraintLayout>(R.id.cl_item_doc_container)
        val heroView = holder.getView<HeroView>(R.id.heroView)
        val docView = holder.getView<DocView>(R.id.docView)
        val llRank = holder.getView<LinearLayout>(R.id.llRank)
        val tvRankValue = holder.getView<TextView>(R.id.tvRankValue)
        val tvRankLabel = holder.getView<TextView>(R.id.tvRankLabel)
        // The parent must be a FrameLayout for this cast to work. As in the expert list, the first
        // item in the data gets no top margin and each later one gets 10 design pixels scaled to
        // the device.
        val layoutParams = containerLayout.layoutParams as FrameLayout.LayoutParams
        val topMargin = ScreenUtils.designPxToPx(context, 10)
        val position = getItemPosition(item)
        layoutParams.topMargin = if (position == 0) 0 else topMargin
        containerLayout.layoutParams = layoutParams

        heroView.bind(
                item.heroId, item.heroName, item.heroLogo, item.isSport, item.heroTags, item.heroHashTags
        )

        // typeInfo may be null, and then the game type passed is null. showClose() is computed by
        // the entity from its own fields.
        docView.bindData(
                item.title,
                item.typeInfo?.gameTypeCn,
                item.saleTime,
                item.showClose(),
                item.price,
                item.couponPrice
        )

        // A null, empty or blank rank value hides the whole rank row. bindRank is only called when
        // there is a value to show.
        if(item.orderRankValue.isNullOrBlank()){
            llRank.visibility = View.GONE
        }else{
            llRank.visibility = View.VISIBLE
            bindRank(item.typeInfo, tvRankLabel, item.orderTypeCn, tvRankValue, item.orderRankValue)
        }
    }

}
