package com.sina.lottery.gai.pay.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @describe 支付订单优惠券列表
 * */
@Parcelize
data class OrderDiscountsDataEntity(
    val available: List<DiscountsCouponsEntity>?,
    val unavailable: List<DiscountsCouponsEntity>?
) : Parcelable
