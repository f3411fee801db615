/*
 * Prize counts and amounts are kept as strings, so arithmetic needs parsing first.
 */
package com.sina.lottery.common.entity

/**
 * ZhanJiBean nests this class as its nullable zc field.
 */
data class ZuCaiBean(val r9Prize1Count: String,
                     val sfcPrize1Count: String,
                     val sfcPrize2Count: String,
                     val sfcPrizeAmount: String, // 奖金
                     val sfcPrizeAmountCn: String
                     )
