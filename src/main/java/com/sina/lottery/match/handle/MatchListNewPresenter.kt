/*
 * Drives a match list that is browsed by date or, when isIssue is set, by issue number.
 * MatchListBiz reports the available dates or issues, the current position and the matches through
 * callbacks. Each match list is filtered by the chosen leagues, compared with the previous list to
 * mark changes, and may be reordered so followed matches come first. FollowBiz supplies the
 * followed IDs and performs follow and unfollow, and its success callback patches the local list.
 * A Handler runs a self-rescheduling auto-refresh until stopRefresh.
 */
package com.sina.lottery.match.handle

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.utils.DateUtil
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.captcha.FollowBiz
import com.sina.lottery.common.presenter.CommonPresenter
import com.sina.lottery.match.entity.League
import com.sina.lottery.match.entity.MatchDataCompareUtils
import com.sina.lottery.match.entity.MatchDetailBean
import com.sina.lottery.match.entity.TitleSelectBean
import com.sina.lottery.match.ui.SelectDateDialogFragment

class MatchListNewPresenter(
    context: Context, matchListUrl: String,
    matchListView: MatchDetailView,
    isIssue: Boolean,
    isLive: Boolean,
    isFollow: Boolean
) :
    CommonPresenter(context), MatchListBiz.MatchListCallback, FollowBiz.ListCallback {
    private val view: MatchDetailView
    private val model: MatchListBiz
    private val titles: MutableList<TitleSelectBean>
    private var mDateDialog: SelectDateDialogFragment? = null
    /**
     * Last league list from showMatches; setLeagueFilter changes isSelected on these objects in
     * place, while getFilteredLeagues returns copies.
     */
    private var displayedLeagues: List<League>? = null
    private val isIssue: Boolean
    /**
     * Set by toggleFollow and read when the follow call succeeds, so only the most recent click is
     * tracked.
     */
    private var clickFollowMatchId: String? = null
    private var lastShowDate: String? = null
    private var lastShowIssue: String? = null
    /**
     * Stays -1 until the first showCurrentDate or showCurrentIssue, and selectOffset moves
     * relative to it.
     */
    private var selectedIndex = -1
    /**
     * The league-filtered list on screen; allMatches keeps the unfiltered list so the filter can
     * be widened again.
     */
    private var matches: MutableList<MatchDetailBean> = ArrayList()
    private var allMatches: List<MatchDetailBean> = emptyList()
    private var markedMatches: List<MatchDetailBean> = emptyList()
    /**
     * Used only in home-follow mode, where every shown match counts as followed.
     */
    private val followMatches = ArrayList<MatchDetailBean>()
    private val followIds = ArrayList<String>()
    private var followBiz: FollowBiz
    /**
     * Comes from isLive; picks the football refresh interval and is passed to every follow call.
     */
    private val isScoreList: Boolean
    private val isHomeFollow: Boolean
    private val handler = Handler()
    /**
     * Null or empty means no league filter.
     */
    private var leagueIdsFilter: MutableList<String>? = null

    init {
        view = matchListView
        this.isIssue = isIssue
        isScoreList = isLive
        isHomeFollow = isFollow
        model = MatchListBiz(context, matchListUrl, isIssue)
        titles = ArrayList()
        followBiz = FollowBiz(context)
        model.setView(this)
        followBiz.setListCallback(this)
        followBiz.setActionCallback(object : FollowBiz.ActionCallback {
            override fun onMessage(msg: String?) {}
            override fun onFailed(isFollow: Boolean) {}
            // In the normal list the followed ID set is updated and the list re-sorted; in
            // home-follow mode only an unfollow has an effect, removing that match.
            override fun onSucceeded(isFollow: Boolean) {
                if (!isHomeFollow) {
                    if (isFollow) {
                        if (clickFollowMatchId == null) return
                        followIds.add(clickFollowMatchId!!)
                        updateMatchList()
                    } else {
                        if (clickFollowMatchId == null) return
                        followIds.remove(clickFollowMatchId)
                        updateMatchList()
                    }
                } else {
                    if (!isFollow) {
                        // Removal goes through the iterator, so the list is not changed while a
                        // for-each loop walks it.
                        val iterator = followMatches.iterator()
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            if (next.matchId == clickFollowMatchId) {
                                iterator.remove()
                            }
                        }
                        if (followMatches.size > 0) {
                            view.showMatchDetails(followMatches, null)
                        } else {
                            view.showEmpty()
                        }
                    }
                }
            }
        })
    }

    override fun showError() {
        view.hideProgress()
        view.showError("");
    }

    private fun selectIndex(position: Int): Boolean {
        // Arrows are updated even when the model rejects the position and the method returns
        // false.
        updateArrows(position)
        val success =
            if (isIssue) model.selectIssue(position) else model.selectDate(position)
        if (success) {
            // A new date or issue drops the league filter before the reload.
            leagueIdsFilter?.clear()
            view.onRetry()
            model.refresh()
        }
        return success
    }

    fun selectOffset(offset: Int): Boolean {
        // Example: selectedIndex 3 with offset -1 selects index 2.
        return selectIndex(selectedIndex + offset)
    }

    override fun showMatches(
        matchListEntities: List<MatchDetailBean>,
        leagueList: List<League>?
    ) {
        view.hideProgress()
        displayedLeagues = leagueList
        // An empty result shows the empty state but keeps the previous matches and markedMatches.
        if (matchListEntities.isEmpty()) {
            view.showEmpty()
        } else {
            val filterByLeague = filterByLeague(matchListEntities)
            // With no previous matches (first load or after clearMatches) nothing is marked.
            val clear = matches.isEmpty()
            markedMatches = if (!clear) {
                MatchDataCompareUtils.markData(isScoreList, matches, filterByLeague)
            } else {
                emptyList()
            }
            matches = filterByLeague.toMutableList()
            allMatches = matchListEntities.toList()
            if (isHomeFollow) {
                followMatches.clear()
                followMatches.addAll(matches)
                followMatches.forEach() {
                    it.isFollowed = true
                }
                view.showMatchDetails(followMatches, markedMatches)
            } else {
                var isNeedFollow = false //判断是否需要发起关注比赛的请求
                for (i in matches) {
                    if (!TextUtils.isEmpty(i.matchId)) {
                        isNeedFollow = true
                        break
                    }
                }
                // When the user is logged in and some match has an ID, display waits for
                // onListLoaded; otherwise the list shows at once without follow state.
                if (userService.isLoggedIn() && isNeedFollow) {
                    checkFollowStatus(matches)
                } else {
                    view.showMatchDetails(matches, markedMatches)
                }
            }
        }
    }

    private fun filterByLeague(matches: List<MatchDetailBean>): List<MatchDetailBean> {
        return if (leagueIdsFilter == null || leagueIdsFilter!!.isEmpty()) {
            matches
        } else {
            matches.filter { leagueIdsFilter!!.contains(it.leagueId) }
        }
    }

    override fun showDates(dates: List<String>?) {
        // Ignored in issue mode; it rebuilds titles from the dates using a weekday label and a
        // today flag.
        if (isIssue || dates == null) return
        titles.clear()
        for (date in dates) {
            val title = DateUtil.formatWeekdayName(date)
            val weekday = DateUtil.isToday(date)
            titles.add(TitleSelectBean(title, false, weekday))
        }
    }

    fun reloadMatches() {
        // Only resets the model's date index; it starts no refresh.
        model.resetDateIndex()
    }

    fun clearMatches() {
        matches.clear()
        allMatches = emptyList()
    }

    /**
     * 按选中的联赛过滤比赛
     */
    fun setLeagueFilter(leagueIds: List<String>?) {
        // Stored as a copy; a null or empty list removes the filter but leaves the leagues'
        // earlier isSelected values unchanged.
        leagueIdsFilter = leagueIds?.toMutableList()
        if (leagueIds != null && leagueIds.isNotEmpty()) {
            displayedLeagues?.forEach {
                it.isSelected = leagueIds.contains(it.leagueId)
            }
        }
        // Filters from allMatches rather than matches, so a wider filter can bring back hidden
        // matches.
        matches = filterByLeague(allMatches).toMutableList()
        view.showHistory(matches)
    }

    override fun onError() {
        view.showMatchDetails(matches, markedMatches)
    }

    fun setShowFollowedFirst(showFollowedFirst: Boolean) {
        isShowFollowedFirst = showFollowedFirst
    }

    private var isShowFollowedFirst = true
    /**
     * Sets isFollowed on the shared match objects. Example: matches [A, B, C] with followIds [C]
     * shows [C, A, B] when followed-first is on, and [A, B, C] otherwise.
     */
    private fun updateMatchList() {
        val outEntities: MutableList<MatchDetailBean> = ArrayList()
        val copies: MutableList<MatchDetailBean> = ArrayList()
        copies.addAll(matches)
        val followedMatches: MutableList<MatchDetailBean> = ArrayList()
        val unFollowMatches: MutableList<MatchDetailBean> = ArrayList()
        for (entity in copies) {
            if (followIds.contains(entity.matchId)) {
                entity.isFollowed = true
                followedMatches.add(entity)
            } else {
                entity.isFollowed = false
                unFollowMatches.add(entity)
            }
        }
        if (isShowFollowedFirst) {
            outEntities.addAll(followedMatches)
            outEntities.addAll(unFollowMatches)
        } else {
            outEntities.addAll(copies)
        }
        view.showMatchDetails(outEntities, markedMatches)
    }

    fun toggleDateDialog(fm: FragmentManager) {
        // mDateDialog stays null until showCurrentDate or showCurrentIssue has built it, and until
        // then show is skipped.
        if (mDateDialog != null && mDateDialog!!.isAdded) {
            mDateDialog?.dismiss()
        } else {
            view.setDatePickerOpen(true)
            mDateDialog?.show(fm, "selectDateDialogFragment")
        }
    }

    fun startRefresh() {
        // Clears pending posts so two refresh chains never run at once; the first refresh follows
        // 100 ms later.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(refreshRunnable, 100)
        _isAutoRefresh = true
        LogUtils2.debug("csy", "startRefreshNow ")
    }

    private fun startRefreshFor15s() {
        if (_isAutoRefresh) {
            // Seconds are converted to milliseconds, e.g. 15 gives 15000 ms.
            val refreshSeconds = if (isScoreList) BaseApplication.getFootballRefreshInterval() else BaseApplication.getBasketballRefreshInterval()
            // An interval of zero or less ends the chain after the current refresh.
            if (refreshSeconds > 0) {
                handler.postDelayed(refreshRunnable, refreshSeconds * 1000L)
                LogUtils2.debug("csy", "startRefreshFor15s ")
            }
        }
    }

    /**
     * Refreshes and then reschedules itself, looping until stopRefresh clears the flag and the
     * queue.
     */
    private val refreshRunnable = Runnable {
        model.refresh()
        startRefreshFor15s()
    }

    private var _isAutoRefresh = false
    fun stopRefresh() {
        _isAutoRefresh = false
        handler.removeCallbacksAndMessages(null)
        LogUtils2.debug("csy", "match score refresh stop ")
    }

    private fun showDateDialog() {
        val hint =
            if (isIssue) "请选择期号" else "请选择日期"
        // Rebuilt each time a current date or issue is reported, using the current titles and
        // selection.
        mDateDialog = SelectDateDialogFragment.create(titles, hint, selectedIndex)
        mDateDialog?.setOnDismissListener { dialog: DialogInterface? -> view.setDatePickerOpen(false) }
        mDateDialog?.setOnItemClickListener(object : SelectDateDialogFragment.OnItemClickListener {
            override fun onItemClicked(position: Int) {
                selectIndex(position)
            }
        })
    }

    private fun updateArrows(position: Int) {
        if ((hasPrevious(position))) {
            view.setPreviousEnabled(true)
        } else {
            view.setPreviousEnabled(false)
        }
        if (hasNext(position)) {
            view.setNextEnabled(true)
        } else {
            view.setNextEnabled(false)
        }
    }

    private fun selectTitle() {
        // Bounds check, since titles can be rebuilt with fewer entries than before.
        if (selectedIndex >= 0 && selectedIndex < titles.size) {
            val title = titles[selectedIndex]
            var showTitle = title.title
            view.showMessage(showTitle)
            title.isSelected = true
        }
    }

    override fun showCurrentIssue(issue: String, position: Int) {
        if (!isIssue) return
        // A change of issue drops the league filter, while repeating the same issue keeps it.
        if (issue != lastShowIssue) {
            leagueIdsFilter?.clear()
        }
        lastShowIssue = issue
        if (selectedIndex != -1) {
            // Deselects the previous title before the selection moves.
            titles[selectedIndex].isSelected = false
        }
        selectedIndex = position
        selectTitle()
        showDateDialog()
    }

    override fun showCurrentDate(date: String, position: Int) {
        if (isIssue) return
        LogUtils2.debug("sjp", "cur$date" + "last" + lastShowDate + "pos:" + position)
        if (date != lastShowDate) {
            leagueIdsFilter?.clear()
        }
        lastShowDate = date
        if (selectedIndex != -1) {
            titles[selectedIndex].isSelected = false
        }
        selectedIndex = position
        selectTitle()
        showDateDialog()
    }

    override fun showIssues(issues: List<String>?) {
        if (!isIssue || issues == null) {
            return
        }
        titles.clear()
        for (issue in issues) {
            // The label is the issue followed by " 期", and no title is flagged as today.
            val bean = TitleSelectBean("$issue 期", false, false)
            titles.add(bean)
        }
    }

    /**
     * 获取赛事选择器维度的显示数据
     */
    fun getFilteredLeagues(): List<League>? {
        if (leagueIdsFilter == null || leagueIdsFilter!!.isEmpty()) {
            return displayedLeagues
        }
        // Leagues in the filter come back as selected copies, and the others are the same objects.
        return displayedLeagues?.map {
            if (leagueIdsFilter!!.contains(it.leagueId)) {
                it.copy(isSelected = true)
            } else {
                it
            }
        }
    }

    /**
     * 是否可回到上一个日期或期号
     */
    fun hasPrevious(position: Int): Boolean {
        // The inverse of the model's first-position check for the current mode.
        return if (isIssue) !model.isFirstIssue(position) else !model.isFirstDate(position)
    }

    /**
     * 是否可回到下一个日期或期号
     */
    fun hasNext(position: Int): Boolean {
        return if (isIssue) !model.isLastIssue(position) else !model.isLastDate(position)
    }

    fun toggleFollow(matchId: String, isFollow: Boolean) {
        // Remembered so that the success callback knows which match to add or remove.
        clickFollowMatchId = matchId
        if (isFollow) {
            followBiz.followWithNotify(matchId, isScoreList)
        } else {
            followBiz.unfollowWithNotify(matchId, isScoreList)
        }
    }

    override fun onListLoaded(list: List<String>?) {
        // The ID set is replaced, not merged; an empty reply shows the current list unchanged.
        followIds.clear()
        if (list != null && list.isNotEmpty()) {
            followIds.addAll(list)
            updateMatchList()
        } else {
            view.showMatchDetails(matches, markedMatches)
        }
    }

    private fun checkFollowStatus(matches: List<MatchDetailBean>) {
        // Only non-empty IDs are sent, comma-joined, e.g. "101,102"; showMatches calls this only
        // when at least one such ID exists.
        val matchIds = matches.filter { it.matchId.isNullOrEmpty().not() }.map { it.matchId }
        if (matchIds.isNotEmpty()) {
            followBiz.fetchFollowers(matchIds.joinToString(","), isScoreList)
        }
    }
}
