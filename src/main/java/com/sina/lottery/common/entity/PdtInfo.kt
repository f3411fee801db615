package com.sina.lottery.common.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 子玩法实体
 *
 */
@Parcelize
data class PdtInfo(
    val pdtId: String,
    val pdtType: String,
    val pdtTypeCn: String
):Parcelable
