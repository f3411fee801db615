/*
 * Asks the gateway to create an order for one product type and a list of product ids. It reports
 * the resulting OrderInfoEntityV2, or a failure, to an optional CreateOrderCallback.
 * PayOrderDialogBiz and WalletPayBiz use it as the first step before showing the pay dialog or
 * paying. Its overrides do not call super, so the base class's success and failure handling is
 * bypassed, and jwtInvalidate does nothing.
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
import com.sina.lottery.gai.pay.callback.CreateOrderCallback
import com.sina.lottery.gai.pay.entity.OrderInfoEntityV2
import com.sina.lottery.gai.pay.handle.PayRequestBuilder

/**
 * 支付 申请创建订单
 */
class CreateOrderBiz(ctx: Context, listener: CreateOrderCallback?) : CommonBiz(ctx) {
    private val context: Context = ctx
    private var payParamsHandler: PayRequestBuilder? = PayRequestBuilder()
    private val createOrderListener: CreateOrderCallback? = listener

    /**
     * 发起网络请求，申请创建订单
     */
    fun requestCreateOrder(pdtType: String, pdtIds: Array<String>) {
        // pdtType and the whole id array go to buildPayOrderParams, which forms the POST body.
        val params = payParamsHandler?.buildPayOrderParams(pdtType, pdtIds)

        requestHelper.newRequest()
            .setUrl(LotteryUrls.gatewayEntry)
            .setMethod(HttpMethod.POST)
            .setParams(params)
            .build()
            .execute()
    }

    override fun requestSuccess(requestCode: Int, response: String?) {
        val status = ParseObj.getStatus(response)
        // A null status fires neither createOrderSuccess nor createOrderFail, so a chained caller
        // such as WalletPayBiz gets no result at all.
        status?.let {
            when (it.code) {
                // Only code 0 counts as success here, not 200 as in ChargeBiz and PayRequestBiz.
                0 -> {
                    val orderInfoEntity = ParseObj.getResultObj(response, OrderInfoEntityV2::class.java).data as OrderInfoEntityV2
                    // With a null listener the order is parsed but the result is dropped.
                    if (createOrderListener != null) {
                        createOrderListener.createOrderSuccess(orderInfoEntity)
                    }
                }

                else -> {
                    showErrorToast(it.msg, it.code)
                    createOrderListener?.createOrderFail()
                }
            }
        }
    }

    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, response: String?) {
        // The raw response is used as the toast message and requestCode as its code, then the
        // listener gets the same createOrderFail as a server error.
        showErrorToast(response, requestCode)
        createOrderListener?.createOrderFail()
    }

    /**
     * Overridden empty, so an invalid-token signal from the base class triggers no action for this
     * request.
     */
    override fun jwtInvalidate() {

    }
}
