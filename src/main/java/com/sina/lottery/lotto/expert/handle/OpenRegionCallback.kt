/*
 * Receives RegionOpenBiz results: the region list, the current region and its draw items, or a
 * failure.
 */
package com.sina.lottery.lotto.expert.handle

import com.sina.lottery.common.entity.OpenLotteryItem
import com.sina.lottery.lotto.expert.entity.RegionBean

/**
 * 特征：开奖信息回调数据
 */
interface OpenRegionCallback {

    /**
     * 请求成功数据回调
     */
    fun onRegionData(regions: List<RegionBean>, country: String, data: List<OpenLotteryItem>)
    /**
     * Called when the request fails or the status is not 0.
     */
    fun onFail()
}
