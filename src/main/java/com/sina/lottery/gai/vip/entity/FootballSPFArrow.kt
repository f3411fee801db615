package com.sina.lottery.gai.vip.entity

/**
 * HOT竞彩足球胜平负正确率数据
 */
data class FootballSPFArrow(
     val aCn: String? ,
     val aCount: String?,
     val aPro: String?,
     val dCn: String?,
     val dCount: String?,
     val dPro: String?,
     val gameType: String?,
     val gameTypeCn: String?,
     val hCn: String?,
     val hCount: String?,
     val hPro: String?,
     val rightOptionsCount: String?,
     val totalOptionsCount: String?,
)
