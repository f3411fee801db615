/*
 * Pairs red and blue number strings with a status string; all three are non-null.
 */
package com.sina.lottery.gai.lotto.entity

data class MatrixResBean(
    val reds: String,
    val blues: String,
    val status: String
)
