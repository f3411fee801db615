/*
 * Adds a callback for parsed football arrow data; presenters call it before onComplete.
 */
package com.sina.lottery.gai.vip.callback

import com.sina.lottery.gai.vip.entity.FootballArrowInfo

interface FootballArrowListener : ArrowListener {
    fun onFootballArrow(resultBean: FootballArrowInfo)
}
