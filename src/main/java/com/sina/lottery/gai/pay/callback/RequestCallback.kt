/*
 * Request outcome listener with argument-free success and cancel callbacks.
 */
package com.sina.lottery.gai.pay.callback

/**
 * description: 接口请求结果回调
 */
interface RequestCallback {
    fun onSuccess()
    fun onCancel()
}
