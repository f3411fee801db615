/*
 * Implements the expert home screen: header sections inside a collapsible AppBar, above a tab bar
 * and a non-swipeable ViewPager of document-list fragments, all wrapped in a pull-to-refresh view.
 * initView must run first, because the other methods act on the views it looks up. showHeaderInfo
 * hands each header section to the focus, nav or recommend handler or to a match view.
 * showSaleType rebuilds the fragments, the adapter and the tabs.
 */
package com.sina.lottery.gai.expert.handle

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.viewpager.widget.ViewPager
import com.sina.lottery.gai.R
import com.google.android.material.appbar.AppBarLayout
import com.sina.lottery.base.listener.AppBarOffsetListener
import com.sina.lottery.base.pull2refresh.PullToRefreshView
import com.sina.lottery.base.view.DotLoadingView
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.entity.TitleAndSelectedFlag
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.ui.FocusMatchView
import com.sina.lottery.common.ui.TabTitleAndListView
import com.sina.lottery.common.widget.CustomViewPager
import com.sina.lottery.gai.expert.entity.ExpertHeaderEntity
import com.sina.lottery.gai.expert.entity.ExpertSaleType
import com.sina.lottery.gai.expert.ui.ExpertHomeDocListFragment

class ExpertHomeViewImpl constructor(
    private val rootView: View,
    private val context: Context,
    private val fragmentManager: FragmentManager?,
    private val refreshListener: PullToRefreshView.OnRefreshListener,
    private val type: String
) : ExpertHeaderView, LifecycleObserver {

    private var headerContainer: LinearLayout? = null
    private var tabTitleView: TabTitleAndListView? = null
    private var viewPager: CustomViewPager? = null

    private var progressView: DotLoadingView? = null
    var errorView: FrameLayout? = null
    private var refreshView: PullToRefreshView? = null
    private var appBar: AppBarLayout? = null

    /**
     * The same list is handed to the pager adapter and read by the page listener, so index n is
     * both the pager page and the fragment told about its selection; loadFragments refills it in
     * place.
     */
    val fragments = emptyList<BaseFragment>().toMutableList()

    /**
     * Holds the last AppBar state the offset listener reported; it starts as EXPANDED, so a page
     * selected before any scrolling receives that state.
     */
    var offsetState: AppBarOffsetListener.AppBarState? = AppBarOffsetListener.AppBarState.EXPANDED
    private var pagerAdapter: BaseFragmentPagerAdapter? = null
    var presenter: ExpertHomePresenter? = null

    private val navHandler = ExpertNavHandler(context)
    private val focusHandler = ExpertFocusHandler(context)
    private val recommendHandler = RecommendExpertHeaderHandler(context, fragmentManager, type)

    /**
     * With no sub-tabs, one fragment is built from the sale type itself; otherwise one is built
     * per sub-tab, in order. For example, three sub-tabs give three fragments and an offscreen
     * limit of 3, so every page is retained once created.
     */
    private fun loadFragments(saleType: ExpertSaleType) {
        fragments.clear()
        val subTabs = saleType.subTab
        if (subTabs.isNullOrEmpty()) {
            val docFragment = ExpertHomeDocListFragment.newInstance(saleType.type)
            docFragment?.title = saleType.title
            fragments.add(docFragment as ExpertHomeDocListFragment)
        } else {
            subTabs.forEach {
                val docFragment = ExpertHomeDocListFragment.newInstance(it.type)
                docFragment?.title = it.title
                fragments.add(docFragment as ExpertHomeDocListFragment)
            }
        }
        viewPager?.offscreenPageLimit = fragments.size
    }

    /**
     * The content state shows the refresh view and hides progress and error. showProgress and
     * showError set the other two states, and each of the three methods sets all three views.
     */
    override fun hideProgress() {
        progressView?.visibility = View.GONE
        refreshView?.visibility = View.VISIBLE
        errorView?.visibility = View.GONE
    }

    override fun initView() {
        headerContainer = rootView.findViewById<LinearLayout>(R.id.headerContainer)
        viewPager = rootView.findViewById(R.id.viewPager)
        tabTitleView = rootView.findViewById(R.id.tabTitleView)
        progressView = rootView.findViewById(R.id.progress)
        errorView = rootView.findViewById(R.id.error)
        refreshView = rootView.findViewById<PullToRefreshView>(R.id.pullToRefreshView).apply {
            setOnRefreshListener(refreshListener)
        }

        appBar = rootView.findViewById<AppBarLayout?>(R.id.appBar)?.apply {
            addOnOffsetChangedListener(object : AppBarOffsetListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarState?) {
                    // Pull-to-refresh is enabled only while the bar is fully expanded, so a
                    // refresh can start only with the header fully shown.
                    refreshView?.isEnabled = state == AppBarState.EXPANDED
                    offsetState = state
                }
            })
        }
        // Swiping is turned off, so pages change only through the tab-bar callback set in
        // showSaleType.
        viewPager?.setPagingEnabled(false)
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The index is checked against the list size before the newly selected page
                // receives the last recorded AppBar state.
                if (position < fragments.size) {
                    val fr = fragments[position]
                    if (fr is ExpertHomeDocListFragment) {
                        fr.onPanelStateChanged(offsetState)
                    }
                }
            }
        })
    }

    override fun showError(tips: String?) {
        progressView?.visibility = View.GONE
        // INVISIBLE, unlike GONE, keeps the refresh view's space in the layout.
        refreshView?.visibility = View.INVISIBLE
        errorView?.visibility = View.VISIBLE
    }

    override fun showLoading() {
        // 结束下拉刷新，并允许拖动AppBar
        refreshView?.run {
            if (refreshing) {
                refreshing = false
            }
        }
        val params = appBar?.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as AppBarLayout.Behavior?
        behavior?.setDragCallback(AppBarDragCallback())
    }

    override fun setHeaderVisible(visible: Boolean) {
        // Banner auto-scroll follows header visibility; false stops it.
        focusHandler.setAutoPlay(visible)
    }

    override fun showHeaderInfo(data: ExpertHeaderEntity) {
        // Old sections are cleared so a refresh does not stack duplicates. New sections are added
        // in the server's order list: for example, ["nav","focus"] puts the nav row above the
        // banner. An unknown key or a null view adds nothing, and a null order leaves the header
        // empty.
        headerContainer?.removeAllViews()
        data.order?.forEach {
            val v = when (it) {
                "focus" -> {
                    focusHandler.buildView(data.focus)
                }
                "nav" -> {
                    navHandler.buildView(data.nav)
                }
                "match" -> {
                    val mv = FocusMatchView(context)
                    // The first argument is true only for the football type.
                    mv.setMatches(type == "football", data.match)
                    mv
                }
                "recommendExpert" -> {
                    recommendHandler.createHeaderView(data.recommendExpert)
                }
                else -> null
            }
            v?.let {
                addHeader(it)
            }
        }
        hideProgress()
    }

    override fun showProgress(xsl: String?) {
        progressView?.visibility = View.VISIBLE
        progressView?.startLoading()
        refreshView?.visibility = View.INVISIBLE
        errorView?.visibility = View.GONE
    }

    override fun showSaleType(saleType: ExpertSaleType) {
        val subTab = saleType.subTab
        loadFragments(saleType)
        pagerAdapter = BaseFragmentPagerAdapter(fragmentManager, fragments)
        viewPager?.adapter = pagerAdapter
        val titles = arrayListOf<TitleAndSelectedFlag>()
        // Titles are built only when sub-tabs exist; with none, the tab bar gets an empty list
        // while the pager holds the single fragment.
        if (subTab != null && subTab.isNotEmpty()) {
            subTab.forEach {
                titles.add(TitleAndSelectedFlag(it.title, false))
            }
            // Restores the previous selection, defaulting to the first tab; a saved position
            // beyond the new list size falls back to the first tab.
            titles[tabTitleView?.getSelectedPos()?.takeIf { it < titles.size } ?: 0].isSelected = true
        }
        // The "zc" type gets its own lead title, and every other type uses the second string.
        val infoTitle = if (type == "zc") "方案精选" else "即将开战"
        // Tab positions map straight to pager items because loadFragments creates one fragment per
        // sub-tab in the same order.
        tabTitleView?.bindTabs(infoTitle, titles) { _, _, position ->
            viewPager?.currentItem = position
        }
    }

    override fun setSelectedTab(position: Int) {

    }

    override fun addHeader(view: View) {
        headerContainer?.addView(view)
    }

    /**
     * Returning true from canDrag lets the AppBar behavior accept every drag.
     */
    class AppBarDragCallback : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return true
        }
    }
}
