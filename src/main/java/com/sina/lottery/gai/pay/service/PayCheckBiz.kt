/*
 * Asks the gateway whether a payment for the given products and charge number went through, and
 * reports the outcome to a PayCheckCallback. requestPayCheck posts params built by
 * buildPayStatusParams, and requestSuccess maps status codes to callbacks. Codes 0 and 200 report
 * success, and 40031 only shows the recharge-success string. Any other code shows an error toast
 * and reports failure. A transport failure reports failure without a toast.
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
import com.sina.lottery.gai.pay.callback.PayCheckCallback
import com.sina.lottery.gai.pay.handle.PayRequestBuilder

class PayCheckBiz (ctx : Context, listener: PayCheckCallback ) : CommonBiz(ctx){
    private val context : Context = ctx
    private val resultListener: PayCheckCallback = listener
    private var payParamsHandler : PayRequestBuilder? = PayRequestBuilder()

    /**
     * 发起网络请求，验证支付结果
     */
    fun requestPayCheck(pdtType : String? , pdtIds: String , chargeNo: String , extraParam: String?) {
        // pdtType and extraParam may be null and are passed through unchanged to the builder.
        val params = payParamsHandler?.buildPayStatusParams(pdtType , pdtIds, chargeNo ,extraParam)
        requestHelper.newRequest()
            .setUrl(LotteryUrls.gatewayEntry)
            .setMethod(HttpMethod.POST)
            .setParams(params)
            .build()
            .execute()
    }

    override fun requestSuccess(requestCode: Int, response: String?) {
        val status = ParseObj.getStatus(response)
        // A null status calls neither checkPaySuccess nor checkPayFail.
        status?.let {
            when (it.code) {
                0, 200 -> {
                    resultListener.checkPaySuccess()
                }

                // For 40031 no callback is called, so the caller waits without a result.
                40031 -> {
                    ToastUtil.showShortToast(context, context.getString(R.string.wallet_balance_recharge_success))
                }

                else -> {
                    showErrorToast(it.msg, it.code)
                    resultListener.checkPayFail()
                }
            }
        }
    }

    /**
     * Does not call super and shows no toast, only reports failure.
     */
    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, response: String?) {
        resultListener.checkPayFail()
    }

    /**
     * Overridden empty, so an invalid-token signal from the base class does nothing here.
     */
    override fun jwtInvalidate() {

    }
}
