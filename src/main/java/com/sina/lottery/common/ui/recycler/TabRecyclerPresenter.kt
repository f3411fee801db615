/*
 * Runs the same paging flow for a tab list. buildRequestUrl writes page or lastId parameters onto
 * url, a RecyclerRequest fetches the query, and the LoadCallback methods fill the adapter and
 * switch the TabRecyclerViewImpl between content, empty and error states. refresh and reloadData
 * reset page and lastId, and page advances after each non-empty successful page so loadMore asks
 * for the next one. Unlike RecyclerCommonPresenter, the receiver listens only for login changes
 * and calls refresh() itself. cancelTask runs on ON_DESTROY, unregisters the receiver and cancels
 * the loader.
 */
package com.sina.lottery.common.ui.recycler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.common.R
import com.sina.lottery.common.frame.BroadcastUtil
import com.sina.lottery.common.presenter.CommonPresenter
import com.sina.lottery.common.ui.BaseActivity

class TabRecyclerPresenter<T : Any?>
    (context: Context, val config: LoadMoreConfig<T>,
     private val view: TabRecyclerViewImpl<T>)
    : CommonPresenter(context), LifecycleObserver, LoadCallback<T> {
    private var listener: ListLoadListener<T>? = null;
    private var url: String = config.getPath()
    private val adapter: BaseSupportLoadMoreAdapter<T, *> = config.getAdapter()
    private val pageSize: Int = config.getPageSize()
    private var page = 1
    private var lastId = ""
    private val loader: RecyclerRequest<T> = RecyclerRequest(context, config.getEntityClass(), this)
    private var loaded = false
    /**
     * Public flag read by the receiver: a login triggers a refresh only while it is false.
     */
    var isLoadEnabled = true

    private val loginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (userService == null) {
                return
            }
            // Reloads from page 1 when the user has logged in while loading was off and auto
            // load-more is configured; a logout changes nothing.
            if ("login_status_changed" == intent.action) {
                if (!isLoadEnabled && config.getAutoLoadMore()) {
                    if (userService.isLoggedIn()) {
                        // 登录成功
                        refresh()
                    }
                }
            }
        }
    }

    init {
        // Registers the login action unconditionally, unlike the config-gated set in
        // RecyclerCommonPresenter.
        BroadcastUtil.getRegisterBuilder()
            .addAction("login_status_changed")
            .setReceiver(loginReceiver)
            .register()
    }

    // mode 1313 pages by last id, every other mode by page number and page size
    fun buildRequestUrl() {
        // Same rewrite as RecyclerCommonPresenter: with page 2 and pageSize 10,
        // "p?x=1&page=1&pageSize=10" becomes "p?x=1&page=2&pageSize=10", because only the text
        // before each marker is kept before the fresh values are appended.
        if (config.getEmptyLayoutId() == 1212) {
            if (!url.isBlank() && url.contains("&page=")) {
                url = url.split("&page=".toRegex()).toTypedArray()[0]
            }
            if (!url.isBlank() && url.contains("&pageSize=")) {
                url = url.split("&pageSize=".toRegex()).toTypedArray()[0]
            }
            url += "&page=" + page + "&pageSize=" + pageSize
        } else if (config.getEmptyLayoutId() == 1313) {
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

    /**
     * Calls view.onHide, then requests mode 3 with page as left by earlier successes.
     */
    fun loadMore() {
        view.onHide()
        buildRequestUrl()
        if (url.isBlank()) {
            view.refreshLoadMore()
        } else {
            loader.fetchPage(url, 3)
        }
    }

    /**
     * Calls view.onShow, restarts at page 1 with an empty cursor and fetches with mode 1;
     * reloadData does the same without onShow.
     */
    fun refresh() {
        view.onShow()
        page = 1
        lastId = ""
        buildRequestUrl()
        if (url.isBlank()) {
            view.refreshLoadMore()
        } else {
            loader.fetchPage(url, 1)
        }
    }

    fun reloadData() {
        page = 1
        lastId = ""
        buildRequestUrl()
        if (url.isBlank()) {
            view.refreshLoadMore()
        } else {
            loader.fetchPage(url, 1)
        }
    }

    override fun onCacheSuccess(result: ResultEntity<List<T>>, status: ResultEntity<List<T>>.StatusBean, list: List<T>) {
        when (status.code) {
            0 -> {
                // Appends the page. With pageSize 20, a 20-item page passes true to resetLoadMore
                // and a shorter one passes false.
                if (list.isNotEmpty()) {
                    listener?.onPageLoaded(result, list)
                    adapter.data.addAll(list)
                    adapter.notifyDataSetChanged()
                    listener?.onItemsChanged(3, adapter.data)
                    page++
                    loaded = true
                    view.resetLoadMore(list.size >= pageSize)
                } else {
                    view.resetLoadMore(false)
                    listener?.onItemsChanged(3, adapter.data)
                }
            }
            in 2000..2999 -> {
                if (config.getShowLoadingTips()) {
                    if (context is BaseActivity) {
                        (context as BaseActivity).showLoginDialog(context.getString(R.string.relogin_remind))
                    }
                } else {
                    view.showEmptyState()
                }
                view.resetLoadMore(false)
            }
            else -> {
                view.resetLoadMore(false)
            }
        }
    }

    override fun onRefreshSuccess(result: ResultEntity<List<T>>, status: ResultEntity<List<T>>.StatusBean, list: List<T>) {
        when (status.code) {
            0 -> {
                // Replaces the adapter contents, enables load-more only for a full page and
                // restores the normal view with resetView.
                if (list.isNotEmpty()) {
                    listener?.onPageLoaded(result, list)
                    adapter.data.clear()
                    adapter.data.addAll(list)
                    adapter.notifyDataSetChanged()
                    listener?.onItemsChanged(1, adapter.data)
                    page++
                    loaded = true
                    view.setLoadMoreEnabled(list.size >= pageSize)
                    view.resetView()
                } else {
                    view.setLoadMoreEnabled(false)
                    view.showEmptyState()
                    listener?.onItemsChanged(1, adapter.data)
                }
            }
            in 2000..2999 -> {
                if (config.getShowLoadingTips()) {
                    if (context is BaseActivity) {
                        (context as BaseActivity).showLoginDialog(context.getString(R.string.relogin_remind))
                    }
                } else {
                    view.showEmptyState()
                }
                view.setLoadMoreEnabled(false)
            }
            else -> {
                // Any other status disables load-more and shows the error state.
                view.setLoadMoreEnabled(false)
                view.showErrorState()
            }
        }
    }

    override fun onLoadMoreSuccess(result: ResultEntity<List<T>>, status: ResultEntity<List<T>>.StatusBean, list: List<T>) {

    }

    override fun onLoadMoreFailed() {

    }

    /**
     * A failed refresh is handled the same way as an unrecognised status code.
     */
    override fun onRefreshFailed() {
        view.setLoadMoreEnabled(false)
        view.showErrorState()
    }

    /**
     * Only view.finishLoadMore is called; the adapter data and page stay unchanged.
     */
    override fun onCacheFailed() {
        view.finishLoadMore()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun cancelTask() {
        // Unregisters the login receiver, then cancels the loader's pending work.
        BroadcastUtil.unregisterBroadcast(loginReceiver)
        loader.cancelTask()
    }
}
