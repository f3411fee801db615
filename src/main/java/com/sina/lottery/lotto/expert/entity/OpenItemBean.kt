/*
 * Holds one lottery issue's draw record, with every field nullable so any value may be missing.
 */
package com.sina.lottery.lotto.expert.entity

/**
 * Money, times, titles and flags such as isTodayOpen are all plain strings, so callers must
 * null-check and parse them; red and blue results are kept as separate lists.
 */
data class OpenItemBean(
    val blueResults: List<String>?,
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
    val updateTime: String?
)
