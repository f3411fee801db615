/*
 * Immutable, parcelable holder of one item's nullable string fields plus a trend list of strings.
 */
package com.sina.lottery.hero.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HeroZhanJiItemBean(
        val isShow: String?,
        val m: String?,
        val n: String?,
        val `return`: String?,
        val rightPct: String?,
        val tag: String?,
        val trend: List<String>?,
        val totalAmount: String?) : Parcelable {
    /**
     * Only the exact string "1" gives true, and null or any other value gives false.
     */
    fun isShow(): Boolean = isShow?.let { it == "1" } ?: false
}
