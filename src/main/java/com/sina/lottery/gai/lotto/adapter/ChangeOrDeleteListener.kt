/*
 * Reports change or delete taps with the row's adapter position.
 */
package com.sina.lottery.gai.lotto.adapter

interface ChangeOrDeleteListener {
    fun onChangeGroupListener(position: Int)
    fun onDeleteListener(position: Int)
}
