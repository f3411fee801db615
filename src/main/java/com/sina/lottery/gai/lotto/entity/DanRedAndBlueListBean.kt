/*
 * Parcelable pair of red and blue number lists, held as strings.
 */
package com.sina.lottery.gai.lotto.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DanRedAndBlueListBean(
    val red: List<String>,
    val blue: List<String>
) : Parcelable
