package com.sina.lottery.gai.pay.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @describe 可用/不可用优惠券对象
 * */
@Parcelize
data class OrderDiscountsTwoListBean(
    var available: List<DiscountCouponBean>?,
    val unavailable: List<DiscountCouponBean>?
) : Parcelable
