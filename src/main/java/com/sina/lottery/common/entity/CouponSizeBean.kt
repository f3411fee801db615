package com.sina.lottery.common.entity

/**
 * 优惠券可选数量
 */
data class CouponSizeBean(
    val CouponValidCount: String
)
