/*
 * Holds one basketball match record as an immutable value: league, teams, scores, times, sale
 * fields, three nested arrow objects and a PdtInfo.
 */
package com.sina.lottery.gai.vip.entity

import com.sina.lottery.common.entity.PdtInfo

/**
 * Every property is nullable, and scores, counts and price are Strings, so readers must null-check
 * and parse them before arithmetic.
 */
data class BasketBallArrowInfo(
        val league: String?,
        val leagueId: String?,
        val matchId: String?,
        val matchTime: String?,
        val matchTimeFormat: String?,
        val payStatus: String?,
        val rightOptionsCount: String?,
        val salePrice: String?,
        val score1: String?,
        val score2: String?,
        val sportsType: String?,
        val status: String?,
        val statusCn: String?,
        val team1: String?,
        val team1Id: String?,
        val team2: String?,
        val team2Id: String?,
        val totalOptionsCount: String?,
        val sfArrow: BasketBallSFArrow?,
        val rfsfArrow: BasketballRFSFArrow?,
        val dxArrow: BasketBallDXArrow?,
        val pdtInfo: PdtInfo?
)
