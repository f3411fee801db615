/*
 * Renders each HeroItemDocEntity as a row of item_hero_doc_list in a load-more list, pairing a
 * HeroView for the author with a DocView for the document. convert binds the hero first and then
 * works out the result icon and the price. It passes the title, game type, sale time, closed state
 * and both prices to DocView.bindData in a single call.
 */
package com.sina.lottery.hero.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lottery.common.entity.HeroItemDocEntity
import com.sina.lottery.common.ui.HeroView
import com.sina.lottery.common.ui.doc.DocView
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.hero.R

class HeroDocListAdapterV2(list: MutableList<HeroItemDocEntity>) : BaseSupportLoadMoreAdapter<HeroItemDocEntity, BaseViewHolder>(R.layout.item_hero_doc_list, list) {

    override fun convert(holder: BaseViewHolder, item: HeroItemDocEntity) {
        holder.run {
            val container = getView<ConstraintLayout>(R.id.cl_item_doc_container)
            val resultIV = getView<ImageView>(R.id.iv_item_doc_result)
            val heroView = this.getView<HeroView>(R.id.heroView)
            val docView = this.getView<DocView>(R.id.docView)
            heroView.bind(item.heroId,item.heroName,item.heroLogo,item.isSport,item.heroTags,item.heroHashTags)
            // A missing typeInfo or type name becomes an empty string, so DocView receives ""
            // rather than null.
            var gameTypeCn: String = item.typeInfo?.gameTypeCn ?: ""
            var price = item.price

            // A null result or an empty code hides the icon and keeps the original price. Codes
            // "1", "2" and "3" show their own drawable and blank the price passed to DocView,
            // while "0" and unknown codes hide the icon and keep the price.
            if (item.result == null || TextUtils.isEmpty(item.result.result)) {
                resultIV.visibility = View.GONE
            } else {
                resultIV.visibility = View.VISIBLE
                when (item.result.result) {
                    "0" -> resultIV.visibility = View.GONE
                    "1" -> {
                        resultIV.visibility = View.VISIBLE
                        price = ""
                        resultIV.setImageResource(R.drawable.icon_hero_doc_result_hong)
                    }
                    "2" -> {
                        resultIV.visibility = View.VISIBLE
                        price = ""
                        resultIV.setImageResource(R.drawable.icon_hero_doc_result_hei)
                    }
                    "3" -> {
                        resultIV.visibility = View.VISIBLE
                        price = ""
                        resultIV.setImageResource(R.drawable.icon_hero_doc_result_zou)
                    }
                    else -> resultIV.visibility = View.GONE
                }
            }

            docView.bindData(item.title, gameTypeCn, item.saleTime, item.showClose(), price, item.couponPrice)
        }
    }


}
