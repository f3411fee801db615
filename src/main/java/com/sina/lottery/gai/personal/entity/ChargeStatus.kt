/*
 * A charge status code with its display text; statusCn comes first.
 */
package com.sina.lottery.gai.personal.entity

data class ChargeStatus(val statusCn: String, val status: String)
