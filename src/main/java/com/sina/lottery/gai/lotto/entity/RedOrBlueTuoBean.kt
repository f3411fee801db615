/*
 * Holds two optional string lists; either may be null rather than empty.
 */
package com.sina.lottery.gai.lotto.entity

data class RedOrBlueTuoBean(
    val oneList: List<String>?,
    val twoList: List<String>?
)
