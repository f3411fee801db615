/*
 * Looks up open info for one lottery type and issue number with a GET request in DATA_FROM_NET
 * mode. It hands a parsed GameOpenInfoBean, or a failure, to the GameOpenInfoListener.
 * getGameOpenInfo builds the URL and starts the request, and the CommonBiz callbacks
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
import com.sina.lottery.gai.lotto.entity.GameOpenInfoBean

class GetGameOpenInfoBiz(val ctx: Context, val listener:GameOpenInfoListener):CommonBiz(ctx) {

    fun getGameOpenInfo(lottoTypeCode:String,issueNo:String) {
        // The URL template is filled in order: the type code first, then the issue number.
        val url = String.format(ApiUrls.Url.URL_GET_GAME_OPEN_INFO,lottoTypeCode,issueNo)
        requestHelper.newRequest()
            .setUrl(url)
            .setMethod(HttpMethod.GET)
            .setDataSource(DataSourceMode.DATA_FROM_NET)
            .build()
            .execute()
    }

    override fun requestSuccess(requestCode: Int, result: String?) {
        super.requestSuccess(requestCode, result)
        // Only status code 0 leads to parsing. Any other code, or no status at all, is reported
        // through getOpenInfoFail.
        val status = ParseObj.getStatus(result)
        status?.let {
            if(status.code == 0){
                val bean = ParseObj.getObj(result,GameOpenInfoBean::class.java)
                listener.getOpenInfoSuccess(bean)
            }else {
                listener.getOpenInfoFail()
            }
        }?: listener.getOpenInfoFail()
    }

    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, errorMsg: String?) {
        super.requestFailed(requestCode, loadResult, errorMsg)
        listener.getOpenInfoFail()
    }
}
