/*
 * Delivers a single coupon-adjusted price as one CouponPriceBean.
 */
package com.sina.lottery.common.captcha

import com.sina.lottery.common.entity.CouponPriceBean

interface CouponPriceCallback {
    fun onCouponPrice(price: CouponPriceBean)
}
