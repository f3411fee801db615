package com.sina.lottery.common.entity

/**
 * 选号统一化号码点信息
 */
data class BallTypeAndNumberItemBean(val isRed: Boolean, val number: String, var isSelected: Boolean = false)
