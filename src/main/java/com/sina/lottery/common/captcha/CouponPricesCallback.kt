/*
 * CouponPriceBiz calls onPricesLoaded with a non-empty map, otherwise onFail.
 */
package com.sina.lottery.common.captcha

import com.sina.lottery.common.entity.CouponPriceBean
import java.util.HashMap

interface CouponPricesCallback {
    fun onFail()
    fun onPricesLoaded(prices: HashMap<String, CouponPriceBean>)
}
