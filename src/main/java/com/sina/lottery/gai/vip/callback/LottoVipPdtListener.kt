/*
 * Receives either the loaded list of product infos or a failure signal that carries no reason.
 */
package com.sina.lottery.gai.vip.callback

import com.sina.lottery.gai.vip.entity.lotto.LottoVipPdtInfo

/**
 * 类名称：LottoVipPdtListener
 * 类介绍：数字彩会员信息
 */
interface LottoVipPdtListener {
    fun onProductsLoaded(products: List<LottoVipPdtInfo>)
    fun onLoadFailed()
}
