/*
 * Wraps a shared page layout: a pull-to-refresh container, a pager, an app bar with a header and a
 * tab strip, loading dots, a network-error panel and a tips bar the user can close. initView looks
 * these views up once and wires them up. Every other method reaches them through nullable fields
 * with safe calls, so before initView runs, or after it gets a null root, getters return null and
 * state changes do nothing. The three show methods switch between loading, error and content. The
 * app bar listener allows pull-to-refresh only while the bar is fully expanded.
 */
package com.sina.lottery.common.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.sina.lottery.base.listener.AppBarOffsetListener
import com.sina.lottery.base.pull2refresh.PullToRefreshView
import com.sina.lottery.base.view.DotLoadingView
import com.sina.lottery.common.R
import com.sina.lottery.common.widget.CustomViewPager
import com.sina.lottery.common.widget.PagerSlidingTabStrip

open class CommonPageView {
    private var refreshLayout: PullToRefreshView? = null
    private var viewPager: CustomViewPager? = null
    private var loadingView: DotLoadingView? = null
    private var networkErrorContainer: FrameLayout? = null
    private var appBar: AppBarLayout? = null
    private var headerContainer: LinearLayout? = null
    private var tabStrip: PagerSlidingTabStrip? = null
    private var tabContainer: LinearLayout? = null
    private var titleText: TextView? = null
    private var tabDividerBottom: View? = null
    private var tipsLayout: LinearLayout? = null
    /**
     * Starts as EXPANDED, so a caller reading getAppBarState before any offset change sees the bar
     * as open. After that it holds the last state the listener reported.
     */
    private var appBarState: AppBarOffsetListener.AppBarState? = AppBarOffsetListener.AppBarState.EXPANDED


    fun getTipsLayout(): LinearLayout? {
        return tipsLayout
    }

    fun getAppBar(): AppBarLayout? {
        return appBar
    }

    fun getHeaderContainer(): LinearLayout? {
        return headerContainer
    }

    fun getNetworkErrorContainer(): FrameLayout? {
        return networkErrorContainer
    }

    fun getRefreshLayout(): PullToRefreshView? {
        return refreshLayout
    }

    fun getAppBarState(): AppBarOffsetListener.AppBarState? {
        return appBarState
    }

    fun getTabDividerBottom(): View? {
        return tabDividerBottom
    }

    fun getTabStrip(): PagerSlidingTabStrip? {
        return tabStrip
    }

    fun getTitleText(): TextView? {
        return titleText
    }

    fun getViewPager(): CustomViewPager? {
        return viewPager
    }

    open fun initView(view: View?) {
        if (view != null) {
            tipsLayout = view.findViewById<LinearLayout?>(R.id.llTips)
            // The close icon only hides the tips bar. It is looked up with a non-null type, so the
            // layout must contain it.
            view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                hideTips(it)
            }
            refreshLayout = view.findViewById(R.id.refresh_common_container)
            viewPager = view.findViewById(R.id.vp_common)
            networkErrorContainer = view.findViewById(R.id.fl_network_error)
            loadingView = view.findViewById(R.id.loading_common)
            appBar = view.findViewById(R.id.app_bar_common)
            headerContainer = view.findViewById(R.id.ll_header_container)
            tabContainer = view.findViewById(R.id.ll_tab_common_container)
            titleText = view.findViewById(R.id.tv_tab_common_title)
            tabStrip = view.findViewById(R.id.tab_common_main)

            viewPager?.setPagingEnabled(false)
            appBar?.addOnOffsetChangedListener(object : AppBarOffsetListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarState?) {
                    // Refresh is enabled only in the EXPANDED state, so a refresh can't start
                    // while the bar is collapsed or partly scrolled. The state is then stored for
                    // getAppBarState.
                    getRefreshLayout()?.isEnabled = state == AppBarState.EXPANDED
                    setAppBarState(state)
                }

            })
        }
    }

    private fun hideTips(it: View?) {
        tipsLayout?.visibility = View.GONE
    }

    open fun startRefreshing() {
        refreshLayout?.setRefreshing(true)
    }

    fun setAppBarState(state: AppBarOffsetListener.AppBarState?) {
        this.appBarState = state
    }

    fun setOnRefreshListener(l: PullToRefreshView.OnRefreshListener) {
        refreshLayout?.setOnRefreshListener(l)
    }

    /**
     * Stops any running refresh and enables pulling even if the app bar is collapsed at that
     * moment. This overrides the listener's choice until the listener next reports a state.
     */
    open fun showContent() {
        loadingView?.setVisibility(View.GONE)
        networkErrorContainer?.setVisibility(View.GONE)
        refreshLayout?.setVisibility(View.VISIBLE)
        refreshLayout?.setRefreshing(false)
        refreshLayout?.setEnabled(true)
    }

    /**
     * The refresh container is made INVISIBLE rather than GONE, so it keeps its layout space while
     * the error panel shows. Pulling is turned off so no refresh starts from the hidden content.
     */
    open fun showNetworkError() {
        loadingView?.visibility = View.GONE
        networkErrorContainer?.visibility = View.VISIBLE
        refreshLayout?.visibility = View.INVISIBLE
        refreshLayout?.setRefreshing(false)
        refreshLayout?.setEnabled(false)
    }

    open fun showLoading() {
        loadingView?.visibility = View.VISIBLE
        loadingView?.startLoading()
        networkErrorContainer?.visibility = View.GONE
        refreshLayout?.visibility = View.INVISIBLE
        refreshLayout?.setEnabled(false)
    }

    /**
     * initView never sets tabDividerBottom, so getTabDividerBottom returns null until a caller
     * passes a view here.
     */
    fun setMTabDividerBottom(tabDividerBottom: View?) {
        this.tabDividerBottom = tabDividerBottom
    }

}
