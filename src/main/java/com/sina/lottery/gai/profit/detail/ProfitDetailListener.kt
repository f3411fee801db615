/*
 * Receives the outcome of a profit detail load: failed, pending or paid.
 */
package com.sina.lottery.gai.profit.detail

interface ProfitDetailListener {
    fun onLoadFailed()
    fun onPending()
    fun onPaid()
}
