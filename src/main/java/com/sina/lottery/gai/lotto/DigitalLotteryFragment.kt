/*
 * Hosts the digital lottery page, a TabLayout bound to a ViewPager whose pages are child fragments
 * built from a tab list fetched by DigitalLotteryTabBiz. initView wires the views and the tab
 * listener and then starts that fetch. The onGetTabsSuccess and onGetTabsFailed callbacks rebuild
 * `fragments`, the pager adapter and the tabs. A sticky DigitalLotteryTabEventMessage stores a
 * target tab and game type: it jumps to that page at once if pages already exist, and otherwise
 * the stored tab picks the initial page when the tab list arrives. Hidden and visibility changes
 * are passed on to every child page.
 */
package com.sina.lottery.gai.lotto

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.event.EventBusHelper
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.display.ScreenUtils
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.event.DigitalLotteryTabEventMessage
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.ui.TabStyleHelper
import com.sina.lottery.common.ui.setMarginTopWithStatusBar
import com.sina.lottery.gai.R
import com.sina.lottery.gai.lotto.entity.DigitalLotteryTabEntity
import com.sina.lottery.gai.lotto.handle.DigitalLotteryTabBiz
import com.sina.lottery.gai.lotto.handle.DigitalLotteryTabListener
import com.sina.lottery.lotto.expert.entity.LotterySubTabEventMessage
import com.sina.lottery.lotto.expert.ui.DigitalLotteryExpertFragment
import com.sina.lottery.lotto.expert.ui.OpenLotteryFragment
import com.sina.lottery.lotto.expert.ui.ZSTFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 数字彩- 预测推荐
 */

@Suppress("DEPRECATION")
class DigitalLotteryFragment : BaseFragment(), View.OnClickListener, DigitalLotteryTabListener {

    private var desTabId: String? = null //回显时需要定位到的tab：展示开奖、预测推荐
    private var desGameType: String? = null //回显时需要定位到的gameType:排列三、福彩3D
    /**
     * The view is cached, so it survives view recreation and initView runs only once per fragment
     * instance.
     */
    private var root: View? = null
    private var mContext: Context? = null
    private var mTabLayout: TabLayout? = null
    private var mPagerAdapter: BaseFragmentPagerAdapter? = null
    private var mViewPager: ViewPager? = null
    /**
     * Page list shared by the adapter, the tab listener (indexed by tab position) and
     * setCurrentTab.
     */
    private val fragments: MutableList<BaseFragment> = mutableListOf()
    private var tvSearch: ImageView? = null
    private var tvFollow: ImageView? = null
    private var groupFollow: Group? = null
    private var titleBarContainer: ConstraintLayout? = null
    private var needResetTabCustom = false

    /**
     * 统计
     */
    private fun analyticPage() {
        EventTracker.onPageStart(context, "lottery")
    }

    /**
     * The game type is forwarded only for the "expert" tab. For example, desTabId "open" with any
     * game type sends nothing, and so does a blank game type.
     */
    private fun postGameType(desTabId: String?, desGameType: String?) {
        if (desGameType == null || desGameType.isBlank()) {
            return
        }
        when (desTabId) {
            "expert" -> {
                val e = LotterySubTabEventMessage(desGameType)
                EventBusHelper.getInstance().post(e)
            }
        }

    }

    /**
     * Fallback of a single expert page titled with the first title_bar_tabs entry; it adds nothing
     * if mContext is still null.
     */
    private fun setDefaultFragments() {
        mContext?.let {
            val names = it.resources.getStringArray(R.array.title_bar_tabs)
            val fragment = DigitalLotteryExpertFragment.Factory.createInstance()
            fragment.setTitle(names[0])
            fragment.setTabId("expert")
            fragments.add(fragment)
        }
    }

    fun initView(root: View?) {
        ScreenUtils.getStatusBarHeight()
        root?.let {
            titleBarContainer = it.findViewById(R.id.constraint_layout)
            titleBarContainer?.setMarginTopWithStatusBar(0f)
            mTabLayout = it.findViewById(R.id.sliding_tab)
            tvSearch = it.findViewById(R.id.iv_search)
            tvFollow = it.findViewById(R.id.iv_follow)
            groupFollow = it.findViewById(R.id.group_follow)
            mViewPager = it.findViewById(R.id.view_pager)
            tvSearch?.setOnClickListener(this)
            tvFollow?.setOnClickListener(this)
            // Tab positions equal fragment indices because setupWithViewPager creates the tabs
            // from the adapter built on `fragments`.
            mTabLayout?.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    mTabLayout?.let { layout ->
                        // reset every tab first, then highlight the selected one
                        for (i in 0 until layout.tabCount) {
                            val tabAt = layout.getTabAt(i)
                            if (tabAt != null) {
                                // A null adapter returns from the whole onTabSelected, so the
                                // follow group's visibility is also left unchanged.
                                val adapter = mPagerAdapter ?: return
                                TabStyleHelper.updateTabState(false, tabAt, adapter, requireContext())
                            }
                        }
                        val adapter = mPagerAdapter ?: return
                        TabStyleHelper.updateTabState(true, tab, adapter, requireContext())
                    }
                    // The follow button shows only on the expert page; INVISIBLE keeps its layout
                    // space, so the title bar does not shift.
                    if (fragments[tab.position].getTabId() == "expert") {
                        groupFollow?.visibility = View.VISIBLE
                    } else {
                        groupFollow?.visibility = View.INVISIBLE
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val adapter = mPagerAdapter ?: return
                    TabStyleHelper.updateTabState(false, tab, adapter, requireContext())
                }

                // Reselecting any tab scrolls and refreshes every child page, not only the
                // reselected one.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    for (f in fragments) {
                        f.scrollToTopAndRefreshPage()
                    }
                }
            })
            // mContext is set in onAttach, which runs before onCreateView, and the request is made
            // once per cached root.
            DigitalLotteryTabBiz(mContext!!, this).getDigitalLotteryTab()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without a parent and reused on later calls, so the views, listeners
        // and tab request are set up only the first time.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_digital_lottery_layout, null)
            initView(root)

        }
        return root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard avoids a second registration when onViewCreated runs again for the cached
        // root, since unregistering waits until onDestroy.
        if (!EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().register(this)
        }
        analyticPage()

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.getInstance().unregister(this)
    }

    /**
     * Because the event is sticky, one posted before registration is still delivered when register
     * is called.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun setCurrentTab(e: DigitalLotteryTabEventMessage?) {
        if (e == null) {
            return
        }
        needResetTabCustom = true
        LogUtils2.debug("sjp", "desTab:${e.type}--${e.gameType}")
        // A null type falls back to the expert tab.
        desTabId = e.type ?: "expert"
        val gameType = e.gameType
        desGameType = gameType
        if (gameType != null) {
            //发送订阅，在对应fragment处理
            postGameType(desTabId!!, gameType)
        }
        // The last page whose tab id matches wins, and position 0 is used if none match. For
        // example, pages [expert, open, zst] with desTabId "open" give 1. With no pages yet, the
        // values are only stored for onGetTabsSuccess.
        if (fragments.size > 0) {
            var selectedPosition = 0
            for (i in fragments.indices) {
                if (TextUtils.equals(desTabId, fragments[i].getTabId())) {
                    selectedPosition = i
                }
            }
            mViewPager?.currentItem = selectedPosition
            mPagerAdapter?.notifyDataSetChanged()
        }
        // Removing the sticky event stops it from being delivered again on a later registration.
        EventBusHelper.getInstance().removeStickyEvent(e)
    }


    /**
     * Rebuilds every page from scratch; tabs whose ifShowTab() is false and unknown types add no
     * page.
     */
    override fun onGetTabsSuccess(tabs: MutableList<DigitalLotteryTabEntity>) {
        fragments.clear()
        mTabLayout?.removeAllTabs()
        var selectedPosition = 0
        tabs.forEachIndexed { index, digitalLotteryTabEntity ->
            if (digitalLotteryTabEntity.ifShowTab()) {
                if (desTabId == digitalLotteryTabEntity.type) {
                    // The index is read before the add, so it is the position the new page takes.
                    // For example, with [expert hidden, open, zst] and desTabId "zst", open goes
                    // to 0 and zst gets index 1.
                    selectedPosition = fragments.size
                }
                when (digitalLotteryTabEntity.type) {
                    "expert" -> {
                        val fragment = DigitalLotteryExpertFragment.Factory.createInstance()
                        fragment.setTitle(digitalLotteryTabEntity.title)
                        fragment.setTabId("expert")
                        fragments.add(fragment)
                    }
                    "open" -> {
                        val fragment = OpenLotteryFragment.newInstance()
                        fragment.setTitle(digitalLotteryTabEntity.title)
                        fragment.setTabId(digitalLotteryTabEntity.type)
                        fragments.add(fragment)
                    }
                    "zst" -> {
                        val fragment = ZSTFragment.newInstance()
                        fragment.setTitle(digitalLotteryTabEntity.title)
                        fragment.setTabId(digitalLotteryTabEntity.type)
                        fragments.add(fragment)
                    }
                }
            }
        }
        // An empty or fully hidden tab list still produces the default expert page.
        if (fragments.size <= 0) {
            setDefaultFragments()
        }
        mPagerAdapter = BaseFragmentPagerAdapter(childFragmentManager, 1, fragments)
        mViewPager!!.adapter = mPagerAdapter
        // setupWithViewPager recreates the tabs from the adapter's pages, after removeAllTabs
        // cleared the old ones.
        mTabLayout!!.setupWithViewPager(mViewPager)
        val tabLayout = mTabLayout ?: return
        val adapter = mPagerAdapter ?: return
        TabStyleHelper.setupTabs(tabLayout, adapter, requireContext())
        // selectedPosition is the page index, counting only the tabs that produced a fragment.
        mViewPager?.setCurrentItem(selectedPosition)

    }

    /**
     * On failure, the page shows only the default expert page, selected at 0.
     */
    override fun onGetTabsFailed() {
        mTabLayout?.removeAllTabs()
        setDefaultFragments()
        mPagerAdapter = BaseFragmentPagerAdapter(childFragmentManager, 1, fragments)
        mViewPager!!.adapter = mPagerAdapter
        mTabLayout!!.setupWithViewPager(mViewPager)
        val tabLayout = mTabLayout ?: return
        val adapter = mPagerAdapter ?: return
        TabStyleHelper.setupTabs(tabLayout, adapter, requireContext())
        mViewPager?.setCurrentItem(0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context

    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.iv_search -> {
                RouterUtils.getPostcard("/app/search").navigation()
            }
            // Opens the follow list route with tabId "follow_expert_digital".
            R.id.iv_follow -> {
                val params = HashMap<String, String>()
                params["tabId"] = "follow_expert_digital"
                RouterUtils.navigateWithParams("/personal/myFollow", params)
            }
        }
    }

    /**
     * Each child gets both callbacks, so pages reacting to either one stay in step. Page tracking
     * restarts every time this fragment is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (fragments.isNotEmpty()) {
            fragments.forEach {
                it.onParentHiddenChanged(hidden)
                it.onHiddenChanged(hidden)
            }
        }
        if (!hidden) {
            analyticPage()
        }
    }

    /**
     * Every child receives this fragment's current visibility from checkIfUserVisible().
     */
    override fun userVisibleHintChanged() {
        super.userVisibleHintChanged()
        if (fragments.isNotEmpty()) {
            fragments.forEach {
                it.setParentUserVisibleHint(checkIfUserVisible())
            }
        }
    }
}
