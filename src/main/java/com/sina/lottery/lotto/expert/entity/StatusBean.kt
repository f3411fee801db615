/*
 * The status part of a reply; the handlers here treat code 0 as success.
 */
package com.sina.lottery.lotto.expert.entity

data class StatusBean(
    val code: Int,
    val msg: String
)
