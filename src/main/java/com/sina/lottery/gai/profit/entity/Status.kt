/*
 * Pairs a numeric status code with its message text for the detail bean.
 */
package com.sina.lottery.gai.profit.entity

data class Status(
    val code: Int,
    val msg: String
)
