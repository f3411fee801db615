/*
 * Callback pair reporting either the parsed game open info or a failure.
 */
package com.sina.lottery.gai.lotto.handle

import com.sina.lottery.gai.lotto.entity.GameOpenInfoBean

interface GameOpenInfoListener {
    fun getOpenInfoSuccess(openInfo:GameOpenInfoBean)
    fun getOpenInfoFail()
}
