package com.sina.lottery.match.handle

import com.sina.lottery.base.contract.BaseView
import com.sina.lottery.match.entity.MatchDetailBean

/**
 * Match list screen: reference, house and history data, the previous and next day arrows, and
 * the date picker's open state.
 */
interface MatchDetailView : BaseView {
    fun showMessage(msg: String)
    fun showMatchDetails(referData: List<MatchDetailBean>?, houseData: List<MatchDetailBean>?)
    fun showHistory(historyData: List<MatchDetailBean>?)
    fun setNextEnabled(enabled: Boolean)
    fun setPreviousEnabled(enabled: Boolean)
    fun setDatePickerOpen(open: Boolean)
    fun onRetry()
    fun showEmpty()
}
