/*
 * Holds one match-list response: matches, dates and issue numbers with the current ones, leagues,
 * count and status.
 */
package com.sina.lottery.match.entity

/**
 * Only issueMatches may be null; every other list is non-null.
 */
data class Result(
    val _timestamp: Int,
    val curDate: String,
    val data: List<MatchDetailBean>,
    val dates: List<String>,
    val issueNos: List<String>,
    val curIssueNo: String,
    val leagues: List<League>,
    val matchesCount: Int,
    val status: Status,
    val issueMatches: List<MatchDetailBean>?
)
