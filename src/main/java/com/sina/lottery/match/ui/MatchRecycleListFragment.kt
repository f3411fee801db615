/*
 * Shows one match list fed by MatchListNewPresenter, which calls back through the MatchDetailView
 * methods here to show lists, errors, progress and the state of the arrows. create packs the api
 * url and four flags into the arguments. onViewCreated reads them, builds the adapter over the
 * shared matches list, then the presenter, and then applies the settings switches. Refreshing
 * starts in onResume and stops in onPause and onDestroyView. Matches that a refresh reports as
 * changed raise sound, vibration or a popup, as ToolsSwitchConfig allows.
 */
package com.sina.lottery.match.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.sina.lottery.common.bitmap.ToolsSwitchConfig
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.match.R
import com.sina.lottery.match.adapter.MatchListAdapterNew
import com.sina.lottery.match.databinding.FragmentMatchListBinding
import com.sina.lottery.match.entity.MatchDetailBean
import com.sina.lottery.match.handle.MatchDetailView
import com.sina.lottery.match.handle.MatchListNewPresenter
import com.sina.lottery.match.util.SoundPlayer

/**
 * One page of the match tab: the football or basketball schedule of one api url, by date or by
 * issue, with previous/next and a date picker above the list, league filter, follow buttons and
 * the score and red-card alerts that the match settings screen switches.
 */
class MatchRecycleListFragment : BaseFragment(), MatchDetailView, MatchListAdapterNew.FollowListener {

    /**
     * Null until onCreateView; every use goes through a null check, so calls that arrive earlier
     * do nothing.
     */
    private var binding: FragmentMatchListBinding? = null
    private var presenter: MatchListNewPresenter? = null
    private var adapter: MatchListAdapterNew? = null
    /**
     * Handed to the adapter in initView and refilled in place by showList, never replaced;
     * showError reads it to decide whether old rows stay visible.
     */
    private val matches = mutableListOf<MatchDetailBean>()
    /**
     * These four flags keep their defaults until onViewCreated copies them from the arguments.
     */
    private var isFootball = true
    private var isFollowTab = false
    private var isSingleIssue = false
    private var isSfcTab = false

    companion object {
        const val REQUEST_SELECT_LEAGUE = 1001

        /**
         * No page is made without an api url.
         */
        @JvmStatic
        fun create(
            apiUrl: String?,
            isFootball: Boolean,
            isFollowTab: Boolean,
            isSingleIssue: Boolean,
            isSfcTab: Boolean
        ): MatchRecycleListFragment? {
            // A null or empty url gives no fragment, so callers must handle null.
            if (apiUrl.isNullOrEmpty()) return null
            val args = Bundle()
            args.putString("KEY_API_URL", apiUrl)
            args.putBoolean("KEY_IS_FOOTBALL", isFootball)
            args.putBoolean("KEY_IS_FOLLOW", isFollowTab)
            args.putBoolean("KEY_IS_ISSUE", isSingleIssue)
            args.putBoolean("KEY_IS_SFC", isSfcTab)
            return MatchRecycleListFragment().apply { arguments = args }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_match_list, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Only the sport flag defaults to true when missing; the other three default to false.
        isFootball = args.getBoolean("KEY_IS_FOOTBALL", true)
        isFollowTab = args.getBoolean("KEY_IS_FOLLOW")
        isSingleIssue = args.getBoolean("KEY_IS_ISSUE")
        isSfcTab = args.getBoolean("KEY_IS_SFC")
        val url = args.getString("KEY_API_URL") ?: ""
        // initView runs first because applySettings returns early without an adapter; clicks made
        // before the presenter exists find it null and do nothing.
        initView()
        presenter = MatchListNewPresenter(requireContext(), url, this, isSingleIssue, isFootball, isFollowTab)
        applySettings()
        // Only switches to the loading view; new data is first asked for in onResume.
        onRetry()
    }

    override fun initView() {
        val b = binding ?: return
        adapter = MatchListAdapterNew(isFootball, matches, isSfcTab, this)
        b.matchList.layoutManager = LinearLayoutManager(requireContext())
        b.matchList.adapter = adapter
        // The follow tab lists the followed matches of every day, so it has no date bar.
        b.rlSelectDate.visibility = if (isFollowTab) View.GONE else View.VISIBLE
        b.ivLeft.setOnClickListener { presenter?.selectOffset(-1) }
        b.ivRight.setOnClickListener { presenter?.selectOffset(1) }
        b.tvDate.setOnClickListener { presenter?.toggleDateDialog(childFragmentManager) }
        // Refresh shows the loading view first, then restarts the presenter's refresh.
        b.tvRefresh.setOnClickListener { onRetry(); presenter?.startRefresh() }
    }

    override fun onResume() {
        super.onResume()
        // Settings are read again on every resume, so changes made on the settings screen show
        // when the user returns.
        applySettings()
        presenter?.startRefresh()
    }

    override fun onPause() {
        super.onPause()
        presenter?.stopRefresh()
    }

    /**
     * Reads the switches of the match settings screen for this sport.
     */
    private fun applySettings() {
        val a = adapter ?: return
        // Football sets rank, index and neutral plus red and yellow cards; basketball sets only
        // rank and index.
        if (isFootball) {
            a.setEuroVisibility(
                ToolsSwitchConfig.isShowRankFootball(),
                ToolsSwitchConfig.isShowIndexFootball(),
                ToolsSwitchConfig.isShowNeutralFootball()
            )
            a.setRedCardVisible(ToolsSwitchConfig.isShowRedCard())
            a.setYellowCardVisible(ToolsSwitchConfig.isYellowCard())
            presenter?.setShowFollowedFirst(ToolsSwitchConfig.isSetTopFootball())
        } else {
            a.setAsiaVisibility(ToolsSwitchConfig.isShowRankBasketball(), ToolsSwitchConfig.isShowIndexBasketball())
            presenter?.setShowFollowedFirst(ToolsSwitchConfig.isSetTopBasketball())
        }
        a.notifyDataSetChanged()
    }

    override fun scrollToTopAndRefreshPage() {
        super.scrollToTopAndRefreshPage()
        binding?.matchList?.scrollToPosition(0)
        presenter?.startRefresh()
    }

    /**
     * Goes back to the default date or issue and drops the league filter.
     */
    fun clearSelections() {
        // The filter goes first, then the list is cleared and reloaded, and the refresh restarts.
        presenter?.setLeagueFilter(null)
        presenter?.clearMatches()
        presenter?.reloadMatches()
        presenter?.startRefresh()
    }

    fun openLeagueSelect() {
        val leagues = presenter?.getFilteredLeagues()
        // Does nothing until the presenter has at least one league.
        if (leagues.isNullOrEmpty()) return
        val intent = Intent(requireContext(), SelectLeagueActivityV2::class.java)
        // Copied into an ArrayList because this Intent extra takes only that type.
        intent.putParcelableArrayListExtra(SelectLeagueActivityV2.KEY_EXTRA_ALL_LEAGUE, ArrayList(leagues))
        startActivityForResult(intent, REQUEST_SELECT_LEAGUE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, or one that returns no data, leaves the filter as it was; a result
        // without the id list passes null, as clearSelections does.
        if (requestCode == REQUEST_SELECT_LEAGUE && resultCode == Activity.RESULT_OK && data != null) {
            presenter?.setLeagueFilter(data.getStringArrayListExtra(SelectLeagueActivityV2.KEY_SELECTED_IDS))
        }
    }

    /**
     * Called by the adapter's follow buttons; true follows the match and false unfollows it.
     */
    override fun follow(matchId: String) {
        presenter?.toggleFollow(matchId, true)
    }

    override fun cancelFollow(matchId: String) {
        presenter?.toggleFollow(matchId, false)
    }

    override fun showMessage(msg: String) {
        // Presenter messages are written into the date label.
        binding?.tvDate?.text = msg
    }

    /**
     * referData is the list to show; houseData holds the playing matches whose score or red cards
     * changed since the last refresh.
     */
    override fun showMatchDetails(referData: List<MatchDetailBean>?, houseData: List<MatchDetailBean>?) {
        // The list is shown before the alerts, and a null houseData raises none.
        showList(referData)
        houseData?.forEach { alert(it) }
    }

    override fun showHistory(historyData: List<MatchDetailBean>?) {
        showList(historyData)
    }

    private fun showList(list: List<MatchDetailBean>?) {
        // Every data callback ends here: null counts as empty, and an empty list shows the empty
        // view instead of the list.
        val b = binding ?: return
        b.loading.visibility = View.GONE
        b.flNetworkError.visibility = View.GONE
        matches.clear()
        list?.let { matches.addAll(it) }
        adapter?.notifyDataSetChanged()
        b.tvDataEmpty.visibility = if (matches.isEmpty()) View.VISIBLE else View.GONE
        b.matchList.visibility = if (matches.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Alerts for one changed match, as switched on in the settings; with "only followed" on, only
     * followed matches alert.
     */
    private fun alert(match: MatchDetailBean) {
        // The only-followed switch is set per sport; when it is on, an unfollowed match raises
        // nothing at all.
        val onlyFollowed = if (isFootball) ToolsSwitchConfig.isNotifyOnlyCollectFootball() else ToolsSwitchConfig.isNotifyOnlyCollectBasketball()
        if (onlyFollowed && !match.isFollowed) return
        val goal = match.isTeam1ScoreChanged || match.isTeam2ScoreChanged
        val redCard = match.isTeam1RedCardChanged || match.isTeam2RedCardChanged
        // Example: a football match where team2 scored and a red card was shown, with both sound
        // switches and both vibration switches on, plays two sounds and vibrates twice.
        if (isFootball) {
            if (goal) {
                if (ToolsSwitchConfig.isScoreSoundFootball()) SoundPlayer.playGoalSound()
                if (ToolsSwitchConfig.isScoreVibrationFootball()) vibrate()
                if (ToolsSwitchConfig.isScoreUi()) showPopup(match, true)
            }
            if (redCard) {
                if (ToolsSwitchConfig.isRedCardSound()) SoundPlayer.playRedCardSound()
                if (ToolsSwitchConfig.isRedCardVibration()) vibrate()
                if (ToolsSwitchConfig.isRedCardUi()) showPopup(match, false)
            }
        } else if (goal) {
            if (ToolsSwitchConfig.isScoreSoundBasketball()) SoundPlayer.playBasketballSound()
            if (ToolsSwitchConfig.isScoreVibrationBasketball()) vibrate()
        }
    }

    private fun showPopup(match: MatchDetailBean, isGoal: Boolean) {
        // Sound and vibration have already happened in alert; only the popup waits for
        // checkIfUserVisible() and an attached activity.
        if (!checkIfUserVisible()) return
        val ctx = activity ?: return
        ScoreOrRedCardDialog(ctx, match, isGoal).showPopupWindow()
    }

    private fun vibrate() {
        // With no context or no Vibrator service the cast gives null and nothing vibrates;
        // otherwise the device vibrates for 300 ms.
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        vibrator?.vibrate(300L)
    }

    override fun setNextEnabled(enabled: Boolean) {
        // The presenter decides where the arrows stop; a disabled arrow fires no click.
        binding?.ivRight?.isEnabled = enabled
    }

    override fun setPreviousEnabled(enabled: Boolean) {
        binding?.ivLeft?.isEnabled = enabled
    }

    override fun setDatePickerOpen(open: Boolean) {
        binding?.ivArrow?.isSelected = open
    }

    override fun onRetry() {
        val b = binding ?: return
        b.loading.visibility = View.VISIBLE
        b.flNetworkError.visibility = View.GONE
        b.tvDataEmpty.visibility = View.GONE
    }

    override fun showEmpty() {
        // Going through showList keeps one set of visibility rules for empty results.
        showList(emptyList())
    }

    override fun showProgress(message: String?) {
        // The message is not shown; only the spinner appears.
        binding?.loading?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding?.loading?.visibility = View.GONE
    }

    override fun showError(msg: String?) {
        val b = binding ?: return
        b.loading.visibility = View.GONE
        // Rows from an earlier load stay on screen after an error; the error view replaces the
        // list only when nothing is loaded.
        if (matches.isEmpty()) {
            b.flNetworkError.visibility = View.VISIBLE
            b.matchList.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        presenter?.stopRefresh()
        super.onDestroyView()
    }
}
