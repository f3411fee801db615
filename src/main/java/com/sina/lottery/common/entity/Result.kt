package com.sina.lottery.common.entity

/**
 * 赛事结果
 */
data class Result(
    val result: String,
    val resultCn: String,
    val resultDetail: String,
    val resultDetailCn: String
)
