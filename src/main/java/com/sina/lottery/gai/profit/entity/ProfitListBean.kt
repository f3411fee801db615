/*
 * Holds one profit-list entry; every field is nullable, so an absent value stays null instead of
 * failing construction.
 */
package com.sina.lottery.gai.profit.entity

import android.os.Parcelable
import com.sina.lottery.common.entity.PdtInfo
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so the bean can go into
 * a Bundle or Intent.
 */
@Parcelize
data class ProfitListBean(
    val expireTime: String?,
    val expireTimeFormat: String?,
    val gameType: String?,
    val gameTypeCn: String?,
    val icon: String?,
    val issueNo: String?,
    val issueNoCn: String?,
    val maxReturn: String?,
    val payStatus: String?,
    val pdtInfo: PdtInfo?,
    val salePrice: String?,
    val tagCn: String?,
    val title1: String?,
    val title2: String?
) : Parcelable
