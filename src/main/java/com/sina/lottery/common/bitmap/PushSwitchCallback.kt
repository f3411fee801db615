/*
 * Callback pair reporting whether a push-switch upload succeeded or failed.
 */
package com.sina.lottery.common.bitmap

interface PushSwitchCallback {
    fun onSuccess()
    fun onFailed()
}
