package com.sina.lottery.common.ui.recycler

import com.sina.lottery.base.json.ResultEntity

/**
 * 数据加载的回调
 */
interface LoadCallback<T> {
    /**
     * 加载网络刷新成功后
     *
     * @param results
     * @param status
     * @param list
     */
    fun onRefreshSuccess(results: ResultEntity<List<T>>, status: ResultEntity<List<T>>.StatusBean, list: List<T>)

    /**
     * 加载网络缓存数据失败
     */
    fun onCacheFailed()

    /**
     * 刷新数据失败
     */
    fun onRefreshFailed()

    /**
     * 加载更多数据失败
     */
    fun onLoadMoreFailed()

    /**
     * 加载更多数据成功
     *
     * @param results
     * @param status
     * @param list
     */
    fun onLoadMoreSuccess(results: ResultEntity<List<T>>, status: ResultEntity<List<T>>.StatusBean, list: List<T>)

    /**
     * 加载本地缓存成功后
     *
     * @param results
     * @param status
     * @param list
     */
    fun onCacheSuccess(results: ResultEntity<List<T>>, status: ResultEntity<List<T>>.StatusBean, list: List<T>)
}
