/*
 * Signals a load start through onLoading, then delivers ball data, the current issue and the issue
 * list, any of which may be null, tagged with a non-null action string.
 */
package com.sina.lottery.gai.vip.callback

import com.sina.lottery.gai.vip.entity.lotto.IssueNoAndWeekBean
import com.sina.lottery.gai.vip.entity.lotto.RedBlueBallsData

/**
 * 类名称：RedBlueBallsListener
 */
interface RedBlueBallsListener {
    fun onLoading()
    fun onDataLoaded(redBlueBallsData: RedBlueBallsData?, curExpect: String?, lotteryExpectList: List<IssueNoAndWeekBean>?, action: String)
}
