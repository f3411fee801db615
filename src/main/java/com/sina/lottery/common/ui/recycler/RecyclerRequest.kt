/*
 * Fetches one page of a list over HTTP GET and turns the raw response into typed callbacks on a
 * LoadCallback. fetchPage builds and runs a request through the RequestHelper made in init, with
 * the page index as its request id. The requestSuccess and requestFailed overrides from CommonBiz
 * then route each outcome by request type to the refresh, load-more or cache callback.
 */
package com.sina.lottery.common.ui.recycler

import android.content.Context
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.http.RequestHelper
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.common.presenter.CommonBiz

class RecyclerRequest<T>(context: Context,
    /**
     * 解析数据的类
     */
    private val clazz: Class<T>,
    /**
     * 请求回调
     */
    private val callback: LoadCallback<T>) : CommonBiz(context) {
    /**
     * 请求封装
     */
    private val requestBuilder: RequestHelper

    /**
     * 加载数据
     *
     * @param path 地址
     * @param pageIndex 页数
     */
    fun fetchPage(path: String, pageIndex: Int) {
        // A blank path sends nothing and calls no callback, so the caller gets neither success nor
        // failure.
        if (path.isNotBlank()) {
            requestBuilder
                    .newRequest()
                    .setUrl(path)
                    .setRequestId(pageIndex)
                    .setMethod(HttpMethod.GET)
                    .build()
                    .execute()
        }
    }

    /**
     * 请求失败时
     *
     * @param requestType
     * @param result
     * @param tip
     */
    override fun requestFailed(requestType: Int, result: LoadResult?, tip: String?) {
        super.requestFailed(requestType, result, tip)
        // 1：刷新，2：加载更多，3：缓存
        when (requestType) {
            1 -> callback.onRefreshFailed()
            2 -> callback.onLoadMoreFailed()
            3 -> callback.onCacheFailed()
            else -> {}
        }
    }

    /**
     * 请求成功时
     *
     * @param requestType
     * @param result 服务器返回数据
     */
    override fun requestSuccess(requestType: Int, result: String?) {
        super.requestSuccess(requestType, result)
        // The cast is unchecked, so a data element of another type surfaces later where the list
        // is read, not here.
        @Suppress("UNCHECKED_CAST")
        val results = ParseObj.getResultList(result, clazz) as ResultEntity<List<T>>?
        val statusBean = results?.status
        val list = results?.data
        // A response that parses but lacks status or data counts as a failure: with request type 2
        // and null data, onLoadMoreFailed fires instead of onLoadMoreSuccess.
        if (results != null && statusBean != null && list != null) {
            when (requestType) {
                1 -> callback.onRefreshSuccess(results, statusBean, list)
                2 -> callback.onLoadMoreSuccess(results, statusBean, list)
                3 -> callback.onCacheSuccess(results, statusBean, list)
                else -> {}
            }
        } else {
            when (requestType) {
                1 -> callback.onRefreshFailed()
                2 -> callback.onLoadMoreFailed()
                3 -> callback.onCacheFailed()
                else -> {}
            }
        }
    }

    /**
     * 请求方法
     *
     * @param context
     * @param clazz
     * @param callback
     */
    init {
        // Runs during construction, after the constructor properties are set, so fetchPage always
        // finds requestBuilder ready.
        requestBuilder = RequestHelper(this)
    }
}
