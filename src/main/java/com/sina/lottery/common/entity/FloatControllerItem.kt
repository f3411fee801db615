package com.sina.lottery.common.entity

/**
 * 选号统一
 * 悬浮Item
 */
data class FloatControllerItem(
    val key: String,
    val allName: String,
    val shortName: String
)
