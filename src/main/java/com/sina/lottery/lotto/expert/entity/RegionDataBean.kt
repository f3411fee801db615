/*
 * Holds the parsed reply for one region's latest draw results, with the region list and status.
 */
package com.sina.lottery.lotto.expert.entity

import com.sina.lottery.common.entity.OpenLotteryItem

data class RegionDataBean(
    val _timestamp: Long,
    val data: List<OpenLotteryItem>,
    val region: String,
    val regions: List<RegionBean>,
    val status: StatusBean
)
