/*
 * Parcelable information entry holding an integer importance and its display text.
 */
package com.sina.lottery.match.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InformationItemBean(
    val importance: Int,
    val content: String
) : Parcelable
