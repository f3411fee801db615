/*
 * Shows a paged news list for one list id, with an optional horizontal row of sub-tags that
 * switches the list to a child id. The first fetch is deferred until both the view exists and the
 * fragment is visible, and it runs only once. Each request carries a type code (1 retry, 2
 * refresh, 3 load more), and success and mistake use it to decide whether to replace or append
 * items and which view to show. page is shared by every request: it is reset to 1 before a
 * first-page fetch and advanced after each successful page, so the next load more asks for the
 * following page.
 */
package com.sina.lottery.gai.news.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.pull2refresh.PullToRefreshView
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.view.DotLoadingView
import com.sina.lottery.base.viewinject.ViewInjectUtils
import com.sina.lottery.base.viewinject.annotation.ViewInject
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.widget.CustomLinearLayoutManager
import com.sina.lottery.gai.R
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.dao.Dao
import com.sina.lottery.gai.news.adapter.NewsRecyclerAdapter
import com.sina.lottery.gai.news.adapter.NewsSubTagRecyclerAdapter
import com.sina.lottery.gai.news.entity.NewsEntity
import com.sina.lottery.gai.news.entity.NewsMenuChildEntity

/**
 * Request results come back through the success and mistake overrides, keyed by the request id
 * passed in requestPage.
 */
class NewsRecyclerFragmentV2 : BaseFragment(), View.OnClickListener,
    PullToRefreshView.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @ViewInject(R.id.issue_expert_slide_rv)
    private var subTagRecycler: RecyclerView? = null

    @ViewInject(R.id.news_recycler_refresh_layout)
    private var refreshLayout: PullToRefreshView? = null

    @ViewInject(R.id.news_recycler_recycler_view)
    private var newsRecycler: RecyclerView? = null

    @ViewInject(R.id.dynamic_error)
    private var errorView: FrameLayout? = null

    @ViewInject(R.id.gp_video_empty)
    private var emptyView: FrameLayout? = null

    @ViewInject(R.id.dlv_newsRvLoading)
    private var loadingView: DotLoadingView? = null

    /**
     * List id used to build the URL whenever no sub-tag has been chosen.
     */
    private var lid: String? = null
    /**
     * Set in onAttach; requestPage and buildListUrl do nothing useful while it is still null.
     */
    private var context: Context? = null
    /**
     * Item cap used only when useOnlySize is true and the value is at most 10; a capped list never
     * offers load more.
     */
    private var onlySize = 0
    private var layoutManager: CustomLinearLayoutManager? = null

    private var menuChildList: List<NewsMenuChildEntity>? = null
    private var newsAdapter: NewsRecyclerAdapter? = null
    private var subTagAdapter: NewsSubTagRecyclerAdapter? = null
    /**
     * Once true, buildListUrl uses the selected sub-tag's lid instead of lid.
     */
    private var tagSelected = false
    private var selectedTagIndex = 0
    /**
     * Set in onActivityCreated; lazyLoad waits for it so a visibility change that arrives before
     * the view exists does not start a request.
     */
    private var viewCreated = false
    private var useOnlySize = false
    private var page = 1
    private val newsList = ArrayList<NewsEntity>()
    /**
     * Read by initViews and every state switch, so it must be set before the view is created.
     * Together with canHang it decides two things: pull-to-refresh is enabled only when canHang &&
     * !hideSubTags, and list scrolling only when !canHang || !hideSubTags. With the defaults
     * (canHang true, hideSubTags true) both are off.
     */
    private var hideSubTags = true
    private var canHang = true
    /**
     * Cleared by the first lazyLoad so the automatic first load happens once per instance.
     */
    private var pendingLoad = true

    fun setHideSubTags(hideSubTags: Boolean) {
        this.hideSubTags = hideSubTags
    }

    private fun setMenuChildList(menuChildList: List<NewsMenuChildEntity>) {
        this.menuChildList = menuChildList
    }

    /**
     * Requires ViewInjectUtils.inject to have run; every view field is dereferenced with !! here.
     */
    private fun initViews() {
        errorView!!.setOnClickListener(this)
        refreshLayout!!.setOnRefreshListener(this)
        refreshLayout!!.isEnabled = canHang && !hideSubTags
        newsAdapter = NewsRecyclerAdapter(newsList)
        layoutManager = CustomLinearLayoutManager(context)
        layoutManager!!.setOrientation(LinearLayoutManager.VERTICAL)
        layoutManager!!.setScrollEnabled(!canHang || !hideSubTags)
        newsRecycler!!.layoutManager = layoutManager
        refreshLayout!!.isNestedScrollingEnabled = true
        newsRecycler!!.isNestedScrollingEnabled = true
        newsRecycler!!.adapter = newsAdapter
        newsAdapter!!.setSourceTag(getTitle())
        // The sub-tag row is built only when there is at least one child entry; otherwise it stays
        // hidden.
        if (menuChildList != null && menuChildList!!.size > 0) {
            subTagRecycler!!.visibility = if (hideSubTags) View.GONE else View.VISIBLE
            subTagAdapter = NewsSubTagRecyclerAdapter(menuChildList)
            subTagAdapter!!.setEnableLoadMore(false)
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
            subTagRecycler!!.layoutManager = linearLayoutManager
            subTagRecycler!!.adapter = subTagAdapter
            // Clicks are ignored while a refresh is running, so a tag change cannot start a second
            // first-page request on top of it.
            subTagAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                if (menuChildList == null || position >= menuChildList!!.size) return@setOnItemClickListener
                if (menuChildList!![position] != null && !refreshLayout!!.refreshing) {
                    tagSelected = true
                    selectedTagIndex = position
                    val title: String?
                    if (context != null) {
                        title = if (TextUtils.isEmpty(menuChildList!![position].title)) "" else menuChildList!![position].title
                        EventTracker.onEventWithParam(context!!, "homepage_newslabel_click", "title", title)
                    }
                    // Clears every selection before marking the tapped one, so exactly one tag
                    // shows as selected.
                    for (newsMenuChildEntity in menuChildList!!) {
                        newsMenuChildEntity.setSelected(false)
                    }
                    menuChildList!![position].setSelected(true)
                    if (subTagAdapter != null) {
                        subTagAdapter!!.notifyDataSetChanged()
                    }
                    // Scrolls back to the top only if the list is not already there, so new
                    // results start at their first item.
                    if (newsRecycler!!.canScrollVertically(-1)) {
                        newsRecycler!!.smoothScrollToPosition(0)
                    }
                    loadAfterDelay()
                }
            }
        } else {
            subTagRecycler!!.visibility = View.GONE
        }
    }

    /**
     * Triggered from both onActivityCreated and setUserVisibleHint; whichever happens last with
     * the other condition already met starts the load.
     */
    private fun lazyLoad() {
        if (viewCreated && userVisibleHint && pendingLoad) {
            pendingLoad = false
            loadAfterDelay()
        }
    }

    /**
     * Shows the pull-to-refresh spinner at once and fetches 500 ms later. It sends request type 2,
     * so the reply is handled as a refresh and finishRefresh stops that spinner.
     */
    private fun loadAfterDelay() {
        if (refreshLayout == null) return
        // 直接开始刷新状态，而不是单独加载框
        startRefresh()
        refreshLayout!!.postDelayed({
            page = 1
            requestPage(2)
        }, 500)
    }

    // requestType: 1 初始加载，2 下拉刷新，3 加载更多
    fun requestPage(requestType: Int) {
        // The request id is the type code, which success and mistake read back to route the
        // response.
        if (context == null) return
        val listUrl = buildListUrl()
        getNewTaskBuilder().setUrl(listUrl).setRequestId(requestType).setMethod(HttpMethod.GET).build().execute()
    }

    /**
     * A selected tag wins only if its index is still inside the list. Example: lid "a", no tag
     * selected, page 3 gives URL_GET_NEWS_LIST formatted with "a" and 3. An empty id or a missing
     * context gives an empty string.
     */
    private fun buildListUrl(): String {
        if (tagSelected && menuChildList != null && selectedTagIndex < menuChildList!!.size) {
            if (menuChildList!![selectedTagIndex] != null) {
                val selectedLid = menuChildList!![selectedTagIndex].lid
                return if (TextUtils.isEmpty(selectedLid) || context == null) "" else String.format(
                    ApiUrls.URL_GET_NEWS_LIST, selectedLid, page
                )
            }
        }
        return if (TextUtils.isEmpty(lid) || context == null) "" else String.format(
            ApiUrls.URL_GET_NEWS_LIST, lid, page
        )
    }

    /**
     * Used only by retryLoad. It hides the content behind the dot loader and turns off load more
     * until the result arrives.
     */
    private fun startLoading() {
        showLoading()
        if (newsAdapter != null) {
            newsAdapter!!.setEnableLoadMore(false)
        }
    }

    /**
     * Turns pull-to-refresh back on after onLoadingMore turned it off. The load-more listener is
     * attached again only when more pages are expected.
     */
    private fun finishLoadMore(hasMore: Boolean) {
        refreshLayout!!.isEnabled = canHang && !hideSubTags
        if (newsAdapter != null) {
            newsAdapter!!.loadMoreComplete()
            if (!hasMore) {
                newsAdapter!!.setEnableLoadMore(false)
            } else {
                newsAdapter!!.setEnableLoadMore(true)
                newsAdapter!!.setOnLoadMoreListener(this, newsRecycler)
            }
        }
    }

    /**
     * Stops the spinner. Load more is re-enabled only if the page looked full.
     */
    private fun finishRefresh(hasMore: Boolean) {
        refreshLayout!!.refreshing = false
        if (newsAdapter != null) {
            if (hasMore) {
                newsAdapter!!.setEnableLoadMore(true)
                newsAdapter!!.setOnLoadMoreListener(this, newsRecycler)
            } else {
                newsAdapter!!.setEnableLoadMore(false)
            }
        }
    }

    /**
     * Keeps the content area visible during refresh and disables load more, so reaching the end of
     * the list cannot start a page fetch at the same time.
     */
    private fun startRefresh() {
        if (!refreshLayout!!.refreshing) {
            refreshLayout!!.refreshing = true
        }
        // 直接显示内容区域，不显示loading
        showContent()
        if (newsAdapter != null) {
            newsAdapter!!.setEnableLoadMore(false)
        }
    }

    private fun setLoadMoreEnabled(enabled: Boolean) {
        if (newsAdapter != null) {
            if (enabled) {
                newsAdapter!!.setEnableLoadMore(true)
                newsAdapter!!.setOnLoadMoreListener(this, newsRecycler)
            } else {
                newsAdapter!!.setEnableLoadMore(false)
            }
        }
    }

    /**
     * Pull-to-refresh stays off while a next page is loading, so a refresh cannot reset page
     * during it. finishLoadMore or showLoadMoreFailed turns it back on.
     */
    private fun onLoadingMore() {
        refreshLayout!!.isEnabled = false
    }

    private fun showLoadMoreFailed() {
        refreshLayout!!.isEnabled = canHang && !hideSubTags
        if (newsAdapter != null) {
            newsAdapter!!.loadMoreFail()
        }
    }

    private fun showLoading() {
        refreshLayout!!.visibility = View.GONE
        errorView!!.visibility = View.GONE
        emptyView!!.visibility = View.GONE
        loadingView!!.visibility = View.VISIBLE
        loadingView!!.startLoading()
    }

    private fun showContent() {
        loadingView!!.visibility = View.GONE
        errorView!!.visibility = View.GONE
        emptyView!!.visibility = View.GONE
        refreshLayout!!.visibility = View.VISIBLE
        subTagRecycler!!.visibility =
            if (!hideSubTags && menuChildList != null && menuChildList!!.size > 0) View.VISIBLE else View.GONE
        layoutManager!!.setScrollEnabled(!canHang || !hideSubTags)
    }

    /**
     * Clears the items as well as switching views, so old news cannot reappear when the content
     * view is shown again.
     */
    private fun showEmpty() {
        newsList.clear()
        newsAdapter!!.notifyDataSetChanged()
        loadingView!!.visibility = View.GONE
        refreshLayout!!.visibility = View.GONE
        errorView!!.visibility = View.GONE
        emptyView!!.visibility = View.VISIBLE
        subTagRecycler!!.visibility =
            if (!hideSubTags && menuChildList != null && menuChildList!!.size > 0) View.VISIBLE else View.GONE
        layoutManager!!.setScrollEnabled(!canHang || !hideSubTags)
    }

    /**
     * Like showEmpty, it drops the current items. The error view is the click target that leads to
     * retryLoad.
     */
    private fun showError() {
        newsList.clear()
        newsAdapter!!.notifyDataSetChanged()
        loadingView!!.visibility = View.GONE
        refreshLayout!!.visibility = View.GONE
        emptyView!!.visibility = View.GONE
        errorView!!.visibility = View.VISIBLE
        subTagRecycler!!.visibility =
            if (!hideSubTags && menuChildList != null && menuChildList!!.size > 0) View.VISIBLE else View.GONE
        layoutManager!!.setScrollEnabled(!canHang || !hideSubTags)
    }

    /**
     * Resets page before the request so the first page is fetched and replaces the list.
     */
    private fun refresh() {
        startRefresh()
        page = 1
        requestPage(2)
    }

    /**
     * Does not change page; it already points at the next page because each success increments it.
     */
    private fun loadMore() {
        onLoadingMore()
        requestPage(3)
    }

    /**
     * Type 1 is the only request that shows the full-screen loader instead of the refresh spinner.
     */
    private fun retryLoad() {
        startLoading()
        page = 1
        requestPage(1)
    }

    /**
     * Only the four bundle values are read back here. The title and sub-tag list come from
     * newInstance setters on the instance itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            lid = bundle.getString("key_lid")
            onlySize = bundle.getInt("KEY_ONLY_SIZE")
            useOnlySize = bundle.getBoolean("KEY_USE_ONLY_SIZE", false)
            canHang = bundle.getBoolean("key_can_hang", true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection must come before initViews, which uses the injected views.
        val view = inflater.inflate(R.layout.fragment_news_list_recycler, container, false)
        ViewInjectUtils.inject(this, view)
        initViews()
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewCreated = true
        lazyLoad()
    }

    /**
     * Only a change to visible can trigger the deferred first load.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) lazyLoad()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.dynamic_error) {
            retryLoad()
        }
    }

    override fun onRefresh() {
        refresh()
    }

    override fun onLoadMoreRequested() {
        loadMore()
    }

    /**
     * Parses the status and the list from the same JSON once, before branching on the request
     * type.
     */
    override fun success(requestType: Int, json: String) {
        super.success(requestType, json)
        val status = ParseObj.getStatus(json)
        val list = Dao.getNewsList(json)
        when (requestType) {
            // Types 1 and 2 replace the list. A page counts as full when it has at least 10 items:
            // 10 items give hasMore true, 7 give false.
            1 -> if (status != null && null != list) {
                if (status.code == 0) {
                    if (list.size > 0) {
                        var hasMore = list.size >= 10
                        if (null != newsAdapter) {
                            newsList.clear()
                            // Example: onlySize 5 and a 10-item reply show 5 items with load more
                            // off. onlySize 20 skips the cap and uses the normal rule.
                            if (useOnlySize && onlySize <= 10) {
                                newsList.addAll(list.subList(0, minOf(onlySize, list.size)))
                                hasMore = false
                            } else {
                                newsList.addAll(list)
                                hasMore = list.size >= 10
                            }
                            newsAdapter!!.notifyDataSetChanged()
                            // page advances only when items were stored, so a failed or empty
                            // reply leaves it unchanged.
                            page++
                        }
                        setLoadMoreEnabled(hasMore)
                        showContent()
                    } else {
                        setLoadMoreEnabled(false)
                        showEmpty()
                    }
                } else {
                    setLoadMoreEnabled(false)
                    showError()
                }
            } else {
                setLoadMoreEnabled(false)
                showError()
            }
            // Same rules as type 1, but finishRefresh also stops the spinner.
            2 -> if (status != null && null != list) {
                if (status.code == 0) {
                    if (list.size > 0) {
                        var hasMore = list.size >= 10
                        if (null != newsAdapter) {
                            newsList.clear()
                            if (useOnlySize && onlySize <= 10) {
                                newsList.addAll(list.subList(0, minOf(onlySize, list.size)))
                                hasMore = false
                            } else {
                                newsList.addAll(list)
                                hasMore = list.size >= 10
                            }
                            newsAdapter!!.notifyDataSetChanged()
                            page++
                        }
                        finishRefresh(hasMore)
                        showContent()
                    } else {
                        finishRefresh(false)
                        showEmpty()
                    }
                } else {
                    finishRefresh(false)
                    showError()
                }
            } else {
                finishRefresh(false)
                showError()
            }
            // Appends without the onlySize cap. An empty or failed next page only turns off load
            // more and keeps the items already shown.
            3 -> if (status != null && null != list) {
                if (status.code == 0) {
                    if (list.size > 0) {
                        val hasMore = list.size >= 10
                        if (null != newsAdapter) {
                            newsList.addAll(list)
                            newsAdapter!!.notifyDataSetChanged()
                            page++
                        }
                        finishLoadMore(hasMore)
                        showContent()
                    } else {
                        finishLoadMore(false)
                    }
                } else {
                    finishLoadMore(false)
                }
            } else {
                finishLoadMore(false)
            }
        }
    }

    /**
     * Network failures on types 1 and 2 drop to the error view. A failed load more keeps the list
     * and marks the footer as failed.
     */
    override fun mistake(requestType: Int, loadResult: LoadResult, msg: String) {
        super.mistake(requestType, loadResult, msg)
        when (requestType) {
            1 -> {
                setLoadMoreEnabled(false)
                showError()
            }
            2 -> {
                finishRefresh(false)
                showError()
            }
            3 -> showLoadMoreFailed()
        }
    }

    /**
     * Builds the fragment with its arguments bundle, which onCreate reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            lid: String?,
            title: String?,
            menuChildList: List<NewsMenuChildEntity>?,
            canHang: Boolean,
            onlySize: Int,
            useOnlySize: Boolean
        ): NewsRecyclerFragmentV2 {
            val bundle = Bundle()
            bundle.putString("key_lid", lid)
            bundle.putBoolean("key_can_hang", canHang)
            bundle.putInt("KEY_ONLY_SIZE", onlySize)
            bundle.putBoolean("KEY_USE_ONLY_SIZE", useOnlySize)
            // The title and sub-tag list are not in the bundle; they are set directly on the new
            // instance.
            val fragment = NewsRecyclerFragmentV2()
            fragment.arguments = bundle
            fragment.setTitle(title)
            if (menuChildList != null) fragment.setMenuChildList(menuChildList)
            return fragment
        }
    }
}
