/*
 * Shows a four-column grid of expert ranking entries fetched from a URL passed as an argument. The
 * root view is inflated and wired once and then reused. The first request waits until
 * onActivityCreated has run and the page is visible, and it happens once. The response comes back
 * through the base fragment's success and mistake callbacks. Those callbacks choose one of four
 * view states: loading, content, empty or error. Tapping the error view requests the data again.
 */
package com.sina.lottery.hero.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.base.utils.info.AppInfo
import com.sina.lottery.base.utils.FastClickGuard
import com.sina.lottery.base.view.DotLoadingView
import com.sina.lottery.common.adapter.ExpertRankingAdapter
import com.sina.lottery.common.entity.ItemExpertBean
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.ui.MoreView
import com.sina.lottery.hero.R
import com.sina.lottery.hero.navigation.HeroRouter

class HomeHeroRankingFragment : BaseFragment() {
    private var rootView: View? = null
    private var apiUrl: String? = null
    private var isSport: Boolean? = null
    private var recyclerView: RecyclerView? = null
    private var loadingView: DotLoadingView? = null
    private var emptyView: LinearLayout? = null
    private var errorView: LinearLayout? = null


    private var activityCreated = false
    private var isFirstLoad = true
    private val items = ArrayList<ItemExpertBean>()
    private val adapter = ExpertRankingAdapter(items)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        apiUrl = arguments?.getString("key_url")
        isSport = arguments?.getBoolean("key_is_sport")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Because the cached root is returned on later calls, the views and listeners are set up
        // only once. If setRoot supplies a non-null view before this runs, the whole block is
        // skipped and the view fields stay null.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_hero_ranking, container, false)
            recyclerView = rootView?.findViewById(R.id.rv_ranking_content)
            loadingView = rootView?.findViewById(R.id.iv_ranking_loading)
            emptyView = rootView?.findViewById(R.id.ll_ranking_empty)
            errorView = rootView?.findViewById(R.id.ll_ranking_error)
            rootView?.findViewById<MoreView>(R.id.moreExpertView)?.setOnClickListener {

                // A null or false sport flag opens the "szc" ranking; only true opens "jjc".
                if (isSport == true){
                    HeroRouter.openExpertRanking("jjc", tabId)
                }else{
                    HeroRouter.openExpertRanking("szc", tabId)

                }

            }
            recyclerView?.layoutManager = GridLayoutManager(context, 4)
            // Load-more is turned off, so the grid shows only what one response returns.
            adapter.setEnableLoadMore(false)
            recyclerView?.adapter = adapter

            errorView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Taps that come too close together are ignored, so one burst of taps sends a
                    // single request.
                    if (FastClickGuard.isFastClick()) {
                        return
                    }
                    loadData()
                }

            })

            adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
                if (position < items.size) {
                    val bean = items[position]
                    HeroRouter.openExpertDetail(context, bean.heroId, bean.name)
                }
            })


        }
        return rootView
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            lazyLoad()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityCreated = true
        lazyLoad()
    }

    // Loads the ranking only once, after the activity exists and the page is visible
    fun lazyLoad() {
        if (activityCreated && userVisibleHint && isFirstLoad) {
            isFirstLoad = false
            loadData()
        }
    }

    fun loadData() {
        // With no URL argument, nothing happens and the views keep their current state.
        apiUrl?.let {
            showLoading()
            // The request is built by the base fragment, and its result arrives in success or
            // mistake below.
            getNewTaskBuilder()
                    .setUrl(buildRankingUrl(it))
                    .setMethod(HttpMethod.GET)
                    .build()
                    .execute()
        }
    }

    fun buildRankingUrl(url: String): String {
        val builder = Uri.parse(url).buildUpon()
        builder.appendQueryParameter("__caller__", "android")
        builder.appendQueryParameter("__verno__", AppInfo.getVersionCode().toString())
        builder.appendQueryParameter("__version__", AppInfo.getVersionName())
        builder.appendQueryParameter("format", "json")
        return builder.toString()
    }

    fun setRoot(root: View?) {
        rootView = root
    }

    fun showLoading() {
        loadingView?.visibility = View.VISIBLE
        loadingView?.startLoading()
        // The grid is made INVISIBLE rather than GONE, so it keeps its layout space while hidden.
        recyclerView?.visibility = View.INVISIBLE
        emptyView?.visibility = View.GONE
        errorView?.visibility = View.GONE
    }

    fun showError() {
        loadingView?.visibility = View.GONE
        recyclerView?.visibility = View.INVISIBLE
        emptyView?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
    }

    fun showContent() {
        loadingView?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
        errorView?.visibility = View.GONE
    }

    fun showEmpty() {
        loadingView?.visibility = View.GONE
        recyclerView?.visibility = View.INVISIBLE
        emptyView?.visibility = View.VISIBLE
        errorView?.visibility = View.GONE
    }


    override fun success(code: Int, result: String?) {
        super.success(code, result)
        // A response that does not parse yields a null wrapper and is shown as an error.
        val wrapper = ParseObj.getResultList(result, ItemExpertBean::class.java)
        if (wrapper == null) {
            showError()
            return
        }
        val status = wrapper.status
        @Suppress("UNCHECKED_CAST")
        val data = wrapper.data as? List<ItemExpertBean>
        // Only status code 0 counts as success; a missing status or any other code shows the error
        // view.
        if (status?.code == 0) {
            // An empty result hides the grid but leaves the items from any earlier load in the
            // adapter.
            if (data.isNullOrEmpty()) {
                showEmpty()
            } else {
                // The list is refilled in place because the adapter holds this same list, so
                // notifying the adapter is enough.
                items.clear()
                items.addAll(data)
                adapter.notifyDataSetChanged()
                showContent()
            }
        } else {
            showError()
        }
    }

    /**
     * Every failed request ends in the error view, where a tap retries.
     */
    override fun mistake(code: Int, result: LoadResult?, error: String?) {
        super.mistake(code, result, error)
        showError()
    }

    fun onTitleChanged(title: String?) {

    }

    companion object HomeHeroRankingFactory {
        /**
         * Both values are stored under the keys that onCreate reads.
         */
        fun newInstance(url: String?, isSport: Boolean): HomeHeroRankingFragment {

            val args = Bundle()
            args.putString("key_url", url)
            args.putBoolean("key_is_sport", isSport)
            val fragment = HomeHeroRankingFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
