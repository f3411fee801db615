package com.sina.lottery.gai.lotto.entity

/**
 * When isSSQ is false, isRed carries no meaning defined here.
 */
data class RedBlueSelectedNumBean(
    val selectedRandomNum: Int, /*要选中的号码*/
    val isSSQ: Boolean,         /*是否是双色球 ssq*/
    val isRed: Boolean          /*在ssq 该字段标识号码是红号还是篮号。分别为 true红号 false篮号 */
)
