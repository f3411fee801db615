/*
 * Loads the VIP tab configuration and passes the parsed tab list to the listener. loadTabs issues
 * a GET in DATA_UPDATE_CACHE mode, and requestSuccess or requestFailed handle the reply after the
 * base class does.
 */
package com.sina.lottery.gai.vip.presenter2

import android.content.Context

import com.sina.lottery.base.http.DataSourceMode
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.utils.showErrorToast
import com.sina.lottery.base.utils.buildErrorMessage
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.vip.callback.DigitalLotteryTabListener2
import com.sina.lottery.gai.lotto.entity.DigitalLotteryTabEntity

class DigitalTabBiz(private val ctx: Context, private val listener: DigitalLotteryTabListener2) : CommonBiz(ctx) {
    override fun requestFailed(requestCode: Int, responseStatus: LoadResult?, errorMessage: String?) {
        super.requestFailed(requestCode, responseStatus, errorMessage)
        // Network failures fall back to onLoading rather than a dedicated failure callback.
        listener.onLoading()
    }

    override fun requestSuccess(requestCode: Int, data: String?) {
        super.requestSuccess(requestCode, data)
        val sb = ParseObj.getStatus(data)
        sb?.apply {
            if (code == 0) {
                val tabs = ParseObj.getList<DigitalLotteryTabEntity>(data, DigitalLotteryTabEntity::class.java)
                // A null or empty list is treated like a failure, so the listener gets onLoading
                // instead of onTabsLoaded with nothing to show.
                if (tabs.isNullOrEmpty()) {
                    listener.onLoading()
                } else {
                    listener.onTabsLoaded(tabs)
                }
            } else {
                // Unlike the other branches, a non-zero status only shows a toast and leaves the
                // listener uncalled; a null status also calls nothing.
                showErrorToast(msg, code)
            }
        }
    }

    // 加载页签配置数据
    fun loadTabs() {
        // Nothing is sent when requestHelper is null.
        requestHelper?.let {
            it.newRequest().setUrl(ApiUrls.vipTabsUrl)
                .setMethod(HttpMethod.GET)
                .setDataSource(DataSourceMode.DATA_UPDATE_CACHE)
                .build()
                .execute()
        }
    }

}
