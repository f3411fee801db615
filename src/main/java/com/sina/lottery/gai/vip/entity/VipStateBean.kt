/*
 * Holds a member's VIP state as a Parcelable value and derives, from the status code and today's
 * remaining count, whether membership is active, expired, or allows free buying.
 */
package com.sina.lottery.gai.vip.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class VipStateBean(
        /*会员过期时间*/
        val expireTime: String?,
        val expireTimeFormat: String?,
        val memberId: String?,
        val status: String?,
        /*专家灯塔今日剩余可免费购买数量*/
        val todayRemainExpertArrowFreeBuyCount: String?,
        /*今日专家灯塔总量*/
        val todayTotalExpertArrowCount: String?

) : Parcelable {
    fun isVip() = status == "1"
    fun isVipOutOfDate() = status == "2"
    /**
     * A null remaining count counts as zero; a non-numeric string makes toInt throw.
     */
    fun canFreeBuy() = isVip() && (todayRemainExpertArrowFreeBuyCount?.toInt() ?: 0) > 0
}
