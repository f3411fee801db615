/*
 * Loads league and team ranking pages for one league and season, and merges the two first-page
 * results into a single callback. loadAllRanking sends both first-page requests together, and each
 * reply, whether success or failure, sets its side's Done flag. Only the reply that arrives second
 * reports: onRankingLoaded when at least one side succeeded, onLoadError when both failed.
 * loadLeagueRanking and loadTeamRanking fetch one page and answer through
 * onLeagueMoreLoaded/onTeamMoreLoaded, or through onLoadDone/onRefreshDone on failure. All three
 * loads start with resetState.
 */
package com.sina.lottery.match.handle

import android.content.Context
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.http.RequestHelper
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.utils.DateUtil
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.match.config.MatchUrlConfig
import com.sina.lottery.match.entity.ItemMatchRankingContentEntity
import com.sina.lottery.match.entity.MatchRankingListResult

// Request codes: 17 league first page, 34 league next page, 51 team first page, 68 team next page
class RankingPresenter(
    context: Context,
    private val callback: RankingCallback
) : CommonBiz(context) {

    /**
     * First-page state for each side. Success and Failed record the outcome, and Done marks that a
     * reply of any kind has arrived. The side that finishes second reads the other side's flags to
     * choose the combined callback.
     */
    private var leagueSuccess = false
    private var teamSuccess = false
    private var leagueFailed = false
    private var teamFailed = false
    private var leagueDone = false
    private var teamDone = false

    /**
     * Formatted lastModified text. It stays null after resetState if that side's first page fails,
     * and is empty when the response has no lastModified.
     */
    private var leagueUpdateTime: String? = null
    private var teamUpdateTime: String? = null

    /**
     * Page totals come from each response's pagination, or 0 when it is absent. resetState does
     * not clear them, so they hold until the next reply overwrites them.
     */
    private var teamTotalPage = 0
    private var leagueTotalPage = 0
    /**
     * These hold first-page items only; later pages go straight to the callback and are never
     * appended here.
     */
    private val leagueList = mutableListOf<ItemMatchRankingContentEntity>()
    private val teamList = mutableListOf<ItemMatchRankingContentEntity>()

    /**
     * A separate RequestHelper built on this presenter. The request ids set on it are the codes
     * matched in requestFailed and requestSuccess.
     */
    private val rankingRequestHelper = RequestHelper(this)
    private fun resetState() {
        leagueSuccess = false
        teamSuccess = false
        leagueFailed = false
        teamFailed = false
        leagueDone = false
        teamDone = false
        leagueList.clear()
        teamList.clear()
        leagueUpdateTime = null
        teamUpdateTime = null
    }

    private fun buildLeagueUrl(
        isFootball: Boolean,
        leagueId: String,
        seasonId: String,
        page: Int
    ): String {
        // Five rows per page. The template takes leagueId, seasonId, page and pageSize in that
        // order, so page 2 formats with (leagueId, seasonId, 2, 5).
        val pageSize = 5
        val template = if (isFootball) {
            MatchUrlConfig.MatchApiUrls.footballPaoLeagueRankUrl
        } else {
            MatchUrlConfig.MatchApiUrls.basketballPaoLeagueRankUrl
        }
        return String.format(template, leagueId, seasonId, page, pageSize)
    }

    private fun buildTeamUrl(
        isFootball: Boolean,
        leagueId: String,
        seasonId: String,
        page: Int
    ): String {
        val pageSize = 5
        val template = if (isFootball) {
            MatchUrlConfig.MatchApiUrls.footballPaoTeamRankUrl
        } else {
            MatchUrlConfig.MatchApiUrls.basketballPaoTeamRankUrl
        }
        return String.format(template, leagueId, seasonId, page, pageSize)
    }

    private fun requestUrl(url: String, requestCode: Int) {
        // A blank URL sends nothing, and no callback follows for that request code.
        if (url.isNotBlank()) {
            rankingRequestHelper.newRequest()
                .setUrl(url)
                .setRequestId(requestCode)
                .setMethod(HttpMethod.GET)
                .build()
                .execute()
        }
    }

    fun loadLeagueRanking(
        leagueId: String?,
        isFootball: Boolean?,
        seasonId: String?,
        page: Int
    ) {
        // The reset runs before validation, so even an invalid call clears the previous first-page
        // data.
        resetState()
        // A null or blank id, or a null sport, ends the load with onLoadError and sends no
        // request.
        if (leagueId.isNullOrBlank() || isFootball == null || seasonId.isNullOrBlank()) {
            callback.onLoadError()
            return
        }
        val url = buildLeagueUrl(isFootball, leagueId, seasonId, page)
        // Code 34 sends the reply to the league next-page branches, whatever page number was
        // passed.
        requestUrl(url, 34)
    }

    fun loadTeamRanking(
        leagueId: String?,
        isFootball: Boolean?,
        seasonId: String?,
        page: Int
    ) {
        resetState()
        if (leagueId.isNullOrBlank() || isFootball == null || seasonId.isNullOrBlank()) {
            callback.onLoadError()
            return
        }
        val url = buildTeamUrl(isFootball, leagueId, seasonId, page)
        requestUrl(url, 68)
    }

    fun loadAllRanking(
        leagueId: String?,
        isFootball: Boolean?,
        seasonId: String?
    ) {
        resetState()
        if (leagueId.isNullOrBlank() || isFootball == null || seasonId.isNullOrBlank()) {
            callback.onLoadError()
            return
        }

        // Both first-page requests go out before either reply is handled. The order of arrival
        // does not matter, because each branch checks the other side's Done flag.
        val teamUrl = buildTeamUrl(isFootball, leagueId, seasonId, 1)
        val leagueUrl = buildLeagueUrl(isFootball, leagueId, seasonId, 1)

        requestUrl(teamUrl, 51)
        requestUrl(leagueUrl, 17)
    }

    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, message: String?) {
        super.requestFailed(requestCode, loadResult, message)

        when (requestCode) {
            // A network failure on the league first page counts as a failed side. If the team page
            // has already finished, its data is reported when it succeeded, or the error when it
            // also failed.
            17 -> {
                leagueSuccess = false
                leagueFailed = true
                leagueDone = true

                if (teamDone) {
                    if (teamSuccess) {
                        callback.onRankingLoaded(
                            leagueUpdateTime, leagueList,
                            teamUpdateTime, teamList,
                            leagueTotalPage, teamTotalPage
                        )
                    }
                    if (teamFailed) {
                        callback.onLoadError()
                    }
                }
            }

            // A failed league next-page request only calls onLoadDone.
            34 ->
                callback.onLoadDone()

            // Same as the league branch, with the roles of the two sides swapped.
            51 -> {
                teamSuccess = false
                teamFailed = true
                teamDone = true

                if (leagueDone) {
                    if (leagueSuccess) {
                        callback.onRankingLoaded(
                            leagueUpdateTime, leagueList,
                            teamUpdateTime, teamList,
                            leagueTotalPage, teamTotalPage
                        )
                    }
                    if (leagueFailed) {
                        callback.onLoadError()
                    }
                }
            }

            // A failed team next-page request only calls onRefreshDone.
            68 ->
                callback.onRefreshDone()
        }
    }

    override fun requestSuccess(requestCode: Int, response: String?) {
        super.requestSuccess(requestCode, response)

        // Every code parses the response the same way. A null result leaves status null, which the
        // branches treat as code -1, a failure.
        val parsed = ParseObj.getResult(
            response,
            MatchRankingListResult::class.java
        )

        val status = parsed?.status

        when (requestCode) {
            17 -> {
                val data = parsed?.data
                leagueTotalPage = parsed?.pagination?.totalPage ?: 0
                leagueDone = true

                // Done is set and items are appended before the status is checked, so a response
                // with a non-zero code still completes this side and adds its rows to leagueList.
                if (!data.isNullOrEmpty()) {
                    data.forEach { it.moduleType = "type_league" }
                    leagueList.addAll(data)
                }

                if ((status?.code ?: -1) == 0) {
                    leagueSuccess = true
                    leagueFailed = false
                    // Converts the server time from yyyy-MM-dd HH:mm:ss to a month, day, hour and
                    // minute form. A blank lastModified gives an empty string.
                    leagueUpdateTime = if (!parsed?.lastModified.isNullOrBlank()) {
                        DateUtil.convertDateString(
                            parsed?.lastModified,
                            "yyyy-MM-dd HH:mm:ss",
                            "MM月dd日 HH:mm"
                        )
                    } else {
                        ""
                    }
                    LogUtils2.debug("leagueUpdateTime", parsed?.lastModified.toString())

                    // The team first page has already finished, so both lists are reported now,
                    // whatever the team outcome, because this side succeeded.
                    if (teamDone) {
                        callback.onRankingLoaded(
                            leagueUpdateTime, leagueList,
                            teamUpdateTime, teamList,
                            leagueTotalPage, teamTotalPage
                        )
                    }
                } else {
                    leagueSuccess = false
                    leagueFailed = true

                    // The league side failed. If the team side is done, its success still gives
                    // onRankingLoaded, and only both failing gives onLoadError. If the team side
                    // is still pending, its reply makes the call.
                    if (teamDone) {
                        if (teamSuccess) {
                            callback.onRankingLoaded(
                                leagueUpdateTime, leagueList,
                                teamUpdateTime, teamList,
                                leagueTotalPage, teamTotalPage
                            )
                        }
                        if (teamFailed) {
                            callback.onLoadError()
                        }
                    }
                }
            }

            34 -> {
                // The page count is updated even when the status is non-zero.
                leagueTotalPage = parsed?.pagination?.totalPage ?: 0
                val data = parsed?.data
                if ((status?.code ?: -1) == 0) {
                    data?.forEach { it.moduleType = "type_league" }
                    // Only this page's items are passed on; leagueList is left unchanged.
                    callback.onLeagueMoreLoaded(data, leagueTotalPage)
                } else {
                    callback.onLoadDone()
                }
            }

            // Same handling as code 17 for the team side: it fills teamList and teamUpdateTime and
            // checks the league flags.
            51 -> {
                val data = parsed?.data
                teamTotalPage = parsed?.pagination?.totalPage ?: 0
                teamDone = true

                if (!data.isNullOrEmpty()) {
                    data.forEach { it.moduleType = "type_team" }
                    teamList.addAll(data)
                }

                if ((status?.code ?: -1) == 0) {
                    teamSuccess = true
                    teamFailed = false
                    teamUpdateTime = if (!parsed?.lastModified.isNullOrBlank()) {
                        DateUtil.convertDateString(
                            parsed?.lastModified,
                            "yyyy-MM-dd HH:mm:ss",
                            "MM月dd日 HH:mm"
                        )
                    } else {
                        ""
                    }
                    LogUtils2.debug("teamUpdateTime", parsed?.lastModified.toString())

                    if (leagueDone) {
                        callback.onRankingLoaded(
                            leagueUpdateTime, leagueList,
                            teamUpdateTime, teamList,
                            leagueTotalPage, teamTotalPage
                        )
                    }
                } else {
                    teamSuccess = false
                    teamFailed = true

                    if (leagueDone) {
                        if (leagueSuccess) {
                            callback.onRankingLoaded(
                                leagueUpdateTime, leagueList,
                                teamUpdateTime, teamList,
                                leagueTotalPage, teamTotalPage
                            )
                        }
                        if (leagueFailed) {
                            callback.onLoadError()
                        }
                    }
                }
            }

            68 -> {
                // Like code 34 for the team side, answering with onTeamMoreLoaded or
                // onRefreshDone.
                teamTotalPage = parsed?.pagination?.totalPage ?: 0
                val data = parsed?.data
                if ((status?.code ?: -1) == 0) {
                    data?.forEach { it.moduleType = "type_team" }
                    callback.onTeamMoreLoaded(data, teamTotalPage)
                } else {
                    callback.onRefreshDone()
                }
            }
        }
    }
}
