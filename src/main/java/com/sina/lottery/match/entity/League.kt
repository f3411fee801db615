/*
 * Parcelable league with a selection flag that starts as true and a hot flag derived from its
 * order string.
 */
package com.sina.lottery.match.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class League(
    val league: String,
    val leagueId: String,
    val order: String,
    var isSelected: Boolean = true,
    val pinYinIndex: String?
) : Parcelable {

    /**
     * Boolean是否是热门赛事
     */
    val isHot: Boolean
        get() {
            // Hot only if order parses as an integer of at least 80. For example, "85" is hot, but
            // "79", "abc" and blank are not.
            if (order.isNotBlank()) {
                val orderInt = order.toIntOrNull()
                orderInt?.let {
                    return orderInt >= 80
                }
            }
            return false
        }
}
