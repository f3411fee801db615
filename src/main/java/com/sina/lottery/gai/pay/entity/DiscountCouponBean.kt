package com.sina.lottery.gai.pay.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @describe 一张优惠券：面值、类型、来源、适用范围与有效期；isAvail、isSelected、isBest 是列表里的状态
 * */
@Parcelize
data class DiscountCouponBean(
    val couponId: String? = null,
    val couponValue: String? = null,
    val couponUnit: String? = null,
    val couponUnitExtra: String? = null,
    val couponType: String? = null,
    val couponTypeCn: String? = null,
    val couponSrcType: String? = null,
    val couponSrcTypeCn: String? = null,
    val getDateDesc: String? = null,
    val useDateDesc: String? = null,
    val couponChannelLimitDesc: String? = null,
    val leagueLimitDesc: String? = null,
    val couponProductLimitDesc: String? = null,
    val unavailableReason: String? = null,
    val salePrice: String? = null,
    val priceCalDesc: String? = null,
    val receiveTime: Long? = null,
    var isAvail: Boolean? = null,
    var isSelected: Boolean? = null,
    var isBest: Boolean? = null
) : Parcelable
