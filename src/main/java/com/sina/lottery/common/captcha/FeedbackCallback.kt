/*
 * FeedbackBiz calls onSuccess for status code 0, otherwise onFail.
 */
package com.sina.lottery.common.captcha

interface FeedbackCallback {
    fun onFail()
    fun onSuccess()
}
