/*
 * Base fragment for a paged list whose first load waits until the fragment is both set up and
 * visible. onAttach keeps the context, onCreate builds the view helper and the config, and
 * onCreateView inflates the root only once. On later view creations it only re-registers the
 * helper and presenter with the new viewLifecycleOwner. onDestroyView detaches the kept root from
 * its old parent so it can be added again. lazyLoad() runs the first load once, and
 * onHiddenChanged restarts the list when the presenter has isRefreshing set.
 */
package com.sina.lottery.common.ui.recycler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.sina.lottery.base.pull2refresh.PullToRefreshView
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.NetworkUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.ui.BaseFragment

abstract class BaseRecyclerFragmentV3<T> : BaseFragment(), View.OnClickListener,
    PullToRefreshView.OnRefreshListener, OnLoadMoreListener, ViewCommonImpl.BroadcastListener {
    /**
     * Set in onAttach. initView() dereferences it with !!, so initView() must run after attach.
     */
    var mContext: Context? = null
    var root: View? = null
    var mConfig: LoadMoreConfig<T>? = null
    var mPresenter: RecyclerCommonPresenter<T>? = null
    var viewCommonImpl: ViewCommonImpl<T>? = null
    /**
     * Becomes true in onActivityCreated and lets lazyLoad() proceed.
     */
    var isPrepared = false

    /**
     * Called in onCreate, before any view exists, so the config cannot depend on views.
     */
    abstract fun buildConfig(): LoadMoreConfig<T>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewCommonImpl = ViewCommonImpl<T>()
        mConfig = buildConfig()
    }

    open fun initView(root: View) {
        if (viewCommonImpl != null) {
            viewCommonImpl?.apply {
                initView(root)
                //网络异常View点击刷新重新加载内容
                //增加网络异常点击刷新，增加RefreshView下拉刷新，增加RecyclerView上拉加载更多
                //增加广播接收器
                setNetworkErrorClickListener(this@BaseRecyclerFragmentV3)
                setRefreshListener(this@BaseRecyclerFragmentV3)
                setLoadMoreListener(this@BaseRecyclerFragmentV3)
                setBroadcastListener(this@BaseRecyclerFragmentV3)
                // Observers are tied to the view lifecycle, not the fragment lifecycle, so they
                // follow each creation and destruction of the view.
                this@BaseRecyclerFragmentV3.viewLifecycleOwner.lifecycle.addObserver(this)
            }
        }

        mConfig?.let {
            viewCommonImpl?.bindConfig(mContext!!, mConfig!!)

            mPresenter = RecyclerCommonPresenter(
                mContext!!,
                it,
                viewCommonImpl!!)
            // The presenter is registered only when a config exists; with no config every
            // mPresenter?. call below is a no-op.
            this@BaseRecyclerFragmentV3.viewLifecycleOwner.lifecycle.addObserver(mPresenter!!)
        }
    }
    /**
     * Only clicks on the network error view are handled, and they trigger a reload.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.fl_network_error -> mPresenter?.refresh()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isPrepared = true
        lazyLoad()
    }

    /**
     * 判断是不是可以加载内容，并且是第一次加载内容
     */
    var isFirst: Boolean = true
    /**
     * Each of the three conditions must hold. For example, setUserVisibleHint(true) arriving
     * before onActivityCreated returns early because isPrepared is false. onActivityCreated then
     * calls this again and the load runs, after which isFirst blocks repeats.
     */
    fun lazyLoad() {
        if (!isPrepared || !userVisibleHint || !isFirst) {
            return;
        }

        isFirst = false
        // Clears the presenter's load and refresh flags before the first request.
        mPresenter?.isLoadEnabled = false
        mPresenter?.isRefreshing = false
        // Uses the same id mapping as the activity: 666 and unknown ids call refresh(), 777 calls
        // refreshList(), and 1414 calls reloadData().
        when (mConfig?.getLoadingLayoutId()) {
            666 -> mPresenter?.refresh()
            777 -> mPresenter?.refreshList()
            1414 -> mPresenter?.reloadData()
            else -> mPresenter?.refresh()
        }
    }

    /**
     * This can run before the view exists; lazyLoad() then returns early because isPrepared is
     * still false.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            lazyLoad()
        }
        LogUtils2.debug("sjp ", "setUserVisibleHint--$isVisibleToUser");
    }

    /**
     * Only logs; it does not start a load.
     */
    override fun setParentUserVisibleHint(isVisibleToUser: Boolean) {
        super.setParentUserVisibleHint(isVisibleToUser);
        LogUtils2.debug("sjp ", "setParentUserVisibleHint--$isVisibleToUser");
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is inflated and initialized only on the first onCreateView, and the same view
        // is returned afterwards.
        if (root == null) {
            inflater.inflate(R.layout.fragment_base_recycler, container, false).apply {
                root = this
                RouterUtils.getRouter().inject(this@BaseRecyclerFragmentV3)
                initView(root!!)
            }
        } else {
            // Views and presenter already exist here, so initView() is skipped and only observers
            // are attached to the new viewLifecycleOwner.
            viewCommonImpl?.let { viewLifecycleOwner.lifecycle.addObserver(it) }
            mPresenter?.let { viewLifecycleOwner.lifecycle.addObserver(it) }
        }

        return root
    }

    override fun onDestroy() {
        // Clearing root makes any later onCreateView on this instance inflate a fresh layout.
        root = null
        super.onDestroy()
    }

    /**
     * Android throws when a view that still has a parent is added to another one, so the kept root
     * must be removed from its old container.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        //把保留的根View从父容器中移除
        if (root != null && root!!.parent is ViewGroup) {
            (root!!.parent as ViewGroup).removeView(root)
        }
    }

    /**
     * When offline, this shows the error view instead of requesting the next page.
     */
    override fun onLoadMore() {
        if (NetworkUtil.isNetworkAvailable()) {
            mPresenter?.loadMore()
        } else {
            mPresenter?.view?.showNetworkError()
        }
    }

    override fun onRefresh() {
        mPresenter?.reloadFromStart()
    }

    override fun onReceiveBroadcast(context: Context, intent: Intent) {
    }

    /**
     * A restart happens only when the fragment is shown again, checkIfUserVisible() passes and
     * isRefreshing is true. Clearing the flag afterwards limits it to one reload each time the
     * flag is set.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        //重新可见时，如需刷新则从头加载
        if (!hidden) {
            LogUtils2.debug("sjp", "$javaClass  onHidenChange visible")
            if (checkIfUserVisible()) {
                LogUtils2.debug("sjp ", "${this.javaClass.name}-onHiddenChanged- uservisible")
                if (mPresenter?.isRefreshing == true) {
                    mPresenter?.reloadFromStart()
                    mPresenter?.isRefreshing = false
                }
            }
        }
    }
}
