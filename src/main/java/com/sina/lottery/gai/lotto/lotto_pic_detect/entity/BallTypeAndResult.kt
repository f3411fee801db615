/*
 * Parcelable group of recognized balls for one game type, in plain and dan/tuo red and blue lists,
 * with prize details. Every list is nullable.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BallTypeAndResult(
    val gameType: String,
    val gameTypeCn: String,
    val ballStr: String,
    val redBalls: MutableList<BallAndResultBean>?, //普通投注红球
    val blueBalls: MutableList<BallAndResultBean>?, //普通投注蓝球
    val redDanBalls: MutableList<BallAndResultBean>?, //胆拖红球
    val redTuoBalls: MutableList<BallAndResultBean>?, //拖拖红球
    val blueDanBalls: MutableList<BallAndResultBean>?, //胆拖蓝球
    val blueTuoBalls: MutableList<BallAndResultBean>?, //胆拖蓝球
    val prizeDetails: MutableList<PrizeDetailBean>? //开奖信息
): Parcelable
