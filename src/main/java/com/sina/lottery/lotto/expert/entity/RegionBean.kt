/*
 * Describes one region that can be passed in a Parcel.
 */
package com.sina.lottery.lotto.expert.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only isSelected is mutable, and it defaults to false.
 */
@Parcelize
data class RegionBean(
        val name: String,
        val region: String,
        var isSelected: Boolean = false) : Parcelable
