package com.sina.lottery.gai.vip.entity

/**
 * HOT竞彩足球 让分胜平负 箭头数据
 */
data class FootballRSPFArrow(
     val aCn: String ?,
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
     val o3: String?,//主队让球数
     val o3Cn: String?,
     val o3Str: String?,
     val rightOptionsCount: String?,
     val totalOptionsCount: String?,
)
