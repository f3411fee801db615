/*
 * Holds one lottery draw record as an immutable data class; every property is nullable and every
 * scalar property is a String, so callers must null-check and parse values themselves.
 */
package com.sina.lottery.common.entity

/**
 * The last three properties default to null, so construction needs only the first 23 arguments;
 * copy() shares the same tabs MutableList rather than cloning it.
 */
data class OpenLotteryItem(
        val blueResults: List<String>?,
        val openResults: List<String>?,
        val createTime: String?,
        val endTime: String?,
        val hasReplay: String?,
        val isTodayOpen: String?,
        val issueNo: String?,
        val lottoType: String?,
        val lottoTypeCn: String?,
        val nextIssueNo: String?,
        val nextOpenTime: String?,
        val openRoute: String?,
        val openTime: String?,
        val openTimeTitle: String?,
        val poolMoney: String?,
        val poolMoneyTitle: String?,
        val prizeTitle: String?,
        val redResults: List<String>?,
        val replayOpenRoute: String?,
        val saleMoney: String?,
        val startTime: String?,
        val status: String?,
        val updateTime: String?,
        val openTimeDesc: String? = null,
        val openTimeFormat: String? = null,
        val tabs: MutableList<OpenRouteInfoBean>? = null
)
