/*
 * Holds a single Int field, couponValidChangeCount, with no other state.
 */
package com.sina.lottery.gai.pay.entity

data class UnReadCouponSizeEntity(
    val couponValidChangeCount: Int
)
