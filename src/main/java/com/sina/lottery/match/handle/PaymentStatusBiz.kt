/*
 * Checks a payment's status with one GET and reports success, processing or failure to a
 * PaymentStatusListener. queryPaymentStatus stores the match and order details in fields before
 * sending, and requestSuccess reads them back for the listener. A new query therefore replaces the
 * values that any earlier pending reply will report.
 */
package com.sina.lottery.match.handle

import android.content.Context
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.match.config.MatchUrlConfig
import com.sina.lottery.match.entity.PaymentStatusEntity

class PaymentStatusBiz(context: Context, private val listener: PaymentStatusListener) :
    CommonBiz(context) {
    private var matchId: String? = null
    private var matchDate: String? = null
    private var payOrderNo: String? = null
    private var payTradeNo: String? = null

    private fun sendRequest(url: String) {
        if (url.isBlank()) return

        requestHelper.newRequest()
            .setUrl(url)
            .setMethod(HttpMethod.GET)
            .build().execute()
    }

    fun queryPaymentStatus(matchId: String?, matchDate: String?, payOrderNo: String?, payTradeNo: String?) {
        this.matchId = matchId
        this.matchDate = matchDate
        this.payOrderNo = payOrderNo
        this.payTradeNo = payTradeNo
        // The details are stored even when this returns early. Both order numbers must be
        // non-blank for a request to go out.
        if (payOrderNo.isNullOrBlank() || payTradeNo.isNullOrBlank()) return

        // payTradeNo fills the template's first placeholder and payOrderNo the second.
        val url = String.format(MatchUrlConfig.MatchApiUrls.payStatusUrl, payTradeNo, payOrderNo)
        sendRequest(url)
    }

    override fun requestFailed(reqTp: Int, loadResult: LoadResult?, err: String?) {
        super.requestFailed(reqTp, loadResult, err)
        // A null message leaves the listener to pick its own text.
        listener.onPaymentFailed(null)
    }

    override fun requestSuccess(reqTp: Int, rsp: String?) {
        super.requestSuccess(reqTp, rsp)

        val result: ResultEntity<PaymentStatusEntity>? =
            ParseObj.getResultObj(rsp, PaymentStatusEntity::class.java) as ResultEntity<PaymentStatusEntity>?

        val status = result?.status
        val data = result?.data
        // A missing body or status counts as -1. It goes to failure along with 0 and any unknown
        // value, carrying the server message if there is one.
        val payStatus = data?.payStatus ?: -1

        when(payStatus) {
            1 -> listener.onPaymentSucceeded(payOrderNo, payTradeNo)

            2 -> listener.onPaymentProcessing(matchId, matchDate)

            0 -> listener.onPaymentFailed(status?.msg)

            else -> listener.onPaymentFailed(status?.msg)
        }
    }
}
