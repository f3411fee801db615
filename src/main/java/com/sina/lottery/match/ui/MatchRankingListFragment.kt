/*
 * Shows a ranking list in a RecyclerView and acts as the RankingView for
 * MatchRankingListPresenter, which loads data and calls back to switch between the loading,
 * content, empty and error states. Arguments stored by newInstance are read in onCreate and passed
 * to the presenter, which is built once together with the view. The first load runs on the first
 * onResume, and tapping the error view reloads. Choosing an information item remembers that
 * product and, if the user is logged in, asks the presenter for payment status. A pay-success
 * broadcast for the same product then opens the match detail.
 */
package com.sina.lottery.match.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.view.DotLoadingView
import com.sina.lottery.common.frame.BroadcastUtil
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.match.R
import com.sina.lottery.match.adapter.MatchRankingListAdapter
import com.sina.lottery.match.adapter.TeamInformationListener
import com.sina.lottery.match.entity.ItemRankingEntity
import com.sina.lottery.match.handle.MatchRankingListPresenter
import com.sina.lottery.match.handle.RankingView
import com.sina.lottery.match.util.MatchRouteNavigator

/**
 * Description: 赛程-资讯-排行页面
 */
class MatchRankingListFragment : BaseFragment(),
    RankingView, TeamInformationListener {
    /**
     * These three come from the arguments. onCreateView force-unwraps them, so the fragment must
     * be created with all three keys set, as newInstance does.
     */
    private var sportsType: String? = null
    private var days: String? = null
    private var gameType: String? = null
    private var rootView: View? = null
    private var recyclerView: RecyclerView? = null
    private var loadingView: DotLoadingView? = null
    private var errorView: FrameLayout? = null
    private var emptyView: FrameLayout? = null
    private var presenter: MatchRankingListPresenter? = null

    /**
     * Remembers the last item chosen in onInformationSelected. payReceiver compares product type
     * and id against these values and uses matchKey to navigate.
     */
    private var matchKey: String? = null
    private var productType: String? = null
    private var productId: String? = null
    /**
     * This list is shared with the adapter, so showRankingItems changes it in place rather than
     * replacing it.
     */
    private val rankingEntries: MutableList<ItemRankingEntity> = ArrayList()
    private val adapter = MatchRankingListAdapter(rankingEntries)
    /**
     * Only the first onResume loads data. Later resumes keep the current list.
     */
    private var needsLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            sportsType = requireArguments().getString("key_sports_type")
            days = requireArguments().getString("key_days")
            gameType = requireArguments().getString("key_game_type")
        }
        // Registered in onCreate and unregistered in onDestroy, so payment broadcasts are heard
        // for the fragment's whole life, even while its view is gone.
        BroadcastUtil.getRegisterBuilder()
            .addAction("com.sina.lottery.gai_pay_success_action")
            .setReceiver(payReceiver)
            .register()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view and the presenter are kept after the first call. Later calls return
        // the same view, so setup and the presenter run only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_match_dc_ranking_list, null)
            initView(rootView)
            presenter = MatchRankingListPresenter(context!!, gameType!!, sportsType!!, days!!, this)
        }
        return rootView
    }

    private fun initView(rootView: View?) {
        if (rootView != null) {
            recyclerView = rootView.findViewById(R.id.rv_match_dc_ranking_list)
            loadingView = rootView.findViewById(R.id.iv_match_dc_ranking_loading)

            errorView = rootView.findViewById(R.id.fl_network_error)
            emptyView = rootView.findViewById(R.id.empty_root_view)
        }
        // Runs even when rootView is null. The safe calls then do nothing, apart from wiring the
        // adapter's listener.
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.setItemViewCacheSize(5)
        recyclerView?.isNestedScrollingEnabled = false
        recyclerView?.adapter = adapter
        adapter.setListener(this)
        // A tap on the error view asks the presenter to load again.
        errorView?.setOnClickListener { v: View? -> presenter?.refresh() }
    }

    override fun onDestroy() {
        BroadcastUtil.unregisterBroadcast(payReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (needsLoad) {
            needsLoad = false
            presenter?.refresh()
        }
    }

    /**
     * Each of the four state methods sets all four views, so exactly one is visible. The list
     * becomes INVISIBLE rather than GONE, so it keeps its layout space.
     */
    override fun showContent() {
        recyclerView?.visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        emptyView?.visibility = View.GONE
    }

    override fun showEmpty() {
        recyclerView?.visibility = View.INVISIBLE
        loadingView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        emptyView?.visibility = View.VISIBLE
    }

    override fun showError() {
        recyclerView?.visibility = View.INVISIBLE
        loadingView?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
    }

    override fun showLoading() {
        recyclerView?.visibility = View.INVISIBLE
        loadingView?.visibility = View.VISIBLE
        loadingView?.startLoading()
        errorView?.visibility = View.GONE
        emptyView?.visibility = View.GONE
    }

    /**
     * Replaces the shared list's contents, then lets the adapter refresh its expand states for the
     * new items.
     */
    override fun showRankingItems(rankingList: List<ItemRankingEntity>) {
        rankingEntries.clear()
        rankingEntries.addAll(rankingList)
        adapter.refreshExpandStates()
    }

    /**
     * The selection is stored before the login check, so a later payment broadcast can be matched
     * to it. When there is no user service or no login, the context is cast to BaseActivity, so
     * the host must be one.
     */
    override fun onInformationSelected(matchKey: String?, productId: String?, productType: String?) {
        this.matchKey = matchKey
        this.productType = productType
        this.productId = productId
        if (RouterUtils.getUserService() != null && RouterUtils.getUserService().isLoggedIn()) {
            presenter?.requestPaymentStatus(matchKey, sportsType, productId, productType)
        } else {
            (context as BaseActivity).showLoginDialog()
        }
    }

    /**
     * Only "type_league" and "type_team" are handled. Any other value, including null, does
     * nothing.
     */
    override fun onMoreSelected(type: String?) {
        if (type == "type_league") {
            presenter?.loadLeaguePage()
        } else if (type == "type_team") {
            presenter?.loadTeamPage()
        }
    }

    override fun hideProgress() {
        super.hideProgress()
    }

    private val payReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Navigation happens only when both the product type and the product id match the
            // stored selection.
            if (intent.action == "com.sina.lottery.gai_pay_success_action") {
                val productType = intent.getStringExtra("key_pdt_type")
                val productId = intent.getStringExtra("key_pdt_id")
                if (TextUtils.equals(this@MatchRankingListFragment.productType, productType) &&
                    TextUtils.equals(this@MatchRankingListFragment.productId, productId)
                ) {
                    MatchRouteNavigator.navigateToMatchDetail(matchKey, sportsType)
                }
            }
        }
    }

    /**
     * The given text is ignored, and the progress is always shown with an empty string.
     */
    override fun showProgress(text: String?) {
        super.showProgress("")
    }

    companion object Factory {

        /**
         * JvmStatic lets Java callers call MatchRankingListFragment.newInstance directly. The keys
         * must match the ones onCreate reads.
         */
        @JvmStatic
        fun newInstance(sports: String, days: String, gameType: String): MatchRankingListFragment {
            val fragment = MatchRankingListFragment()
            val args: Bundle = Bundle()
            args.putString("key_sports_type", sports)
            args.putString("key_days", days)
            args.putString("key_game_type", gameType)
            fragment.setArguments(args)
            return fragment
        }
    }
}
