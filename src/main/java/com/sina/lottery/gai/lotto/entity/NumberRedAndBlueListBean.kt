package com.sina.lottery.gai.lotto.entity

/**
 * ssq和dlt等选号页展示使用red和blue进行承接。
 * */
class NumberRedAndBlueListBean(
    val red: List<NumberAndYLBean>,
    val blue: List<NumberAndYLBean>
)
