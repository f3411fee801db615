/*
 * Fills one row of a load-more list with an expert's paid write-up: avatar, name, up to two record
 * tags, title, type, sale end time, price, sale status and best return. Every field that can be
 * null or blank either hides its view or sets empty text. Because of this, a recycled row never
 * keeps the previous entry's content. The first record tag gets a sport icon chosen from
 * sportType. Sale status always sets text, colour and background together.
 */
package com.sina.lottery.match.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.sina.lottery.base.utils.display.ScreenUtils
import com.sina.lottery.base.utils.imageutils.FrescoHelper
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.match.R
import com.sina.lottery.match.entity.MatchExpertDocEntity
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource

/**
 * 赛事-列表-竞技解读
 */
class MatchExpertDocsAdapter protected constructor() : BaseSupportLoadMoreAdapter<MatchExpertDocEntity, BaseViewHolder>(0) {
    /**
     * Defaults to empty, which convert treats the same as any other unknown sport type.
     */
    private var sportType: String = ""

    override fun convert(holder: BaseViewHolder, item: MatchExpertDocEntity) {
        val containerLayout = holder.getView<ConstraintLayout>(R.id.cl_item_doc_container)
        val expertIconView = holder.getView<SimpleDraweeView>(R.id.iv_item_doc_expert_icon)
        val expertNameView = holder.getView<TextView>(R.id.tv_item_doc_expert_name)
        val zhanjiTag1View = holder.getView<TextView>(R.id.tv_zhanji_tag1)
        val zhanjiTag2View = holder.getView<TextView>(R.id.tv_zhanji_tag2)
        val titleView = holder.getView<TextView>(R.id.tv_item_doc_title)
        val typeView = holder.getView<TextView>(R.id.tv_item_doc_type)
        val saleEndTimeView = holder.getView<TextView>(R.id.tv_item_doc_sale_time)
        val saleStatusView = holder.getView<TextView>(R.id.tv_item_doc_sale_status)
        val priceView = holder.getView<TextView>(R.id.tv_item_doc_price)
        val maxReturnLayout = holder.getView<LinearLayout>(R.id.ll_item_doc_max_return)
        val maxReturnView = holder.getView<TextView>(R.id.tv_item_doc_max_return)

        // The cast needs the container's parent to be a FrameLayout; any other parent throws
        // ClassCastException.
        val layoutParams = containerLayout.layoutParams as FrameLayout.LayoutParams
        val topMargin: Int = ScreenUtils.designPxToPx(context, 10)
        // The position comes from the item's place in the adapter data, not from the holder. Row 0
        // gets no top gap so the list starts flush, and every later row gets 10 design pixels
        // scaled to the screen.
        val position = getItemPosition(item)
        layoutParams.topMargin = if (position == 0) 0 else topMargin
        containerLayout.layoutParams = layoutParams

        FrescoHelper.setImageUriString(expertIconView, item.headimg)
        // A null name becomes empty text so a reused row does not show the old name.
        expertNameView.text = item.nickname ?: ""

        // Null, empty or whitespace-only tags hide the view instead of showing an empty chip.
        if (item.zhanjiTag1.isNullOrBlank()) {
            zhanjiTag1View.visibility = View.GONE
        } else {
            var zhanjiTag1Drawable: Drawable? = null
            // "football" selects the football icon and "basketball" or "nba" selects the
            // basketball one. Any other value, including the empty default, falls back to the
            // football icon.
            when (sportType) {
                "football" -> {
                    zhanjiTag1Drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.icon_zj_football, null)
                }
                "basketball",
                "nba" -> {
                    zhanjiTag1Drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.icon_zj_basketball, null)
                }
                else -> {
                    zhanjiTag1Drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.icon_zj_football, null)
                }
            }
            // setCompoundDrawables draws using the drawable's own bounds, so without these bounds
            // the icon would have zero size and not appear.
            zhanjiTag1Drawable?.setBounds(0, 0, zhanjiTag1Drawable.minimumWidth, zhanjiTag1Drawable.minimumHeight)
            zhanjiTag1View.setCompoundDrawables(zhanjiTag1Drawable, null, null, null)
            zhanjiTag1View.text = item.zhanjiTag1
            zhanjiTag1View.visibility = View.VISIBLE
        }
        if (item.zhanjiTag2.isNullOrBlank()) {
            zhanjiTag2View.visibility = View.GONE
        } else {
            zhanjiTag2View.text = item.zhanjiTag2
            zhanjiTag2View.visibility = View.VISIBLE
        }

        titleView.text = item.title ?: ""
        typeView.text = item.typeCn ?: ""

        // An empty or null sale time leaves the label blank; otherwise the time is put into the
        // localized "sale end" template.
        val endTime: String = if (TextUtils.isEmpty(item.saleTime)) {
            ""
        } else {
            val formatString = context.getString(R.string.match_doc_sale_end_time)
            String.format(formatString, item.saleTime)
        }
        saleEndTimeView.text = endTime

        val priceText = item.price
        // The match is on the exact string: "0" shows the free label, while "0.0" or "38" go
        // through the pao unit template. A null price gives empty text.
        val priceString = if (priceText == "0") {
            context.resources.getString(R.string.price_free)
        } else if (priceText != null) {
            val format = context.getString(R.string.pao_unit)
            String.format(format, item.price)
        } else {
            ""
        }
        priceView.text = priceString

        // TextUtils.equals accepts null, so only the exact value "1" is treated as on sale; null,
        // "0" or any other value takes the off-sale style.
        if (TextUtils.equals(item.online, "1")) {
            saleStatusView.textResource = R.string.match_doc_on_sale
            saleStatusView.textColorResource = R.color.color_size_a
            saleStatusView.backgroundResource = R.drawable.shape_doc_onsale
        } else {
            saleStatusView.textResource = R.string.match_doc_out_sale
            saleStatusView.textColorResource = R.color.color_size_c
            saleStatusView.backgroundResource = R.drawable.shape_doc_outsale
        }

        // The whole return block is hidden when the value is blank; the text is only written when
        // the block is shown.
        if (item.profitReturn.isNullOrBlank()) {
            maxReturnLayout.visibility = View.GONE
        } else {
            maxReturnLayout.visibility = View.VISIBLE
            maxReturnView.text = item.profitReturn
        }
    }


}
