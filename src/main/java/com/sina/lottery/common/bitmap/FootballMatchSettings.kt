package com.sina.lottery.common.bitmap

/** 足球比赛设置 */
data class FootballMatchSettings(
    var notifyOnlyCollect: Boolean,
    var goalSound: Boolean,
    var goalVibration: Boolean,
    var goalUI: Boolean,
    var redCardSound: Boolean,
    var redCardVibration: Boolean,
    var redcardUi: Boolean,
    var collectTop: Boolean,
    var yellowCard: Boolean,
    var showRedCard: Boolean
)
