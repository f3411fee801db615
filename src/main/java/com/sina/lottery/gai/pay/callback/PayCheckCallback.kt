/*
 * No-argument callbacks that report a failed or successful payment check.
 */
package com.sina.lottery.gai.pay.callback

/**
 * description: 查询支付结果回调
 */
interface PayCheckCallback {
    fun checkPayFail()
    fun checkPaySuccess()
}
