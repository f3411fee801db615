package com.sina.lottery.gai.vip.callback

/**
 * 类名称：SuccessCallback2
 */
interface SuccessCallback2 {
    /**
     * 成功
     */
    fun success()
}
