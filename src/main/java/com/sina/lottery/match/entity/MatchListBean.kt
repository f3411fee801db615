/*
 * Wraps a response whose single result property holds the decoded Result.
 */
package com.sina.lottery.match.entity

data class MatchListBean(
    val result: Result
)
