/*
 * Holds one match forecast as plain strings, with its outcome nested in a ForecastResult; all
 * fields are read-only and never null.
 */
package com.sina.lottery.gai.profit.entity

data class Forecast(
		val forecastCn: String,
		val forecastResult: ForecastResult,
		val gameType: String,
		val gameTypeCn: String,
		val hasForecast: String,
		val o1: String,
		val o1ForecastFlag: String,
		val o1Pro: String,
		val o1ProCn: String,
		val o2: String,
		val o2ForecastFlag: String,
		val o2Pro: String,
		val o2ProCn: String,
		val o3: String,
		val o3Str: String
)
