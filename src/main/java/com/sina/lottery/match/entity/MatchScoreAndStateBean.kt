package com.sina.lottery.match.entity

import com.sina.lottery.base.json.BaseConstants

/**
 * @类描述：足球比分及状态
 */
data class MatchScoreAndStateBean(
    val environment: String,
    val league: String,
    val leagueId: String,
    val logo1: String,
    val logo2: String,
    val matchId: String,
    val matchTime: String,
    val score1: String,
    val score2: String,
    val status: BaseConstants.MatchDetailStatus,
    val statusCn: String,
    val statusDesc: String,
    val statusDetail: String,
    val statusDetailCn: String,
    val team1: String,
    val team1Id: String,
    val team2: String,
    val team2Id: String,
    val weather: String
)
