/*
 * Parcelable pairing of a dan list bean with a tuo bean.
 */
package com.sina.lottery.gai.lotto.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DanTuoBean(
    val dan: DanRedAndBlueListBean,
    val tuo: TuoRedAndBlueBean
) : Parcelable
