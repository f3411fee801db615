/*
 * Shows one tab of expert search results for the key type it was created with. search() builds the
 * URL for that type and starts a GET through the BaseFragment task builder, and the reply arrives
 * in success or mistake. Those callbacks parse ExpertEntity items and switch among four states:
 * loading, content, empty and error. The items list is the same instance the adapter was built
 * with, so updateItems changes it in place and then notifies the adapter. Tapping a row opens a
 * detail route chosen by the expert's type.
 */
package com.sina.lottery.gai.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.view.DotLoadingView
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.search.adapter.ExpertSearchListAdapter
import com.sina.lottery.gai.search.entity.ExpertEntity
import org.jetbrains.anko.textResource

class SearchExpertsResultFragment : BaseFragment(), OnItemClickListener {

    /**
     * Read from arguments in onCreate; only "jjc" and "szc" lead to a request.
     */
    private var keyType: String? = null
    private var rootView: View? = null
    private var recyclerView: RecyclerView? = null
    private var loadingView: DotLoadingView? = null
    private var emptyView: FrameLayout? = null
    private var errorView: FrameLayout? = null
    private var footerView: View? = null
    private var adapter: ExpertSearchListAdapter? = null
    private val items = mutableListOf<ExpertEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            keyType = it.getString("key_type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and view lookups run once; later calls return the cached root, so the views
        // and adapter survive the view being recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.f_search_experts_result, container, false)
            // The footer is inflated without a parent because it is attached to the adapter after
            // each result update.
            footerView = layoutInflater.inflate(R.layout.h_expert_search_footer, null)
            val view = rootView!!
            recyclerView = view.findViewById(R.id.rv_search_expert_result)
            loadingView = view.findViewById(R.id.load_view)
            emptyView = view.findViewById(R.id.ll_net_error_empty)
            // The shared empty-state layout is given the search-specific empty text.
            view.findViewById<TextView>(R.id.tv_net_error).textResource = R.string.expert_search_empty
            errorView = view.findViewById(R.id.fl_reload)

            recyclerView?.layoutManager = LinearLayoutManager(context)
            adapter = ExpertSearchListAdapter(items).apply {
                setOnItemClickListener(this@SearchExpertsResultFragment)
            }
            recyclerView?.adapter = adapter
        }
        return rootView
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions at or past items.size are ignored, so a stale or out-of-range position never
        // reaches items.
        if (position < items.size) {
            val expert = items[position]
            // Each type opens a different route with its own extras ("expertName" for lotto,
            // "name" for the others); unknown or null types do nothing.
            when (expert.type) {
                "lotto" -> {
                    RouterUtils.getPostcard("/lottoExpert/expertSubject")
                        .withString("expertId", expert.expertId)
                        .withString("expertName", expert.name)
                        .navigation()
                }

                "expert" -> {
                    RouterUtils.getPostcard("/qt/expertDetail")
                        .withString("expertId", expert.expertId)
                        .withString("name", expert.name)
                        .navigation()
                }

                "hero" -> {
                    RouterUtils.getPostcard("/hero/expertDetail")
                        .withString("expertId", expert.expertId)
                        .withString("name", expert.name)
                        .navigation()
                }
            }
        }
    }

    /**
     * For example, with key type "jjc" the keyword fills the sports template, and with "szc" the
     * digital one.
     */
    fun search(keyWords: String) {
        var url: String? = null
        when (keyType) {
            "jjc" -> {
                url = String.format(ApiUrls.URL_SPORTS_EXPERT_SEARCH, keyWords)
            }
            "szc" -> {
                url = String.format(ApiUrls.URL_DIGITAL_EXPERT_SEARCH, keyWords)
            }
        }
        // A null URL means an unknown key type: no loading state is shown and no request starts.
        url?.let {
            showLoading()
            getNewTaskBuilder().setMethod(HttpMethod.GET).setUrl(it).build().execute()
        }
    }

    /**
     * Replaces the list contents rather than appending to them.
     */
    fun updateItems(list: List<ExpertEntity>) {
        this.items.clear()
        this.items.addAll(list)
        adapter?.let {
            // Removing the footer before adding it keeps exactly one footer after repeated
            // searches; footerView!! requires onCreateView to have run.
            it.removeAllFooterView()
            it.addFooterView(footerView!!)
            it.notifyDataSetChanged()
        }
    }

    /**
     * Each of the four state methods leaves exactly one of loading, list, empty and error visible;
     * the list uses INVISIBLE rather than GONE.
     */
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

    fun showError() {
        loadingView?.visibility = View.GONE
        recyclerView?.visibility = View.INVISIBLE
        emptyView?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
    }

    fun showLoading() {
        loadingView?.visibility = View.VISIBLE
        loadingView?.startLoading()
        recyclerView?.visibility = View.INVISIBLE
        emptyView?.visibility = View.GONE
        errorView?.visibility = View.GONE
    }

    /**
     * A blank body counts as an error, a parsed non-empty list shows content, and an empty list
     * shows the empty view while leaving the old items in place behind the hidden list.
     */
    override fun success(code: Int, result: String?) {
        super.success(code, result)
        if (result.isNullOrBlank()) {
            showError()
        } else {
            val tempList = ParseObj.getList<ExpertEntity>(result, ExpertEntity::class.java)
            if (tempList.isNotEmpty()) {
                updateItems(tempList)
                showContent()
            } else {
                showEmpty()
            }
        }
    }

    /**
     * Any failed request shows the error view, whatever the code or message.
     */
    override fun mistake(code: Int, result: LoadResult?, errorMessage: String?) {
        super.mistake(code, result, errorMessage)
        showError()
    }

    companion object {

        /**
         * The type is stored under "key_type" in the arguments, where onCreate reads it back, so
         * it is still there when the system recreates the fragment.
         */
        fun newInstance(type: String): SearchExpertsResultFragment {
            val args = Bundle()
            args.putString("key_type", type)
            val fragment = SearchExpertsResultFragment()
            fragment.arguments = args
            return fragment
        }

    }

}
