/*
 * Wraps a nullable list of VIP package product entries.
 */
package com.sina.lottery.gai.vip.entity.lotto

data class LottoPacketListBean(
    val pdtInfos: MutableList<LottoVipPdtInfo>?//套餐列表
)
