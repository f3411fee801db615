/*
 * Builds the expert home page on top of CommonPageView. bindMainEntity clears the header container
 * and fills it with a focus banner, a nav strip, a marquee and a ranking block, and rebuilds or
 * refreshes the document-tab ViewPager, either in the order the entity lists or in a fixed order.
 * Sticky LotterySubTabEventMessage events and the first docTab binding share selectedTabType and
 * initialized to jump to a matching tab and collapse the app bar. The object registers with the
 * event bus when constructed and unregisters only through its ON_DESTROY lifecycle callback.
 * setAutoPlay starts or stops the banner and marquee from the latest bind.
 */
package com.sina.lottery.lotto.expert.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FragmentUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sina.lottery.base.event.EventBusHelper
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.DialogSafetyChecker
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.adapter.FocusImageAdapter
import com.sina.lottery.common.entity.FocusOpenEntity
import com.sina.lottery.common.entity.NewsOpenEntity
import com.sina.lottery.common.entity.TitleAndSelectedFlag
import com.sina.lottery.common.frame.IOpenService
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.ui.CommonPageView
import com.sina.lottery.common.ui.HorizontalRvAndIndicatorView
import com.sina.lottery.common.ui.MoreView
import com.sina.lottery.common.ui.TabTitleAndListView
import com.sina.lottery.common.ui.setHorizontalPaddingLayout
import com.sina.lottery.common.widget.VerticalTextview
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.expert.entity.ExpertMainEntity
import com.sina.lottery.lotto.expert.entity.HomeTabEntity
import com.sina.lottery.lotto.expert.entity.ItemMarqueeEntity
import com.sina.lottery.lotto.expert.entity.ItemRankingEntity
import com.sina.lottery.lotto.expert.entity.LotterySubTabEventMessage
import com.sina.lottery.lotto.expert.entity.ZhanjiEntity
import com.sina.lottery.lotto.navigation.ExpertNavigator
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DigitalLotteryExpertViewImpl(
    private val context: Context,
    private val fragmentManager: FragmentManager
) : CommonPageView(), LifecycleObserver {
    /**
     * Shared by reference with pagerAdapter, so updateDocTabs changes this list in place and then
     * notifies the adapter; assigning a new list here would leave the adapter on the old one.
     */
    val fragments = mutableListOf<BaseFragment>()

    private val pagerAdapter = BaseFragmentPagerAdapter(fragmentManager, fragments)

    private var banner: Banner<FocusOpenEntity, FocusImageAdapter>? = null
    private var marqueeTextView: VerticalTextview? = null
    private var marqueeButton: TextView? = null

    /**
     * The docTab list the current fragments were built from; it is compared with new data to
     * choose between rebuilding and refreshing, and showLotteryTab searches it for a type.
     */
    private val tabEntities = mutableListOf<HomeTabEntity>()
    /**
     * Lottery type from the latest sticky event; an empty value means no tab was requested.
     */
    private var selectedTabType: String = ""
    /**
     * Stays false until the first non-empty docTab list is bound; until then showLotteryTab only
     * stores the type and updateDocTabs applies it.
     */
    private var initialized = false

    /**
     * Index of the visible ranking fragment among the entries with a non-blank apiUrl; kept across
     * rebinds and reset to 0 when out of range.
     */
    private var rankingPos = 0

    /**
     * Fragments that addRankingView handed to fragmentManager, kept so bindMainEntity can remove
     * them before the block is built again.
     */
    private val rankingFragments = mutableListOf<BaseFragment>()

    /**
     * Resolved once through the router; when it is null, banner and marquee clicks do nothing
     * because of the safe calls.
     */
    private var openService: IOpenService? =
        RouterUtils.getServiceByPath("/app/openService") as IOpenService?

    init {
        // A pending sticky event is delivered during this call, while initialized is still false,
        // so its type is only stored for updateDocTabs to apply later.
        EventBusHelper.getInstance().register(this)
    }

    /**
     * Hides the fragment at impl.rankingPos, shows the clicked one and records the new position;
     * the list must be the same filtered list the tab titles were built from, so that click
     * positions index it.
     */
    class RankingItemClickListener(private val list: List<BaseFragment>, private val impl: DigitalLotteryExpertViewImpl) : OnItemClickListener {

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val hideFragment = list[impl.rankingPos]
            val showFragment = list[position]
            FragmentUtils.hide(hideFragment)
            FragmentUtils.show(showFragment)
            impl.rankingPos = position
        }
    }

    /**
     * Adds nothing for a null or empty list. It creates one ranking fragment per entry with a
     * non-blank apiUrl and adds them all to the fl container, where only the one at rankingPos is
     * shown.
     */
    private fun addRankingView(rank: List<ItemRankingEntity>?) {
        rank?.let {
            if (it.isNotEmpty()) {
                val view = LayoutInflater.from(context).inflate(R.layout.include_home_expert_ranking, null)
                val fl = view.findViewById<FrameLayout>(R.id.fl)
                val tabTitleAndListView = view.findViewById<TabTitleAndListView>(R.id.tabTitleAndList)
                val titlesAndSelected = mutableListOf<TitleAndSelectedFlag>()
                val moreView = view.findViewById<MoreView>(R.id.moreView)
                val tabFragments = mutableListOf<BaseFragment>()

                getHeaderContainer()?.addView(view)
                tabFragments.clear()
                // Example: three entries with one blank apiUrl give two fragments, so a saved
                // rankingPos of 2 resets to 0 and stays a valid index.
                if (rankingPos >= it.count { e -> !e.apiUrl.isNullOrBlank() }) rankingPos = 0
                it.forEachIndexed { index, entity ->
                    val url = entity.apiUrl
                    if (!url.isNullOrBlank()) {
                        val fragment = HomeExpertRankingFragment.FACTORY.newInstance(url)
                        fragment.title = entity.title
                        fragment.tabId = entity.tabId
                        tabFragments.add(fragment)
                        titlesAndSelected.add(TitleAndSelectedFlag(entity.title ?: "", index == rankingPos))
                    }
                }
                tabTitleAndListView.bindTabs("热门专家", titlesAndSelected, RankingItemClickListener(tabFragments,this))
                // When the checker refuses, the fragments are still recorded in rankingFragments,
                // and the isAdded check in bindMainEntity skips them later.
                if (DialogSafetyChecker.canShowDialog(fragmentManager, context)) {
                    FragmentUtils.add(fragmentManager, tabFragments.toList(), R.id.fl, rankingPos)
                }
                rankingFragments.addAll(tabFragments)
                // The More view opens the full rank list for whichever tab is selected at click
                // time.
                moreView.setOnClickListener { openRankList(tabFragments, tabTitleAndListView, it) }
            }
        }
    }

    /**
     * Reads the tabId of the fragment at the selected tab and passes it as the "tabId" extra,
     * which DigitalRankListActivity maps to a page index.
     */
    private fun openRankList(tabFragments: List<BaseFragment>, tabList: TabTitleAndListView, it: View?) {
        val position = tabList.getSelectedPos()
        val tabId = tabFragments[position].tabId
        ARouter.getInstance().build("/lottoExpert/rankList").withString("tabId",tabId).navigation()
    }

    /**
     * Waits 500 ms and posts on the app bar view, then collapses it with animation.
     */
    private fun collapseAppBarDelayed() {
        getAppBar()?.postDelayed({ collapseAppBar(this) }, 500)
    }

    private fun collapseAppBar(impl: DigitalLotteryExpertViewImpl) {
        impl.getAppBar()?.setExpanded(false, true)
    }

    /**
     * Equality rests on each HomeTabEntity's toString. Any size difference or any differing string
     * at the same index counts as a change, and two empty lists count as unchanged.
     */
    private fun isTabListChanged(oldEntities: List<HomeTabEntity>, newEntities: List<HomeTabEntity>): Boolean {
        if (oldEntities.size != newEntities.size) return true
        for (i in oldEntities.indices) {
            if (!TextUtils.equals(oldEntities[i].toString(), newEntities[i].toString())) {
                return true
            }
        }
        return false
    }

    /**
     * A changed tab list rebuilds one doc fragment per tab; an unchanged one jumps to the first
     * page, refreshes it and marks the other doc fragments for refresh. Null or empty input
     * changes nothing.
     */
    private fun updateDocTabs(docTab: List<HomeTabEntity>?) {
        docTab?.let {
            if (it.isNotEmpty()) {
                if (isTabListChanged(tabEntities, docTab)) {
                    fragments.clear()
                    docTab.forEach { tab ->
                        fragments.add(LotteryDocRecommendFragment.newInstance(tab.apiUrlOnline).also {
                            it.title = tab.title
                        })
                    }
                    pagerAdapter.notifyDataSetChanged()
                    getTabStrip()?.notifyDataSetChanged()
                    tabEntities.clear()
                    tabEntities.addAll(it)
                } else {
                    getViewPager()?.apply {
                        // Setting page 0 first means the fragment scrolled and refreshed below is
                        // always the first one.
                        currentItem = 0
                        if (currentItem < fragments.size) {
                            fragments.forEachIndexed { index, fragment ->
                                if (index == currentItem) {
                                    fragment.scrollToTopAndRefreshPage()
                                } else if (fragment is LotteryDocRecommendFragment) {
                                    fragment.setNeedsRefresh(true)
                                }
                            }
                        }
                    }
                }

                // Only the first binding applies a stored type. Example: a type matching the tab
                // at index 2 selects page 2 and collapses the app bar after 500 ms; the collapse
                // runs even when that index has no fragment.
                if (!initialized && !TextUtils.isEmpty(selectedTabType)) {
                    for (i in it.indices) {
                        val entity = it[i]
                        if (TextUtils.equals(selectedTabType, entity.type)) {
                            if (i < fragments.size)
                                getViewPager()?.currentItem = i
                            collapseAppBarDelayed()
                            break
                        }
                    }
                }
                // Set even when no tab matched, so later events switch tabs directly in
                // showLotteryTab.
                initialized = true
            }
        }
    }

    /**
     * Each call inflates a new banner and overwrites the banner field, so setAutoPlay reaches only
     * the latest one; pages loop every 5000 ms.
     */
    private fun addFocusBanner(focus: List<FocusOpenEntity>?) {
        focus?.let {
            if (it.isNotEmpty()) {
                val view = LayoutInflater.from(context).inflate(R.layout.include_banner, null)
                banner = view.findViewById(R.id.banner)
                banner?.let {
                    setHorizontalPaddingLayout(context, it)
                }
                getHeaderContainer()?.addView(view)
                banner!!.isAutoLoop(true)
                    .setLoopTime(5000)
                    .setIndicator(RectangleIndicator(context))
                    .setAdapter(FocusImageAdapter(it))
                    .setOnBannerListener { o, position -> onBannerClick(o, position) }
                    .start()
            }
        }
    }

    /**
     * A null item is ignored; any other item is cast to FocusOpenEntity and opened through
     * openService.
     */
    private fun onBannerClick(o: Any?, i: Int) {
        o?.let {
            val data = it as FocusOpenEntity
            openService?.open(context, it)
        }
    }

    /**
     * Shown only when items is non-empty and ifShow() is true. For example, items A (title), B
     * (longTitle only) and C (title) give the lines [A, C] and clickData [A, C], while showArray
     * [A, B, C] goes to the full marquee list.
     */
    private fun addMarquee(zhanjiEntity: ZhanjiEntity?) {
        zhanjiEntity?.let {
            val items = zhanjiEntity.items
            val showArray = arrayListOf<ItemMarqueeEntity>()
            val clickData = arrayListOf<ItemMarqueeEntity>()
            if (!items.isNullOrEmpty() && it.ifShow()) {
                val view = LayoutInflater.from(context).inflate(R.layout.include_marquee, null)
                marqueeTextView = view.findViewById(R.id.tv_marquee_content)
                marqueeButton = view.findViewById(R.id.tv_marquee_btn)
                marqueeTextView?.apply {
                    setTextStyle(14f, 0, this@DigitalLotteryExpertViewImpl.context.resources.getColor(R.color.color_size_b))
                    setTextStillTime(3000)
                    setAnimTime(300)
                }
                getHeaderContainer()?.addView(view)
                val newItems = mutableListOf<String>()
                showArray.clear()
                clickData.clear()
                items.forEach { item ->
                    if (!TextUtils.isEmpty(item.title) || !TextUtils.isEmpty(item.longTitle)) {
                        showArray.add(item)
                    }
                    if (!TextUtils.isEmpty(item.title)) {
                        newItems.add(item.title!!)
                        clickData.add(item)
                    }
                }
                marqueeTextView!!.setTextList(newItems)
                marqueeTextView!!.setOnItemClickListener { position -> onMarqueeItemClick(clickData, position) }
                marqueeButton?.setOnClickListener { v -> onMarqueeButtonClick(showArray, v) }
                // More than one line scrolls automatically and a single line is shown without
                // scrolling; with no titled items the view stays empty.
                if (newItems.size > 1) {
                    marqueeTextView!!.startAutoScroll()
                } else if (newItems.size == 1) {
                    marqueeTextView!!.showPosition(0)
                }
            }
        }
    }

    private fun onMarqueeItemClick(clickData: List<ItemMarqueeEntity>, i: Int) {
        // Positions past clickData are ignored, because the scroller's positions follow newItems,
        // which has the same order and length as clickData.
        if (i >= clickData.size) return
        LogUtils2.debug("click", "clickDate$i")
        openService?.open(context, clickData[i])
    }

    private fun onMarqueeButtonClick(list: ArrayList<ItemMarqueeEntity>, v: View?) {
        ExpertNavigator.openMarqueeList(context, list)
    }

    /**
     * Does nothing for a null or empty list, and adds nothing when populateNavItems returns null.
     */
    fun addNavView(navViewList: List<NewsOpenEntity>?) {
        if (navViewList == null || navViewList.isEmpty()) return
        val navView = HorizontalRvAndIndicatorView(context)
        navView.populateNavItems(navViewList, true, null)?.let {
            getHeaderContainer()?.addView(it)
        }
    }

    /**
     * Works only on the banner and marquee from the latest bind; before any bind both are null and
     * nothing happens.
     */
    fun setAutoPlay(play: Boolean) {
        if (banner != null) {
            if (play) {
                banner?.start()
            } else {
                banner?.stop()
            }
        }

        if (marqueeTextView != null) {
            if (play) {
                marqueeTextView!!.startAutoScroll()
            } else {
                marqueeTextView!!.stopAutoScroll()
            }
        }
    }

    /**
     * Without this lifecycle callback the object would stay registered with the event bus.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        EventBusHelper.getInstance().unregister(this)
    }

    /**
     * Connects the shared pagerAdapter and the tab strip to the pager; on each page change it
     * passes the app bar's current state to the selected doc fragment.
     */
    override fun initView(view: View?) {
        super.initView(view)
        getTitleText()?.visibility = View.VISIBLE
        getTipsLayout()?.visibility = View.VISIBLE

        getViewPager()?.adapter = pagerAdapter
        getTabStrip()?.setViewPager(getViewPager())
        getTabStrip()?.setSelectedTabBold(true)
        getViewPager()?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                if (position < fragments.size) {
                    val fragment = fragments[position]
                    if (fragment is LotteryDocRecommendFragment) {
                        fragment.onPanelStateChanged(getAppBarState())
                    }
                }
            }
        })
    }

    /**
     * Runs on the posting thread. A null event clears selectedTabType. Once the page is
     * initialized, a matching tab is selected and the app bar collapses at once, without the delay
     * used in updateDocTabs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun showLotteryTab(event: LotterySubTabEventMessage?) {
        val lotteryType = if (event != null) event.lotteryType else ""
        selectedTabType = lotteryType
        LogUtils2.debug("收到Event", "$initialized$selectedTabType")
        if (initialized && !TextUtils.isEmpty(selectedTabType)) {
            for (i in tabEntities.indices) {
                if (TextUtils.equals(selectedTabType, tabEntities[i].type)) {
                    if (i < fragments.size) {
                        getViewPager()?.currentItem = i
                        getAppBar()?.setExpanded(false, true)
                    }
                    return
                }
            }
        }
        if (event != null) {
            // Once a tab is matched the method returns before this point; otherwise the type is
            // kept in selectedTabType and the sticky event is dropped.
            EventBusHelper.getInstance().removeStickyEvent(event)
        }
    }

    /**
     * Each call rebuilds the header from scratch and first removes the previous ranking fragments,
     * so they do not pile up in the manager; doc tabs are updated in place rather than cleared.
     * With an order list, only the known keys are handled, in the listed order, and a repeated key
     * adds its section twice; a null order uses a fixed order with docTab last.
     */
    fun bindMainEntity(mainEntity: ExpertMainEntity) {
        getHeaderContainer()?.removeAllViews()
        rankingFragments.forEach { f -> if (f.isAdded) FragmentUtils.remove(f) }
        rankingFragments.clear()
        val order = mainEntity.order
        if (order != null) {
            for (type in order) {
                when (type) {
                    "focus" -> {
                        addFocusBanner(mainEntity.focus)
                    }

                    "nav" -> {
                        addNavView(mainEntity.nav)
                    }

                    "zhanJi" -> {
                        addMarquee(mainEntity.zhanJi)
                    }

                    "docTab" -> {
                        updateDocTabs(mainEntity.docTab)
                    }

                    "ranking" -> {
                        addRankingView(mainEntity.ranking)
                    }
                }
            }
        } else {
            addFocusBanner(mainEntity.focus)
            addNavView(mainEntity.nav)
            addMarquee(mainEntity.zhanJi)
            addRankingView(mainEntity.ranking)
            updateDocTabs(mainEntity.docTab)
        }

    }

}
