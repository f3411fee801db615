/*
 * Lists expert-forecast matches for a single sport and opens a match's detail page when one is
 * tapped. newInstance stores the sport code under "gameType" in the arguments. buildConfig calls
 * initData before anything else, so gameType, type and vipState are filled before the list config
 * and the page listener use them. Every loaded page is narrowed in place to items whose sportsType
 * equals gameType. matchList is shared by the adapter and the click handler, so a clicked position
 * indexes the same rows the adapter displays.
 */
package com.sina.lottery.gai.vip.ui

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.view.DividerDecoration
import com.sina.lottery.common.ui.recycler.BaseRecyclerFragmentV3
import com.sina.lottery.common.ui.recycler.LoadMoreConfig
import com.sina.lottery.common.ui.recycler.ListLoadListener
import com.sina.lottery.gai.R
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.vip.presenter.VipStatePresenter
import com.sina.lottery.gai.vip.adapter.ExpertArrowMatchAdapter
import com.sina.lottery.gai.vip.entity.ExpertArrowMatchBean
import com.sina.lottery.match.util.MatchRouteNavigator

/**
 * description: 专家方案列表fragment
 */

class ExpertArrowFragment : BaseRecyclerFragmentV3<ExpertArrowMatchBean>(){

    /**
     * Backing list handed to the adapter. onItemClicked reads rows from it by adapter position.
     */
    private val matchList: MutableList<ExpertArrowMatchBean> = ArrayList()
    var gameType: String? = null
        private set

    private var vipState: String? = null

    /**
     * Built when the fragment is constructed, so it wraps matchList before any view exists.
     */
    private var adapter = ExpertArrowMatchAdapter(matchList)

    /**
     * Analytics label derived from gameType in initData.
     */
    private var type: String? = null

    companion object Factory {
        fun newInstance(sportsType: String): ExpertArrowFragment {
            return ExpertArrowFragment().apply {
                arguments = Bundle().apply {
                    putString("gameType", sportsType)
                }
            }
        }
    }

    /**
     * Code "1" gives type football, and any other code, null included, gives basketball. Without
     * arguments, gameType and type stay null.
     */
    fun initData() {
        vipState = VipStatePresenter.cachedVipState
        if (arguments != null) {
            gameType = arguments?.getString("gameType")
            type = if (gameType == "1") {
                "football"
            } else {
                "basketball"
            }
        }
    }

    fun getListUrl(): String = ApiUrls.URL_EXPERT_ARROW_LIST

    override fun buildConfig(): LoadMoreConfig<ExpertArrowMatchBean>? {
        // Must come first here: the filter in initView compares against gameType, and the click
        // report reads type and vipState.
        initData()
        val divider = DividerDecoration.DividerBuilder().setDrawHorizontal(true)
            .setDrawVertical(false)
            .setSkipFirstEdge(false)
            .setHeight(4)
            .setColorStart(android.R.color.transparent)
            .build()

        // Binds the adapter, the list URL and the bean class for parsing. Pull and refresh are
        // both turned off.
        val loadMoreConfig = LoadMoreConfig(adapter, getListUrl(), ExpertArrowMatchBean::class.java)
            .withLoadingLayoutId(666)
            .withEmptyLayoutId(1212)
            .withPullEnabled(false)
            .withTip("比赛方案多于8个时，就会有专家预测分布")
            .withEmptyImageRes(R.mipmap.default_nofootball)
            .withLoadMoreStyle(888, 0)
            .withRefreshEnabled(false)
            .withErrorLayoutId(1111)

        return loadMoreConfig.withDivider(divider)
    }

    override fun initView(root: View) {
        super.initView(root)
        mPresenter?.setListener(object : ListLoadListener<ExpertArrowMatchBean> {
            override fun onPageLoaded(result: ResultEntity<List<ExpertArrowMatchBean>>, list: List<ExpertArrowMatchBean>) {
                // clear followed by addAll rewrites the passed list itself. For example, with
                // gameType "1", a page with sportsTypes "1", "2", "1" leaves two items.
                val data = list as MutableList<ExpertArrowMatchBean>
                val tmpList = data.filter {
                    it.sportsType == gameType
                }
                data.clear()
                data.addAll( tmpList)
            }

            override fun onItemsChanged(page: Int, data: List<ExpertArrowMatchBean>) {
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached here, after the base view setup has run, so clicks on list rows reach
        // onItemClicked.
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClicked(adapter, view, position)
        }
    }

    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // With a null vipState, no event is sent, but navigation below still happens. A null type
        // is sent as an empty string.
        vipState?.let {
            val extParams: MutableMap<String, String> = HashMap()
            extParams["state"] = it
            extParams["type"] = type ?: ""
            EventTracker.onEvent(activity, "expectArrowList_match_item_click", extParams)
        }

        val bean = matchList[position]
        // Opens the match detail on its "expert" tab, using the tapped row's own sportsType.
        MatchRouteNavigator.navigateToMatchDetailWithTab(bean.matchId, bean.sportsType, "expert")
    }
}
