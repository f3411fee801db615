package com.sina.lottery.lotto.expert.entity

/**
 * Sticky event that asks the number-lottery expert page to open the doc tab of one lottery type.
 */
class LotterySubTabEventMessage(val lotteryType: String)
