/*
 * Drives a paged list: it finds a RecyclerView inside a bound root view, sets its layout manager,
 * dividers and the load-more adapter taken from a LoadMoreConfig, and toggles load-more on that
 * adapter. bindViews must run before setupRecyclerView, because the layout and the adapter are
 * applied only to the RecyclerView that bindViews found. The listener passed to
 * setLoadMoreListener is stored, so the later enabling calls can attach it again. The empty and
 * error states clear the data and show the matching view as the list's only header, and ON_DESTROY
 * detaches the root view from its parent.
 */
package com.sina.lottery.common.ui.recycler

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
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
import com.sina.lottery.base.utils.display.ScreenUtils
import com.sina.lottery.base.view.DividerDecoration
import com.sina.lottery.common.R

/**
 * 加载更多列表的实现类
 * 绑定视图 设置适配器 和加载状态 还有 提供加载更多的状态来响应外面
 */
class TabRecyclerViewImpl<T>: LifecycleObserver {

    /** 根布局 进行视图的保存 在视图销毁的时候进行移除 -- 这个是保存了3个视图 */
    var mRootView : View? = null
    /**
     * These views are shown by adding them as adapter headers in showEmptyState and
     * showErrorState.
     */
    var mEmptyView: View? = null
    var mErrorView: View? = null
    private var recyclerView: RecyclerView? = null
    private var networkErrorView: FrameLayout? = null
    private var context: Context? = null
    private var adapter: BaseSupportLoadMoreAdapter<T, out BaseViewHolder>? = null
    private var config: LoadMoreConfig<T>? = null
    /**
     * Kept so that refreshLoadMore, resetLoadMore and setLoadMoreEnabled can attach it again after
     * loading is switched back on.
     */
    private var loadMoreListener: OnLoadMoreListener? = null

    /**
     * Does nothing until bindViews has found fl_network_error inside the error view.
     */
    fun setNetworkErrorClickListener(onClickListener: View.OnClickListener) {
        networkErrorView?.setOnClickListener(onClickListener)
    }

    /**
     * Stored even when no adapter exists yet, so a later enabling call can attach it.
     */
    fun setLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        loadMoreListener = onLoadMoreListener
        adapter?.loadMoreModule?.setOnLoadMoreListener(onLoadMoreListener)
    }

    fun refreshLoadMore() {
        adapter?.apply {
            removeAllHeaderView()
            // With no config, load-more defaults to enabled.
            loadMoreModule?.isEnableLoadMore = config?.getPullEnabled() ?: true
        }
        val listener = loadMoreListener
        // The stored listener is attached again only when there is no config or pulling is
        // enabled.
        if ((config == null || config?.getPullEnabled() == true) && listener != null) {
            adapter?.loadMoreModule?.setOnLoadMoreListener(listener)
        }
    }

    /** 根据配置设置列表的布局、分割线和适配器 */
    fun setupRecyclerView(context: Context,config: LoadMoreConfig<T>) {
        this.context = context
        this.config = config
        // If bindViews has not run, the block below is skipped, but the load-more view is still
        // configured on the adapter.
        this.adapter = config.getAdapter()
        this.recyclerView?.let {
            it.isNestedScrollingEnabled = true
            /** 这里进行 recycler 相关状态的适配 */
            when(config.getLoadMoreStyle()) {
                // 列表
                888 -> it.layoutManager = LinearLayoutManager(context)
                // 网格
                999 -> it.layoutManager = GridLayoutManager(context,config.getPreloadCount())
                // 瀑布流
                1010 -> it.layoutManager = StaggeredGridLayoutManager(config.getPreloadCount(),StaggeredGridLayoutManager.VERTICAL)
                else -> it.layoutManager = LinearLayoutManager(context)
            }
            /** 设置分割线 但是并不是所有的场景都设置 */
            when(config.getErrorLayoutId()) {
                // A 1-pixel divider. Vertical lines are added for every style except 888, and the
                // last edge is skipped.
                444 -> {
                    /** 直接添加分割线 */
                    val builder = DividerDecoration.DividerBuilder()
                    builder.setHeight(1)
                        .setColorStart(R.color.divider_color)
                        .setDrawHorizontal(true)
                        .setDrawVertical(config.getLoadMoreStyle() != 888)
                        .setSkipFirstEdge(false)
                        .setSkipLastEdge(true)
                    it.addItemDecoration(builder.build())
                }
                555 -> {
                    /** 间隙按设计尺寸换算为实际像素 */
                    val builder = DividerDecoration.DividerBuilder()
                    // Here the 5-unit gap is converted from design size to real pixels before it
                    // is used as the divider height.
                    builder.setHeight(ScreenUtils.designPxToPx(BaseApplication.appContext,5))
                        .setColorStart(R.color.divider_color)
                        .setDrawHorizontal(true)
                        .setDrawVertical(config.getLoadMoreStyle() != 888)
                        .setSkipFirstEdge(false)
                        .setSkipLastEdge(true)
                    it.addItemDecoration(builder.build())
                }
                1111 -> {
                    // Adds a decoration only when the config supplies one. Any value not matched
                    // above adds no divider.
                    config.getDivider()?.let { customDecoration ->
                        it.addItemDecoration(customDecoration)
                    }
                }
            }
        }
        adapter?.apply {
            // Loading starts disabled, so the caller must turn it on with setLoadMoreEnabled or
            // resetLoadMore.
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            /** 初始状态 不允许加载更多 */
            loadMoreModule.isEnableLoadMore = false
            // *************************************
            // ********* 设置启用加载更多的状态 放到外面
            // *************************************
            this@TabRecyclerViewImpl.recyclerView?.adapter = this
        }
    }

    /** 绑定根布局、空视图和错误视图 */
    fun bindViews(
        rootView: View,emptyView: View,errorView: View
    ) {
        mRootView = rootView
        mEmptyView = emptyView
        mErrorView = errorView

        // The root view must contain base_tab_recycler_view, or recyclerView stays null and
        // setupRecyclerView cannot attach anything.
        recyclerView = rootView.findViewById(R.id.base_tab_recycler_view)
        networkErrorView = errorView.findViewById(R.id.fl_network_error)
    }

    fun finishLoadMore() {
        // Ends the current page load so that scrolling can trigger the next one.
        adapter?.loadMoreModule?.loadMoreComplete()
    }

    /**
     * Completes any running load before applying the new enabled state. When enabling, it
     * reattaches the stored listener.
     */
    fun resetLoadMore(enable: Boolean) {
        adapter?.apply {
            loadMoreModule.loadMoreComplete()
            loadMoreModule.isEnableLoadMore = enable
            if (enable) {
                loadMoreListener?.let {
                    loadMoreModule.setOnLoadMoreListener(it)
                }
            }
        }

    }

    /**
     * Same as resetLoadMore, but it does not complete the current load first.
     */
    fun setLoadMoreEnabled(enable: Boolean) {
        adapter?.apply {
            loadMoreModule.isEnableLoadMore = enable
            if (enable) {
                loadMoreListener?.let {
                    loadMoreModule.setOnLoadMoreListener(it)
                }
            }
        }
    }

    fun resetView() {
        config?.let {
            // A non-zero value from getPageIndex is applied as the background resource, while 0
            // leaves the background unchanged.
            if (it.getPageIndex() != 0) {
                recyclerView?.setBackgroundResource(it.getPageIndex())
            }
        }
        adapter?.apply {
            removeAllHeaderView()
            loadMoreModule?.isEnableLoadMore = config?.getPullEnabled() ?: true
        }
    }

    /** 空数据 或者 网络异常的状态 应该加载进去 */
    fun showEmptyState() {
        adapter?.apply {
            // The data is cleared and the empty view is added as a header, so it becomes the only
            // row shown.
            data.clear()
            removeAllHeaderView()
            mEmptyView?.let { addHeaderView(it) }
            notifyDataSetChanged()
        }
        recyclerView?.setBackgroundResource(R.color.transparent)
        // Load-more follows the config again and is enabled when there is no config.
        adapter?.loadMoreModule?.isEnableLoadMore = config?.getPullEnabled() ?: true
    }

    /** 空数据 或者 网络异常的状态 应该加载进去 */
    fun showErrorState() {
        adapter?.apply {
            // This mirrors showEmptyState, but it shows the error view instead.
            data.clear()
            removeAllHeaderView()
            mErrorView?.let { addHeaderView(it) }
            notifyDataSetChanged()
        }
        recyclerView?.setBackgroundResource(R.color.transparent)
        adapter?.loadMoreModule?.isEnableLoadMore = config?.getPullEnabled() ?: true
    }

    /** 页面创建 */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }

    /** 页面不可见 */
    fun onHide() {
    }

    /** 页面可见状态 */
    fun onShow() {
    }

    /** 页面销毁释放内存 */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mRootView?.let {
            // Detaches the root view so it is not left in its parent. If the view has no ViewGroup
            // parent, nothing happens.
            if (it.parent != null && it.parent is ViewGroup) {
                val viewGroup = it.parent as ViewGroup
                viewGroup.removeView(it)
            }
        }
    }
}
