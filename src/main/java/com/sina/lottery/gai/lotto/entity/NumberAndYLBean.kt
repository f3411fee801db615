/*
 * Holds a number with its average, current and maximum yl values; every field may be null.
 */
package com.sina.lottery.gai.lotto.entity

data class NumberAndYLBean(
    val avgYl: String?,
    val curYl: String?,
    val maxYl: String?,
    val number: String?,
)
