/*
 * Builds and refreshes the ranking header above the expert recommendation list: a row of rank tabs
 * over a four-column grid of experts. createHeaderView inflates the layout once and keeps it in
 * headerView. On every call it rebinds the tab titles and the grid for the currently selected tab,
 * so a refresh keeps the user's tab. Tapping a tab rebinds the grid for that index.
 * bindRankingGrid also stores that tab's type in rankType, which the more button passes on when it
 * opens the ranking list. For type "zc" the more button is hidden and a different adapter is used.
 */
package com.sina.lottery.gai.expert.handle

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sina.lottery.common.adapter.ExpertRankingAdapter
import com.sina.lottery.common.entity.ItemExpertBean
import com.sina.lottery.common.entity.TitleAndSelectedFlag
import com.sina.lottery.common.ui.MoreView
import com.sina.lottery.common.ui.TabTitleAndListView
import com.sina.lottery.gai.R
import com.sina.lottery.gai.expert.adapter.ZCExpertRankingAdapter
import com.sina.lottery.gai.expert.entity.RankListBean
import com.sina.lottery.gai.expert.entity.RecommendExpertBean
import com.sina.lottery.gai.utils.frame.IntentUtil

/**
 * 专家推荐列表的头部的控制器
 * @property mContext 上下文
 * @property headerView 头布局
 * @property tabList TabTitleAndListView中的title列表布局
 * @property rankType 排行类型
 * @property type 大类型：如 football、basketball、zc
 * @property fragmentManager Fragment管理者
 */
class RecommendExpertHeaderHandler(context: Context, private val fragmentManager: FragmentManager?, private val type: String) : ExpertHeaderHandler(context) {
    private val mContext = context
    private var headerView: View? = null
    private var tabList: TabTitleAndListView? = null
    private var rankType: String? = null

    /**
     * Only selectIndex is marked as selected: three ranks with selectIndex 1 give [false, true,
     * false]. The index must lie within the list.
     */
    private fun buildTabTitles(list: List<RankListBean>?, selectIndex: Int): List<TitleAndSelectedFlag>? {
        val result = mutableListOf<TitleAndSelectedFlag>()
        list?.forEach { result.add(TitleAndSelectedFlag(it.title, false)) }
        result[selectIndex].isSelected = true
        return result
    }


    /**
     * Only football and basketball open the ranking list, and other types do nothing. rankType
     * holds the type of the tab that was bound last.
     */
    private fun onMoreClick(view: View) {
        if (type != null) {
            when (type) {

                "football" -> {

                    IntentUtil.toRankingList(mContext, rankType, "football")

                }
                "basketball" -> {

                    IntentUtil.toRankingList(mContext, rankType, "basketball")
                }

            }
        }
    }

    /**
     * list is the RecommendExpertBean that createHeaderView passes in, so the cast holds for
     * clicks wired there.
     */
    private fun onTabItemClick(list: Any?, rv: RecyclerView?, adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        bindRankingGrid(pos, list as RecommendExpertBean, rv)
    }


    /**
     * 创建专家推荐类型的排行榜的grid
     * @param pos 选择tab的index
     * @param data 推荐专家bean。
     * @param rv  排行榜的grid
     */
    private fun bindRankingGrid(pos: Int, data: RecommendExpertBean, rv: RecyclerView?) {
        // pos indexes data.data, so it must be below its size. With null data nothing is rebound.
        data.data?.let {
            val item = it[pos]
            rankType = item.type
            // A new adapter is built on each bind, so its click listener refers to this tab's own
            // item.
            val adapter = if (type == "zc") ZCExpertRankingAdapter(item.items) else ExpertRankingAdapter(item.items)
            adapter.setOnItemClickListener { adapter, view, position ->
                onExpertItemClick(item, adapter, view, position)
            }
            rv?.adapter = adapter
            rv?.layoutManager = GridLayoutManager(mContext, 4)
            rv?.adapter?.notifyDataSetChanged()
        }
    }

    private fun onExpertItemClick(rankList: RankListBean, adapter: com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position indexes the same items list that the adapter was built from.
        val entity = rankList.items[position] as ItemExpertBean
        IntentUtil.toExpertDetail(mContext, entity.expertId, entity.name)
    }

    /**
     * For any data that is not a RecommendExpertBean it returns null and leaves the header
     * untouched.
     */
    fun <T> createHeaderView(data: T): View? {
        if (data !is RecommendExpertBean) return null
        // The layout is inflated and the more button is wired only on the first call, and later
        // calls reuse them.
        if (headerView == null) {
            headerView = getInflater().inflate(R.layout.group_expert_ranking, null) as LinearLayout
            tabList = headerView?.findViewById(R.id.tabList)
            val moreView = headerView?.findViewById<MoreView>(R.id.moreView)
            if (type == "zc") {
                moreView?.visibility = View.GONE
            } else {
                moreView?.visibility = View.VISIBLE
                moreView?.setOnClickListener { onMoreClick(it) }
            }

        }

        val rv = headerView?.findViewById<RecyclerView>(R.id.rvRanking)
        // Reusing the current selected position keeps the user's tab across refreshes, and 0 is
        // used when tabList is null.
        val pos = tabList?.getSelectedPos() ?: 0
        val titles = buildTabTitles(data.data, pos)
        // The click lambda captures this call's data and rv, so a tap rebinds from the bean bound
        // here.
        tabList?.bindTabs(data.title, titles) { adapter, view, index -> onTabItemClick(data, rv, adapter, view, index) }
        bindRankingGrid(pos, data, rv)//根据当前选的tab的位置，来绑定相应的grid
        return headerView
    }
}
