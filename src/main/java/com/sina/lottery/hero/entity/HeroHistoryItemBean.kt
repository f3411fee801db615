/*
 * Parcelable prize-history entry whose counts and amounts are all nullable strings, with each
 * count paired with a display form.
 */
package com.sina.lottery.hero.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HeroHistoryItemBean(
    val isShow: String?,
    val prize1Count: String?,
    val prize1CountCn: String?,
    val prize2Count: String?,
    val prize2CountCn: String?,
    val prize3Count: String?,
    val prize3CountCn: String?,
    val prizeAmount: String?,
    val prizeAmountCn: String?,
    val prizeTitle: String?,
    var ssqFirstClassCount: String?,
    var ssqSecondClassCount: String?,
    var dltFirstClassCount: String?,
    var dltSecondClassCount: String?
) : Parcelable {
    /**
     * Reads the string field of the same name. It returns true only for exactly "1", so null,
     * "true" or "01" give false.
     */
    fun isShow(): Boolean {
        return isShow == "1"
    }
}
