/*
 * Groups two GoodBadInformationList values with a mutable neutral list; @Parcelize needs every
 * field type to be parcelable.
 */
package com.sina.lottery.match.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TotalInformationBean(
    val team1: GoodBadInformationList,
    val team2: GoodBadInformationList,
    val neutral: MutableList<InformationItemBean>
) : Parcelable
