package com.sina.lottery.gai.lotto.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 用作当非中间1栏外的其他栏位上选着号码投注篮中 需回显拖号号码含义的
 * */
@Parcelize
data class TuoRedAndBlueBean(
    val red: List<String>,   /*ssq 中直接用red代替。*/
    val blue: List<String>?
) : Parcelable
