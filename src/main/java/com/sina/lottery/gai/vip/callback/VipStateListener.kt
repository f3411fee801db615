/*
 * Implemented in reportVipState. Success receives the parsed bean, and failure receives nothing.
 */
package com.sina.lottery.gai.vip.callback

import com.sina.lottery.gai.vip.entity.VipStateBean

/**
 * 类名称：VipStateListener
 * 类介绍：会员状态
 */
interface VipStateListener {
    fun getVipStateSuccess(info: VipStateBean)
    fun getVipStateFail()
}
