/*
 * Renders each HeroItemDocEntity as a row of item_hero_brief_doc_list inside a load-more list.
 * convert looks up the row's views and hands the tag data to HeroZhanJiGroup. It then sets a
 * result icon, an end-of-sale tag, the text fields and the price views from the entity. Rows are
 * recycled, so each visibility toggle here writes both the visible and the gone state for every
 * item.
 */
package com.sina.lottery.hero.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lottery.common.bitmap.PriceBinder
import com.sina.lottery.common.entity.HeroItemDocEntity
import com.sina.lottery.common.ui.HeroZhanJiGroup
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.hero.R
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textResource

class HeroDetailDocListAdapter(list: MutableList<HeroItemDocEntity>)
    : BaseSupportLoadMoreAdapter<HeroItemDocEntity, BaseViewHolder>(R.layout.item_hero_brief_doc_list, list) {

    override fun convert(helper: BaseViewHolder, item: HeroItemDocEntity) {
        helper.run {
            val zhanJiGroup = getView<HeroZhanJiGroup>(R.id.zhanJiGroup)
            val resultView = getView<ImageView>(R.id.iv_item_brief_doc_result)
            val titleView = getView<TextView>(R.id.tv_item_brief_doc_title)
            val gameTypeView = getView<TextView>(R.id.tv_item_brief_doc_type)
            val saleTimeView = getView<TextView>(R.id.tv_item_brief_doc_sale_time)
            val endSaleTag = getView<TextView>(R.id.tv_item_brief_doc_sale_tag)
            val priceView = getView<TextView>(R.id.tv_item_brief_doc_price)
            val couponPriceView = this.getView<TextView>(R.id.couponPrice)

            zhanJiGroup.bind(item.isSport, item.heroTags, item.heroHashTags)


            // A non-null result starts out visible, and then the when picks the icon: "1", "2" and
            // "3" each load their own drawable, while "0", any other code or a null code hide the
            // view again.
            if (item.result != null) {
                resultView.visibility = View.VISIBLE
                when (item.result?.result) {
                    "0" -> resultView.visibility = View.GONE
                    "1" -> {
                        resultView.visibility = View.VISIBLE
                        resultView.setImageResource(R.drawable.icon_hero_doc_result_hong)
                    }
                    "2" -> {
                        resultView.visibility = View.VISIBLE
                        resultView.setImageResource(R.drawable.icon_hero_doc_result_hei)
                    }
                    "3" -> {
                        resultView.visibility = View.VISIBLE
                        resultView.setImageResource(R.drawable.icon_hero_doc_result_zou)
                    }
                    else -> resultView.visibility = View.GONE
                }
            } else {
                resultView.visibility = View.GONE
            }

            // showClose() decides both this end-sale tag and the closed flag passed to PriceBinder
            // below, so the tag and the price display follow the same condition.
            if (item.showClose()) {
                endSaleTag.visibility = View.VISIBLE
                endSaleTag.backgroundResource = R.drawable.shape_doc_endsale_tag
                endSaleTag.textResource = R.string.hero_doc_end_sale_tip
            } else {
                endSaleTag.visibility = View.GONE
            }

            titleView.text = if (TextUtils.isEmpty(item.title)) "" else item.title
            gameTypeView.text = if (TextUtils.isEmpty(item.typeInfo?.gameTypeCn)) "" else item.typeInfo?.gameTypeCn

            // A non-empty saleTime becomes the argument of the hero_doc_sale_end_time format
            // string; an empty or null saleTime leaves the text blank instead of showing the bare
            // template.
            saleTimeView.text = if (TextUtils.isEmpty(item.saleTime)) ""
            else
                String.format(context.getString(R.string.hero_doc_sale_end_time), item.saleTime)
            PriceBinder.bindPriceViews(priceView,couponPriceView,item.price,item.couponPrice,item.showClose())
        }
    }
}
