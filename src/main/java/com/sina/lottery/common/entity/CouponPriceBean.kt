package com.sina.lottery.common.entity

/**
 * 优惠券面值实体
 */
data class CouponPriceBean(
    val couponId: String,
    val couponPrice: String,
    val priceCalDesc: String
)
