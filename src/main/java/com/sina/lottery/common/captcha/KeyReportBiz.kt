/*
 * Sends a captcha key together with two integers, accX and accY, to the gateway for checking, and
 * tells KeyReportCallback whether it passed.
 */
package com.sina.lottery.common.captcha

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.common.api.LotteryUrls
import com.sina.lottery.common.bitmap.ApiParams
import com.sina.lottery.common.presenter.CommonBiz

/**
 * 提交验证key到服务器校验
 */
class KeyReportBiz(private val ctx: Context, private val listener: KeyReportCallback) : CommonBiz(ctx) {

    fun reportKey(key: String, accX: Int, accY: Int) {
        // A null or empty key sends nothing and calls no callback.
        if (null != requestHelper && !TextUtils.isEmpty(key)) {
            requestHelper.newRequest()
                    .setUrl(LotteryUrls.gatewayEntry)
                    .setParams(ApiParams.buildCaptchaCheckParams(key, accX, accY))
                    .setMethod(HttpMethod.POST)
                    .build()
                    .execute()
        }
    }

    override fun requestFailed(requestCode: Int, result: LoadResult?, errorMsg: String?) {
        super.requestFailed(requestCode, result, errorMsg)
        // The error text is shown as a short toast before onFail, so the user sees why the check
        // failed.
        ToastUtils.showShort(errorMsg)
        listener!!.onFail()
    }

    override fun requestSuccess(requestCode: Int, json: String?) {
        super.requestSuccess(requestCode, json)
        val statusBean: ResultEntity<*>.StatusBean? = ParseObj.getStatus(json)
        // A null status calls neither callback; code 0 means the key passed, and any other code
        // calls onFail.
        if (statusBean != null) {
            if (statusBean.code == 0) {
                listener!!.onSuccess()
            } else {
                listener!!.onFail()
            }
        }
    }
}
