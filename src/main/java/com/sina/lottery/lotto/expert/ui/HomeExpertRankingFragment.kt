/*
 * Shows a small grid of ranked experts loaded from a URL given at creation, loading it lazily once
 * the fragment's activity is created and the fragment is visible to the user. The request is built
 * from that URL with pageSize forced to 4 plus client parameters, sent through the base fragment's
 * task builder, and its reply arrives in success or mistake. Those callbacks fill expertList and
 * switch among four states, each of which hides the others: loading, content, empty and error.
 * Tapping the error view retries the request, and tapping an item opens that expert's subject
 * page.
 */
package com.sina.lottery.lotto.expert.ui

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
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.navigation.ExpertNavigator

class HomeExpertRankingFragment : BaseFragment() {

    /**
     * Cached after the first inflation, so later onCreateView calls return the same view instead
     * of inflating again.
     */
    private var rootView: View? = null
    private var recyclerView: RecyclerView? = null
    private var loadingView: DotLoadingView? = null
    private var emptyLayout: LinearLayout? = null
    private var errorLayout: LinearLayout? = null
    private var listUrl: String? = null
    /**
     * Together with needsLoad and the visibility hint, this gates lazyLoad.
     */
    private var isActivityCreated = false
    private var needsLoad = true

    private val expertList = mutableListOf<ItemExpertBean>()
    private val adapter = ExpertRankingAdapter(expertList)
    /**
     * With four columns and four items per page, one page fills exactly one grid row.
     */
    private val spanCount = 4
    private val pageSize = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listUrl = arguments?.getString(EXTRA_URL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation, view lookup and listener setup run only when no root is cached, including a
        // root supplied through setRoot.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_expert_ranking, container, false)
            recyclerView = rootView?.findViewById(R.id.rv_ranking_content)
            loadingView = rootView?.findViewById(R.id.iv_ranking_loading)
            emptyLayout = rootView?.findViewById(R.id.ll_ranking_empty)
            errorLayout = rootView?.findViewById(R.id.ll_ranking_error)

            recyclerView?.layoutManager = GridLayoutManager(context, spanCount)
            recyclerView?.adapter = adapter

            errorLayout?.setOnClickListener { onRetryClick(it) }

            adapter.setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
        }
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isActivityCreated = true
        // Covers the case where the fragment became visible before its activity was created.
        lazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Visibility can arrive before the activity is created; lazyLoad then waits until
        // onActivityCreated calls it again.
        if (userVisibleHint) {
            lazyLoad()
        }
    }

    override fun success(code: Int, result: String?) {
        super.success(code, result)
        val resultEntity = ParseObj.getResultList(result, ItemExpertBean::class.java)
        // A missing status counts as -1, so a reply that cannot be parsed shows the error state.
        val statusCode = resultEntity?.status?.code ?: -1
        val expertItemList = resultEntity?.data as List<ItemExpertBean>?

        if (statusCode == 0) {
            // With status 0, null or empty data shows the empty state and keeps the old list; only
            // a non-empty list replaces the contents.
            if (expertItemList != null && expertItemList.isNotEmpty()) {
                expertList.clear()
                expertList.addAll(expertItemList)
                adapter.notifyDataSetChanged()
                showContent()
            } else {
                showEmpty()
            }
        } else {
            showError()
        }
    }

    override fun mistake(code: Int, loadResult: LoadResult?, errorMsg: String?) {
        super.mistake(code, loadResult, errorMsg)
        // Any request failure shows the error state, which the user can tap to retry.
        showError()
    }

    fun lazyLoad() {
        if (isActivityCreated && userVisibleHint && needsLoad) {
            // Cleared before the request, so repeated visibility calls never start a second
            // automatic load; after a failure, only a tap on the error view requests again.
            needsLoad = false
            requestData()
        }
    }

    fun requestData() {
        // Without a URL argument, nothing is requested and the views keep their current state.
        val baseUrl = listUrl ?: return
        showLoading()
        val requestUrl = buildRequestUrl(baseUrl)
        getNewTaskBuilder()
                .setUrl(requestUrl)
                .setMethod(HttpMethod.GET)
                .build()
                .execute()
    }

    /**
     * For example, "a/list?type=1&pageSize=10" becomes "a/list?type=1&pageSize=4" followed by
     * __caller__=android, the version code and name from AppInfo, and format=json.
     */
    fun buildRequestUrl(url: String): String {
        val builder = buildUrlWithPageSize(url, pageSize)
        builder.appendQueryParameter("__caller__", "android")
        builder.appendQueryParameter("__verno__", AppInfo.getVersionCode().toString())
        builder.appendQueryParameter("__version__", AppInfo.getVersionName())
        builder.appendQueryParameter("format", "json")
        return builder.toString()
    }

    private fun buildUrlWithPageSize(baseUrl: String, pageSize: Int): Uri.Builder {
        val uri = Uri.parse(baseUrl)
        // The query is cleared and rebuilt so that any pageSize in the original URL is replaced by
        // the given one; a repeated parameter keeps only its first value, since getQueryParameter
        // returns the first.
        val builder = uri.buildUpon().clearQuery()
        val queryNames = uri.queryParameterNames
        for (name in queryNames) {
            if (name != "pageSize") {
                val value = uri.getQueryParameter(name) ?: continue
                builder.appendQueryParameter(name, value)
            }
        }
        builder.appendQueryParameter("pageSize", pageSize.toString())
        return builder
    }

    fun showLoading() {
        loadingView?.visibility = View.VISIBLE
        loadingView?.startLoading()
        // INVISIBLE, unlike GONE, keeps the grid's layout space while it is hidden.
        recyclerView?.visibility = View.INVISIBLE
        emptyLayout?.visibility = View.GONE
        errorLayout?.visibility = View.GONE
    }

    fun showContent() {
        loadingView?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
        emptyLayout?.visibility = View.GONE
        errorLayout?.visibility = View.GONE
    }

    fun showEmpty() {
        loadingView?.visibility = View.GONE
        recyclerView?.visibility = View.INVISIBLE
        emptyLayout?.visibility = View.VISIBLE
        errorLayout?.visibility = View.GONE
    }

    fun showError() {
        loadingView?.visibility = View.GONE
        recyclerView?.visibility = View.INVISIBLE
        emptyLayout?.visibility = View.GONE
        errorLayout?.visibility = View.VISIBLE
    }

    private fun onRetryClick(view: View) {
        // Rapid repeated taps are ignored, so a burst of clicks sends a single retry.
        if (FastClickGuard.isFastClick()) {
            return
        }
        requestData()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions past the end of the list are ignored.
        if (position >= expertList.size) return
        val item = expertList[position]
        ExpertNavigator.openExpertSubject(item.expertId, item.name)
    }

    /**
     * A root set here before onCreateView is returned as is, and the child view fields are then
     * not looked up.
     */
    fun setRoot(root: View?) {
        rootView = root
    }

    companion object FACTORY {
        private const val EXTRA_URL = "key_url"

        /**
         * Stores the list URL under EXTRA_URL, which onCreate reads back into listUrl.
         */
        fun newInstance(url: String): HomeExpertRankingFragment {
            val data = Bundle()
            data.putString(EXTRA_URL, url)
            val pageFragment = HomeExpertRankingFragment()
            pageFragment.arguments = data
            return pageFragment
        }
    }
}
