/*
 * Sends a charge request for a product to the gateway entry and hands the parsed ChargeEntityV2 to
 * the ChargeSuccessCallback. requestCharge builds POST params with PayRequestBuilder and fires the
 * request, and the CommonBiz request helper then calls requestSuccess or requestFailed. Only
 * status codes 0 and 200 reach the callback. Other codes show an error toast, and transport
 * failures go only to the base class.
 */
package com.sina.lottery.gai.pay.service

import android.content.Context
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.utils.showErrorToast
import com.sina.lottery.base.utils.buildErrorMessage
import com.sina.lottery.common.api.LotteryUrls
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.pay.callback.ChargeSuccessCallback
import com.sina.lottery.gai.pay.entity.ChargeEntityV2
import com.sina.lottery.gai.pay.handle.PayRequestBuilder

/**
 * 申请充值
 */
class ChargeBiz(ctx: Context, listener: ChargeSuccessCallback) : CommonBiz(ctx) {
    private var payParamsHandler: PayRequestBuilder? = PayRequestBuilder()
    private val chargeListener: ChargeSuccessCallback = listener

    /**
     * 发起网络请求，申请充值
     */
    fun requestCharge(pdtId: String, pdtType: String, cardType: Int) {
        // payParamsHandler is set at construction and never reassigned here, so params are always
        // built from the three arguments.
        val params = payParamsHandler?.buildChargeCardParams(pdtId, pdtType, cardType)
        requestHelper.newRequest()
            .setUrl(LotteryUrls.gatewayEntry)
            .setMethod(HttpMethod.POST)
            .setParams(params)
            .build()
            .execute()
    }

    override fun requestSuccess(requestCode: Int, response: String?) {
        super.requestSuccess(requestCode, response)
        val result = ParseObj.getResultObj(response, ChargeEntityV2::class.java)
        val status = ParseObj.getStatus(response)
        // If no status can be parsed, nothing happens: no callback and no toast.
        status?.let {
            when (it.code) {
                0, 200 -> {
                    val chargeEntity = result.data as ChargeEntityV2
                    chargeListener.onChargeLoaded(chargeEntity)
                }

                else -> {
                    showErrorToast(it.msg, it.code)
                }
            }
        }
    }

    /**
     * Only defers to the base class, so chargeListener is never told about a failed request.
     */
    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, response: String?) {
        super.requestFailed(requestCode, loadResult, response)
    }

}
