/*
 * Both methods receive the push value that was requested, on success or on error.
 */
package com.sina.lottery.common.captcha

interface SubscribeCallback {
    fun onSubscribeSet(subscribed: Boolean)
    fun onSubscribeError(subscribed: Boolean)
}
