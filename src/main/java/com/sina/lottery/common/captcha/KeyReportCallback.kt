/*
 * KeyReportBiz calls onSuccess when the key check returns code 0, otherwise onFail.
 */
package com.sina.lottery.common.captcha

interface KeyReportCallback {
    fun onFail()
    fun onSuccess()
}
