/*
 * Builds the header of a digital-lottery page from a DigitalLotteryIntelligentEntity, and keeps
 * the article tabs below it in step with the tab data. bindEntity clears the header container and,
 * in the entity's order, adds a looping focus banner and a ranking pager. updateDocTabs rebuilds
 * the article fragments only when the tabs differ; otherwise it returns to the first tab and
 * refreshes it. The two pager adapters read the shared fragment lists directly, so each change to
 * a list is followed by notifyDataSetChanged. Sticky EventBus messages can remove a tab;
 * registration starts in initView and ends at ON_DESTROY.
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
import androidx.viewpager.widget.ViewPager
import com.sina.lottery.base.event.EventBusHelper
import com.sina.lottery.base.router.RouterUtils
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
import com.sina.lottery.hero.entity.DigitalLotteryIntelligentEntity
import com.sina.lottery.hero.entity.ItemDocTabEntity
import com.sina.lottery.hero.entity.ItemRankingEntity
import com.sina.lottery.hero.entity.RemoveDocListEventMessage
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * des:数字彩买号头部视图
 */
class DigitalLotteryIntelligentViewImpl(private val appContext: Context, private val fragmentManager: FragmentManager) : CommonPageView(), LifecycleObserver {

    /**
     * Resolved through the router and may be null, in which case banner clicks do nothing.
     */
    private val openService: IOpenService? = RouterUtils.getServiceByPath("/app/openService")
    private val docFragments: MutableList<BaseFragment> = mutableListOf()
    /**
     * Holds docFragments itself rather than a copy, so each change to that list needs
     * docPagerAdapter.notifyDataSetChanged and a tab strip refresh.
     */
    private val docPagerAdapter = BaseFragmentPagerAdapter(fragmentManager, docFragments)
    private val docTabs: MutableList<ItemDocTabEntity> = mutableListOf()
    private val rankingFragments = mutableListOf<BaseFragment>()
    private val rankingPagerAdapter = BaseFragmentPagerAdapter(fragmentManager, rankingFragments)
    /**
     * Reassigned on each showFocusBanner call with a non-empty list; null until then, so
     * setBannerRunning does nothing before the first banner exists.
     */
    private var banner: Banner<FocusOpenEntity, FocusImageAdapter>? = null

    private fun showFocusBanner(list: List<FocusOpenEntity>?) {
        if (!list.isNullOrEmpty()) {
            val bannerContainerView = LayoutInflater.from(appContext).inflate(R.layout.include_banner, null)
            banner = bannerContainerView.findViewById(R.id.banner)
            banner?.let { setHorizontalPaddingLayout(appContext, it) }
            // The view is inflated without a parent and appended, so header views appear in the
            // order the show methods are called.
            getHeaderContainer()?.addView(bannerContainerView)

            // Auto-loops every 5000 ms, i.e. one image each 5 seconds; a click passes the item to
            // the open service.
            banner!!.isAutoLoop(true)
                    .setLoopTime(5000L)
                    .setIndicator(RectangleIndicator(appContext))
                    .setAdapter(FocusImageAdapter(list))
                    .setOnBannerListener { data, _ ->
                        if (data != null) {
                            openService?.open(appContext, data as FocusOpenEntity)
                        }
                    }
                    .start()
        }
    }

    /**
     * Adds a ranking block only for a non-empty list, and adds one tab for each entry with a
     * non-blank apiUrl. For example, three entries where one has a blank apiUrl give two tabs.
     */
    private fun showRanking(list: List<ItemRankingEntity>?) {
        if (!list.isNullOrEmpty()) {
            val bannerContainerView = LayoutInflater.from(appContext).inflate(R.layout.include_home_hero_ranking, null)
            val viewPager = bannerContainerView.findViewById<CustomViewPager>(R.id.vp_expert_ranking)
            val tabStrip = bannerContainerView.findViewById<PagerSlidingTabStrip>(R.id.tab_ranking_title)
            viewPager.setPagingEnabled(false)
            viewPager.adapter = rankingPagerAdapter
            tabStrip.setViewPager(viewPager)
            getHeaderContainer()?.addView(bannerContainerView)
            rankingFragments.clear()
            for (entity in list) {
                if (!entity.apiUrl.isNullOrBlank()) {
                    val fragment = HomeHeroRankingFragment.newInstance(url = entity.apiUrl, isSport = false)
                    fragment.title = entity.title

                    //设置榜单样式
                    fragment.onTitleChanged("number")

                    rankingFragments.add(fragment)
                }
            }
            // Both the adapter and the tab strip are refreshed after the list is rebuilt, so the
            // pager and the tab titles match.
            rankingPagerAdapter.notifyDataSetChanged()
            tabStrip.notifyDataSetChanged()

        }
    }

    /**
     * Compares the two lists position by position through toString, so equality depends on each
     * entity's toString, and order counts: [A, B] against [B, A] counts as changed.
     */
    private fun isDocTabsChanged(oldTabs: List<ItemDocTabEntity>, newTabs: List<ItemDocTabEntity>): Boolean {
        if (oldTabs.size != newTabs.size)
            return true

        for (i in oldTabs.indices) {
            val old = oldTabs[i].toString()
            val new = newTabs[i].toString()
            if (!TextUtils.equals(old, new)) {
                return true
            }
        }

        return false
    }

    /**
     * 初始化文章列表Tab
     */
    fun updateDocTabs(tabs: List<ItemDocTabEntity>?) {
        // A null or empty list is ignored, so the existing tabs and fragments stay as they are.
        if (tabs.isNullOrEmpty())
            return

        //数据发生变化
        val isTabsChanged: Boolean = isDocTabsChanged(docTabs, tabs)
        // On a change, all fragments are rebuilt from the new tabs and the new list is saved for
        // the next comparison.
        if (isTabsChanged) {
            //清除原有数据
            docFragments.clear()
            for (entity in tabs) {
                val fragment = HeroDocListFragment.newInstance(docType = entity.type)
                fragment.title = entity.title
                docFragments += fragment
            }
            docPagerAdapter.notifyDataSetChanged()
            getTabStrip()?.notifyDataSetChanged()

            //保存
            docTabs.clear()
            docTabs.addAll(tabs)
        } else {
            // For unchanged tabs, the pager jumps to page 0 and that page scrolls to the top and
            // refreshes; the other HeroDocListFragment pages are only marked pending. With three
            // pages, page 0 refreshes and pages 1 and 2 are flagged.
            getViewPager()?.let {
                it.currentItem = 0
                if (it.currentItem < docFragments.size) {
                    for (index in docFragments.indices) {
                        val fragment = docFragments[index]
                        if (index == it.currentItem) {
                            fragment.scrollToTopAndRefreshPage()
                        } else if (fragment is HeroDocListFragment) {
                            fragment.setScrollToTopPending(pending = true)
                        }
                    }
                }
            }
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
        // The doc adapter must be attached before the tab strip is bound to the pager.
        getViewPager()?.adapter = docPagerAdapter
        getTabStrip()?.setViewPager(getViewPager())
        getTabStrip()?.setSelectedTabBold(true)
        // Registering here means a sticky RemoveDocListEventMessage that was posted earlier is
        // delivered right away.
        EventBusHelper.getInstance().register(this)

        getViewPager()?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Passes the current app bar state to the page that becomes selected; the bounds check
            // skips positions past the fragment list.
            override fun onPageSelected(position: Int) {
                if (position < docFragments.size) {
                    val fragment = docFragments[position]
                    if (fragment is HeroDocListFragment) {
                        fragment.onAppBarStateChanged(getAppBarState())
                    }
                }
            }
        })
    }

    fun setBannerRunning(running: Boolean) {
        if (running) {
            banner?.start()
        } else {
            banner?.stop()
        }
    }

    /**
     * Runs only if this object has been added as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        EventBusHelper.getInstance().unregister(this)
    }

    /**
     * Removes the first fragment whose docType equals the message type. The break ends the loop
     * right after the list is changed. The sticky event is then cleared so later registrations do
     * not get it again.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun removeDocList(message: RemoveDocListEventMessage?) {
        if (message == null)
            return

        for (fragment in docFragments) {
            if (TextUtils.equals((fragment as HeroDocListFragment).docType, message.type)) {
                docFragments.remove(fragment)
                break
            }
        }

        docPagerAdapter.notifyDataSetChanged()
        getTabStrip()?.notifyDataSetChanged()
        EventBusHelper.getInstance().removeStickyEvent(message)
    }

    fun bindEntity(mainEntity: DigitalLotteryIntelligentEntity) {
        getHeaderContainer()?.removeAllViews()
        // Each "focus" or "ranking" key in order adds its block, and other keys are skipped; a
        // repeated key adds the block again. An empty order shows nothing. A null order falls back
        // to banner then ranking.
        mainEntity.order?.let { order ->
            for (item in order) {
                when (item) {
                    "focus" -> {
                        showFocusBanner(mainEntity.focus)
                    }
                    "ranking" -> {
                        showRanking(mainEntity.ranking)
                    }
                }
            }
        } ?: apply {
            //兜底
            showFocusBanner(mainEntity.focus)
            showRanking(mainEntity.ranking)
        }

    }

    /**
     * Returns the live list the adapter reads, so callers that change it must refresh the adapter.
     */
    fun getDocFragments(): MutableList<BaseFragment> {
        return docFragments
    }
}
