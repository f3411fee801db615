/*
 * Parcelable shrink condition: a name, a code, explanation text, a replaceable mutable list of
 * value-and-selection entries, and an isSSQ flag.
 */
package com.sina.lottery.gai.lotto.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LottoShrinkConditionBean(
    val name: String,
    val code: String,
    val explainName: String,
    var allList: MutableList<ValueWithIsSelectedBean>,
    val isSSQ: Boolean
) : Parcelable
