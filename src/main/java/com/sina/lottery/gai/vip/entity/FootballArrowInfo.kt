package com.sina.lottery.gai.vip.entity

import com.sina.lottery.common.entity.PdtInfo

/**
 * Describe:竞彩足球"方案"箭头
 */
data class FootballArrowInfo(
    val league:String?,
    val leagueId:String?,
    val matchId:String?,
    val matchTime:String?,
    val matchTimeFormat:String?,
    val payStatus:String?,
    val rightOptionsCount:String?,
    val salePrice:String?,
    val score1:String?,
    val score2:String?,
    val sportsType:String?,
    val status:String?,
    val statusCn:String?,
    val team1:String?,
    val team1Id:String?,
    val team2:String?,
    val team2Id:String?,
    val totalOptionsCount:String?,
    val pdtInfo: PdtInfo?,
    val spfArrow: FootballSPFArrow?,
    val rqspfArrow: FootballRSPFArrow?
)
