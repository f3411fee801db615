package com.sina.lottery.match.handle

import com.sina.lottery.base.contract.BaseView
import com.sina.lottery.match.entity.MatchDetailBean

/**
 * Match detail screen: reference, house and history data, plus visibility toggles for the empty,
 * progress and load-more states.
 */
interface MatchDetailView : BaseView {
    fun showMessage(msg: String)
    fun showMatchDetails(referData: List<MatchDetailBean>?, houseData: List<MatchDetailBean>?)
    fun showHistory(historyData: List<MatchDetailBean>?)
    fun setEmptyVisible(visibility: Boolean)
    fun setProgressVisible(b: Boolean)
    fun setLoadMoreVisible(b: Boolean)
    fun onRetry()
    fun showEmpty()
}
