/*
 * Builds a popup announcing either a goal or a red card in a match, chosen by isGoalEvent. init
 * inflates the layout, applies the popup settings, hands the bean to the binding and sets the
 * content view. bindContent then fills the team names, picks the background and the two counts for
 * the event type, and marks one team's views as selected.
 */
package com.sina.lottery.match.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.sina.lottery.match.R
import com.sina.lottery.match.databinding.ViewFootballlGoalBinding
import com.sina.lottery.match.entity.MatchDetailBean
import com.sina.lottery.match.util.takeFirstSeven
import org.jetbrains.anko.backgroundResource
import razerdp.basepopup.BasePopupWindow

class ScoreOrRedCardDialog(
    private val ctx: Context,
    private val matchDetailBean: MatchDetailBean,
    /**
     * true:进球 else 红卡
     */
    private val isGoalEvent: Boolean,
) : BasePopupWindow(ctx) {

    init {
        val binding = DataBindingUtil.inflate<ViewFootballlGoalBinding>(
            LayoutInflater.from(ctx),
            R.layout.view_footballl_goal,
            null,
            false
        )
        setupPopup()
        binding.setMatchDetail(matchDetailBean)
        setContentView(binding.root)
        bindContent(binding)
    }

    private fun bindContent(binding: ViewFootballlGoalBinding) {
        // A null team name stays null through the safe call, leaving that name blank.
        val teamName = matchDetailBean.team1?.takeFirstSeven()
        val rivalTeamName = matchDetailBean.team2?.takeFirstSeven()
        binding.team1Name.text = teamName
        binding.team2Name.text = rivalTeamName
        // Exactly one side is highlighted: team 1 when the bean's changed flag for this event is
        // true, otherwise team 2, even if neither side changed.
        val isTeam1ScoreOrRedCard: Boolean
        if (isGoalEvent) {
            binding.cl.backgroundResource = R.drawable.football_goal
            binding.team1Count.text = matchDetailBean.score1
            binding.team2Count.text = matchDetailBean.score2
            isTeam1ScoreOrRedCard = matchDetailBean.isTeam1ScoreChanged
        } else {
            binding.cl.backgroundResource = R.drawable.football_red_card
            binding.team1Count.text = matchDetailBean.redCardCount1
            binding.team2Count.text = matchDetailBean.redCardCount2
            isTeam1ScoreOrRedCard = matchDetailBean.isTeam1RedCardChanged
        }
        binding.team1Count.isSelected = isTeam1ScoreOrRedCard
        binding.team2Count.isSelected = !isTeam1ScoreOrRedCard
        binding.team1Name.isSelected = isTeam1ScoreOrRedCard
        binding.team2Name.isSelected = !isTeam1ScoreOrRedCard
    }

    private fun setupPopup() {
        // Taps outside do not close the popup, so it stays until it is dismissed some other way.
        setOutSideDismiss(false)
        setBackgroundColor(0)
        setPopupGravity(80)
        setOffsetY(-200)
    }

    override fun onDismiss() {
        super.onDismiss()
    }
}
