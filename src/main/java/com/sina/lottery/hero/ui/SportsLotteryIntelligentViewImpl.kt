/*
 * Fills a page with a header of up to three sections (a banner carousel, a horizontal navigation
 * strip and a paged expert ranking) above a tab strip of article list fragments. bindEntity clears
 * the header and adds the sections in the order the entity lists, or in a default order when it
 * lists none. updateDocTabs rebuilds the article fragments only when the tab list differs from the
 * last one applied; otherwise it returns to the first tab and refreshes it. The doc and ranking
 * fragment lists are changed in place and then passed on through notifyDataSetChanged. A sticky
 * event-bus message can remove one article tab, with registration in initView and removal on
 * ON_DESTROY.
 */
package com.sina.lottery.hero.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.sina.lottery.base.event.EventBusHelper
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.display.ScreenUtils
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.adapter.FocusImageAdapter
import com.sina.lottery.common.entity.FocusOpenEntity
import com.sina.lottery.common.frame.IOpenService
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.ui.CommonPageView
import com.sina.lottery.common.ui.setHorizontalPaddingLayout
import com.sina.lottery.common.widget.CustomViewPager
import com.sina.lottery.common.widget.PagerSlidingTabStrip
import com.sina.lottery.hero.R
import com.sina.lottery.hero.adapter.HeroNavAdapter
import com.sina.lottery.hero.entity.ItemDocTabEntity
import com.sina.lottery.hero.entity.ItemRankingEntity
import com.sina.lottery.hero.entity.NavOpenEntity
import com.sina.lottery.hero.entity.RemoveDocListEventMessage
import com.sina.lottery.hero.entity.SportsLotteryIntelligentEntity
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.textResource

class SportsLotteryIntelligentViewImpl(private val context: Context, private val fragmentManager: FragmentManager) : CommonPageView(), LifecycleObserver {
    private var banner: Banner<FocusOpenEntity, FocusImageAdapter>? = null

    /**
     * Looked up from the router by path and may be null, in which case banner and nav clicks open
     * nothing.
     */
    private var openService: IOpenService? = RouterUtils.getServiceByPath("/app/openService") as IOpenService?

    private val docFragments = mutableListOf<BaseFragment>()
    /**
     * The adapter is built over docFragments, which is later changed in place, and each change is
     * followed by notifyDataSetChanged on the adapter and tab strip.
     */
    private val docPagerAdapter = BaseFragmentPagerAdapter(fragmentManager, docFragments)
    /**
     * Last tab list applied, compared with incoming tabs to decide whether fragments must be
     * rebuilt.
     */
    private var docTabs: MutableList<ItemDocTabEntity> = mutableListOf()

    private val rankingFragments = mutableListOf<BaseFragment>()
    private val rankingPagerAdapter = BaseFragmentPagerAdapter(fragmentManager, rankingFragments)

    fun getDocFragments(): List<BaseFragment> = docFragments

    /**
     * Compares the size first, then each entry's toString at the same index, so a reordering
     * counts as a change: [A, B] against [B, A] returns true, while equal strings in the same
     * order return false.
     */
    private fun isTabListChanged(old: List<ItemDocTabEntity>, new: List<ItemDocTabEntity>): Boolean {
        if (old.size != new.size) {
            return true
        }
        for (i in old.indices) {
            if (!TextUtils.equals(old[i].toString(), new[i].toString())) {
                return true
            }
        }
        return false
    }

    /**
     * 轮播图
     */
    private fun addFocusBanner(bannerFocusEntities: List<FocusOpenEntity>?) {
        if (bannerFocusEntities.isNullOrEmpty()) {
            return
        }
        val layoutView = LayoutInflater.from(context).inflate(R.layout.include_banner, null)
        banner = layoutView.findViewById(R.id.banner)
        banner?.let { setHorizontalPaddingLayout(context, it) }
        getHeaderContainer()?.addView(layoutView)
        // Loops automatically every 5000 ms; a click passes the tapped entity to the open service
        // when both the entity and the service are non-null.
        banner!!.isAutoLoop(true)
            .setLoopTime(5000)
            .setIndicator(RectangleIndicator(context))
            .setAdapter(FocusImageAdapter(bannerFocusEntities))
            .setOnBannerListener { data, position ->
                if (data != null) {
                    openService?.open(context, data as FocusOpenEntity)
                }
            }
            .start()
    }

    /**
     * 导航
     */
    private fun addNav(navOpenEntities: List<NavOpenEntity>?) {
        if (navOpenEntities.isNullOrEmpty()) {
            return
        }
        val layoutView = LayoutInflater.from(context).inflate(R.layout.include_home_hero_nav, null)
        val recyclerView = layoutView.findViewById<RecyclerView>(R.id.rv_home_hero_nav)
        val indicator = layoutView.findViewById<View>(R.id.indicator_hero_nav)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        getHeaderContainer()?.addView(layoutView)

        val adapter = HeroNavAdapter(navOpenEntities)
        // Each item is a third of the screen width minus 10 design px, so three items fill the
        // visible strip; for example, a 1080 px screen where 10 design px convert to 10 px gives
        // (1080 - 10) / 3 = 356 px per item.
        val itemWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.designPxToPx(context, 10)) / 3
        adapter.itemWidth = itemWidth
        adapter.setOnItemClickListener { _, _, position ->
            if (position < navOpenEntities.size) {
                openService?.open(context, navOpenEntities[position])
            }
        }
        recyclerView.adapter = adapter

        // indicator
        val indicatorWidthOfAllItemWidth = ScreenUtils.designPxToPx(context, 48)
        val indicatorWidth: Int
        val maxWidth: Int
        val totalWidth = adapter.itemWidth * navOpenEntities.size
        // When items overflow the visible width, the indicator shrinks by visible over total
        // width, down to no less than 4 design px; for example, 5 items of 356 px give totalWidth
        // 1780 and maxWidth 1070, so with 48 px converted the result is 48 * 1070 / 1780 = 28.
        if (totalWidth >= ScreenUtils.getScreenWidth(context) - ScreenUtils.designPxToPx(context, 10)) {
            maxWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.designPxToPx(context, 10)
            indicatorWidth = (indicatorWidthOfAllItemWidth * maxWidth / totalWidth).coerceAtLeast(ScreenUtils.designPxToPx(context, 4))
        } else {
            // Everything fits, so the strip cannot scroll and the indicator keeps the full 48
            // design px.
            maxWidth = totalWidth
            indicatorWidth = indicatorWidthOfAllItemWidth
        }

        val indicatorLayoutParams = indicator.layoutParams
        indicatorLayoutParams.width = indicatorWidth
        indicator.layoutParams = indicatorLayoutParams
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollLeft = recyclerView.computeHorizontalScrollOffset()
                val start = if ((totalWidth > maxWidth)) {
                    // Maps a scroll offset in 0..(totalWidth - maxWidth) onto an indicator start
                    // in 0..(48 design px - indicatorWidth), so at full scroll the indicator's
                    // right edge reaches the end of its track; the guard avoids dividing by zero
                    // when nothing overflows.
                    scrollLeft * (indicatorWidthOfAllItemWidth - indicatorWidth) / (totalWidth - maxWidth)
                } else {
                    0
                }
                // The indicator is moved directly with layout on each scroll callback instead of
                // through its layout params.
                indicator.layout(start, indicator.top, start + indicatorWidth, indicator.bottom)
            }
        })
    }

    /**
     * 专家排行
     */
    private fun addRanking(rankings: List<ItemRankingEntity>?) {
        if (rankings.isNullOrEmpty()) {
            return
        }
        val layoutView = LayoutInflater.from(context).inflate(R.layout.include_home_hero_ranking, null)
        val rankingViewPager = layoutView.findViewById<CustomViewPager>(R.id.vp_expert_ranking)
        val rankingTabStrip = layoutView.findViewById<PagerSlidingTabStrip>(R.id.tab_ranking_title)
        rankingViewPager.setPagingEnabled(false)
        rankingViewPager.adapter = rankingPagerAdapter
        rankingTabStrip.setViewPager(rankingViewPager)
        getHeaderContainer()?.addView(layoutView)

        // Refilled on every bind; entries with a null or blank apiUrl get no fragment, so there
        // can be fewer tabs than rankings.
        rankingFragments.clear()
        for (itemData in rankings) {
            val apiUrl = itemData.apiUrl
            if (!apiUrl.isNullOrBlank()) {
                val rankingFragment = HomeHeroRankingFragment.newInstance(itemData.apiUrl, true)
                rankingFragment.setTitle(itemData.title)
                rankingFragment.tabId = itemData.tabId
                rankingFragments.add(rankingFragment)
            }
        }
        rankingPagerAdapter.notifyDataSetChanged()
        rankingTabStrip.notifyDataSetChanged()
    }

    /**
     * 更新文章的Tabs
     */
    fun updateDocTabs(tabs: List<ItemDocTabEntity>?) {
        if (tabs.isNullOrEmpty()) {
            return
        }
        // docTabs is replaced only after the fragments are rebuilt and the pager and tab strip are
        // notified.
        if (isTabListChanged(docTabs, tabs)) {
            docFragments.clear()
            for (itemData in tabs) {
                val fragment = HeroDocListFragment.newInstance(itemData.type)
                fragment.title = itemData.title
                docFragments.add(fragment)
            }
            docPagerAdapter.notifyDataSetChanged()
            getTabStrip()?.notifyDataSetChanged()
            docTabs.clear()
            docTabs.addAll(tabs)
        } else {
            // The tabs are unchanged, so the pager jumps to the first page, which scrolls up and
            // refreshes, while every other HeroDocListFragment is flagged to scroll to the top
            // later.
            getViewPager()?.let {
                it.setCurrentItem(0)
                if (it.currentItem < docFragments.size) {
                    for (i in docFragments.indices) {
                        val fragment = docFragments[i]
                        if (i == it.currentItem) {
                            fragment.scrollToTopAndRefreshPage()
                        } else {
                            if (fragment is HeroDocListFragment) {
                                fragment.setScrollToTopPending(true)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // The fragment calls this right after constructing the object, which links the doc pager
        // to its adapter and tab strip before any data is bound.
        getViewPager()?.adapter = docPagerAdapter
        getTabStrip()?.setViewPager(getViewPager())
        getTabStrip()?.setSelectedTabBold(true)

        getTitleText()?.run {
            visibility = View.VISIBLE
            textResource = R.string.all_doc_tip
        }
        getTabDividerBottom()?.visibility = View.GONE
        // Paired with the unregister in onDestroy, which fires because the fragment adds this
        // object as a lifecycle observer.
        EventBusHelper.getInstance().register(this)

        getViewPager()?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The bounds check skips positions with no matching fragment; a selected article
                // list receives the current app bar state.
                if (position < docFragments.size) {
                    val fragment = docFragments[position]
                    if (fragment is HeroDocListFragment) {
                        fragment.onAppBarStateChanged(getAppBarState())
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        EventBusHelper.getInstance().unregister(this)
    }

    /**
     * Being sticky, a message posted before registration is still delivered on register; it is
     * removed from the bus after handling so it is not delivered again.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun removeDocList(messageEvent: RemoveDocListEventMessage?) {
        messageEvent?.let { it ->
            for (fragment in docFragments) {
                // Every doc fragment is cast to HeroDocListFragment; the first whose docType
                // equals the message type is removed, and the break stops iteration right after
                // removing from the list.
                fragment as HeroDocListFragment
                if (TextUtils.equals(fragment.docType, it.type)) {
                    docFragments.remove(fragment)
                    break
                }
            }
            // The adapter and tab strip are notified even when no fragment matched.
            docPagerAdapter.notifyDataSetChanged()
            getTabStrip()?.notifyDataSetChanged()
            EventBusHelper.getInstance().removeStickyEvent(it)
        }
    }

    /**
     * The header is emptied first so repeated binds do not stack sections; unknown order keys are
     * ignored, a repeated key adds its section again, and a null order adds focus, nav and ranking
     * in that order.
     */
    fun bindEntity(mainEntity: SportsLotteryIntelligentEntity) {
        getHeaderContainer()?.removeAllViews()
        mainEntity.order?.forEach {
            when (it) {
                "focus" -> {
                    addFocusBanner(mainEntity.focus)
                }
                "nav" -> {
                    addNav(mainEntity.nav)
                }
                "ranking" -> {
                    addRanking(mainEntity.ranking)
                }
            }
        } ?: run {
            addFocusBanner(mainEntity.focus)
            addNav(mainEntity.nav)
            addRanking(mainEntity.ranking)
        }
    }

    /**
     * Does nothing until a banner has been built, since banner is set only when focus data is
     * present.
     */
    fun setBannerRunning(isRunning: Boolean) {
        if (isRunning) {
            banner?.start()
        } else {
            banner?.stop()
        }
    }
}
