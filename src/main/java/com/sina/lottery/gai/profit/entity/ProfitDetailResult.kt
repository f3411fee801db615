package com.sina.lottery.gai.profit.entity

/**
 * The result object of a profit detail request as a whole, read for its status: code 0 opens the
 * detail, 40056 asks for payment.
 */
data class ProfitDetailResult(
    val status: Status?
)
