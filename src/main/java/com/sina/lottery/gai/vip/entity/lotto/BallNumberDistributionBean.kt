package com.sina.lottery.gai.vip.entity.lotto

/**
 * isBigThree and isSmallThree are var with false defaults, so they can be set after construction;
 * the other fields stay fixed.
 */
data class BallNumberDistributionBean(
    val number: String,//号码
    val votePct: String?,//百分位
    val originalVotePct: String?,//非多人投注数值
    val isOpenNumber: String,//是否开奖号码
    var isBigThree: Boolean = false,//是否大三遗号码
    var isSmallThree: Boolean = false//是否小三遗号码
)
