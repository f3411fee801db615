package com.sina.lottery.gai.lotto.lotto_pic_detect.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * ai识别和查询结果bean
 * 代表一期可以中奖的彩票的识别结果集合
 */
@Parcelize
data class LottoPicCheckResultBean(
    val lottoType: String,//彩票类型，如双色球
    val lottoTypeCn: String,//彩票中文名，如双色球
    val gameType: String,//玩法类型，如双色球什么玩法
    val gameTypeCn: String,//玩法中文名，如常规玩法
    val issueNo: String,//中奖的期次号
    val hasOpen: Boolean,//是否开奖，如果未开出是没有后续值确认的
    val hasOpenPrizeList: Boolean,//是否开奖结果列表，如果未开出是没有中奖结果的
    val redResults: List<String>,//开奖红球结果
    val blueResults: List<String>,//开奖蓝球结果
    val hasPrize: Boolean,//是否中奖，如果中奖了后续的域才有值
    val maxPrizeLevel: String,//中奖号码的最高中奖等级
    val hasTotalPrizeAmount: Boolean,//整体结果是否有奖金总额
    val totalPrizeAmount: String,//本期的奖金总额
    val ballsPrizes: List<BallTypeAndResult>?,//每个球自己的数据
    val result: String,//结果说明，包括：未开出、开奖未中奖、中奖了
) : Parcelable
