/*
 * Shows one ranking type as a strip of subtitle tabs over a pager, with one RankingListFragment
 * page for each tab. The presenter is created in onCreate and fetches the tab list. It reports
 * back through onRankingLoaded or onRankingFailed, which switch between the ranking container and
 * the network error layout. The first fetch waits until onActivityCreated has run and the page is
 * visible to the user, and it happens once; later fetches come only from taps on the error layout.
 */
package com.sina.lottery.hero.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.widget.PagerSlidingTabStrip
import com.sina.lottery.hero.R
import com.sina.lottery.hero.entity.RankingTabEntity
import com.sina.lottery.hero.handle.RankingDetailFragmentPresenter
import com.sina.lottery.hero.handle.RankingListener

class HeroRankingDetailFragment : BaseFragment(), RankingListener {
    private var rankingContainer: LinearLayout? = null
    private var networkErrorLayout: FrameLayout? = null
    private var subtitleTabs: PagerSlidingTabStrip? = null
    private var contentPager: ViewPager? = null
    private var type: String? = null
    private var presenter: RankingDetailFragmentPresenter? = null
    private var activityCreated = false
    private var subTabId = ""

    private val fragments = mutableListOf<BaseFragment>()

    private var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getString("key_type")
        LogUtils2.debug("sjp", type)
        subTabId = arguments?.getString("sub_tab_id") ?: ""
        // When no type argument was passed, the presenter is built for "jjc".
        presenter = RankingDetailFragmentPresenter(requireContext(), type ?: "jjc", this)
        // The presenter is registered as an observer, so it gets this fragment's lifecycle events.
        lifecycle.addObserver(presenter!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hero_ranking_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        networkErrorLayout = view.findViewById(R.id.fl_network_error)
        rankingContainer = view.findViewById(R.id.ll_hero_ranking_container)
        subtitleTabs = view.findViewById(R.id.tab_hero_ranking_subtitles)
        contentPager = view.findViewById(R.id.vp_hero_ranking_content)

        // A retry calls the presenter directly rather than lazyLoad, so it is not blocked by
        // isFirstLoad.
        networkErrorLayout?.setOnClickListener {
            presenter?.loadRankingTabs()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This can run before onActivityCreated; lazyLoad then does nothing, and onActivityCreated
        // calls it again.
        if (userVisibleHint) {
            lazyLoad()
        }
    }

    override fun onRankingLoaded(tabs: MutableList<RankingTabEntity>) {
        // An empty tab list changes nothing, so neither the content nor the error layout is
        // switched on.
        if (tabs.isNotEmpty()) {
            rankingContainer?.visibility = View.VISIBLE
            networkErrorLayout?.visibility = View.GONE

            // The page whose tabId equals subTabId opens first: for tabs "a", "b", "c" and
            // subTabId "b" it is index 1. If nothing matches, page 0 opens, and if several tabs
            // match, the last one wins.
            var defaultIndex = 0
            tabs.forEachIndexed { index, rankingTabEntity ->
                val fragment = RankingListFragment.newInstance(rankingTabEntity.apiUrl)
                fragment.title = rankingTabEntity.title
                // The list is never cleared here, so a second successful load adds its pages after
                // the earlier ones.
                fragments.add(fragment)
                if (rankingTabEntity.tabId == subTabId) {
                    defaultIndex = index
                }
            }
            contentPager?.adapter = BaseFragmentPagerAdapter(childFragmentManager, fragments)
            // The strip is bound after the pager has its adapter, and the page is selected after
            // binding.
            subtitleTabs?.setViewPager(contentPager)
            contentPager?.currentItem = defaultIndex
            subtitleTabs?.notifyDataSetChanged()
        }
    }

    override fun onRankingFailed() {
        rankingContainer?.visibility = View.GONE
        networkErrorLayout?.visibility = View.VISIBLE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityCreated = true
        lazyLoad()
    }

    // Loads the tabs only once, after the activity exists and the page is visible
    fun lazyLoad() {
        if (activityCreated && userVisibleHint && isFirstLoad) {
            // The flag is cleared before the request, so visibility changes during or after the
            // load do not start a second one.
            isFirstLoad = false
            presenter?.setFirstLoad(isFirstLoad)
            presenter?.loadRankingTabs()
        }
    }

    companion object HeroRankingDetailFactory {
        /**
         * The keys written here are the ones onCreate reads back.
         */
        fun newInstance(type: String, subTabId: String): HeroRankingDetailFragment {
            val bundle = Bundle()
            bundle.putString("key_type", type)
            bundle.putString("sub_tab_id", subTabId)
            val fragment = HeroRankingDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
