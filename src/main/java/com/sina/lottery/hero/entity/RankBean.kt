/*
 * Immutable record of nullable strings, including league and rightPct, made Parcelable through
 * @Parcelize.
 */
package com.sina.lottery.hero.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RankBean(
        val league: String?,
        val m: String?,
        val n: String?,
        val rightPct: String?,
        val tag: String?) : Parcelable
