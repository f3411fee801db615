/*
 * Fetches the match tab list from one of two endpoints and passes the parsed MatchTabBean list to
 * MatchTabListener. A zero status code delivers the tabs. A non-zero code first shows an error
 * toast with the server message and code, then calls onTabsFailed. A failed request calls
 * onTabsFailed directly.
 */
package com.sina.lottery.match.handle

import android.content.Context
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.DataSourceMode
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.utils.showErrorToastCopy
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.match.config.MatchUrlConfig
import com.sina.lottery.match.entity.MatchTabBean

class MatchTabPresenter(
    private val ctx: Context,
    private val listener: MatchTabListener
) : CommonBiz(ctx) {

    /**
     * This request uses DATA_UPDATE_CACHE as its data-source mode, unlike the intelligence
     * request, which uses DATA_FROM_NET.
     */
    fun loadTabs(type1: Boolean) {
        val url = if (type1) {
            MatchUrlConfig.MatchApiUrls.matchTabsUrlType1
        } else {
            MatchUrlConfig.MatchApiUrls.matchTabsUrlType2
        }
        requestHelper.newRequest()
            .setUrl(url)
            .setMethod(HttpMethod.GET)
            .setDataSource(DataSourceMode.DATA_UPDATE_CACHE)
            .build()
            .execute()
    }

    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, message: String?) {
        super.requestFailed(requestCode, loadResult, message)
        listener.onTabsFailed()
    }

    override fun requestSuccess(requestCode: Int, response: String?) {
        super.requestSuccess(requestCode, response)
        val status = ParseObj.getStatus(response)
        // When no status can be read, neither listener method is called, so the listener gets
        // nothing for that response.
        if (status != null) {
            if (status.code == 0) {
                val tabs = ParseObj.getList<MatchTabBean>(response, MatchTabBean::class.java)
                listener.onTabsLoaded(tabs)
            } else {
                showErrorToastCopy(status.msg, status.code)
                listener.onTabsFailed()
            }
        }
    }
}
