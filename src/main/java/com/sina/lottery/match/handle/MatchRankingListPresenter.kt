/*
 * Builds the row list for a screen with a league ranking and a team ranking, and runs a payment
 * status check. refresh resets state and asks RankingPresenter for both rankings. onRankingLoaded
 * turns the results into title, ranking and load-more rows in rankingItems. loadLeaguePage and
 * loadTeamPage fetch the next page of one list, and the matching more-loaded callback rebuilds
 * rankingItems with the new rows after that section's old ones. Payment results from
 * PaymentStatusBiz show a toast or navigate.
 */
package com.sina.lottery.match.handle

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.common.presenter.CommonPresenter
import com.sina.lottery.match.R
import com.sina.lottery.match.entity.ItemMatchRankingContentEntity
import com.sina.lottery.match.entity.ItemRankingEntity
import com.sina.lottery.match.entity.ItemRankingMoreEntity
import com.sina.lottery.match.entity.ItemRankingTitleEntity
import com.sina.lottery.match.util.MatchRouteNavigator

class MatchRankingListPresenter(
    context: Context,
    private val gameType: String,
    private val sportType: String,
    private val days: String,
    private val rankingView: RankingView
) :
    CommonPresenter(context), RankingCallback, PaymentStatusListener, LifecycleObserver {
    /**
     * Exact, case-sensitive match: any other sportType is sent as not football.
     */
    private val isFootball = "football" == sportType
    /**
     * Next page to request. It is 1 after refresh and goes up by one each time a load-more row is
     * added. teamPage follows the same rule.
     */
    private var leaguePage = 1
    private var teamPage = 1
    private val rankingBiz: RankingPresenter = RankingPresenter(context, this)
    private val paymentStatusBiz: PaymentStatusBiz = PaymentStatusBiz(context, this)

    /**
     * Row order is league title, league rows, an optional league load-more row, and then the same
     * three for teams. Both more-loaded callbacks rebuild the list in this order.
     */
    private val rankingItems = ArrayList<ItemRankingEntity>()


    override fun onRankingLoaded(
        dateSeason: String?,
        leagueRankings: List<ItemMatchRankingContentEntity>?,
        upDateTime: String?,
        teamRankings: List<ItemMatchRankingContentEntity>?,
        leagueTotalPages: Int,
        teamTotalPages: Int
    ) {
        // When both lists are missing or empty, the empty state is shown and rankingItems and both
        // page counters are left as they are.
        if (leagueRankings.isNullOrEmpty() && teamRankings.isNullOrEmpty()) {
            rankingView.showEmpty()
            return
        }

        // Rows are appended to rankingItems. refresh is what empties the list before this load.
        if (!leagueRankings.isNullOrEmpty()) {
            // Item type 4369 is set on title rows, 8738 on ranking rows and 17476 on load-more
            // rows. The more-loaded callbacks find rows again by these types.
            val itemLeagueTitle = ItemRankingEntity(4369)

            val leagueTitle = ItemRankingTitleEntity()
            leagueTitle.moduleType = "type_league"
            leagueTitle.title = context.resources.getString(R.string.match_dc_ranking_leagues_title)
            // The league title carries dateSeason, while the team title carries upDateTime.
            leagueTitle.upDateTime = dateSeason
            itemLeagueTitle.titleEntity = leagueTitle

            rankingItems.add(itemLeagueTitle)

            leagueRankings.forEach {
                val itemLeagueContent = ItemRankingEntity(8738)
                itemLeagueContent.contentEntity = it
                rankingItems.add(itemLeagueContent)
            }
            //当联赛榜单只有5行且总页数大于当前页，更新可深度加载页次+1，新增加 加载更多 项
            if (leagueRankings.size == 5 && leaguePage < leagueTotalPages) {
                leaguePage++
                val leagueLoadMore = ItemRankingEntity(17476)
                val moreEntity = ItemRankingMoreEntity()
                moreEntity.type = "type_league"

                leagueLoadMore.moreEntity = moreEntity
                rankingItems.add(leagueLoadMore)
            }

        }

        if (!teamRankings.isNullOrEmpty()) {
            val itemTeamTitle = ItemRankingEntity(4369)

            val teamTitle = ItemRankingTitleEntity()
            teamTitle.moduleType = "type_team"
            teamTitle.title = context.resources.getString(R.string.match_dc_ranking_teams_title)
            teamTitle.upDateTime = upDateTime
            itemTeamTitle.titleEntity = teamTitle

            rankingItems.add(itemTeamTitle)

            teamRankings.forEach {
                val itemTeamContent = ItemRankingEntity(8738)
                itemTeamContent.contentEntity = it
                rankingItems.add(itemTeamContent)
            }

            //当球队榜单只有5行且总页数大于当前页，更新可深度加载页次+1，新增加 加载更多 项
            if (teamRankings.size == 5 && teamPage < teamTotalPages) {
                teamPage++
                val teamLoadMore = ItemRankingEntity(17476)
                val moreEntity = ItemRankingMoreEntity()
                moreEntity.type = "type_team"

                teamLoadMore.moreEntity = moreEntity
                rankingItems.add(teamLoadMore)
            }
        }

        rankingView.showContent()
        rankingView.showRankingItems(rankingItems)
    }

    /**
     * Rebuilds rankingItems after a league page arrives. The old league load-more row is never
     * kept, and a new one is added only if this page is full and pages remain.
     */
    override fun onLeagueMoreLoaded(leagueMoreRankings: List<ItemMatchRankingContentEntity>?,leagueTotalPages: Int) {
        rankingView.hideProgress()

        val newRankingItems = ArrayList<ItemRankingEntity>()
        val newLeagueItems = ArrayList<ItemRankingEntity>()
        val newTeamItems = ArrayList<ItemRankingEntity>()

        var leagueTitle: ItemRankingEntity? = null
        var teamTitle: ItemRankingEntity? = null
        var teamMore: ItemRankingEntity? = null
        //原榜单的联赛标题、联赛内容、球队标题、球队内容、球队"加载更多"
        rankingItems.forEach {
            when (it.itemType) {
                4369 -> {
                    when (it.titleEntity?.moduleType) {
                        "type_league" -> leagueTitle = it
                        "type_team" -> teamTitle = it
                        else -> Unit
                    }
                }
                8738 -> {
                    when (it.contentEntity?.moduleType) {
                        "type_league" -> newLeagueItems.add(it)
                        "type_team" -> newTeamItems.add(it)
                        else -> Unit
                    }
                }
                17476 -> {
                    when (it.moreEntity?.type) {
                        "type_team" -> teamMore = it
                        else -> Unit
                    }
                }
                else -> Unit
            }
        }
        //新增加的联赛榜单不为空
        if (!leagueMoreRankings.isNullOrEmpty()) {
            leagueTitle?.let { newRankingItems.add(it) }

            if (newLeagueItems.isNotEmpty()) {
                newRankingItems.addAll(newLeagueItems)
            }

            leagueMoreRankings.forEach {
                val itemLeagueContent = ItemRankingEntity(8738)
                itemLeagueContent.contentEntity = it
                newRankingItems.add(itemLeagueContent)
            }

            if (leagueMoreRankings.size == 5 && leaguePage < leagueTotalPages) {
                leaguePage++
                val newLeagueMore = ItemRankingEntity(17476)

                val leagueMoreEntity = ItemRankingMoreEntity()
                leagueMoreEntity.type = "type_league"
                newLeagueMore.moreEntity = leagueMoreEntity
                newRankingItems.add(newLeagueMore)
            }

            teamTitle?.let { newRankingItems.add(it) }

            if (newTeamItems.isNotEmpty()) {
                newRankingItems.addAll(newTeamItems)
            }

            teamMore?.let { newRankingItems.add(it) }
        }
        //新增加的联赛榜单是空的
        else if (newLeagueItems.isEmpty() && newTeamItems.isEmpty()) {
            rankingView.showEmpty()
        } else {
            leagueTitle?.let { newRankingItems.add(it) }

            if (newLeagueItems.isNotEmpty()) {
                newRankingItems.addAll(newLeagueItems)
            }

            teamTitle?.let { newRankingItems.add(it) }

            if (newTeamItems.isNotEmpty()) {
                newRankingItems.addAll(newTeamItems)
            }

            teamMore?.let { newRankingItems.add(it) }
        }

        rankingItems.clear()
        rankingItems.addAll(newRankingItems)

        rankingView.showRankingItems(rankingItems)
    }

    /**
     * Mirror of onLeagueMoreLoaded for the team list. The old league load-more row is kept between
     * the league rows and the team title, and the old team load-more row is never carried over.
     */
    override fun onTeamMoreLoaded(teamMoreRankings: List<ItemMatchRankingContentEntity>?,teamTotalPages: Int) {
        rankingView.hideProgress()

        val newRankingItems = ArrayList<ItemRankingEntity>()
        val newLeagueItems = ArrayList<ItemRankingEntity>()
        val newTeamItems = ArrayList<ItemRankingEntity>()

        var leagueTitle: ItemRankingEntity? = null
        var teamTitle: ItemRankingEntity? = null

        var leagueMore: ItemRankingEntity? = null

        //原榜单的联赛标题、联赛内容、联赛"加载更多"、球队标题、球队内容
        rankingItems.forEach {
            when (it.itemType) {
                4369 -> {
                    when (it.titleEntity?.moduleType) {
                        "type_league" -> leagueTitle = it
                        "type_team" -> teamTitle = it
                        else -> Unit
                    }
                }
                8738 -> {
                    when (it.contentEntity?.moduleType) {
                        "type_league" -> newLeagueItems.add(it)
                        "type_team" -> newTeamItems.add(it)
                        else -> Unit
                    }
                }
                17476 -> {
                    when (it.moreEntity?.type) {
                        "type_league" -> leagueMore = it
                        else -> Unit
                    }
                }
                else -> Unit
            }
        }

        //新增加的球队榜单不为空
        if (!teamMoreRankings.isNullOrEmpty()) {
            leagueTitle?.let { newRankingItems.add(it) }

            if (newLeagueItems.isNotEmpty()) {
                newRankingItems.addAll(newLeagueItems)
            }

            leagueMore?.let { newRankingItems.add(it) }

            teamTitle?.let { newRankingItems.add(it) }

            if (newTeamItems.isNotEmpty()) {
                newRankingItems.addAll(newTeamItems)
            }

            teamMoreRankings.forEach {
                val itemTeamContent = ItemRankingEntity(8738)
                itemTeamContent.contentEntity = it
                newRankingItems.add(itemTeamContent)
            }

            // Only a full page of 5 with teamPage below teamTotalPages advances the counter and
            // adds a new load-more row.
            if (teamMoreRankings.size == 5 && teamPage < teamTotalPages) {
                teamPage++

                val newTeamMore = ItemRankingEntity(17476)
                val teamMoreEntity = ItemRankingMoreEntity()

                teamMoreEntity.type = "type_team"
                newTeamMore.moreEntity = teamMoreEntity
                newRankingItems.add(newTeamMore)
            }
        }
        //新增加的球队榜单是空的
        else if (newLeagueItems.isEmpty() && newTeamItems.isEmpty()) {
            rankingView.showEmpty()
        } else {
            leagueTitle?.let { newRankingItems.add(it) }

            if (newLeagueItems.isNotEmpty()) {
                newRankingItems.addAll(newLeagueItems)
            }

            leagueMore?.let { newRankingItems.add(it) }

            teamTitle?.let { newRankingItems.add(it) }

            if (newTeamItems.isNotEmpty()) {
                newRankingItems.addAll(newTeamItems)
            }
        }

        rankingItems.clear()
        rankingItems.addAll(newRankingItems)

        rankingView.showRankingItems(rankingItems)
    }

    override fun onLoadDone() {
        rankingView.hideProgress()
    }

    override fun onRefreshDone() {
        rankingView.hideProgress()
    }

    override fun onLoadError() {
        rankingView.showError()
    }

    /**
     * Starts a check only when all four values are non-blank. Otherwise nothing happens and no
     * progress is shown. Each PaymentStatusListener callback below hides the progress shown here.
     */
    fun requestPaymentStatus(
        matchId: String?,
        matchDate: String?,
        payOrderNo: String?,
        payTradeNo: String?
    ) {
        if (matchId.isNullOrBlank() || matchDate.isNullOrBlank() || payOrderNo.isNullOrBlank() || payTradeNo.isNullOrBlank()) {
            return
        }

        rankingView.showProgress("")

        paymentStatusBiz.queryPaymentStatus(matchId, matchDate, payOrderNo, payTradeNo)
    }

    override fun onPaymentFailed(rsp: String?) {
        rankingView.hideProgress()

        // A null message, as sent when the request itself fails, falls back to the
        // match_dc_ranking_no_result string.
        ToastUtil.showShortToast(context, rsp ?: context.resources.getString(R.string.match_dc_ranking_no_result))
    }

    override fun onPaymentProcessing(matchId: String?, matchDate: String?) {
        rankingView.hideProgress()

        // A payment that is still processing opens the match detail for the stored match id and
        // date.
        MatchRouteNavigator.navigateToMatchDetail(matchId, matchDate)
    }

    override fun onPaymentSucceeded(payOrderNo: String?, payTradeNo: String?) {
        rankingView.hideProgress()

        // Navigation needs both order numbers. The progress is hidden even when this returns
        // early.
        if (payOrderNo.isNullOrBlank() || payTradeNo.isNullOrBlank()) {
            return
        }

        MatchRouteNavigator.navigateToProductOrder(payTradeNo, arrayOf(payOrderNo))
    }

    /**
     * Clears the rows and resets both page counters to 1 before asking for both rankings, so
     * onRankingLoaded starts from an empty list.
     */
    fun refresh() {
        rankingView.showLoading()

        rankingItems.clear()
        leaguePage = 1
        teamPage = 1

        rankingBiz.loadAllRanking(gameType, isFootball, days)
    }

    /**
     * Requests the page held in leaguePage. The last load already moved it past the page shown.
     * loadTeamPage does the same with teamPage.
     */
    fun loadLeaguePage() {
        rankingView.showProgress("")
        rankingBiz.loadLeagueRanking(gameType, isFootball, days, leaguePage)
    }

    fun loadTeamPage() {
        rankingView.showProgress("")
        rankingBiz.loadTeamRanking(gameType, isFootball, days, teamPage)
    }

    /**
     * Runs on ON_DESTROY of a lifecycle this presenter observes. It hides progress and cancels
     * both biz objects' requests.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancel() {
        rankingView.hideProgress()
        rankingBiz.cancelTask()
        paymentStatusBiz.cancelTask()
    }

}
