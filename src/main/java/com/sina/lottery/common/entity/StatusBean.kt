package com.sina.lottery.common.entity

/**
 * 公共返回的状态信息
 */
data class StatusBean(
    val code: Int,
    val msg: String
)
