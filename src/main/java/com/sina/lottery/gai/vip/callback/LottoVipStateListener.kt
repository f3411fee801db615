/*
 * Delivers the parsed state bean on success; the failure callback takes no arguments.
 */
package com.sina.lottery.gai.vip.callback

import com.sina.lottery.gai.vip.entity.lotto.LottoVipStateBean

/**
 * 类名称：LottoVipStateListener
 * 类介绍：数字彩的会员状态回调
 */
interface LottoVipStateListener {
    fun onVipState(info: LottoVipStateBean)
    fun getVipStateFail()
}
