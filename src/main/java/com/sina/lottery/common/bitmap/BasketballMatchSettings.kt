package com.sina.lottery.common.bitmap

/** 篮球比赛设置 */
data class BasketballMatchSettings(
    var notifyOnlyCollect: Boolean,
    var goalSound: Boolean,
    var goalVibration: Boolean,
    var collectTop: Boolean
)
