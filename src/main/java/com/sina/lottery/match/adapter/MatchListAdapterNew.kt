/*
 * Binds one row per match in a list that works in one of two modes, chosen by isEuropean. One mode
 * shows half-time score, cards, corners, a neutral tag and notes; the other shows total and net
 * score. convert fills in a missing status, then binds team info (ranks, odds, totals), then score
 * state (status text, card and corner visibility, score highlights), then the click handlers. The
 * visibility flags set through the public setters are read on every bind. The follow and detail
 * click handlers look their item up in the shared items list by the holder's position at click
 * time, then either call FollowListener or navigate to match detail.
 */
package com.sina.lottery.match.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.json.BaseConstants
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.DateUtil
import com.sina.lottery.base.utils.FastClickGuard
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.format.CardCountBinder
import com.sina.lottery.base.utils.NetworkUtil
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.match.R
import com.sina.lottery.match.databinding.ItemMatchListBinding
import com.sina.lottery.match.entity.MatchDetailBean
import com.sina.lottery.match.util.MatchRouteNavigator
import com.sina.lottery.match.util.MatchStatusUtils
import com.sina.lottery.match.util.StatusTextHelper
import com.sina.lottery.match.util.TextFormatUtils

class MatchListAdapterNew(
    private val isEuropean: Boolean,
    private val items: MutableList<MatchDetailBean>,
    private val showSingleTag: Boolean,
    private val listener: FollowListener
) : BaseSupportLoadMoreAdapter<MatchDetailBean, BaseDataBindingHolder<ItemMatchListBinding>>(
    R.layout.item_match_list, items
) {
    /**
     * Display flags read during each bind. The setters only store them and trigger no rebind, so
     * rows already on screen keep their old look until the adapter binds them again.
     */
    private var showPositionEuro: Boolean = false;
    private var showOddsEuro: Boolean = false;
    private var showPositionAsia: Boolean = false;
    private var showOddsAsia: Boolean = false;
    private var showRedCards: Boolean = true
    private var showYellowCards: Boolean = true
    private var showNeutral: Boolean = true
    /**
     * Adapter position of the latest follow click by a logged-in user. It is stored before the
     * NO_POSITION check, so it can hold -1.
     */
    private var clickedPosition: Int = 0


    /**
     * Only the matchId is passed to the listener. The adapter never flips isFollowed itself, so
     * btnFollow's selected state changes only after the item is updated and rebound.
     */
    interface FollowListener {
        fun follow(matchId: String)
        fun cancelFollow(matchId: String)
    }

    /**
     * These Asia flags only take effect when isEuropean is false, because bindPosition and
     * bindOdds pick the Euro or Asia pair by isEuropean.
     */
    fun setAsiaVisibility(position: Boolean, odd: Boolean) {
        this.showPositionAsia = position;
        this.showOddsAsia = odd
    }

    /**
     * neutral feeds isNeutralShown, which also requires isEuropean, so it has no effect in the
     * other mode.
     */
    fun setEuroVisibility(position: Boolean, odd: Boolean, neutral: Boolean) {
        this.showPositionEuro = position;
        this.showOddsEuro = odd;
        this.showNeutral = neutral
    }

    fun setRedCardVisible(showRedCards: Boolean) {
        this.showRedCards = showRedCards
    }

    fun setYellowCardVisible(showYellowCards: Boolean) {
        this.showYellowCards = showYellowCards
    }

    /**
     * Toast text shown by both click handlers when the clicked row's matchId is empty.
     */
    private val emptyTeamText = "赛事待定，请选择其他比赛"

    /**
     * The order matters: bindTeamInfo runs before bindScoreState, and the status defaulting below
     * happens before either of them reads item.status.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemMatchListBinding>,
        item: MatchDetailBean
    ) {
        val dataBinding: ItemMatchListBinding? = holder.dataBinding

        if (isEuropean) {
            // Every European row's holder is marked non-recyclable on each bind; the other mode's
            // holders are recycled normally.
            holder.setIsRecyclable(false)
        }

        dataBinding?.let { binding ->
            if (item.status == null) {
                // The default is written into the item itself, so it stays in items and the detail
                // click also sees UNSTARTED (opening pageType "base").
                item.status = BaseConstants.MatchDetailStatus.UNSTARTED
                item.statusDesc = "未"
            }
            bindTeamInfo(binding, item)
            bindScoreState(binding, item)
            bindFollowClick(holder, binding)
            bindPlanClick(holder, binding)
        }
    }


    private fun bindFollowClick(
        holder: BaseDataBindingHolder<ItemMatchListBinding>,
        binding: ItemMatchListBinding
    ) {
        // Checks run in order: no network shows the notify guide, logged out goes to login, then
        // the row is resolved by position, and an empty matchId shows a toast.
        binding.btnFollow.setOnClickListener {
            if (!NetworkUtil.isNetworkAvailable()) {
                RouterUtils.showNotifyGuide()
                return@setOnClickListener
            }
            if (RouterUtils.getUserService().isLoggedIn) {
                // The position is read at click time rather than bind time, so it reflects inserts
                // and removals made after binding. It is NO_POSITION (-1) when the holder has no
                // current position.
                clickedPosition = holder.absoluteAdapterPosition
                LogUtils2.debug("sjp", "click$clickedPosition")
                if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                val item = items[clickedPosition]
                if (TextUtils.isEmpty(item.matchId)) {
                    ToastUtils.showShort(emptyTeamText)
                    return@setOnClickListener
                }

                // The call is chosen by the item's current isFollowed: a followed match gets
                // cancelFollow, any other gets follow.
                if (item.isFollowed) {
                    item.matchId?.let { listener.cancelFollow(it) }

                } else {
                    item.matchId?.let { listener.follow(it) }
                }
            } else {
                RouterUtils.toLogin()
            }
        }
    }

    private fun bindPlanClick(
        holder: BaseDataBindingHolder<ItemMatchListBinding>,
        binding: ItemMatchListBinding
    ) {
        binding.layoutMatch.setOnClickListener { view: View? ->
            if (FastClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            val catId = if (isEuropean) "1" else "basketball"
            val size = items.size
            val absoluteAdapterPosition = holder.absoluteAdapterPosition
            // The range 0 until size rejects NO_POSITION (-1) and any stale index past the end of
            // items; those cases are only logged.
            if (absoluteAdapterPosition in 0..<size) {
                val item = items[holder.absoluteAdapterPosition]
                if (TextUtils.isEmpty(item.matchId)) {
                    ToastUtils.showShort(emptyTeamText)
                    return@setOnClickListener
                }

                // The status is mapped to a code and then to a tab. UNSTARTED becomes 1 and opens
                // "base"; FINISHED, PAUSE and PLAYING open "live"; any other status becomes 0 and
                // passes "". For example, a PAUSE match opens with pageType "live".
                val statusCode = when (item.status) {
                    BaseConstants.MatchDetailStatus.UNSTARTED -> 1
                    BaseConstants.MatchDetailStatus.FINISHED -> 2
                    BaseConstants.MatchDetailStatus.PAUSE -> 3
                    BaseConstants.MatchDetailStatus.PLAYING -> 4
                    else -> 0
                }
                val pageType = when (statusCode) {
                    1 -> "base"
                    2, 3, 4 -> "live"
                    else -> ""
                }

                MatchRouteNavigator.navigateToMatchDetailWithTab(
                    item.matchId, catId, pageType
                )
            } else {
                LogUtils2.debug("sjp", "absoluteAdapterPosition---" + holder.absoluteAdapterPosition)
            }
        }
    }


    /**
     * Called only from bindCardVisibility in European mode. With a flag on, each count view is
     * passed to CardCountBinder.setTextOrHide; with it off, both views are GONE whatever the
     * counts.
     */
    private fun bindCards(binding: ItemMatchListBinding, item: MatchDetailBean) {
        if (showRedCards) {
            CardCountBinder.setTextOrHide(binding.tvRedCard1, item.redCardCount1)
            CardCountBinder.setTextOrHide(binding.tvRedCard2, item.redCardCount2)
        } else {
            binding.tvRedCard1.visibility = View.GONE
            binding.tvRedCard2.visibility = View.GONE
        }
        if (showYellowCards) {
            CardCountBinder.setTextOrHide(binding.tvYellowCard1, item.yellowCardCount1)
            CardCountBinder.setTextOrHide(binding.tvYellowCard2, item.yellowCardCount2)
        } else {
            binding.tvYellowCard1.visibility = View.GONE
            binding.tvYellowCard2.visibility = View.GONE
        }
    }


    private fun bindScoreState(binding: ItemMatchListBinding, item: MatchDetailBean) {
        // The follow button's selected state mirrors isFollowed on every bind.
        binding.btnFollow.isSelected = item.isFollowed

        bindStatusText(binding, item)
        bindCardVisibility(binding, item)

        // Score-change flags are consumed: each is reset to false after starting its highlight, so
        // a later rebind does not replay it. When the neutral tag shows, it is highlighted
        // together with team 1.
        if (item.isTeam1ScoreChanged) {
            if (isNeutralShown(item)) {
                startHighlightAnim(binding.tvTeam1)
                startHighlightAnim(binding.tvNeutral)
            } else {
                startHighlightAnim(binding.tvTeam1)
            }
            item.isTeam1ScoreChanged = false
        }
        if (item.isTeam2ScoreChanged) {
            startHighlightAnim(binding.tvTeam2)
            item.isTeam2ScoreChanged = false
        }
    }

    /**
     * UNSTARTED and PAUSE hide corners and half score as INVISIBLE, which keeps their space. Every
     * other status shows corners as "count1-count2". The half score is hidden only when both
     * halves are empty; otherwise it shows as, e.g., "(1-0)".
     */
    private fun bindCorner(binding: ItemMatchListBinding, item: MatchDetailBean) {
        when (item.status) {
            BaseConstants.MatchDetailStatus.UNSTARTED,
            BaseConstants.MatchDetailStatus.PAUSE -> {
                binding.tvCorner.visibility = View.INVISIBLE
                binding.tvHalfScore.visibility = View.INVISIBLE
            }

            else -> {
                binding.tvCorner.visibility = View.VISIBLE
                binding.tvCorner.text = item.cornerCount1 + "-" + item.cornerCount2

                if (item.halfScore1.isNullOrEmpty() && item.halfScore2.isNullOrEmpty()) {
                    binding.tvHalfScore.visibility = View.INVISIBLE
                } else {
                    binding.tvHalfScore.visibility = View.VISIBLE
                    binding.tvHalfScore.text = "(${item.halfScore1}-${item.halfScore2})"
                }
            }
        }
    }

    private fun bindOdds(binding: ItemMatchListBinding, item: MatchDetailBean) {
        (if (isEuropean) showOddsEuro else showOddsAsia)
            .let {
                if (it) {
                    // 欧赔
                    if (isEuropean) {
                        binding.tvAsiaOdds.visibility = View.GONE
                        // The three European odds are each passed through
                        // TextFormatUtils.toOneDecimal, joined with single spaces and trimmed.
                        val euroText = "${item.euroO1?.let { TextFormatUtils.toOneDecimal(it) }} ${
                            item.euroO2?.let { TextFormatUtils.toOneDecimal(it) }
                        } ${item.euroO3?.let { TextFormatUtils.toOneDecimal(it) }}".trim()
                        binding.tvEuroOdds.text = euroText
                        binding.tvEuroOdds.visibility = View.VISIBLE
                    } else {
                        // 亚赔
                        binding.tvEuroOdds.visibility = View.GONE
                        // In the other mode only asiaO3 is used, formatted by toSignedOneDecimal
                        // and prefixed with "主". It is INVISIBLE when empty.
                        if (item.asiaO3.isNullOrEmpty()) {
                            binding.tvAsiaOdds.visibility = View.INVISIBLE
                        } else {
                            binding.tvAsiaOdds.text = "主" + (item.asiaO3?.let {
                                TextFormatUtils.toSignedOneDecimal(
                                    it
                                )
                            }).toString()
                            binding.tvAsiaOdds.visibility = View.VISIBLE
                        }
                    }
                } else {
                    binding.tvEuroOdds.visibility = View.INVISIBLE
                    binding.tvAsiaOdds.visibility = View.INVISIBLE
                }
            }
    }

    private fun bindTeamInfo(binding: ItemMatchListBinding, item: MatchDetailBean) {
        // The single tag needs both the constructor's showSingleTag and isSingle equal to "1".
        if (showSingleTag && TextUtils.equals("1", item.isSingle)) {
            binding.tvSingle.visibility = View.VISIBLE
        } else {
            binding.tvSingle.visibility = View.GONE
        }
        // 中立站
        if (isNeutralShown(item)) {
            LogUtils2.debug("sjp", "shouldShowNeutral")
            binding.tvNeutral.visibility = View.VISIBLE
        } else {
            binding.tvNeutral.visibility = View.GONE
        }
        binding.tvTeam1.text = item.team1
        binding.tvTeam2.text = item.team2 ?: ""
        // A null league gives empty text; otherwise the text comes from TextFormatUtils.takeFirst
        // with 4.
        binding.tvLeague.text = item.league?.let { TextFormatUtils.takeFirst(it, 4) } ?: ""

        if (item.matchNo.isNullOrEmpty()) {
            binding.tvMatchNo.visibility = View.GONE
        } else {
            binding.tvMatchNo.visibility = View.VISIBLE
            binding.tvMatchNo.text = item.matchNo
        }

        // 排名
        bindPosition(binding, item)

        // 赔率
        bindOdds(binding, item)
        // 大小球 净胜球(仅亚洲盘)
        bindTotalAndNet(binding, item)

        // A non-empty leagueColor is passed to Color.parseColor; otherwise the R.color.N7 resource
        // is used.
        if (!item.leagueColor.isNullOrEmpty()) {
            val color = Color.parseColor(item.leagueColor)
            binding.tvLeague.setTextColor(color)
        } else {
            val color = ContextCompat.getColor(context, R.color.N7)
            binding.tvLeague.setTextColor(color)
        }
        if (!item.matchTime.isNullOrEmpty()) {
            // matchTime is handed to DateUtil.formatTimestamp with the "HH:mm" pattern; empty or
            // null clears the text.
            val shortTime = DateUtil.formatTimestamp(item.matchTime, "HH:mm")
            binding.tvMatchTime.text = shortTime
        } else {
            binding.tvMatchTime.text = ""
        }
        // 备注
        if (item.note.isNullOrEmpty()) {
            binding.tvNote.visibility = View.GONE
            binding.viewNoteLine.visibility = View.GONE
        } else {
            if (isEuropean) {
                binding.tvNote.visibility = View.VISIBLE
                binding.viewNoteLine.visibility = View.VISIBLE
                binding.tvNote.text = item.note
            } else {
                binding.tvNote.visibility = View.GONE
                binding.viewNoteLine.visibility = View.GONE
            }
        }
    }

    private fun bindPosition(binding: ItemMatchListBinding, item: MatchDetailBean) {
        // 两队排名提取值相同时才展示
        if (((if (isEuropean) showPositionEuro else showPositionAsia) && !item.team1Position.isNullOrBlank() && !item.team2Position.isNullOrBlank())) {
            val team1Position =
                TextFormatUtils.removeDigits(item.team1Position).toString().trim()
            val team2Position =
                TextFormatUtils.removeDigits(item.team2Position).toString().trim()
            // For NBA rows outside European mode, both raw positions are shown in brackets without
            // the comparison below, and the method returns early.
            if (!isEuropean && item.league == "NBA") {
                if (item.team1Position.isNullOrBlank() || item.team2Position.isNullOrBlank()) {
                    binding.tvTeam1Position.visibility = View.GONE
                    binding.tvTeam2Position.visibility = View.GONE
                } else {
                    binding.tvTeam1Position.visibility = View.VISIBLE
                    binding.tvTeam2Position.visibility = View.VISIBLE
                    binding.tvTeam1Position.text = "[" + item.team1Position + "]"
                    binding.tvTeam2Position.text = "[" + item.team2Position + "]"
                }
                return
            }
            // In every other case, both ranks are shown only when the texts left by removeDigits
            // are equal. The bracketed values then come from extractDigitsValues; a mismatch hides
            // both.
            if (team1Position == team2Position) {
                binding.tvTeam1Position.visibility = View.VISIBLE
                binding.tvTeam2Position.visibility = View.VISIBLE
                val team1Text = TextFormatUtils.extractDigitsValues(item.team1Position)
                val team2Text = TextFormatUtils.extractDigitsValues(item.team2Position)
                binding.tvTeam1Position.text = "[" + team1Text + "]"
                binding.tvTeam2Position.text = "[" + team2Text + "]"
            } else {
                binding.tvTeam1Position.visibility = View.GONE
                binding.tvTeam2Position.visibility = View.GONE
            }
        } else {
            binding.tvTeam1Position.visibility = View.GONE
            binding.tvTeam2Position.visibility = View.GONE
        }
    }

    private fun bindTotalAndNet(binding: ItemMatchListBinding, item: MatchDetailBean) {
        // European mode hides both views as GONE. In the other mode they are filled only for
        // FINISHED matches whose scores both parse as Int. For example, score1 "98" and score2
        // "105" give "总:203" and "净:7"; net is score2 minus score1. Any other status or an
        // unparsable score leaves them INVISIBLE.
        if (isEuropean) { // 欧洲盘
            binding.tvTotalScore.visibility = View.GONE
            binding.tvNetScore.visibility = View.GONE
        } else {  // 亚洲盘
            when (item.status) {
                BaseConstants.MatchDetailStatus.FINISHED -> { // 已结束
                    val score1 = item.score1?.toIntOrNull()
                    val score2 = item.score2?.toIntOrNull()
                    if (score1 != null && score2 != null) {
                        binding.tvTotalScore.text = "总:" + (score1 + score2)
                        binding.tvNetScore.text = "净:" + (score2 - score1)
                        binding.tvTotalScore.visibility = View.VISIBLE
                        binding.tvNetScore.visibility = View.VISIBLE
                    } else {
                        binding.tvTotalScore.visibility = View.INVISIBLE
                        binding.tvNetScore.visibility = View.INVISIBLE
                    }
                }

                else -> { // 未结束或者暂停
                    binding.tvTotalScore.visibility = View.INVISIBLE
                    binding.tvNetScore.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun bindStatusText(binding: ItemMatchListBinding, item: MatchDetailBean) {
        // A null status skips status binding entirely; convert has already replaced null, so this
        // only guards direct calls.
        val status = item.status ?: return
        val statusColor = MatchStatusUtils.getStatusColor(status, item.statusDetail ?: "", isEuropean)

        // One colour from MatchStatusUtils, based on status, statusDetail and mode, is applied to
        // both the VS text and the status text.
        binding.tvVS.setTextColor(statusColor)
        binding.tvStatus.setTextColor(statusColor)

        if (isEuropean) {
            StatusTextHelper.setStatusText(item.statusDesc, binding.tvStatus, statusColor)
        } else {
            binding.tvStatus.text = MatchStatusUtils.formatStatusDesc(
                status,
                item.statusDetail ?: "",
                item.statusDesc ?: ""
            )
        }

        // Only PLAYING and FINISHED show the score, e.g. score1 "2" and score2 "1" give "2-1".
        // UNSTARTED, PAUSE and any other status show "VS".
        when (status) {
            BaseConstants.MatchDetailStatus.UNSTARTED -> binding.tvVS.text = "VS"
            BaseConstants.MatchDetailStatus.PLAYING,
            BaseConstants.MatchDetailStatus.FINISHED -> binding.tvVS.text =
                item.score1 + "-" + item.score2

            else -> binding.tvVS.text = "VS"
        }
    }

    private fun bindCardVisibility(binding: ItemMatchListBinding, item: MatchDetailBean) {
        // European mode first resets every card, corner and half-score view to VISIBLE. bindCards
        // and bindCorner then hide what does not apply, so each bind starts from a known state.
        // The other mode makes all of them GONE.
        if (isEuropean) {
            binding.tvHalfScore.visibility = View.VISIBLE
            binding.tvRedCard1.visibility = View.VISIBLE
            binding.tvRedCard2.visibility = View.VISIBLE
            binding.tvYellowCard1.visibility = View.VISIBLE
            binding.tvYellowCard2.visibility = View.VISIBLE
            binding.tvCorner.visibility = View.VISIBLE
            bindCards(binding, item)
            bindCorner(binding, item)
        } else {
            binding.tvHalfScore.visibility = View.GONE
            binding.tvRedCard1.visibility = View.GONE
            binding.tvRedCard2.visibility = View.GONE
            binding.tvYellowCard1.visibility = View.GONE
            binding.tvYellowCard2.visibility = View.GONE
            binding.tvCorner.visibility = View.GONE
        }
    }

    private fun isNeutralShown(item: MatchDetailBean): Boolean {
        // All three conditions must hold: European mode, the neutral flag on, and isNeutral equal
        // to "1".
        return isEuropean && showNeutral && "1" == item.isNeutral
    }

    /**
     * The highlight colours are applied at once. After 5000 ms the view is set to a white
     * background and black text, which are fixed colours, not whatever the view had before. The
     * delayed reset is posted on the view, so it also runs if the view is rebound within that
     * time.
     */
    private fun startHighlightAnim(text: TextView) {
        LogUtils2.debug("sjp", "startAnim")
        val originalBgColor = Color.parseColor("#FFFAAB0C")
        val originalTextColor = Color.WHITE
        text.setBackgroundColor(originalBgColor)
        text.setTextColor(originalTextColor)

        text.postDelayed({
            text.setBackgroundColor(Color.WHITE)
            text.setTextColor(Color.BLACK)
        }, 5000)
    }
}
