package com.sina.lottery.common.entity

/**
 * 底部弹框显示内容
 */
data class TitleAndSelectedFlag(
    val title: String,
    var isSelected: Boolean
)
