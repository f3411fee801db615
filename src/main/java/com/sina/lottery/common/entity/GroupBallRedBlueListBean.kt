package com.sina.lottery.common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *  切换筛选号码
 */

@Parcelize
data class GroupBallRedBlueListBean(
    var red:List<String>,
    var blue:List<String>
) : Parcelable
