/*
 * Fetches the number of free VIP purchases with a GET request in DATA_UPDATE_CACHE mode. It
 * reports the count, or a failure, to the VipFreeBuyCountListener. getFreeBuyCount starts the
 * request, and the CommonBiz callbacks finish it.
 */
package com.sina.lottery.gai.lotto.handle

import android.content.Context
import com.sina.lottery.base.http.DataSourceMode
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.lotto.entity.CountBean

class GetLottoVipFreeBuyCountBiz(val ctx: Context, val listener:VipFreeBuyCountListener):CommonBiz(ctx) {

    fun getFreeBuyCount(){
        val url = String.format(ApiUrls.Url.URL_GET_LOTTO_VIP_FREE_BUY_COUNT)
        requestHelper
            .newRequest()
            .setUrl(url)
            .setMethod(HttpMethod.GET)
            .setDataSource(DataSourceMode.DATA_UPDATE_CACHE)
            .build()
            .execute()
    }

    override fun requestSuccess(requestCode: Int, result: String?) {
        super.requestSuccess(requestCode, result)
        // Only status code 0 parses a CountBean and passes its count field. A non-zero code or a
        // missing status both end in fail().
        val status = ParseObj.getStatus(result)
        status?.let {
            if(status.code == 0){
                val countObj  = ParseObj.getObj(result,CountBean::class.java)
                listener.success(countObj.count)
            }else{
                listener.fail()
            }
        } ?: listener.fail()
    }

    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, errorMsg: String?) {
        super.requestFailed(requestCode, loadResult, errorMsg)
        listener.fail()
    }
}
