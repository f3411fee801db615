package com.sina.lottery.gai.lotto.entity

/**
 * 用作符合投注差的投注格式
 * */
data class SelectedRedAndBlueBallsBean(
    val red: List<String>, /*ssq 中直接用red代替。*/
    val blue: List<String>
)
