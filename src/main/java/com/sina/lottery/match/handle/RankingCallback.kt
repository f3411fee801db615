/*
 * Results of ranking requests: the first load of both rankings with their labels and page totals,
 * and further pages of one list with its page total. It also carries done, refresh-done and error
 * signals.
 */
package com.sina.lottery.match.handle

import com.sina.lottery.match.entity.ItemMatchRankingContentEntity

interface RankingCallback {
    fun onRankingLoaded(
        dateSeason: String?,
        leagueRankings: List<ItemMatchRankingContentEntity>?,
        upDateTime: String?,
        teamRankings: List<ItemMatchRankingContentEntity>?,
        leagueTotalPages: Int,
        teamTotalPages: Int
    )

    fun onLeagueMoreLoaded(
        leagueMoreRankings: List<ItemMatchRankingContentEntity>?,
        leagueTotalPages: Int
    )

    fun onTeamMoreLoaded(
        teamMoreRankings: List<ItemMatchRankingContentEntity>?,
        teamTotalPages: Int
    )

    fun onLoadDone()
    fun onRefreshDone()
    fun onLoadError()
}
