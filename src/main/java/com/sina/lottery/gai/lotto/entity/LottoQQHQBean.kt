package com.sina.lottery.gai.lotto.entity

/**
 * Describe:QQ/HQBean
 */
class LottoQQHQBean(
    //qq 或者hq
    val qqs: String, val hqs: String
)
