/*
 * Pairs an issue number with its weekday; either may be null.
 */
package com.sina.lottery.gai.vip.entity.lotto

data class IssueNoAndWeekBean(
    val issueNo: String?,//期号
    val weekCn: String?//星期
)
