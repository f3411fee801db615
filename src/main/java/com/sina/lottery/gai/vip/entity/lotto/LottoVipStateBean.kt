/*
 * Holds a member's VIP status and benefit counters as strings, and is parcelable so it can be
 * passed between Android components.
 */
package com.sina.lottery.gai.vip.entity.lotto

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LottoVipStateBean(
    val memberId: String,
    val status: String,
    val expireTime: String?,
    val lottoVipTodayRemainLottoExpertNewsFreeBuyCount: String,
    val lottoVipTodayTotalLottoExpertNewsCount: String,
    val lottoVipCurrentMonthCouponPacketRemainCanBuyCount: Map<String, String>?,
    val lottoVipCurrentMonthCouponPacketTotalCount: Map<String, String>?
) : Parcelable {

    /**
     * Status "1" means an active VIP and "2" an expired one; any other status makes both checks
     * false.
     */
    fun isVip() = "1" == status
    fun isVipOutOfDate() = "2" == status

}
