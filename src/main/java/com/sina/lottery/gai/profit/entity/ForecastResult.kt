/*
 * Holds a forecast outcome: result and detail, each paired with a Cn string.
 */
package com.sina.lottery.gai.profit.entity

data class ForecastResult(
		val result: String,
		val resultCn: String,
		val resultDetail: String,
		val resultDetailCn: String
)
