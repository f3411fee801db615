/*
 * Parcelable description of one lottery game type: its code, names, subtitle, icon and an optional
 * list of badge entries.
 */
package com.sina.lottery.gai.lotto.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LottoGameTypeEntity(
    val gameType: String?,
    val gameTypeCn: String?,
    val gameTypeSubTitle: String?,
    val icon: String?,
    val items:MutableList<OpenRouteBadgeEntry>?
) : Parcelable
