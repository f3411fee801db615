package com.sina.lottery.gai.pay.callback

import com.sina.lottery.gai.pay.entity.OrderInfoEntityV2

/**
 * description: 创建订单回调
 */
interface CreateOrderCallback {
    /**
     * 创建订单失败
     */
    fun createOrderFail()

    /**
     * 创建订单成功
     */
    fun createOrderSuccess(orderInfo: OrderInfoEntityV2)
}
