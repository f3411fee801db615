/*
 * Binds expert document entries into rows showing the expert avatar, a third-party platform badge,
 * sport win tags, the title, the game type, the sale end time and the price. Each bind sets every
 * field, using empty text or `Uri.EMPTY` for missing values, so recycled rows are fully
 * overwritten. Only the avatar is clickable, and a tap opens the expert detail page with the
 * item's expert id and name.
 */
package com.sina.lottery.gai.expert.adapter

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.sina.lottery.base.utils.DateUtil
import com.sina.lottery.common.entity.ItemExpertDocEntity
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.gai.R
import com.sina.lottery.gai.utils.frame.IntentUtil
import org.jetbrains.anko.imageURI

class ExpertMatchDocsAdapter protected constructor() :
    BaseSupportLoadMoreAdapter<ItemExpertDocEntity, BaseViewHolder>(0) {

    override fun convert(holder: BaseViewHolder, item: ItemExpertDocEntity) {
        val iconImageView = holder.getView<SimpleDraweeView>(R.id.iv_expert_icon)

        val thirdIconImageView = holder.getView<SimpleDraweeView>(R.id.iv_expert_third_icon)

        val nameTextView = holder.getView<TextView>(R.id.tv_name)

        val footballWinTagView = holder.getView<TextView>(R.id.tv_football_win_tag)
        val bastballWinTagView = holder.getView<TextView>(R.id.tv_basketball_win_tag)
        val redTagView = holder.getView<TextView>(R.id.tv_red_win_tag)

        val titleTextView = holder.getView<TextView>(R.id.tv_title)
        val gameTypeTextView = holder.getView<TextView>(R.id.tv_game_type)

        val saleTime = holder.getView<TextView>(R.id.tv_sale_time)
        val price = holder.getView<TextView>(R.id.tv_price)

        val recommendIconImageView = holder.getView<ImageView>(R.id.iv_commend)

        recommendIconImageView.visibility =
            if (item.isRecommend) View.VISIBLE else View.INVISIBLE

        // A null or blank logo gives `Uri.EMPTY`, so a URI is always assigned on each bind.
        iconImageView.imageURI = if ((item.logo.isNullOrBlank())) Uri.EMPTY else Uri.parse(item.logo)
        // The badge shows only for third-party platforms and uses `INVISIBLE`, so its space is
        // kept.
        thirdIconImageView.visibility =
            if (item.platformIsThird) View.VISIBLE else View.INVISIBLE

        thirdIconImageView.imageURI =
            if (item.platformLogo.isNullOrBlank()) Uri.EMPTY else Uri.parse(item.platformLogo)

        nameTextView.text = item.name ?: ""

        // The win tags are all hidden when zhanJi is null. Each tag is hidden when its text
        // is null or blank.
        item.zhanJi?.let {
            footballWinTagView.visibility =
                if ((it.footballZhanJiTag.isNullOrBlank())) View.GONE else View.VISIBLE
            bastballWinTagView.visibility =
                if ((it.basketballZhanJiTag.isNullOrBlank())) View.GONE else View.VISIBLE
            redTagView.visibility =
                if ((it.redZhanJiTag.isNullOrBlank())) View.GONE else View.VISIBLE

            footballWinTagView.text = it.footballZhanJiTag ?: ""
            bastballWinTagView.text = it.basketballZhanJiTag ?: ""
            redTagView.text = it.redZhanJiTag ?: ""
        } ?: run {
            footballWinTagView.visibility = View.GONE
            bastballWinTagView.visibility = View.GONE
            redTagView.visibility = View.GONE
        }

        titleTextView.text = item.title ?: ""

        gameTypeTextView.text = item.typeInfo?.gameTypeCn ?: ""
        var saleTimeText = ""

        // Unlike the relative wording in the home list, the end time is shown as an absolute
        // "MM-dd HH:mm" value. With no sale time, the text is cleared instead of hidden.
        if (!item.saleTimeFormat.isNullOrBlank()) {
            val date = DateUtil.parseDateWithPattern(item.saleTimeFormat, "yyyy-MM-dd HH:mm:ss")
            val saleTime: String = context.resources.getString(R.string.doc_sale_end_time)
            saleTimeText = String.format(saleTime, DateUtil.formatDate(date, "MM-dd HH:mm"))
        }
        saleTime.text = saleTimeText

        // Any price of 0 or less shows the free label. Otherwise the number is followed by the
        // currency string, so a price of 8 shows "8" plus that string. Coupon prices are not shown
        // here.
        val priceVal =
            if (item.price <= 0) context.resources.getString(R.string.str_free) else "${item.price}${context.resources.getString(
                R.string.str_rmb
            )}"

        price.text = priceVal

        iconImageView.setOnClickListener {
            openExpertDetail(item = item, it = it)
        }

    }

    /**
     * Opens the expert detail screen with the item's expert id and name.
     */
    private fun openExpertDetail(item: ItemExpertDocEntity, it: View) {
        IntentUtil.toExpertDetail(context, item.expertId, item.name)
    }


}
