/*
 * Requests the VIP red and blue ball numbers for one lottery type and issue, and turns the reply
 * into listener calls. loadBallNumbers sends a network-only GET, and the reply arrives through
 * requestSuccess or requestFailed, each of which runs the base class handling first. Each failure
 * path ends in listener.onLoading, and only a status code of 0 with a parsed result reaches
 * onDataLoaded.
 */
package com.sina.lottery.gai.vip.presenter2

import android.content.Context

import com.google.gson.Gson
import com.sina.lottery.base.http.DataSourceMode
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.base.utils.showErrorToast
import com.sina.lottery.base.utils.buildErrorMessage
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.vip.callback.RedBlueBallsListener
import com.sina.lottery.gai.vip.entity.lotto.BallNumberListAndIssueResult

class BallNumberBiz(
    private val ctx: Context,
    private val listener: RedBlueBallsListener
) : CommonBiz(ctx) {

    override fun requestFailed(requestCode: Int, responseStatus: LoadResult?, errorMessage: String?) {
        super.requestFailed(requestCode, responseStatus, errorMessage)
        // Transport failures report through onLoading, the same callback used for bad status codes
        // and unparsable results.
        listener.onLoading()
    }

    override fun requestSuccess(requestCode: Int, data: String?) {
        super.requestSuccess(requestCode, data)
        val sb: ResultEntity<*>.StatusBean? = ParseObj.getStatus(data)
        // If the status block cannot be read, sb is null and the listener gets no callback at all.
        sb?.apply {
            if (code == 0) {
                val resultString = ParseObj.getResultString(data)
                // Only the result portion is handed to Gson, and a null bean sends onLoading
                // instead of data.
                val result: BallNumberListAndIssueResult? =
                    Gson().fromJson(resultString, BallNumberListAndIssueResult::class.java)
                if (result != null) {
                    listener.onDataLoaded(result.data, result.issueNo, result.issueNoList, result.personCount)
                } else {
                    listener.onLoading()
                }
            } else {
                showErrorToast(msg, code)
                listener.onLoading()
            }
        }
    }

    // 加载vip 投注红蓝球列表
    fun loadBallNumbers(lottoType: String, issueNo: String) {
        requestHelper?.let {
            // The template's placeholders are filled in order, lottoType first and issueNo second;
            // if requestHelper is null, no request is made.
            val url = String.format(ApiUrls.URL_LOTTO_VIP_NUMBER, lottoType, issueNo)
            it.newRequest().setUrl(url)
                .setMethod(HttpMethod.GET)
                .setDataSource(DataSourceMode.DATA_FROM_NET)
                .build()
                .execute()
        }
    }

}
