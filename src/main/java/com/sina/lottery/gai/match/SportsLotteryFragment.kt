/*
 * Shows the sports lottery screen: a header with search and follow shortcuts, and a tab bar linked
 * to a ViewPager of expert pages. The view is inflated once and kept, and tab data is requested
 * from SportsLotteryTabBiz. Its callbacks build one ExpertHomeFragment per shown tab, wire up the
 * adapter and style the tabs. A tab to open can arrive at any time as a sticky event: it is stored
 * as pendingTabType and applied at once if tabs are loaded, or else on the first load. Hidden and
 * visibility changes of this fragment are passed down to every child page.
 */
package com.sina.lottery.gai.match

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.event.EventBusHelper
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.event.SportsLotteryTabEventMessage
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.ui.TabStyleHelper
import com.sina.lottery.common.ui.setMarginTopWithStatusBar
import com.sina.lottery.gai.R
import com.sina.lottery.gai.expert.ui.ExpertHomeFragment
import com.sina.lottery.gai.match.entity.SportLotteryTabEntity
import com.sina.lottery.gai.match.tabs.OnSportsLotteryTabListener
import com.sina.lottery.gai.match.tabs.SportsLotteryTabBiz
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.find

/**
 * 名称: 竞彩
 */
class SportsLotteryFragment : BaseFragment(), OnSportsLotteryTabListener {
    /**
     * Kept across view recreation; onCreateView inflates and initializes only while this is null,
     * so initView and initData run once per fragment instance.
     */
    private var rootView: View? = null
    private var constraintRoot: ConstraintLayout? = null
    private var tabLayout: TabLayout? = null
    private var followIcon: ImageView? = null
    private var searchIcon: ImageView? = null
    private var toolGroup: Group? = null
    private var viewPager: ViewPager? = null
    /**
     * Child pages in tab order; they are rebuilt on every onTabsLoaded and are also the targets of
     * forwarded visibility changes and reselect refreshes.
     */
    val fragments = mutableListOf<BaseFragment>()
    /**
     * Set true after the first load that produced at least one page. It decides whether
     * setCurrentTab jumps at once or leaves the pending type for onTabsLoaded.
     */
    private var tabsLoaded: Boolean = false
    /**
     * Tab type from the latest sticky event, set to expert when the event carries no type.
     */
    private var pendingTabType: String? = null
    /**
     * Stays null until a load yields at least one page; while it is null, the tab listeners and
     * onTabsFailed do no styling.
     */
    private var pagerAdapter: BaseFragmentPagerAdapter? = null
    fun analyticPage() {
        EventTracker.onPageStart(context, "spottery")
    }

    fun initView() {
        rootView?.run {
            constraintRoot = find<ConstraintLayout>(R.id.consRoot)
            find<ConstraintLayout>(R.id.sport_header).setMarginTopWithStatusBar(0f)
            tabLayout = find<TabLayout>(R.id.tab_layout)
            followIcon = find<ImageView>(R.id.iv_follow)
            searchIcon = find<ImageView>(R.id.iv_search)
            toolGroup = find<Group>(R.id.group_tool)
            viewPager = find<ViewPager>(R.id.content_view_pager)
            setupClickListeners()
            setupTabListener()
            // The close icon only hides the tip bar and records nothing, so the bar shows again
            // for a new fragment instance.
            val tipview = find<LinearLayout>(R.id.ll_shwo_tip_page)
            val imgClose = findViewById<ImageView>(R.id.ivClose)
            imgClose.setOnClickListener { tipview.visibility = View.GONE }
        }
    }

    private fun initData() {
        // Results come back through this fragment's OnSportsLotteryTabListener methods,
        // onTabsLoaded or onTabsFailed.
        val tabsBiz = SportsLotteryTabBiz(context, this)
        tabsBiz.requestTabs()
    }

    private fun setupClickListeners() {
        searchIcon?.setOnClickListener { RouterUtils.getPostcard("/app/search").navigation() }
        toolGroup?.run {visibility = View.VISIBLE}
        followIcon?.setOnClickListener {
            val isSportParams : HashMap<String, String> = HashMap()
            isSportParams["tabId"]="follow_expert_sport"
            RouterUtils.navigateWithParams("/personal/myFollow", isSportParams)
        }
    }

    private fun setupTabListener() {
        tabLayout?.run {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    //刷新各tab的选中样式
                    tabLayout?.run {
                        // Every tab is reset to the unselected style before the chosen one is
                        // styled. Because run is inline, a missing adapter returns out of
                        // onTabSelected entirely and leaves the styles unchanged.
                        for (index in 0 until tabCount) {
                            val item = getTabAt(index) ?: continue
                            val adapter = pagerAdapter ?: return
                            TabStyleHelper.updateTabState(false, item, adapter, requireContext())
                        }
                        val adapter = pagerAdapter ?: return
                        TabStyleHelper.updateTabState(true, tab, adapter, requireContext())
                        invalidate()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    pagerAdapter?.let {
                        TabStyleHelper.updateTabState(false,tab,it,requireContext())
                    }

                }

                // Tapping the current tab again scrolls and refreshes every child page, not only
                // the visible one.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    for (pagerFragment in fragments) {
                        pagerFragment.scrollToTopAndRefreshPage()
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Later calls return the same view, which keeps its listeners and pages.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sport_lottery, container, false)
            initView()
            initData()
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page-start tracking runs on each view creation and again whenever onHiddenChanged
        // reports that the fragment is shown.
        analyticPage()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        LogUtils2.debug("sjp",SportsLotteryFragment::class.java.toString()+"onHidenChange")
        super.onHiddenChanged(hidden)
        // Each child page gets the change twice, through onParentHiddenChanged and through its own
        // onHiddenChanged.
        if (fragments.isNotEmpty()){
            for (fragment in fragments){
                fragment.onParentHiddenChanged(hidden)
                fragment.onHiddenChanged(hidden)
            }
        }
        if (!hidden) {
            analyticPage()

        }
    }

    override fun userVisibleHintChanged() {
        super.userVisibleHintChanged()

        if (fragments.isNotEmpty()){
            for (fragment in fragments){
                // Each child page receives this fragment's current visibility as its parent hint.
                fragment.setParentUserVisibleHint(checkIfUserVisible())
            }
        }
    }

    /**
     * Example: with three tabs where ifShow is false for the middle one, two pages are built at
     * indexes 0 and 1, and a pending type equal to the second page's tabId selects index 1. The !!
     * throws if newInstance returns null.
     */
    override fun onTabsLoaded(tabs: List<SportLotteryTabEntity>) {
        fragments.clear()
        tabLayout?.removeAllTabs()
        tabs.forEach { tab ->
            if (tab.ifShow()){
                ExpertHomeFragment.newInstance(tab.type)!!.run {
                    tabId = tab.type
                    title = tab.title
                    fragments.add(this)
                }
            }
        }
        if (fragments.isNullOrEmpty().not()) {
            pagerAdapter = BaseFragmentPagerAdapter(childFragmentManager, 1, fragments)
            viewPager!!.adapter = pagerAdapter
            // setupWithViewPager recreates the tab entries from the adapter's pages, which
            // replaces the tabs removed above.
            tabLayout!!.setupWithViewPager(viewPager)
            // The pending type is applied here only on the first load; after that, setCurrentTab
            // jumps directly. A null or blank pending type, or one that matches no tabId, leaves
            // the pager on the first page.
            if (tabsLoaded == false && pendingTabType?.isNullOrBlank()==false) {
                for (i in fragments.indices) {
                    if (TextUtils.equals(pendingTabType, fragments[i].tabId)) {
                        viewPager?.let {
                            it.currentItem = i
                        }
                        break
                    }
                }
            }
            tabsLoaded = true
        }
        //设置tab样式
        val layout = tabLayout ?: return
        val adapter = pagerAdapter ?: return
        val startPage = viewPager?.currentItem ?: 0
        TabStyleHelper.setupTabs(layout, adapter, requireContext())
        // Moves to the page chosen above afterwards: the first page, or the pending tab jumped to
        // above.
        viewPager?.let { it.currentItem = startPage }
    }

    /**
     * On failure, the tabs are styled from the adapter of an earlier successful load if there is
     * one. Without an adapter nothing happens and the tab bar stays empty.
     */
    override fun onTabsFailed() {
        val layout = tabLayout ?: return
        val adapter = pagerAdapter ?: return
        TabStyleHelper.setupTabs(layout, adapter, requireContext())
    }

    /**
     * As a sticky subscriber, this also receives a request posted before registration. Removing
     * the event afterwards keeps later registrations from applying it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun setCurrentTab(message: SportsLotteryTabEventMessage?) {
        message?.apply {
            pendingTabType = type ?: "expert"
            LogUtils2.debug("收到一级Tab定位", " ${tabsLoaded}${type}")
            // Before the tabs load, this only records the type for onTabsLoaded. A type that
            // matches no tabId leaves the current page unchanged.
            if (tabsLoaded==true) {
                for (i in fragments.indices) {
                    if (TextUtils.equals(pendingTabType, fragments[i].tabId)) {
                        viewPager?.let {
                            it.currentItem = i
                        }
                        break
                    }
                }
            }
            EventBusHelper.getInstance().removeStickyEvent(message)
        }
    }
}
