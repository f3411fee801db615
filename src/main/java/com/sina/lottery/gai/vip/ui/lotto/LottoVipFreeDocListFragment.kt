/*
 * Shows one tab's free docs, but out of each loaded page it displays only a random subset of five.
 * That subset is stored as JSON in a VipFreeDocStore keyed by the tab id, so it stays the same
 * across visits. create puts the URL and the free-buy flag in the arguments, and buildConfig reads
 * them to build the adapter and the load config. onViewCreated creates the store and registers
 * this fragment with the presenter. onPageLoaded then cuts the page list down to the stored or a
 * new subset, and adds a header whose button reshuffles it. If no store exists, a new random five
 * is picked on every load and no header is added.
 */
package com.sina.lottery.gai.vip.ui.lotto

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.view.DividerDecoration
import com.sina.lottery.common.bitmap.VipFreeDocStore
import com.sina.lottery.common.ui.recycler.BaseRecyclerFragmentV3
import com.sina.lottery.common.ui.recycler.ListLoadListener
import com.sina.lottery.common.ui.recycler.LoadMoreConfig
import com.sina.lottery.gai.R
import com.sina.lottery.gai.vip.adapter.LottoVipFreeDocAdapter
import com.sina.lottery.lotto.expert.entity.ItemDocEntity
import com.sina.lottery.lotto.navigation.ExpertNavigator

class LottoVipFreeDocListFragment : BaseRecyclerFragmentV3<ItemDocEntity>(), ListLoadListener<ItemDocEntity> {
    private var refreshView: VipDocRefreshTimeAndCountView? = null
    private var docCache: VipFreeDocStore? = null
    /**
     * This is the subset size; the refresh header is added only when a page holds more docs than
     * this.
     */
    private val showCount = 5
    /**
     * A copy of the last loaded page, used as the pool for shuffling and merging.
     */
    private var docs = mutableListOf<ItemDocEntity>()

    private var adapter: LottoVipFreeDocAdapter? = null

    companion object {
        /**
         * These keys must match the ones read in buildConfig.
         */
        fun create(api: String, canFreeBuy: Boolean): LottoVipFreeDocListFragment {
            val fragment = LottoVipFreeDocListFragment()
            val bundle = Bundle()
            bundle.putString("KEY_URL", api)
            bundle.putBoolean("vipCanFreeBuyKey", canFreeBuy)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun buildConfig(): LoadMoreConfig<ItemDocEntity>? {
        // Returns null when the fragment has no arguments.
        val arg = arguments ?: return null
        val url = arg.getString("KEY_URL") ?: ""
        val freeBuy = arg.getBoolean("vipCanFreeBuyKey")
        val dataList = ArrayList<ItemDocEntity>()
        adapter = LottoVipFreeDocAdapter(dataList, freeBuy)
        val divider = DividerDecoration.DividerBuilder().setDrawHorizontal(true)
                .setDrawVertical(false)
                .setSkipFirstEdge(false)
                .setHeight(2)
                .setColorStart(R.color.lotto_dc_line).build()
        adapter!!.setOnItemClickListener { adapter1, _, position ->
            if (position < adapter1.data.size) {
                val docId: String = (adapter1.getItem(position) as ItemDocEntity).newsId
                val title = (adapter1.getItem(position) as ItemDocEntity).title
                // Opens the article using the clicked doc's newsId, title and expertId.
                ExpertNavigator.openExpertArticle(mContext, docId, title, (adapter1.getItem(position) as ItemDocEntity).expertId)
            }
        }
        val config = LoadMoreConfig(adapter!!, url, ItemDocEntity::class.java)
        config.withLoadingLayoutId(777)
                .withRefreshEnabled(true)
                .withPullEnabled(false)
                .withErrorLayoutId(1111)
                .withEmptyLayoutId(1212)
                .withPageSize(60)
                .withEmptyEnabled(true)
                .withDivider(divider).withTip(resources.getString(R.string.empty_list_remind))
        return config
    }

    override fun onItemsChanged(index: Int, list: List<ItemDocEntity>) {

    }

    override fun onPageLoaded(hint: ResultEntity<List<ItemDocEntity>>, pageList: List<ItemDocEntity>) {
        // The cast list is edited in place: it ends up holding only the docs to show, while docs
        // keeps the full page.
        val currentPageList = pageList as MutableList<ItemDocEntity>
        docs.clear()
        docs.addAll(currentPageList)
        if (currentPageList.size > 0) {
            // The header is created at most once per fragment and only when a store exists. It is
            // attached only when there are more than five docs, since with five or fewer a
            // reshuffle would only reorder them.
            if (refreshView == null && docCache != null) {
                refreshView = VipDocRefreshTimeAndCountView(requireContext())
                lifecycle.addObserver(refreshView!!)
                refreshView!!.bind(docCache!!, View.OnClickListener {
                    refreshShowList()
                    EventTracker.onEvent(requireContext(), "freeDaily_refresh_click",
                            "tab_name", tabId)
                    ToastUtils.showShort("换一批成功")
                })
                if (currentPageList.size > showCount) {
                    adapter?.addHeaderView(refreshView!!)
                }
            }
            val showListStr = docCache?.getShowList()
            // With no saved subset, five docs are picked at random (for example, 5 of 12) and
            // saved.
            if (showListStr.isNullOrEmpty()) {
                val randomlyArrayList = docs.shuffled().take(showCount)
                currentPageList.clear()
                docCache?.saveShowList(Gson().toJson(randomlyArrayList))
                currentPageList.addAll(randomlyArrayList)
            } else {
                var list: List<ItemDocEntity> = Gson().fromJson(showListStr, object : TypeToken<List<ItemDocEntity>>() {}.type)
                // This relies on ItemDocEntity equality; if every saved doc is still on the page,
                // the saved order is kept.
                if (docs.containsAll(list)) {
                    currentPageList.clear()
                    currentPageList.addAll(list)
                } else {
                    // If some saved docs have left the page, they are replaced and the merged list
                    // is saved.
                    list = mergeShowList(list)
                    docCache?.saveShowList(Gson().toJson(list))
                    currentPageList.clear()
                    currentPageList.addAll(list)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabId?.let {
            // Without a tab id there is no store.
            docCache = VipFreeDocStore(it)
        }
        mPresenter?.let {
            it.setListener(this)
        }
    }

    /**
     * 保留仍在全部方案中的已展示方案，不足时从其余方案中随机补足
     */
    private fun mergeShowList(showList: List<ItemDocEntity>): List<ItemDocEntity> {
        val filterShow = showList.filter {
            docs.contains(it)
        }
        val filterAll = docs.filter {
            !showList.contains(it)
        }
        // Example: of 5 saved docs, 2 are gone, so filterShow has 3 and less is 2, and two docs
        // not shown before are drawn. If none remain to draw, the list stays shorter than five.
        val less = showCount - filterShow.size
        var newAdd: List<ItemDocEntity>
        if (less > 0 && filterAll.isNotEmpty()) {
            newAdd = filterAll.shuffled().take(less)
        } else {
            newAdd = emptyList()
        }
        return (filterShow + newAdd).take(showCount)
    }

    private fun refreshShowList() {
        // Each refresh shuffles the whole pool, so the new batch can repeat docs from the previous
        // one.
        val toMutableList = docs.shuffled().take(showCount)
        replaceAdapterData(toMutableList)
        docCache?.saveShowList(Gson().toJson(toMutableList))
    }

    private fun replaceAdapterData(newList: List<ItemDocEntity>) {
        // Replaces the adapter data in place and redraws; nothing happens when the presenter or
        // its adapter is null.
        mPresenter?.adapter?.data?.let {
            it.clear()
            it.addAll(newList)
            mPresenter?.adapter?.notifyDataSetChanged()
        }
    }
}
