package com.sina.lottery.common.entity

/**
 * 开奖号码信息
 */
data class BallTypeAndNumberBean(val isRed: Boolean, val number: String)
