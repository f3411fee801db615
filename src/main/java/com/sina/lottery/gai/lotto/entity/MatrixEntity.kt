/*
 * Holds one row of before and after unit counts and money, plus a percent, all as strings.
 */
package com.sina.lottery.gai.lotto.entity

data class MatrixEntity(
        val numberCount: String,
        val unitCountBefore: String,
        val moneyBefore: String,
        val unitCountAfter: String,
        val moneyAfter: String,
        val percent: String

)
