/*
 * A Parcelable string value with a mutable selection flag that defaults to unselected.
 */
package com.sina.lottery.gai.lotto.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValueWithIsSelectedBean(
    val value: String,
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Builds a new instance, so toggling isSelected on it leaves the original unchanged.
     */
    fun deepCopy(): ValueWithIsSelectedBean {
        return ValueWithIsSelectedBean(value = value, isSelected = isSelected)
    }
}
