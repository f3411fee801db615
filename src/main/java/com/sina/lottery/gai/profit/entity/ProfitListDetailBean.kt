/*
 * Holds a profit-list detail: its match items, a Status, and the list entry's descriptive fields,
 * here non-null, with expireTime as Long and payStatus as Int.
 */
package com.sina.lottery.gai.profit.entity

import com.sina.lottery.common.entity.PdtInfo

data class ProfitListDetailBean(
    val _timestamp: Int,
    val data: List<MatchItem>,
    val expireTime: Long,
    val expireTimeFormat: String,
    val forecastResult: Int,
    val gameType: String,
    val gameTypeCn: String,
    val icon: String,
    val issueNo: String,
    val issueNoCn: String,
    val maxReturn: String,
    val payStatus: Int,
    val pdtInfo: PdtInfo,
    val salePrice: String,
    val status: Status,
    val tagCn: String,
    val title1: String,
    val title2: String
)
