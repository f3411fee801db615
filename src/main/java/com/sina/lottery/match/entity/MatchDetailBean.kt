/*
 * Holds one football match's details: teams, league, kickoff time, half-time and full scores, card
 * and corner counts for each side, status text, and neutral-venue and single-match markers.
 * Scores, status fields, the follow flag and the score and red-card change flags are var, so they
 * can be reassigned after construction. The other fields stay fixed.
 */
package com.sina.lottery.match.entity

import com.sina.lottery.base.json.BaseConstants

/**
 * Nearly every field is a nullable String, but isSingle must be passed and cannot be null. The
 * five Boolean flags default to false when left out. As a data class, equals and hashCode cover
 * every constructor property, the mutable flags included, so changing a score or flag changes
 * equality and hash.
 */
data class MatchDetailBean(
    val cornerCount1: String?,
    val cornerCount2: String?,
    val halfScore1: String?,
    val halfScore2: String?,
    val league: String?,
    val leagueColor: String?,
    val leagueId: String?,
    val matchId: String?,//比赛ID
    val matchNo: String?,//期号
    val matchNoValue: String?,//竞彩编号
    val matchTime: String?,
    val matchTimeFormat: String?,
    val note: String?,//附注
    val redCardCount1: String?,
    val redCardCount2: String?,
    var score1: String?,
    var score2: String?,
    var status: BaseConstants.MatchDetailStatus?,
    var statusCn: String?,//比赛状态中文
    var statusDesc: String?,
    var statusDetail: String?,//比赛详细状态英文
    var statusDetailCn: String?,//比赛详细状态中文
    val team1: String?,
    val team1Id: String?,
    val team2: String?,
    val team2Id: String?,
    val yellowCardCount1: String?,
    val yellowCardCount2: String?,
    var isFollowed: Boolean = false,
    var isTeam1ScoreChanged: Boolean = false,
    var isTeam2ScoreChanged: Boolean = false,
    var isTeam1RedCardChanged: Boolean = false,
    var isTeam2RedCardChanged: Boolean = false,
    val isNeutral: String?, //中立场
    val team1Position: String?,
    val team2Position: String?,
    val euroO1: String?,
    val euroO2: String?,
    val euroO3: String?,
    val asiaO1: String?,
    val asiaO2: String?,
    val asiaO3: String?,
    val isSingle: String//是否单场
)
