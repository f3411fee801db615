/*
 * Shared error and completion callbacks, which the basketball and football arrow listeners extend.
 */
package com.sina.lottery.gai.vip.callback

/**
 * 类名称：ArrowListener
 */
interface ArrowListener {
    fun onError(message:String)
    fun onComplete()
}
