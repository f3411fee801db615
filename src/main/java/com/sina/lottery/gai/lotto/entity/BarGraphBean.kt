/*
 * Parcelable bar entry with a number, its count and a mutable selection flag.
 */
package com.sina.lottery.gai.lotto.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BarGraphBean(
    val number: String,
    val count: Int,var isSelected: Boolean,
) : Parcelable
