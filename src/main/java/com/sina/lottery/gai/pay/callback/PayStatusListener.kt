/*
 * Notified when work starts, or when it fails with a message.
 */
package com.sina.lottery.gai.pay.callback

interface PayStatusListener {
    fun onStart()
    fun onError(message: String)
}
