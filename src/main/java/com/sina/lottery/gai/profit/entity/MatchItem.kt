/*
 * Describes one match with teams, scores and status; forecast and status may be null, and only
 * matchNo and matchTip can be reassigned.
 */
package com.sina.lottery.gai.profit.entity

import com.sina.lottery.base.json.BaseConstants

data class MatchItem(
		val forecast: Forecast?,
		val league: String,
		val matchDate: String,
		val matchId: String,
		val score1: String,
		val score2: String,
		val sportsType: String,
		val status: BaseConstants.MatchDetailStatus?,
		val statusCn: String,
		val team1: String,
		val team2: String,
		var matchNo: String,
		var matchTip: String
)
