/*
 * Receives ZstBiz results: the regions, the current region and the ZST items, or a failure.
 */
package com.sina.lottery.lotto.expert.handle

import com.sina.lottery.common.entity.ZSTItem
import com.sina.lottery.lotto.expert.entity.RegionBean

/**
 * 特征：ZST 回调数据
 */
interface ZstRegionCallback {

    /**
     * 请求成功数据回调
     */
    fun onZstData(regions: List<RegionBean>, country: String, data: List<ZSTItem>)
    /**
     * Called when the request fails or the status is not 0.
     */
    fun onFail()
}
