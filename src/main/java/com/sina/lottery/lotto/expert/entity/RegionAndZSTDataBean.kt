/*
 * Bundles ZSTItem data with the current region, the available regions, a status and a timestamp.
 */
package com.sina.lottery.lotto.expert.entity

import com.sina.lottery.common.entity.ZSTItem

data class RegionAndZSTDataBean(
    val _timestamp: Long,
    val data: List<ZSTItem>,
    val region: String,
    val regions: List<RegionBean>,
    val status: StatusBean
)
