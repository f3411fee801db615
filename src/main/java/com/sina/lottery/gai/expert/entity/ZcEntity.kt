/*
 * Carries one issue's draw data as strings (times, sales, jackpot, two prize tiers with pot
 * counts), plus a nullable, untyped result list and a nullable match list.
 */
package com.sina.lottery.gai.expert.entity

import com.sina.lottery.common.entity.ExpertMatchEntity

data class ZcEntity(
    val drawTime: String,
    val endTime: String,
    val firstPotCount: String,
    val firstPrize: String,
    val issueNo: String,
    val jackpot: String,
    val result: List<Any>?,
    val sales: String,
    val secondPotCount: String,
    val secondPrize: String,
    val startTime: String,
    val matches: List<ExpertMatchEntity>?
)
