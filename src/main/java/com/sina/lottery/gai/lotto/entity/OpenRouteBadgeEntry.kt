/*
 * Holds nullable name, route, URL, picture and badge strings, passed between Android components
 * via Parcelable.
 */
package com.sina.lottery.gai.lotto.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenRouteBadgeEntry(
    val name: String?,
    val openRoute: String?,
    val url: String?,
    val pic: String?,
    val badge: String?,
) : Parcelable
