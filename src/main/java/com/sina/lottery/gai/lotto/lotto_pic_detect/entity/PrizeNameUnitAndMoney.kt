package com.sina.lottery.gai.lotto.lotto_pic_detect.entity

/**
 * 一期彩票中奖具体布局的显示bean
 */
data class PrizeNameUnitAndMoney(
    val levelCn: String,//彩票奖项名称，比如一等奖
    val prizeCount: Int,//一等奖中奖注数 ，有的没有中奖注数也要显示0注
    val prizeMoneyTotal: String,//一等奖总金额为xx ，有的不需要显示金额，需要显示处理
)
