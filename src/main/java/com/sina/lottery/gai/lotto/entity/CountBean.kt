/*
 * Holds a single count, kept as a string, not a number.
 */
package com.sina.lottery.gai.lotto.entity

data class CountBean(
    val count: String
)
