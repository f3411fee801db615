/*
 * Binds each expert document entry to a card row and opens its detail page when the card is
 * tapped. `convert` fills in the expert header, the recommend badge, the first recommended match,
 * the rank, the title, the game type, a relative sale end time, the price with an optional coupon
 * price, and a closed-sale label. Every visibility and paint flag is set on both branches so a
 * recycled row does not keep the previous item's state. A tap first goes through
 * `reportStatistics`, which picks tracking events from `fromPage`, `gameCode` and `gameType`, and
 * then launches the document detail screen.
 */
package com.sina.lottery.gai.expert.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.listener.OnSingleClickListener
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.utils.DateUtil
import com.sina.lottery.base.utils.format.CardCountBinder
import com.sina.lottery.base.utils.format.CountFormatter
import com.sina.lottery.common.entity.ItemExpertDocEntity
import com.sina.lottery.common.ui.ExpertView
import com.sina.lottery.common.ui.bindRank
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.gai.R
import com.sina.lottery.gai.utils.frame.IntentUtil

class ExpertHomeDocListAdapter(list: MutableList<ItemExpertDocEntity>) :
    BaseSupportLoadMoreAdapter<ItemExpertDocEntity, BaseViewHolder>(R.layout.item_expert_home_doc, list) {
    /**
     * Read only by `reportStatistics`; it is sent as the game_type event parameter.
     */
    private var gameType: String? = null

    private var dataList: MutableList<ItemExpertDocEntity> = list

    /**
     * Tells `reportStatistics` which screen the list is on; it is compared against fixed page
     * keys.
     */
    private var fromPage: String? = null

    /**
     * `reportStatistics` sends list click events only when this is non-null and contains "15".
     */
    private var gameCode: String? = null

    override fun convert(helper: BaseViewHolder, entity: ItemExpertDocEntity) {
        val rootView = helper.getView<View>(R.id.view_contianer)
        val expertView: ExpertView = helper.getView(R.id.ev)
        val titleTextView = helper.getView<TextView>(R.id.tv_title)
        val gameTypeTextView = helper.getView<TextView>(R.id.tv_game_type)
        val saleEndTimeTextView = helper.getView<TextView>(R.id.tv_sale_end_time)
        val priceTextView = helper.getView<TextView>(R.id.tv_scheme_price)
        val rankTitleView = helper.getView<TextView>(R.id.tv_rank_title)
        val rankTextView = helper.getView<TextView>(R.id.tv_rank)
        val matchTimeTextView = helper.getView<TextView>(R.id.tv_match_time)
        val matchLeagueTextView = helper.getView<TextView>(R.id.tv_match_league)
        val leftTeamTextView = helper.getView<TextView>(R.id.tv_left_team_name)
        val rightTeamTextView = helper.getView<TextView>(R.id.tv_right_team_name)
        val commendIconImageView = helper.getView<ImageView>(R.id.iv_commend)
        val priceAfterDeductionTextView = helper.getView<TextView>(R.id.tv_after_deduction)

        val matchLayout = helper.getView<ConstraintLayout>(R.id.cl_match_info)
        val saleStateTextView = helper.getView<TextView>(R.id.tv_sale_state)


        expertView.bindDocEntity(entity)
        if (entity.isRecommend) {
            commendIconImageView.visibility = View.VISIBLE
        } else {
            commendIconImageView.visibility = View.GONE
        }
        // Match info appears only when there is at least one recommended match and the type is not
        // "zc". Only the first match in the list is shown.
        if (!entity.recommendMatch.isNullOrEmpty()&&!TextUtils.equals("zc", entity.typeInfo.type)) {
            val matchBean = entity.recommendMatch[0]
            matchLayout.visibility = View.VISIBLE
            matchTimeTextView.text = matchBean.matchTimeMDHM
            matchLeagueTextView.text = matchBean.league
            leftTeamTextView.text = CountFormatter.ellipsize(matchBean.team1, 5)
            rightTeamTextView.text = CountFormatter.ellipsize(matchBean.team2, 5)
        } else {
            matchLayout.visibility = View.GONE
        }

        bindRank(entity.typeInfo, rankTextView, entity.orderTypeCn, rankTitleView, entity.orderRankValue)

        // An empty title is replaced by a single space, so the TextView always gets non-empty
        // text. `title` is reused below for the game type.
        var title = if (TextUtils.isEmpty(entity.title)) " " else entity.title
        titleTextView.text = title
        titleTextView.includeFontPadding = false

        // A null `typeInfo` shows an empty game type.
        title = entity.typeInfo?.gameTypeCn ?: ""
        gameTypeTextView.text = title

        // The sale time is parsed with the full date-time pattern, turned into relative wording
        // and put into the `doc_sale_end_time` format string. With no sale time, the line is
        // hidden.
        if ((!TextUtils.isEmpty(entity.saleTimeFormat))) {
            val date = DateUtil.parseDateWithPattern(entity.saleTimeFormat, "yyyy-MM-dd HH:mm:ss")
            val dataString = DateUtil.formatRelative(date)
            val saleTime = BaseApplication.instance.getString(R.string.doc_sale_end_time)
            val saleLastTime = String.format(saleTime, dataString)
            saleEndTimeTextView.text = saleLastTime
            saleEndTimeTextView.visibility = View.VISIBLE
        } else {
            saleEndTimeTextView.visibility = View.GONE
        }

        priceTextView.visibility = View.VISIBLE
        // A price of exactly 0 shows the free label. It also clears the selected state and all
        // paint flags so a struck-through price from a recycled row does not carry over.
        if (entity.price == 0L) {
            priceTextView.text = BaseApplication.instance.getString(R.string.str_free)
            priceTextView.isSelected = false
            priceTextView.paintFlags = 0
            priceAfterDeductionTextView.visibility = View.GONE
        } else {
            priceTextView.text = "${entity.price}${BaseApplication.instance.getString(R.string.str_rmb)}"
            // The coupon line and the strike-through on the original price are applied only when
            // `couponPrice` is non-empty and parses as a number. For example, "12.5" shows the
            // formatted 12.5 between "券后" and "炮弹".
            if (!TextUtils.isEmpty(entity.couponPrice)) {
                val priceInt = entity.couponPrice.toDoubleOrNull()
                priceInt?.let {
                    priceAfterDeductionTextView.text = "券后${CardCountBinder.formatNumber(priceInt)}炮弹"
                    priceAfterDeductionTextView.visibility = View.VISIBLE

                    priceTextView.isSelected = true
                    priceTextView.paintFlags = priceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

            } else {
                priceAfterDeductionTextView.visibility = View.GONE

                priceTextView.isSelected = false
                priceTextView.paintFlags = 0
            }
        }

        saleStateTextView.visibility = if (entity.showClose()) View.VISIBLE else View.GONE

        // `OnSingleClickListener` calls `exeClick`. Tracking is reported before the detail screen
        // opens with the expert id, news id and title.
        rootView.setOnClickListener(object : OnSingleClickListener() {
            override fun exeClick(v: View) {
                handleDocClick(this@ExpertHomeDocListAdapter)
                IntentUtil.toDocDetail(
                    context,
                    entity.expertId,
                    entity.newsId,
                    entity.title
                )
            }
        })

    }

    companion object {

        /**
         * Forwards to the instance's private `reportStatistics`, so the click listener can reach
         * it through the adapter reference.
         */
        private fun handleDocClick(adapter: ExpertHomeDocListAdapter) {
            adapter.reportStatistics()
        }
    }

    /**
     * The two checks are independent, so one click can send both the homepage event and a list
     * event. For example, with fromPage "total_expert_docs", gameCode "15" and gameType null, the
     * list event carries the string "null", because "" + null concatenates to "null".
     */
    private fun reportStatistics() {
        if (TextUtils.equals(fromPage, "news_homepage")) {
            EventTracker.onEvent(BaseApplication.instance, "homepage_scheme")
        }
        if (gameCode != null && gameCode!!.contains("15")) {
            if (TextUtils.equals("total_expert_docs", fromPage)) {
                EventTracker.onEventWithParam(BaseApplication.instance, "schemelist_click", "game_type", "" + gameType)
            } else if (TextUtils.equals("free_expert_docs", fromPage)) {
                EventTracker.onEvent(BaseApplication.instance, "schemelistfree_click")
            }
        }
    }

}
