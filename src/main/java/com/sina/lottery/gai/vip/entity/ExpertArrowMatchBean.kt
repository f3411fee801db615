/*
 * Holds one match's nullable string fields and derives a short display time and a sport label from
 * them.
 */
package com.sina.lottery.gai.vip.entity

import com.sina.lottery.base.utils.DateUtil

data class ExpertArrowMatchBean(
    val league: String?,
    val leagueId: String?,
    val matchId: String?,
    val matchTime: String?,
    val matchTimeFormat: String?,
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
    val logo1: String?,
    val logo2: String?
) {
    /**
     * Formats matchTime with the pattern month-day hour:minute; null or odd input is left to
     * DateUtil.formatTimestamp.
     */
    fun formatDateTime(): String {
        return DateUtil.formatTimestamp(matchTime, "MM-dd HH:mm")
    }
    /**
     * Only "1" gives "football"; any other value, null included, gives "basketball".
     */
    fun getSportsTypeStr():String = if(sportsType=="1") "football" else "basketball"
}
