/*
 * Base fragment for a tab's paged list, using TabRecyclerViewImpl and TabRecyclerPresenter with
 * separately inflated empty and error views. It has no pull-to-refresh or broadcast handling. Like
 * the other fragment, it inflates the root once, re-registers observers with each new view
 * lifecycle, and runs the first load only once, after onActivityCreated and while the user-visible
 * hint is true. Load-more asks the presenter for the next page only when the network is available.
 */
package com.sina.lottery.common.ui.recycler

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.NetworkUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.ui.BaseFragment

abstract class BaseTabRecyclerFragment<T> : BaseFragment(), View.OnClickListener,
    OnLoadMoreListener{

    var root: View? = null
    /**
     * Inflated together with errorView in onCreateView before initView() runs, because initView()
     * dereferences both with !!.
     */
    var emptyView: View? = null
    var errorView: View? = null

    private var mContext: Context? = null
    private var mConfig: LoadMoreConfig<T>? = null
    private var mViewImpl: TabRecyclerViewImpl<T>? = null
    private var mPresenter: TabRecyclerPresenter<T>? = null
    private var isPrepared = false
    //是否首次加载
    private var isFirst: Boolean = true

    /**
     * Called in onCreate, before the views are inflated.
     */
    abstract fun buildConfig(): LoadMoreConfig<T>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewImpl = TabRecyclerViewImpl<T>()
        mConfig = buildConfig()

    }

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

    open fun initView(root: View) {
        mViewImpl?.let {
            // The view helper takes the root plus the separate empty and error views.
            it.bindViews(root,emptyView!!, errorView!!)

            it.setNetworkErrorClickListener(this@BaseTabRecyclerFragment)
            it.setLoadMoreListener(this@BaseTabRecyclerFragment)
            viewLifecycleOwner.lifecycle.addObserver(it)
        }

        mConfig?.apply {
            // The recycler view is set up from the config before the presenter is created on top
            // of the same view helper.
            mViewImpl?.setupRecyclerView(mContext!!, this@apply)

            mPresenter = TabRecyclerPresenter(mContext!!, this@apply, mViewImpl!!)
            viewLifecycleOwner.lifecycle.addObserver(mPresenter!!)
        }
    }

    /**
     * Unlike the other fragment, only isLoadEnabled is cleared here; isRefreshing is left as is.
     */
    fun lazyLoad() {
        if (!isPrepared || !userVisibleHint || !isFirst) {
            return
        }

        isFirst = false
        mPresenter?.isLoadEnabled = false
        // Here 666, 777 and unknown ids all call refresh(), and only 1414 calls reloadData().
        when(mConfig?.getLoadingLayoutId()) {
            666 -> mPresenter?.refresh()
            777 -> mPresenter?.refresh()
            1414 -> mPresenter?.reloadData()
            else -> mPresenter?.refresh()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            lazyLoad()
        }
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
        if (root == null) {
            // With a null parent, layout params declared on the XML root element are not applied.
            inflater.inflate(R.layout.fragment_base_tab_recycler, null).apply {
                root = this
                emptyView = inflater.inflate(R.layout.empty_view, null)
                errorView = inflater.inflate(R.layout.network_error_content, null)
                RouterUtils.getRouter().inject(this@BaseTabRecyclerFragment)
                initView(root!!)
            }
        } else {
            // Returning to an existing root only re-attaches the view helper and presenter to the
            // new view lifecycle.
            mViewImpl?.let { viewLifecycleOwner.lifecycle.addObserver(it) }
            mPresenter?.let { viewLifecycleOwner.lifecycle.addObserver(it) }
        }

        return root
    }

    /**
     * When offline, the error state is shown on the view helper directly rather than through the
     * presenter.
     */
    override fun onLoadMore() {
        if (NetworkUtil.isNetworkAvailable()) {
            mPresenter?.loadMore()
        } else {
            mViewImpl?.showErrorState()
        }
    }

}
