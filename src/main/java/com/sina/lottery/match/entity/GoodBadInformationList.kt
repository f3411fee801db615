/*
 * Parcelable pair of good and bad information lists, so both travel together.
 */
package com.sina.lottery.match.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoodBadInformationList(
    val good: MutableList<InformationItemBean>,
    val bad: MutableList<InformationItemBean>
) : Parcelable
