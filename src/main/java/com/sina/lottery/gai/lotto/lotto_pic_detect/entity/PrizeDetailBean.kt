/*
 * Holds one prize level's outcome for a checked ticket, meaning its winning count and per-bet and
 * total money, as a Parcelable value.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrizeDetailBean(
    val prize: String, //本等奖总数
    val level: String, //中奖等级
    val levelCn: String, //中奖等级中文
    val prizeCount: Int, //中奖注数
    val hasPrizeMoney: Boolean, //是否有奖金
    val prizeMoney: String, //中奖每注金额
    val prizeMoneyTotal: String, //中奖总金额
) : Parcelable
