/*
 * Holds a match's league, overall hot value, and each team's name, id, logo and hot value.
 */
package com.sina.lottery.match.entity

/**
 * Every field is a nullable String that defaults to empty, so the hot values are text, not
 * numbers.
 */
data class MatchDetailHotStatusEntity(
    var league: String? = "",
    var leagueId: String? = "",
    var logo1: String? = "",
    var logo2: String? = "",
    var matchHotValue: String? = "",
    var team1: String? = "",
    var team1HotValue: String? = "",
    var team1Id: String? = "",
    var team2: String? = "",
    var team2HotValue: String? = "",
    var team2Id: String? = ""
)
