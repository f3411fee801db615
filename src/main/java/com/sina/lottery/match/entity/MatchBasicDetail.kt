/*
 * Holds one match's basic details: kind, league, both teams with logos, ids and positions, start
 * time, full and half-time scores, per-team score breakdowns, status texts, venue conditions and
 * live or intelligence flags, all as plain values ready for display.
 */
package com.sina.lottery.match.entity

import com.sina.lottery.base.json.BaseConstants

/**
 * Only score1, score2 and status are var, so those can be changed in place on an existing
 * instance, while every other field stays fixed once constructed.
 */
data class MatchBasicDetail(
    val kind: String,
    val kindCn: String,
    val league: String,
    val leagueId: String,
    val logo1: String,
    val logo2: String,
    val matchId: String,
    val matchTime: Long,
    val matchTimeFormat: String,
    var score1: String,
    var score2: String,
    val scoreDetail1: List<String>,
    val scoreDetail2: List<String>,
    var status: BaseConstants.MatchDetailStatus,
    val statusCn: String,
    val statusDesc: String,
    val statusDetail: String,
    val statusDetailCn: String,
    val team1: String,
    val team1Id: String,
    val team2: String,
    val team2Id: String,
    //半场比分
    val halfScore1: String,
    val halfScore2: String,
    val environment: String,
    val weather: String,
    val isNeutral: String,
    val team1Position: String,
    val team2Position: String,
    val hasMLive: String,
    val mLiveUrl: String,
    val hasIntelligence: String

)
