/*
 * Fetches the digital-lottery tab list with a GET request in DATA_UPDATE_CACHE mode, parses the
 * response into tab entities and reports the outcome to the DigitalLotteryTabListener given at
 * construction. getDigitalLotteryTab starts the request, and the CommonBiz callbacks
 * requestSuccess and requestFailed finish it.
 */
package com.sina.lottery.gai.lotto.handle

import android.content.Context
import com.sina.lottery.base.http.DataSourceMode
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.lotto.entity.DigitalLotteryTabEntity

class DigitalLotteryTabBiz(context: Context, val listener:DigitalLotteryTabListener):CommonBiz(context) {

    fun getDigitalLotteryTab() {
        requestHelper
            .newRequest()
            .setUrl(ApiUrls.Url.URL_GET_DIGITAL_LOTTERY_TAB)
            .setMethod(HttpMethod.GET)
            .setDataSource(DataSourceMode.DATA_UPDATE_CACHE)
            .build()
            .execute()
    }

    override fun requestSuccess(requestCode: Int, result: String?) {
        super.requestSuccess(requestCode, result)
            // No status code is checked here. A null or empty parsed list is reported as a
            // failure, so onGetTabsSuccess only ever receives a non-empty list.
            val list = ParseObj.getList<DigitalLotteryTabEntity>(result, DigitalLotteryTabEntity::class.java)
            if(list.isNullOrEmpty()){
                listener.onGetTabsFailed()
            }else {
                listener.onGetTabsSuccess(list)
            }
    }

    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, errorMsg: String?) {
        super.requestFailed(requestCode, loadResult, errorMsg)
        listener.onGetTabsFailed()
    }
}
