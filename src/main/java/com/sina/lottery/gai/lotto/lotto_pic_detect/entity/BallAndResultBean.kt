/*
 * Parcelable pair of one ball's text and its result text.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BallAndResultBean(
    val ball: String,
    val result: String
): Parcelable
