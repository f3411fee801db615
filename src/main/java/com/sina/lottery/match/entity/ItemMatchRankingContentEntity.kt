/*
 * Mutable ranking row for a team or league, with an expand flag defaulting to false and nested
 * forecast matches, all starting null.
 */
package com.sina.lottery.match.entity

class ItemMatchRankingContentEntity {
    var moduleType: String? = null
    var leagueId: String? = null
    var leagueName: String? = null
    var leagueOrder: String? = null
    var rightPct: String? = null
    var teamId: String? = null
    var teamName: String? = null

    var isExpand: Boolean = false

    var forecastMatches: MutableList<ItemMatchRankingEntity>? = null

}
