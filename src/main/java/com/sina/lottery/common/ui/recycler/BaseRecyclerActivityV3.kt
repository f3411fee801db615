/*
 * Base activity for a paged list screen. onCreate checks intent data, inflates the shared layout,
 * gets a LoadMoreConfig from the subclass through buildConfig(), and then calls initView().
 * initView() wires ViewCommonImpl to this activity's listeners and builds a
 * RecyclerCommonPresenter from the config and the view helper. Both are registered as observers of
 * the activity lifecycle. Pull-down restarts the list from the beginning. Load-more fetches the
 * next page only while the network is available; otherwise it shows the network error view.
 */
package com.sina.lottery.common.ui.recycler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.sina.lottery.base.pull2refresh.PullToRefreshView
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.NetworkUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop

abstract class BaseRecyclerActivityV3<T> : BaseActivity(), PullToRefreshView.OnRefreshListener,
    OnLoadMoreListener, ViewCommonImpl.BroadcastListener {

    var mContext: Context? = null
    var root: View? = null
    var mConfig: LoadMoreConfig<T>? = null
    var mPresenter: RecyclerCommonPresenter<T>? = null
    var tvTitle: TextView? = null
    var ivBack: ImageView? = null
    var viewCommonImpl = ViewCommonImpl<T>()

    /**
     * The back button closes the screen, and the network error view retries the load. If
     * buildConfig() returned null, mPresenter stays null and the retry does nothing.
     */
    override fun exeClick(view: View?) {
        super.exeClick(view)
        when(view?.id) {
            R.id.left_button -> {
                finish()
            }
            R.id.fl_network_error -> {//点击网络异常View内容
                //再次加载数据
                mPresenter?.refresh()
            }
        }
    }

    /**
     * Called once in onCreate, before initView(). Returning null means no presenter is created, so
     * the list never loads.
     */
    abstract fun buildConfig(): LoadMoreConfig<T>?

    open fun initView(root: View) {
        val viewCommonImplLocal = viewCommonImpl.apply {
            initView(root)
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // findViewById works here only because onCreate calls setContentView before initView().
        toolbar.setMarginTop()
        tvTitle = findViewById(R.id.title)
        ivBack = findViewById(R.id.left_button)
        ivBack?.setOnClickListener(this)

        //设置网络异常监听器//设置下拉刷新监听器//设置上拉加载更多监听器
        //注册广播监听器
        //网络异常View注册点击事件为了实现点击后重新加载List数据
        viewCommonImplLocal.run {
            setNetworkErrorClickListener(this@BaseRecyclerActivityV3)
            setRefreshListener(this@BaseRecyclerActivityV3)
            setLoadMoreListener(this@BaseRecyclerActivityV3)
            setBroadcastListener(this@BaseRecyclerActivityV3)

            // Inside run the receiver is the view helper, so this registers ViewCommonImpl, not
            // the activity, as a lifecycle observer.
            lifecycle.addObserver(this)
        }


        mConfig?.apply {
            viewCommonImplLocal.bindConfig(this@BaseRecyclerActivityV3, this)
            // TextUtils.isEmpty treats null as empty, so a null or "" title falls back to the
            // app_title string.
            tvTitle?.text = if(!TextUtils.isEmpty(getTitle())) {
                getTitle()
            } else {
                resources.getString(R.string.app_title)
            }

            // mPresenter was assigned on the line before, so the !! on the next call cannot fail.
            mPresenter = RecyclerCommonPresenter(this@BaseRecyclerActivityV3, this,
                viewCommonImplLocal)
            //订阅mPresenter 给予绑定生命周期
            lifecycle.addObserver(mPresenter!!)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        //参数检查放在super前面
        this.getIntentDataAndNecessaryParameterCheck()

        super.onCreate(savedInstanceState)

        //沉浸式状态栏
        applyImmersiveStatus()

        root = layoutInflater.inflate(R.layout.activity_base_recycler, null).apply {
            setContentView(this)
            // Injection runs before buildConfig(), so a subclass can read injected fields when it
            // builds its config.
            RouterUtils.getRouter().inject(this@BaseRecyclerActivityV3)
        }

        mConfig = buildConfig()
        initView(root!!)

        // The loading layout id chooses the first presenter call: 666 calls refresh(), 777 calls
        // refreshList(), 1414 calls reloadData(), and any other value or a null config calls
        // refresh().
        when(mConfig?.getLoadingLayoutId()) {
            666 -> mPresenter?.refresh()
            777 -> mPresenter?.refreshList()
            1414 -> mPresenter?.reloadData()
            else -> mPresenter?.refresh()
        }
    }

    override fun onRefresh() {
        mPresenter?.reloadFromStart()
    }

    override fun onLoadMore() {
        if (NetworkUtil.isNetworkAvailable()) {
            mPresenter?.loadMore()
        } else {
            mPresenter?.view?.showNetworkError()
        }
    }

    /**
     * Empty by default; subclasses override this to react to broadcasts forwarded by
     * ViewCommonImpl.
     */
    override fun onReceiveBroadcast(context: Context, intent: Intent) {
    }
}
