/*
 * Fetches the selection tool list with a GET request in DATA_UPDATE_CACHE mode, parsing it as
 * LottoGameTypeEntity items for the LottoHelpSelectToolListener. getToolInfo starts the request,
 * and requestSuccess checks the status code before parsing the list.
 */
package com.sina.lottery.gai.lotto.handle

import android.content.Context
import com.sina.lottery.base.http.DataSourceMode
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.lotto.entity.LottoGameTypeEntity

class LottoHelpSelectToolBiz(val ctx: Context, val listener:LottoHelpSelectToolListener):CommonBiz(ctx) {

    fun getToolInfo(){
        requestHelper
            .newRequest()
            .setUrl(ApiUrls.Url.URL_GET_HELP_SELECT_TOOL)
            .setMethod(HttpMethod.GET)
            .setDataSource(DataSourceMode.DATA_UPDATE_CACHE)
            .build()
            .execute()
    }

    override fun requestSuccess(requestCode: Int, result: String?) {
        super.requestSuccess(requestCode, result)
        val status = ParseObj.getStatus(result)
        status?.let {
            // Status code 0 with a null or empty list still counts as a failure. onSuccess
            // therefore only sees a non-empty list, which is first logged at debug level under the
            // dev tag.
            if(status.code == 0){
                val list = ParseObj.getList<LottoGameTypeEntity>(result,LottoGameTypeEntity::class.java)
                if(list.isNullOrEmpty()){
                    listener.onFail()
                }else{
                    LogUtils2.debug("dev",list.toString())
                    listener.onSuccess(list)
                }
            }else{
                listener.onFail()
            }
        }
    }

    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, errorMsg: String?) {
        super.requestFailed(requestCode, loadResult, errorMsg)
    }
}
