package com.sina.lottery.match.entity

/**
 * 时间/日期的顶部标签页数据
 */
data class MatchTabBean(
    val apiUrl: String?,
    val isDateType: String?,
    val isDefault: String?,
    val isIssueNoType: String?,
    val tabId: String?,
    val title: String?
)
