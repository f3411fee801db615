/*
 * Drives a paged list screen. It writes paging parameters onto the configured path, asks a
 * RecyclerRequest to fetch that query, and uses the LoadCallback methods to fill the shared
 * adapter and switch the ViewCommonImpl between loading, content, empty and error states. page,
 * lastId and url are shared state: the refresh paths reset page to 1 before buildRequestUrl
 * rewrites url, and each non-empty successful page increments page so a later loadMore asks for
 * the next one. A receiver registered in init sets isRefreshing on login, payment and coupon
 * broadcasts and forwards other actions to the view. cancelTask runs on ON_DESTROY, unregisters
 * that receiver and cancels the loader.
 */
package com.sina.lottery.common.ui.recycler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.R
import com.sina.lottery.common.frame.BroadcastUtil
import com.sina.lottery.common.presenter.CommonPresenter
import com.sina.lottery.common.ui.BaseActivity

class RecyclerCommonPresenter<T>
    (context: Context, val config: LoadMoreConfig<T>,
     val view: ViewCommonImpl<T>)
    : CommonPresenter(context), LifecycleObserver, LoadCallback<T> {
    /**
     * Optional observer told of each loaded page and of the adapter contents after a change; every
     * call on it is null-safe, so an unset listener just skips them.
     */
    private var listener: ListLoadListener<T>? = null;
    /**
     * Starts as the configured path; buildRequestUrl rewrites it in place on each call, so it
     * always holds the last built query.
     */
    private var url: String = config.getPath()
    val adapter: BaseSupportLoadMoreAdapter<T, *> = config.getAdapter()
    private val pageSize: Int = config.getPageSize()
    /**
     * One-based page number, reset to 1 by the refresh paths and incremented after each non-empty
     * successful page.
     */
    private var page = 1
    /**
     * Cursor used by mode 1313; the refresh paths reset it to an empty string.
     */
    private var lastId = ""
    var isLoadEnabled = true
    /**
     * The receiver sets this to true when a broadcast calls for a refresh; this class only ever
     * sets it and never reads it.
     */
    var isRefreshing = false
    private val loader: RecyclerRequest<T> = RecyclerRequest(context, config.getEntityClass(), this)
    /**
     * Becomes true after the first non-empty successful page; onLoadMoreSuccess and
     * onLoadMoreFailed show the network error only while it is still false.
     */
    private var loaded = false

    private val loginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // userService is inherited from CommonPresenter; while it is null every broadcast is
            // ignored, including those that would be forwarded to the view.
            if (userService == null) {
                return
            }
            when (intent.action) {
                "login_status_changed" -> {
                    // Marks a refresh when loading is off, auto load-more is configured and the
                    // user is now logged in; the next branch marks one when getLoading is set and
                    // the user is now logged out.
                    if (!isLoadEnabled && config.getAutoLoadMore() && userService.isLoggedIn()) {
                        LogUtils2.debug("RecyclerCommonPresenter", "loginIn")
                        // 登录成功
                        isRefreshing = true
                    } else if (config.getLoading() && !userService.isLoggedIn()) {
                        LogUtils2.debug("RecyclerCommonPresenter", "loginOut")
                        // 退出登录
                        isRefreshing = true
                    }
                }
                "com.sina.lottery.gai_pay_success_action", "com.sina.lottery.gai_pay_can_not_repeat_action" -> {
                    // Payment success and already-paid broadcasts mark a refresh only while
                    // loading is off and auto load is configured.
                    if (!isLoadEnabled && config.getAutoLoad()) {
                        isRefreshing = true
                    }
                }
                "com.sina.lottery.gai_coupon_change" -> {
                    LogUtils2.debug("RecyclerCommonPresenter", "ACTION_COUPON_CHANGE")
                    isRefreshing = true
                }
                else -> {
                    // Any other registered action, such as the configured request tags, is handed
                    // to the view.
                    view.dispatchBroadcast(context, intent)
                }
            }
        }
    }

    init {
        // Each addActionIf adds its action only when the matching config flag is true, so coupon
        // changes are heard only with load-more enabled; the request tags are always added.
        BroadcastUtil.getRegisterBuilder().addActionIf("login_status_changed", config.getAutoLoadMore())
            .addActionIf("com.sina.lottery.gai_pay_success_action", config.getAutoLoad())
            .addActionIf("com.sina.lottery.gai_coupon_change", config.getLoadMoreEnabled())
            .addActionIf("com.sina.lottery.gai_pay_can_not_repeat_action", config.getAutoLoad())
            .addActions(config.getRequestTags())
            .setReceiver(loginReceiver).register()
    }

    fun setListener(listener: ListLoadListener<T>) {
        this.listener = listener;
    }

    // mode 1313 pages by last id, every other mode by page number and page size
    fun buildRequestUrl() {
        // Example for the page modes: with url "p?a=1&page=2&pageSize=20", page 3 and pageSize 20,
        // splitting on "&page=" leaves "p?a=1", no "&pageSize=" remains, and the result is
        // "p?a=1&page=3&pageSize=20". Only the text before the marker is kept, so any parameter
        // after it is dropped as well.
        if (config.getEmptyLayoutId() == 1212) {
            if (!url.isBlank() && url.contains("&page=")) {
                url = url.split("&page=".toRegex()).toTypedArray()[0]
            }
            if (!url.isBlank() && url.contains("&pageSize=")) {
                url = url.split("&pageSize=".toRegex()).toTypedArray()[0]
            }
            url += "&page=" + page + "&pageSize=" + pageSize
        } else if (config.getEmptyLayoutId() == 1313) {
            // Keeping only the text before "&lastId=" makes a second call replace the old cursor
            // instead of appending another one.
            if (!url.isBlank() && url.contains("&lastId=")) {
                url = url.split("&lastId=".toRegex()).toTypedArray()[0]
            }
            url += "&lastId=$lastId"
        } else {
            if (!url.isBlank() && url.contains("&page=")) {
                url = url.split("&page=".toRegex()).toTypedArray()[0]
            }
            if (!url.isBlank() && url.contains("&pageSize=")) {
                url = url.split("&pageSize=".toRegex()).toTypedArray()[0]
            }
            url += "&page=" + page + "&pageSize=" + pageSize
        }
    }

    fun refreshList() {
        // Does nothing unless both the root view and the list view exist. It scrolls to the top,
        // shows refreshing and posts the fetch on the root view 500 ms later. Unlike refresh, it
        // does not reset lastId.
        view.mRootView?.let { rootView ->
            view.recyclerView?.let {
                it.scrollToPosition(0)
                view.showRefreshing()
                page = 1
                buildRequestUrl()
                if (url.isBlank()) {
                    view.showContent()
                } else {
                    rootView.postDelayed({
                        postRefresh(this@RecyclerCommonPresenter)
                    }, 500)
                }
            }
        }
    }

    /**
     * Reads the presenter's url when the delayed task runs, so a url changed during the 500 ms
     * wait is the one fetched.
     */
    private fun postRefresh(presenter: RecyclerCommonPresenter<T>) {
        presenter.loader.fetchPage(presenter.url, 2)
    }

    /**
     * Keeps the current page, which the success callbacks have already moved past the last loaded
     * page, and turns off pull-to-refresh before requesting.
     */
    fun loadMore() {
        view.disableRefresh()
        buildRequestUrl()
        if (url.isBlank()) {
            view.showContent()
        } else {
            loader.fetchPage(url, 3)
        }
    }

    /**
     * Reloads from page 1 behind the loading state. reloadData does the same without touching the
     * view, and reloadFromStart shows the refreshing indicator and passes mode 2 to the loader
     * instead of 1.
     */
    fun refresh() {
        view.showLoading()
        page = 1
        lastId = ""
        buildRequestUrl()
        if (url.isBlank()) {
            view.showContent()
        } else {
            loader.fetchPage(url, 1)
        }
    }

    fun reloadData() {
        page = 1
        lastId = ""
        buildRequestUrl()
        if (url.isBlank()) {
            view.showContent()
        } else {
            loader.fetchPage(url, 1)
        }
    }

    fun reloadFromStart() {
        view.showRefreshing()
        page = 1
        lastId = ""
        buildRequestUrl()
        if (url.isBlank()) {
            view.showContent()
        } else {
            loader.fetchPage(url, 2)
        }
    }

    fun replaceListener(listener: ListLoadListener<T>?) {
        this.listener = listener
    }

    /**
     * The next buildRequestUrl call uses this path as given and strips any paging parameters it
     * already carries.
     */
    fun setUrl(url: String) {
        this.url = url
    }

    fun setPage(page: Int) {
        this.page = page
    }

    override fun onCacheSuccess(
            result: ResultEntity<List<T>>,
            status: ResultEntity<List<T>>.StatusBean,
            list: List<T>
    ) {
        // Status 0 is success. For 2000–2999 the relogin dialog is shown when loading tips are on
        // and the context is a BaseActivity; otherwise the empty state is shown.
        when (status.code) {
            0 -> {
                // Appends rather than replaces. More pages are expected only when a full page came
                // back: with pageSize 20, 20 items pass true to finishLoadMore and 7 items pass
                // false.
                if (list.isNotEmpty()) {
                    listener?.onPageLoaded(result, list)
                    adapter.data.addAll(list)
                    adapter.notifyDataSetChanged()
                    listener?.onItemsChanged(3, adapter.data)
                    page++
                    loaded = true
                    view.finishLoadMore(list.size >= pageSize)
                } else {
                    view.finishLoadMore(false)
                    listener?.onItemsChanged(3, adapter.data)
                }
            }
            in 2000..2999 -> {
                if (config.getShowLoadingTips()) {
                    if (context is BaseActivity) {
                        (context as BaseActivity).showLoginDialog(context.getString(R.string.relogin_remind))
                    }
                } else {
                    view.showEmpty()
                }
                view.finishLoadMore(false)
            }
            else -> {
                view.finishLoadMore(false)
            }
        }
    }

    override fun onRefreshSuccess(
            result: ResultEntity<List<T>>,
            status: ResultEntity<List<T>>.StatusBean,
            list: List<T>
    ) {
        // A non-empty first page replaces the adapter contents and reports change kind 1; an empty
        // list disables load-more and shows the empty state.
        when (status.code) {
            0 -> {
                if (list.isNotEmpty()) {
                    listener?.onPageLoaded(result, list)
                    if (list.isNotEmpty()) {
                        adapter.data.clear()

                        LogUtils2.debug("sjp", "after onResultData  size" + list.size)
                        adapter.data.addAll(list)
                        adapter.notifyDataSetChanged()
                        listener?.onItemsChanged(1, adapter.data)
                        page++
                        loaded = true
                        view.setLoadMoreEnabled(list.size >= pageSize)
                        view.showContent()
                    } else {
                        LogUtils2.debug("sjp", "showEmpty")
                        view.showEmpty()
                    }
                } else {
                    view.setLoadMoreEnabled(false)
                    view.showEmpty()
                    listener?.onItemsChanged(1, adapter.data)
                }
            }
            in 2000..2999 -> {
                if (config.getShowLoadingTips()) {
                    if (context is BaseActivity) {
                        (context as BaseActivity).showLoginDialog(context.getString(R.string.relogin_remind))
                    }
                } else {
                    view.showEmpty()
                }
                view.setLoadMoreEnabled(false)
            }
            else -> {
                view.setLoadMoreEnabled(false)
                view.showNetworkError()
            }
        }
    }

    override fun onLoadMoreSuccess(
            result: ResultEntity<List<T>>,
            status: ResultEntity<List<T>>.StatusBean,
            list: List<T>
    ) {
        when (status.code) {
            0 -> {
                if (list.isNotEmpty()) {
                    listener?.onPageLoaded(result, list)
                    // Clearing before adding means this path replaces the adapter data rather than
                    // appending to it, and reports change kind 2.
                    adapter.data.clear()
                    adapter.data.addAll(list)
                    adapter.notifyDataSetChanged()
                    listener?.onItemsChanged(2, adapter.data)
                    page++
                    loaded = true
                    view.finishRefresh(list.size >= pageSize)
                    view.showContent()
                } else {
                    view.finishRefresh(false)
                    view.showEmpty()
                    listener?.onItemsChanged(2, adapter.data)
                }
            }
            in 2000..2999 -> {
                if (config.getShowLoadingTips()) {
                    if (context is BaseActivity) {
                        (context as BaseActivity).showLoginDialog(context.getString(R.string.relogin_remind))
                    }
                } else {
                    view.showEmpty()
                }
                view.finishRefresh(false)
            }
            else -> {
                view.finishRefresh(false)
                // Other status codes keep what is on screen and show the network error only while
                // no page has been loaded yet.
                if (!loaded) view.showNetworkError()
            }
        }
    }

    override fun onLoadMoreFailed() {
        view.finishRefresh(false)
        if (!loaded) view.showNetworkError()
    }

    /**
     * A failed refresh always disables load-more and shows the network error, whatever was loaded
     * before.
     */
    override fun onRefreshFailed() {
        view.setLoadMoreEnabled(false)
        view.showNetworkError()
    }

    override fun onCacheFailed() {
        view.resetLoadMore()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun cancelTask() {
        // Unregisters the receiver first, then cancels the loader's work.
        BroadcastUtil.unregisterBroadcast(loginReceiver)
        loader.cancelTask()
    }
}
