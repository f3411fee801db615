/*
 * Binds each match row inside an expanded ranking entry: both teams, league, time, status and an
 * optional price. When matchType is "type_team", the team whose id equals selectedTeamId is shown
 * in bold.
 */
package com.sina.lottery.match.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lottery.match.R
import com.sina.lottery.match.entity.ItemMatchRankingEntity

class MatchRankingExpandMatchesAdapter(
    matches: MutableList<ItemMatchRankingEntity>,
    private val matchType: String?,
    private val selectedTeamId: String?
) : BaseQuickAdapter<ItemMatchRankingEntity, BaseViewHolder>(
    R.layout.item_match_ranking_child_match,
    matches
) {
    override fun convert(holder: BaseViewHolder, match: ItemMatchRankingEntity) {
        // 找到控件
        val team1 = holder.getView<TextView>(R.id.tv_item_match_ranking_team1)
        val team2 = holder.getView<TextView>(R.id.tv_item_match_ranking_team2)
        // These variable names are crossed with their views. matchTime refers to the league-name
        // view and receives league, and matchNumber refers to the time view and receives
        // matchTime.
        val matchTime = holder.getView<TextView>(R.id.tv_item_match_ranking_league_name)
        val matchNumber = holder.getView<TextView>(R.id.tv_item_match_ranking_time)
        val matchStatus = holder.getView<TextView>(R.id.tv_item_match_ranking_status)
        val price = holder.getView<TextView>(R.id.tv_item_match_ranking_price)

        team1.text = match.team1 ?: ""
        team2.text = match.team2 ?: ""
        matchNumber.text = match.matchTime
        matchTime.text = match.league
        matchStatus.text = match.statusCn

        // A null or blank salePrice gives empty price text. Otherwise the price is inserted into
        // the R.string.pao_unit template through String.format.
        val salePrice = match.salePrice?.takeIf { it.isNotBlank() }

        if (salePrice != null) {
            val priceTemplate = context.resources.getString(R.string.pao_unit)
            val priceText = String.format(priceTemplate, salePrice)
            price.text = priceText
        } else {
            price.text = ""
        }

        // team1Id is checked before team2Id. TextUtils.equals treats two nulls as equal, so a null
        // selectedTeamId with a null team1Id bolds team 1. Every branch sets both typefaces, so a
        // reused row never keeps bold from an earlier match.
        if (TextUtils.equals(matchType, "type_team")) {
            when {
                TextUtils.equals(selectedTeamId, match.team1Id) -> {
                    team1.typeface = Typeface.DEFAULT_BOLD
                    team2.typeface = Typeface.DEFAULT
                }

                TextUtils.equals(selectedTeamId, match.team2Id) -> {
                    team1.typeface = Typeface.DEFAULT
                    team2.typeface = Typeface.DEFAULT_BOLD
                }

                else -> {
                    team1.typeface = Typeface.DEFAULT
                    team2.typeface = Typeface.DEFAULT
                }
            }
        } else {
            team1.typeface = Typeface.DEFAULT
            team2.typeface = Typeface.DEFAULT
        }
    }
}
