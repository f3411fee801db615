/*
 * Fetches one page of hero documents with a GET and reports the result through HeroDocsCallback.
 * loadHeroDocs uses the page number as the request id. The requestSuccess and requestFailed
 * overrides get that id back as reqTp and use it to choose the callback.
 */
package com.sina.lottery.match.handle

import android.content.Context
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.http.RequestHelper
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.match.entity.MatchHeroDcDocsResult

class HeroDocsBiz(
    context: Context,
    private val callback: HeroDocsCallback
) : CommonBiz(context) {
    private val requestBuilder = RequestHelper(this)

    fun loadHeroDocs(path: String, page: Int) {
        // A blank path sends nothing, so no callback fires for this call.
        if (path.isBlank()) return

        requestBuilder.newRequest()
            .setUrl(path)
            .setRequestId(page)
            .setMethod(HttpMethod.GET)
            .build()
            .execute()
    }

    override fun requestFailed(reqTp: Int, loadResult: LoadResult?, err: String?) {
        super.requestFailed(reqTp, loadResult, err)
        // reqTp 1 goes to the refresh callbacks and 3 to the load-more callbacks. Any other page
        // number gets no callback.
        when(reqTp) {
            1 -> callback.onRefreshFailed()

            3 -> callback.onLoadMoreFailed()
        }

    }

    override fun requestSuccess(reqTp: Int, rsp: String?) {
        super.requestSuccess(reqTp, rsp)

        val result: MatchHeroDcDocsResult? =
            ParseObj.getResult(rsp, MatchHeroDcDocsResult::class.java)

        val status = result?.status
        val totalHeroDocs = result?.pagination?.totalCount ?: 0

        val data = result?.data

        // A missing result or status counts as code -1, so only an explicit code 0 is success.
        // totalCount falls back to 0.
        if ((status?.code ?: -1) == 0) {
            when(reqTp) {
                1 -> callback.onDocsRefreshed(data, totalHeroDocs)

                3 -> callback.onMoreDocsLoaded(data)
            }
            return
        }

        when(reqTp) {
            1 -> callback.onRefreshFailed()

            3 -> callback.onLoadMoreFailed()
        }
    }
}
