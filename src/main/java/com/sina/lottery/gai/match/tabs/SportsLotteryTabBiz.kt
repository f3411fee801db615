/*
 * Fetches the sports lottery tab list with a GET request and reports the outcome to the listener
 * given at construction. requestTabs starts the request, and the CommonBiz base then calls back
 * requestSuccess or requestFailed. Each callback runs the base handling first and then notifies
 * the listener once.
 */
package com.sina.lottery.gai.match.tabs

import android.content.Context
import com.sina.lottery.base.http.DataSourceMode
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.match.entity.SportLotteryTabEntity

/**
 * 足彩tab获取
 */
class SportsLotteryTabBiz(context: Context?, private val listener: OnSportsLotteryTabListener) :
    CommonBiz(context) {

    fun requestTabs() {
        requestHelper.newRequest().setUrl(ApiUrls.SPORTS_LOTTERY_TABS).setMethod(HttpMethod.GET)
            .setDataSource(DataSourceMode.DATA_UPDATE_CACHE).build().execute()
    }

    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, msg: String?) {
        super.requestFailed(requestCode, loadResult, msg)
        listener.onTabsFailed()
    }

    override fun requestSuccess(requestCode: Int, data: String?) {
        super.requestSuccess(requestCode, data)
        val tabs = ParseObj.getList<SportLotteryTabEntity>(data, SportLotteryTabEntity::class.java)
        // A parsed list with no entries is reported as a failure, so onTabsLoaded only ever
        // receives non-empty tabs.
        if (tabs.isEmpty()) {
            listener.onTabsFailed()
        } else {
            listener.onTabsLoaded(tabs)
        }
    }
}
