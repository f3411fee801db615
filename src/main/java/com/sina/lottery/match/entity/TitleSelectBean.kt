/*
 * Carries a title with mutable selected and today flags, and can be written to a Parcel.
 */
package com.sina.lottery.match.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TitleSelectBean(
    val title: String,
    var isSelected: Boolean,
    var isToday: Boolean
) : Parcelable
