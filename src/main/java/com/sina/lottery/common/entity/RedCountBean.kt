package com.sina.lottery.common.entity

/**
 * Des:底部玩法播放数量
 */
data class RedCountBean(
    val redCountBjdc: String,
    val redCountJclq: String,
    val redCountJczq: String,
    val redCountSfdc: String
)
