/*
 * Manages a list screen's views: a pull-to-refresh container holding a RecyclerView, plus loading,
 * empty and network-error panes, and switches which of them is visible. The expected order is
 * initView to find the views, then bindConfig to apply a LoadMoreConfig (layout manager, divider,
 * empty text and image, adapter with load more switched off), then the listeners, then the show
 * and finish methods as data arrives. Most state methods reread the config's refresh and pull
 * flags and fall back to true when no config has been bound. They also re-register the stored
 * load-more listener whenever load more is switched on. Broadcasts go to an optional listener, and
 * on lifecycle destroy the root view removes itself from its parent.
 */
package com.sina.lottery.common.ui.recycler

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.pull2refresh.PullToRefreshView
import com.sina.lottery.base.utils.display.ScreenUtils
import com.sina.lottery.base.view.DividerDecoration
import com.sina.lottery.base.view.DotLoadingView
import com.sina.lottery.common.R
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.topPadding

class ViewCommonImpl<T> : LifecycleObserver {
    /**
     * Root passed to initView; onDestroy uses it to detach the whole layout.
     */
    var mRootView: View? = null
    var refreshView: PullToRefreshView? = null
        private set
    private var recyclerRoot: FrameLayout? = null
    private var errorScrollRoot: NestedScrollView? = null
    private var emptyRootView: FrameLayout? = null
    private var emptyText: TextView? = null
    private var emptyImage: ImageView? = null
    private var networkErrorView: FrameLayout? = null
    private var progressView: DotLoadingView? = null
    var recyclerView: RecyclerView? = null
        private set
    private var context: Context? = null
    /**
     * Comes from the config in bindConfig, so it stays null until then and every call that goes
     * through it does nothing.
     */
    var adapter: BaseSupportLoadMoreAdapter<T, out BaseViewHolder>? = null
        private set
    /**
     * Null until bindConfig; the refresh and pull checks treat null as both enabled.
     */
    private var config : LoadMoreConfig<T>? = null
    /**
     * Kept so that finishRefresh, finishLoadMore, setLoadMoreEnabled and initContent can attach it
     * again after load more is turned back on.
     */
    private var loadMoreListener: OnLoadMoreListener? = null
    private var broadcastListener: BroadcastListener? = null

    interface BroadcastListener {
        fun onReceiveBroadcast(context: Context, intent: Intent)
    }

    /**
     * Every lookup gives null if the layout lacks that id, and the null-safe calls elsewhere then
     * skip that view.
     */
    fun initView(rootView: View) {
        this.mRootView = rootView
        recyclerRoot = rootView.findViewById(R.id.fl_recycler_root)
        errorScrollRoot = rootView.findViewById(R.id.error_scroll_root)
        emptyRootView = rootView.findViewById(R.id.empty_root_view)
        emptyText = rootView.findViewById(R.id.empty_text)
        emptyImage = rootView.findViewById(R.id.empty_image)
        networkErrorView = rootView.findViewById(R.id.fl_network_error)
        progressView = rootView.findViewById(R.id.recycler_progress)
        refreshView = rootView.findViewById(R.id.pull2refresh_container)
        recyclerView = rootView.findViewById(R.id.base_recycler_view)
    }

    fun setBroadcastListener(recyclerBroadcastListener: BroadcastListener) {
        broadcastListener = recyclerBroadcastListener
    }

    /**
     * Only works after initView; before it networkErrorView is null and the listener is dropped.
     */
    fun setNetworkErrorClickListener(onClickListener: View.OnClickListener) {
        if (networkErrorView != null) {
            networkErrorView!!.setOnClickListener(onClickListener)
        }
    }

    /**
     * Writes into the views found by initView, so call it after initView. Each call adds another
     * item decoration and does not replace the earlier one.
     */
    fun bindConfig(context: Context, config: LoadMoreConfig<T>) {
        this.context = context
        this.config = config
        adapter = config.getAdapter()
        if (recyclerRoot != null) {
            // An empty-enabled config gets a transparent root; any other config gets the page
            // background color.
            recyclerRoot!!.backgroundResource = if (config.getEmptyEnabled()) android.R.color.transparent else R.color.page_bg
        }
        if (emptyText != null) {
            // A null or empty tip falls back to the default no-data string.
            emptyText!!.text = if (TextUtils.isEmpty(config.getTip())) this.context?.resources?.getString(R.string.no_data_default_tip) else config.getTip()
        }
        if (emptyImage != null) {
            // Only a positive resource id is used; zero or less shows the default image.
            emptyImage!!.imageResource = if (config.getEmptyImageRes() > 0) config.getEmptyImageRes() else R.drawable.no_data_tip
        }
        recyclerView?.isNestedScrollingEnabled = true
        refreshView?.isEnabled = config.getRefreshEnabled()
        // Layout style codes: 888 linear, 999 grid, 1010 staggered grid
        when (config.getLoadMoreStyle()) {
            888 -> {
                recyclerView?.layoutManager = LinearLayoutManager(context)
            }
            999 -> {
                // The preload count is used as the span count, so a value of 3 gives three
                // columns.
                recyclerView?.layoutManager = GridLayoutManager(context, config.getPreloadCount())
            }
            1010 -> {
                recyclerView?.layoutManager = StaggeredGridLayoutManager(config.getPreloadCount(), GridLayoutManager.VERTICAL)
            }
            else -> {
                recyclerView?.layoutManager = LinearLayoutManager(context)
            }
        }
        // Divider codes: 444 transparent line, 555 thin colored line, 1111 decoration supplied by the config
        when (config.getErrorLayoutId()) {
            444 -> {
                val builder = DividerDecoration.DividerBuilder()
                builder.setHeight(1)
                builder.setColorStart(R.color.transparent)
                builder.setDrawHorizontal(true)
                // Vertical lines are drawn only for non-linear styles: grid style 999 gets both
                // directions and linear style 888 gets only horizontal lines.
                builder.setDrawVertical(config.getLoadMoreStyle() != 888)
                builder.setSkipFirstEdge(false)
                builder.setSkipLastEdge(true)
                recyclerView?.addItemDecoration(builder.build())
            }
            555 -> {
                val builder = DividerDecoration.DividerBuilder()
                // Two design pixels are scaled to the real screen, so the line gets thicker on
                // denser screens.
                builder.setHeight(ScreenUtils.designPxToPx(BaseApplication.appContext, 2))
                builder.setColorStart(R.color.divider_color)
                builder.setDrawHorizontal(true)
                builder.setDrawVertical(config.getLoadMoreStyle() != 888)
                builder.setSkipFirstEdge(false)
                builder.setSkipLastEdge(true)
                recyclerView?.addItemDecoration(builder.build())
            }
            // Only draws a divider when the config supplies one; codes other than these three add
            // no decoration.
            1111 -> config.getDivider()?.let { divider ->
                recyclerView?.addItemDecoration(divider)
            }
        }
        if (config.getEmptyVisible()) {
            // Adds four design pixels of top padding, and clipToPadding false lets rows scroll up
            // through that gap.
            recyclerView?.let { it.topPadding = ScreenUtils.designPxToPx(context, 4) }
            recyclerView?.clipToPadding = false
        } else {
            recyclerView?.let { it.topPadding = 0 }
        }
        // A local copy lets the compiler smart-cast the mutable property to non-null.
        val currentAdapter = adapter
        if (currentAdapter != null) {
            val loadMoreModule = currentAdapter.loadMoreModule
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            // Load more starts off. initContent, showContent, showEmpty, showNetworkError and the
            // finish methods switch it on when the config allows.
            loadMoreModule.isEnableLoadMore = false
            recyclerView?.adapter = currentAdapter
        }
    }

    fun setRefreshListener(onRefreshListener: PullToRefreshView.OnRefreshListener) {
        refreshView?.setOnRefreshListener(onRefreshListener)
    }

    /**
     * If the adapter is not bound yet, the listener is only stored and gets attached once load
     * more is enabled later.
     */
    fun setLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        loadMoreListener = onLoadMoreListener
        adapter?.loadMoreModule?.setOnLoadMoreListener(onLoadMoreListener)
    }

    fun showLoading() {
        progressView?.visibility = View.VISIBLE
        progressView?.startLoading()
        errorScrollRoot?.visibility = View.GONE
        emptyRootView?.visibility = View.GONE
        networkErrorView?.visibility = View.GONE
        // INVISIBLE keeps the container's layout space while the progress dots show, unlike the
        // GONE used for the other panes.
        refreshView?.visibility = View.INVISIBLE
    }

    /**
     * Stops any pull refresh and shows the list. The stored listener is attached again only when
     * pulling is enabled or no config exists.
     */
    fun initContent() {
        refreshView?.refreshing = false
        errorScrollRoot?.visibility = View.GONE
        emptyRootView?.visibility = View.GONE
        networkErrorView?.visibility = View.GONE
        progressView?.visibility = View.GONE
        refreshView?.visibility = View.VISIBLE
        refreshView?.isEnabled = if (config != null) config!!.getRefreshEnabled() else true
        adapter?.loadMoreModule?.isEnableLoadMore = if (config != null) config!!.getPullEnabled() else true
        if (config == null || config!!.getPullEnabled()) {
            if (loadMoreListener != null) {
                adapter?.loadMoreModule?.setOnLoadMoreListener(loadMoreListener!!)
            }
        }
    }

    fun showRefreshing() {
        refreshView?.visibility = View.VISIBLE
        progressView?.visibility = View.GONE
        errorScrollRoot?.visibility = View.GONE
        emptyRootView?.visibility = View.GONE
        networkErrorView?.visibility = View.GONE
        // Sets refreshing only when it is not already on, so a running refresh is left alone.
        if (refreshView != null && !refreshView!!.refreshing) {
            refreshView?.refreshing = true
        }
        // Turns load more off during a refresh so the list cannot page while it is being reloaded.
        adapter?.loadMoreModule?.isEnableLoadMore = false
    }

    /**
     * The caller decides with enableLoadMore whether another page can load, for example false when
     * the first page already held everything.
     */
    fun finishRefresh(enableLoadMore: Boolean) {
        refreshView?.refreshing = false
        adapter?.loadMoreModule?.isEnableLoadMore = enableLoadMore
        if (enableLoadMore) {
            if (loadMoreListener != null) {
                adapter?.loadMoreModule?.setOnLoadMoreListener(loadMoreListener!!)
            }
        }
    }

    /**
     * Marks the current page load done before the enable flag changes, then re-enables pull
     * refresh as the config allows.
     */
    fun finishLoadMore(enableLoadMore: Boolean) {
        refreshView?.isEnabled = if (config != null) config!!.getRefreshEnabled() else true
        adapter?.loadMoreModule?.loadMoreComplete()
        adapter?.loadMoreModule?.isEnableLoadMore = enableLoadMore
        if (enableLoadMore) {
            if (loadMoreListener != null) {
                adapter?.loadMoreModule?.setOnLoadMoreListener(loadMoreListener!!)
            }
        }
    }

    fun setLoadMoreEnabled(loadMoreEnabled: Boolean) {
        adapter?.loadMoreModule?.isEnableLoadMore = loadMoreEnabled
        if (loadMoreEnabled) {
            if (loadMoreListener != null) {
                adapter?.loadMoreModule?.setOnLoadMoreListener(loadMoreListener!!)
            }
        }
    }

    /**
     * Ends the running load-more state but leaves the enable flag unchanged.
     */
    fun resetLoadMore() {
        refreshView?.isEnabled = if (config != null) config!!.getRefreshEnabled() else true
        adapter?.loadMoreModule?.loadMoreComplete()
    }

    fun showEmpty() {
        val currentAdapter = adapter
        if (currentAdapter != null) {
            // Clears the adapter so rows from before do not stay under the empty pane.
            currentAdapter.data.clear()
            currentAdapter.notifyDataSetChanged()
        }
        errorScrollRoot?.visibility = View.VISIBLE
        emptyRootView?.visibility = View.VISIBLE
        networkErrorView?.visibility = View.GONE
        progressView?.visibility = View.GONE
        // Unlike the network-error state, the refresh container stays visible here, so the user
        // can still pull to retry.
        refreshView?.visibility = View.VISIBLE
        recyclerView?.setBackgroundResource(android.R.color.transparent)
        refreshView?.isEnabled = if (config != null) config!!.getRefreshEnabled() else true
        adapter?.loadMoreModule?.isEnableLoadMore = if (config != null) config!!.getPullEnabled() else true
    }

    fun showNetworkError() {
        val currentAdapter = adapter
        if (currentAdapter != null) {
            currentAdapter.data.clear()
            currentAdapter.notifyDataSetChanged()
        }
        errorScrollRoot?.visibility = View.VISIBLE
        emptyRootView?.visibility = View.GONE
        networkErrorView?.visibility = View.VISIBLE
        progressView?.visibility = View.GONE
        // The container is hidden and the network-error pane shows; setNetworkErrorClickListener
        // gives the retry action.
        refreshView?.visibility = View.INVISIBLE
        recyclerView?.setBackgroundResource(android.R.color.transparent)
        refreshView?.isEnabled = if (config != null) config!!.getRefreshEnabled() else true
        adapter?.loadMoreModule?.isEnableLoadMore = if (config != null) config!!.getPullEnabled() else true
    }

    fun showContent() {
        errorScrollRoot?.visibility = View.GONE
        emptyRootView?.visibility = View.GONE
        networkErrorView?.visibility = View.GONE
        progressView?.visibility = View.GONE
        refreshView?.visibility = View.VISIBLE
        // A non-zero getPageIndex is applied as the list's background resource. Zero keeps the
        // current background, which may be the transparent one set by showEmpty or
        // showNetworkError.
        if (config != null && config!!.getPageIndex() != 0) {
            recyclerView?.setBackgroundResource(config!!.getPageIndex())
        }
        refreshView?.isEnabled = if (config != null) config!!.getRefreshEnabled() else true
        adapter?.loadMoreModule?.isEnableLoadMore = if (config != null) config!!.getPullEnabled() else true
    }

    fun disableRefresh() {
        refreshView?.isEnabled = false
    }

    /**
     * Does nothing until setBroadcastListener has been called.
     */
    fun dispatchBroadcast(context: Context, intent: Intent) {
        broadcastListener?.onReceiveBroadcast(context, intent)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Removing the root from its parent lets the same view be added to another parent later,
        // because Android rejects adding a view that already has one.
        if (mRootView != null && mRootView!!.parent != null) {
            val parent = mRootView!!.parent
            if (parent is ViewGroup) {
                (parent as ViewGroup).removeView(mRootView)
            }
        }
    }
}
