/*
 * Submits payment for an existing order to the gateway and returns the resulting ChargeEntityV2 to
 * a PayResultCallback. requestPayOrder posts params from buildChargeParams, and requestSuccess
 * reads the status from the parsed result. WalletPayBiz calls it after CreateOrderBiz succeeds,
 * passing the order number and sale price. Status handling matches PayCheckBiz: 0 or 200 is
 * success, and 40031 shows a toast only. Other codes show an error toast and call payFail. A
 * transport failure calls payFail without a toast.
 */
package com.sina.lottery.gai.pay.service

import android.content.Context
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.utils.showErrorToast
import com.sina.lottery.base.utils.buildErrorMessage
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.common.api.LotteryUrls
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.R
import com.sina.lottery.gai.pay.callback.PayResultCallback
import com.sina.lottery.gai.pay.entity.ChargeEntityV2
import com.sina.lottery.gai.pay.handle.PayRequestBuilder

/**
 * 支付业务层实现
 */
class PayRequestBiz(ctx: Context, listener: PayResultCallback) : CommonBiz(ctx) {
    private var payParamsHandler: PayRequestBuilder? = PayRequestBuilder()
    private val context: Context = ctx
    private val listener: PayResultCallback = listener

    /**
     * 发起网络请求
     * @param pdtType    产品类型
     * @param orderNo    订单号
     * @param payType    支付类型
     * @param payMode    支付方式
     * @param price      支付价格
     * @param extraParam 附加参数
     */
    fun requestPayOrder(
        pdtType: String?,
        orderNo: String?,
        payType: Int,
        payMode: Int,
        price: Double,
        extraParam: String?
    ) {
        // All six arguments go unchanged to buildChargeParams, including the nullable pdtType,
        // orderNo and extraParam.
        val params = payParamsHandler?.buildChargeParams(
            pdtType,
            orderNo,
            payType,
            payMode,
            price,
            extraParam
        )
        requestHelper.newRequest()
            .setUrl(LotteryUrls.gatewayEntry)
            .setMethod(HttpMethod.POST)
            .setParams(params)
            .build()
            .execute()
    }

    override fun requestSuccess(requestCode: Int, response: String?) {
        val result = ParseObj.getResultObj(
            response, ChargeEntityV2::class.java
        )
        // Here the status comes from the parsed result rather than a separate ParseObj.getStatus
        // call. A null result or status means no callback fires.
        val status = result?.status
        status?.let {
            when (it.code) {
                0, 200 -> {
                    val chargeEntity = result.data as ChargeEntityV2
                    listener.paySuccess(chargeEntity)
                }

                // For 40031 neither paySuccess nor payFail is called, so the caller gets no
                // result.
                40031 -> {
                    ToastUtil.showShortToast(
                        context,
                        context.getString(R.string.wallet_balance_recharge_success)
                    )
                }

                else -> {
                    showErrorToast(it.msg, it.code)
                    listener.payFail()
                }
            }
        }
    }

    /**
     * Does not call super and shows no toast, only reports payFail.
     */
    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, response: String?) {
        listener.payFail()
    }

    /**
     * Overridden empty, so an invalid-token signal from the base class does nothing here.
     */
    override fun jwtInvalidate() {

    }
}
