/*
 * Sends the current push-switch settings to the gateway and reports the outcome through an
 * optional PushSwitchCallback. uploadPushSwitch stops early when no client id is stored. Otherwise
 * it posts the map from PushSwitchParams, and the CommonBiz request hooks below turn the response
 * into a callback.
 */
package com.sina.lottery.common.bitmap

import android.content.Context
import android.text.TextUtils
import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.prefs.MmkvUtils
import com.sina.lottery.common.api.LotteryUrls
import com.sina.lottery.common.presenter.CommonBiz

class PushSwitchUploader(ctx: Context, private val callback: PushSwitchCallback?) : CommonBiz(ctx) {
    private val context: Context = ctx

    fun uploadPushSwitch() {
        val cid: String = MmkvUtils.getValue(BaseApplication.instance, "GT_CID", "") as String

        // With no client id the request is never sent and onFailed fires at once.
        if (TextUtils.isEmpty(cid)) {
            LogUtils2.debug("GTPushService", "cid empty")
            callback?.onFailed()
            return
        }

        requestHelper
            .newRequest()
            .setUrl(LotteryUrls.gatewayEntry)
            .setMethod(HttpMethod.POST)
            .setParams(PushSwitchParams().buildParams())
            .build()
            .execute()
    }

    override fun requestFailed(code: Int, result: LoadResult?, body: String?) {
        super.requestFailed(code, result, body)
        callback?.onFailed()
    }

    override fun requestSuccess(code: Int, body: String?) {
        super.requestSuccess(code, body)
        // Only a status code of 0 counts as success. If no status can be parsed from the body,
        // neither callback is called.
        val status: ResultEntity<*>.StatusBean? = ParseObj.getStatus(body)
        if (status != null) {
            if (status.code == 0) {
                callback?.onSuccess()
            } else {
                callback?.onFailed()
            }
        }
    }
}
