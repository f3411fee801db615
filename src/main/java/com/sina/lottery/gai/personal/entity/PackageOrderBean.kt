/*
 * An immutable match record: league, two teams with their ids and scores, match time as a Long and
 * as preformatted text, sport type, and status.
 */
package com.sina.lottery.gai.personal.entity

data class PackageOrderBean(
        val league: String,
        val leagueId: String,
        val matchId: String,
        val matchTime: Long,
        val matchTimeFormat: String,
        val score1: String,
        val score2: String,
        val sportsType: Int,
        val status: Int,
        val statusCn: String,
        val team1: String,
        val team1Id: String,
        val team2: String,
        val team2Id: String
)
