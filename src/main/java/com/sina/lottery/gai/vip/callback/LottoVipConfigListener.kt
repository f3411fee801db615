/*
 * Receives either the loaded config bean or a failure signal that carries no details.
 */
package com.sina.lottery.gai.vip.callback

import com.sina.lottery.gai.vip.entity.lotto.LottoVipConfigBean

/**
 * 类名称：LottoVipConfigListener
 * 类介绍：数字彩
 */
interface LottoVipConfigListener {
    fun onConfigLoaded(config: LottoVipConfigBean)
    fun onLoadFailed()
}
