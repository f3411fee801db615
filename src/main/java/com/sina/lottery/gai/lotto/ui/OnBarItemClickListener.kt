/*
 * Declares a callback that reports a bar item's selected state and text.
 */
package com.sina.lottery.gai.lotto.ui

//切换项监听事件
interface OnBarItemClickListener {
    fun onBarClick(isSelected: Boolean, content: String)
}
