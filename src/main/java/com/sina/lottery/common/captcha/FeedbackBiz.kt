/*
 * Posts a feedback score, with a type and free text, to the gateway and reports the server's
 * verdict through FeedbackCallback.
 */
package com.sina.lottery.common.captcha

import android.content.Context
import android.text.TextUtils
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.common.api.LotteryUrls
import com.sina.lottery.common.bitmap.ApiParams
import com.sina.lottery.common.presenter.CommonBiz

class FeedbackBiz (private val ctx: Context, private val listener: FeedbackCallback) : CommonBiz(ctx) {

    fun submitFeedback(type: String, score: String, feedBackContent: String) {
        // A null or empty score sends nothing; the type and the content are not checked.
        if (null != requestHelper && !TextUtils.isEmpty(score)) {
            requestHelper.newRequest()
                    .setUrl(LotteryUrls.gatewayEntry)
                    .setParams(ApiParams.buildUserScoreParams(type, score, feedBackContent))
                    .setMethod(HttpMethod.POST)
                    .build()
                    .execute()
        }
    }

    override fun requestFailed(requestCode: Int, result: LoadResult?, errorMsg: String?) {
        super.requestFailed(requestCode, result, errorMsg)
    }

    override fun requestSuccess(requestCode: Int, json: String?) {
        super.requestSuccess(requestCode, json)
        val statusBean: ResultEntity<*>.StatusBean? = ParseObj.getStatus(json)
        // A null status calls neither callback; code 0 calls onSuccess and any other code calls
        // onFail.
        if (statusBean != null) {
            if (statusBean.code == 0) {
                listener.onSuccess()
            } else {
                listener.onFail()
            }
        }
    }
}
