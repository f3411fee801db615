/*
 * Reports a payment check as succeeded, still processing, or failed with an optional message.
 */
package com.sina.lottery.match.handle

interface PaymentStatusListener {
    fun onPaymentSucceeded(payOrderNo: String?, payTradeNo: String?)

    fun onPaymentProcessing(matchId: String?, matchDate: String?)

    fun onPaymentFailed(rsp: String?)
}
