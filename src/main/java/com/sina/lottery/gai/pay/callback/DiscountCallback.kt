/*
 * Receives the available and unavailable coupon lists, and a chosen coupon's id and position.
 */
package com.sina.lottery.gai.pay.callback

import com.sina.lottery.gai.pay.entity.OrderDiscountsTwoListBean

/**
 * description: 优惠券回调
 */
interface DiscountCallback {
    fun onDiscountsLoaded(discounts: OrderDiscountsTwoListBean)
    fun onCouponSelected(couponId: String, position: Int)
}
