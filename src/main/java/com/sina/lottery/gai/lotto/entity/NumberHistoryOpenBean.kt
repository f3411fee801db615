/*
 * Holds the latest open issue number, nullable red and blue result lists, and prize count, level
 * and description strings.
 */
package com.sina.lottery.gai.lotto.entity

data class NumberHistoryOpenBean(
    val latestOpenBlueResult: List<String>?,
    val latestOpenIssueNo: String,
    val latestOpenRedResult: List<String>?,
    val prizeCount: String,
    val prizeLevel: String,
    val prizeLevelDesc: String
)
