/*
 * Parcelable data class that carries a lotto pick's type and numbers; @Parcelize generates the
 * write and read code from the constructor fields.
 */
package com.sina.lottery.gai.lotto.entity

import android.os.Parcelable
import com.sina.lottery.common.entity.GroupBallRedBlueListBean
import kotlinx.parcelize.Parcelize

/**
 * Both beans and both counts are nullable, so any reader must handle each being absent.
 */
@Parcelize
data class LottoTypeAndGroupBallList(
    val isSSQ: Boolean, //true为双色球false为大乐透
    val isFuShi: Boolean, //true为复式
    val fuShiBean: GroupBallRedBlueListBean?,//复式的号码列表
    val danTuoBean: DanTuoBean?,//生成的单条或自定义的胆、拖
    val currentRedCount: Int?,
    val currentBLueCount: Int?

) : Parcelable
