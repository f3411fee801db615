/*
 * Hosts a tabbed pager of match list pages for football or basketball, chosen by a boolean
 * argument. onViewCreated reads that flag and asks MatchTabPresenter for the tab list. When the
 * tabs arrive, one MatchRecycleListFragment is created per tab and handed to a pager adapter, and
 * the pager opens on the hot tab. Follow tabs require login: the tab strip's two intercept hooks
 * and onResume check userService, then either open the login route or move the pager off the tab.
 * Hidden and visibility changes are passed on to every child page, and a return to the foreground
 * may clear the selections in all pages.
 */
package com.sina.lottery.match.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.router.service.IUserService
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.widget.PagerSlidingTabStrip
import com.sina.lottery.match.R
import com.sina.lottery.match.databinding.FootballMatchFragmentBinding
import com.sina.lottery.match.entity.MatchTabBean
import com.sina.lottery.match.handle.MatchLoadCallback
import com.sina.lottery.match.handle.MatchTabListener
import com.sina.lottery.match.handle.MatchTabPresenter
import com.sina.lottery.match.util.BasketballMatchTimeHelper
import com.sina.lottery.match.util.FootballMatchTimeHelper

class MatchFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. Any method that touches it before then throws on lateinit access.
     */
    private lateinit var binding: FootballMatchFragmentBinding

    private var tabBarController: MatchLoadCallback? = null

    private val userService: IUserService = RouterUtils.getUserService()

    /**
     * Pager positions are used as indexes into this list, so its order has to line up with the
     * fragments list.
     */
    private val tabList = mutableListOf<MatchTabBean>()

    private val fragments = mutableListOf<BaseFragment>()
    private var isFootball: Boolean = true

    /**
     * Page the pager opens on. It starts at 1 and is replaced by the position of the hot tab when
     * one is found.
     */
    private var hotTabIndex = 1

    /**
     * Kept so that onDestroyView can unregister the same instance that was registered.
     */
    private var appStatusListener: Utils.OnAppStatusChangedListener? = null
    companion object {
        @JvmStatic
        fun newInstance(isFootball: Boolean): MatchFragment {
            // Read back in onViewCreated, where a missing argument falls back to football.
            val args = Bundle().apply { putBoolean("KEY_IS_FOOTBALL", isFootball) }
            return MatchFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Runs from onViewCreated, so every time the view is recreated the tabs are reloaded and a new
     * app-status listener is registered.
     */
    fun initData() {
        loadTabs()
        initListener()
    }

    private fun initListener() {
        // Registered on every initData call and removed again in onDestroyView.
        val listener = object : Utils.OnAppStatusChangedListener {
            // When the sport's time helper reports that a prompt is due, the selections in every
            // page are cleared, and then the helper records the prompt as shown. Exceptions thrown
            // here are swallowed.
            override fun onForeground(activity: Activity) {
                LogUtils2.debug("appStatus", "onForeground")
                try {
                    if (this@MatchFragment.isFootball) {
                        val matchTimeHelper = FootballMatchTimeHelper
                        if (matchTimeHelper.shouldShowPrompt()) {
                            refreshAllFragments()
                            matchTimeHelper.markPromptShown()
                        } else {
                            LogUtils2.debug("sjp", "isFootball shouldClear  false")
                        }
                    } else {
                        val matchTimeHelper = BasketballMatchTimeHelper
                        if (matchTimeHelper.shouldShowPrompt()) {
                            LogUtils2.debug("sjp", "basketball shouldClear  true")
                            refreshAllFragments()
                            matchTimeHelper.markPromptShown()
                        } else {
                            LogUtils2.debug("sjp", "basketball shouldClear  false")
                        }
                    }
                } catch (e: Exception) {

                }

            }

            override fun onBackground(activity: Activity) {
                LogUtils2.debug("appStatus", "onBackground")
            }
        }
        appStatusListener = listener
        AppUtils.registerAppStatusChangedListener(listener)
    }

    /**
     * Does nothing when there are no fragments. The offscreen limit equals the page count, so each
     * page stays alive once created.
     */
    private fun setupViewPager() {
        if (fragments.size > 0) {
            val adapter = BaseFragmentPagerAdapter(
                childFragmentManager,
                1,
                fragments
            )
            binding.vpMatch.adapter = adapter
            binding.tabLayout.setViewPager(binding.vpMatch)
            binding.vpMatch.offscreenPageLimit = fragments.size
            // Set after the adapter is attached. For example, with tabs [follow, all, hot] and the
            // hot tab at index 2, the pager opens on the third page.
            binding.vpMatch.currentItem = hotTabIndex
        }
    }

    /**
     * Rebuilds the fragments from tabList and skips any tab for which create returns null. If
     * several tabs carry a hot id, the last one wins as hotTabIndex.
     */
    private fun initFragments() {
        fragments.clear()
        tabList.forEachIndexed { index, it ->
            val title = it.title
            val apiUrl = it.apiUrl
            if(it.tabId == "footballMatchListHot" || it.tabId == "basketballMatchListHot" ){
                hotTabIndex = index
            }
            val isFollowTab = this@MatchFragment.isFollowTab(it)
            val isSingleIssue = this@MatchFragment.isSingleIssue(it)
            val isSfcTab = it.tabId == "footballMatchListJczq"
            val fragment = MatchRecycleListFragment.create(apiUrl, isFootball, isFollowTab, isSingleIssue,isSfcTab)
            if (fragment != null) {
                fragment.setTabId(it.tabId)
                fragment.setTitle(title)
                fragments.add(fragment)

            }
        }
        setupViewPager()
        // Pager hook: returning true for a follow tab while logged out blocks the move and opens
        // the login route.
        binding.tabLayout.setVpShouldInterceptListener {
            val result = isLoginRequiredAt(it)

            if (result) {
                navigateToLogin()
            }

            result
        }
        binding.tabLayout.setOnInterceptListener { position ->
            onTabIntercept(position)
        }
        // On selection, follow and sfc tabs call onLoadEnd and all other tabs call onLoadStart.
        // updateTabBarAction applies the same rule on resume.
        binding.vpMatch.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                LogUtils2.debug("sjp","onPageSelected")
                if (this@MatchFragment.isFollowTab(this@MatchFragment.tabList.get(position)) || this@MatchFragment.isSfcTab(
                        this@MatchFragment.tabList.get(position)
                    )
                ) {
                    this@MatchFragment.tabBarController?.onLoadEnd()
                } else {
                    this@MatchFragment.tabBarController?.onLoadStart()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * True only for a follow tab while the user is logged out. The position has to be a valid
     * tabList index.
     */
    private fun isLoginRequiredAt(position: Int): Boolean {
        return isFollowTab(tabList.get(position)) && !userService.isLoggedIn()
    }

    private fun isSingleIssue(it: MatchTabBean): Boolean {
        // The flag is compared against the string "1", so null or any other value gives false.
        return "1".equals(it.isIssueNoType)
    }

    fun isFollowTab(matchTabBean: MatchTabBean): Boolean {
        return matchTabBean.tabId == "myFollowBasketballMatches" || matchTabBean.tabId == "myFollowFootballMatches"
    }

    fun isSfcTab(matchTabBean: MatchTabBean): Boolean {
        return matchTabBean.tabId == "footballMatchListSfc"
    }

    /**
     * Clears selections only in MatchRecycleListFragment pages and leaves other BaseFragment pages
     * untouched.
     */
    fun refreshAllFragments() {
        fragments.forEach {
            if (it is MatchRecycleListFragment) {
                it.clearSelections()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate<FootballMatchFragmentBinding>(
            inflater,
            R.layout.football_match_fragment,
            container,
            false
        )
        return binding.getRoot()
    }

    private fun initView() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read before initData so that loadTabs and the foreground handler use the right sport.
        isFootball = arguments?.getBoolean("KEY_IS_FOOTBALL") ?: true
        initView()
        initData()
    }

    override fun onDestroyView() {
        // Pairs with the registration in initListener, so the listener does not outlive the view
        // whose pages it clears.
        appStatusListener?.let { AppUtils.unregisterAppStatusChangedListener(it) }
        appStatusListener = null
        super.onDestroyView()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each page first receives the parent's hidden state and then gets its own onHiddenChanged
        // call.
        if (fragments.isNotEmpty()) {
            fragments.forEach {
                it.onParentHiddenChanged(hidden)
                it.onHiddenChanged(hidden)
            }
        }
    }

    override fun userVisibleHintChanged() {
        super.userVisibleHintChanged()
        if (fragments.size > 0) {
            fragments.forEach {
                // Passes this fragment's current visibility down to each page.
                it.setParentUserVisibleHint(checkIfUserVisible())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateTabBarAction()
        // The tab bar is updated for the current page first, and then a logged-out user is moved
        // off a follow tab.
        redirectIfLoginRequired()
    }

    private fun redirectIfLoginRequired() {
        if (tabList.isEmpty()) return
        // Uses the pager's current position. For example, a logged-out user sitting on the follow
        // tab is moved to position 1.
        val currentTab = tabList[binding.vpMatch.currentItem]
        val requiresLogin = !userService.isLoggedIn() && this.isFollowTab(currentTab)

        if (requiresLogin) {
            binding.vpMatch.currentItem = 1
        }
    }

    /**
     * Opens league selection on the current page, but only when that page is a
     * MatchRecycleListFragment.
     */
    fun refreshCurrentFragment() {
        if (fragments.size > 0) {
            val fragment: BaseFragment? =
                fragments.get(binding.vpMatch.currentItem)
            if (fragment is MatchRecycleListFragment) {
                fragment.openLeagueSelect()
            }
        }
    }

    private fun updateTabBarAction() {
        if (tabList.isEmpty()) return
        val currentTab = tabList[binding.vpMatch.currentItem]
        if (!isSfcTab(currentTab) && !isFollowTab(currentTab)) {
            tabBarController?.onLoadStart()
        } else {
            tabBarController?.onLoadEnd()
        }
    }

    /**
     * An empty result keeps the previous tabList but still rebuilds the fragments from it, while a
     * failure changes nothing. Without a context no request is made.
     */
    private fun loadTabs() {
        val listener: MatchTabListener = object : MatchTabListener {
            override fun onTabsLoaded(tabDataList: List<MatchTabBean>) {
                if (tabDataList.isNotEmpty()) {
                    tabList.clear()
                    tabList.addAll(tabDataList)
                }
                initFragments()
            }

            override fun onTabsFailed() {
            }
        }
        context?.let { MatchTabPresenter(it, listener).loadTabs(isFootball) }
    }

    private fun onTabIntercept(position: Int) {

        val result = isLoginRequiredAt(position)
        if (result) {
            // Returns to the strip's current position without animation, so the pager does not
            // stay on the locked tab.
            binding.vpMatch.setCurrentItem(binding.tabLayout.currentPosition, false)
            navigateToLogin()
        } else {
            binding.vpMatch.setCurrentItem(position)
        }
    }

    private fun navigateToLogin() {
        RouterUtils.navigateToUrl("/user/login")
    }

    /**
     * Returns the live list itself, so changes made by callers affect the lookups by pager
     * position.
     */
    fun getTabList(): MutableList<MatchTabBean> {
        return tabList
    }
}
