/*
 * A recycler list fragment showing recommended expert documents, which opens an expert article on
 * item click and fills in coupon prices for every loaded page. buildConfig adds a shared
 * query-parameter suffix to the argument URL and wires the adapter, its click handler and the
 * config. initView makes this fragment the presenter's listener and creates the CouponPriceBiz;
 * its callback copies prices into adapter rows matched by pdtId. A parent can flag the list with
 * setNeedsRefresh, and onPanelStateChanged then reloads from the top. Without that flag, and while
 * the app bar is not collapsed, it only scrolls the list back to its first row.
 */
package com.sina.lottery.lotto.expert.ui

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.base.listener.AppBarOffsetListener
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.view.DividerDecoration
import com.sina.lottery.common.api.LotteryUrls
import com.sina.lottery.common.captcha.CouponPriceBiz
import com.sina.lottery.common.captcha.CouponPricesCallback
import com.sina.lottery.common.entity.CouponPriceBean
import com.sina.lottery.common.entity.PdtAndPriceBean
import com.sina.lottery.common.ui.recycler.BaseRecyclerFragmentV3
import com.sina.lottery.common.ui.recycler.ListLoadListener
import com.sina.lottery.common.ui.recycler.LoadMoreConfig
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.expert.adapter.NumberExpertDocAdapter
import com.sina.lottery.lotto.expert.entity.ItemDocEntity
import com.sina.lottery.lotto.navigation.ExpertNavigator

class LotteryDocRecommendFragment : BaseRecyclerFragmentV3<ItemDocEntity>(),
    ListLoadListener<ItemDocEntity> {
    /**
     * Built in buildConfig and shared by the config, the click handler, the price callback and
     * getAdapter.
     */
    private var adapter: NumberExpertDocAdapter? = null

    /**
     * Set from outside through setNeedsRefresh; onPanelStateChanged resets it to false once it
     * triggers a reload.
     */
    private var needsRefresh = false
    private var priceHelper: CouponPriceBiz? = null

    override fun buildConfig(): LoadMoreConfig<ItemDocEntity>? {
        // If the arguments or key_url are missing, let is skipped and buildConfig returns null.
        return arguments?.getString("key_url")?.let { url ->
            val currentUrl = url + LotteryUrls.QueryParams.jsonParams
            val list: MutableList<ItemDocEntity> = ArrayList()
            adapter = NumberExpertDocAdapter(list)
            val decoration = DividerDecoration.DividerBuilder()
                .setDrawHorizontal(true)
                .setDrawVertical(false)
                .setSkipFirstEdge(false)
                .setHeight(2)
                .setColorStart(R.color.transparent)//分割线颜色
                .build()

            adapter?.setOnItemClickListener(
                OnItemClickListener { adapter, _, position ->
                    if (position < adapter.data.size) {
                        ExpertNavigator.openExpertArticle(
                            mContext,
                            (adapter.getItem(position) as ItemDocEntity).newsId,
                            (adapter.getItem(position) as ItemDocEntity).title,
                            (adapter.getItem(position) as ItemDocEntity).expertId
                        )
                    }
                })

            // The adapter was assigned a few lines above, so the non-null assertion holds here.
            val config = LoadMoreConfig(adapter!!, currentUrl, ItemDocEntity::class.java)
            config.withLoadingLayoutId(777)
                .withRefreshEnabled(false)
                .withPullEnabled(true)
                .withPageIndex(R.color.transparent)
                .withErrorLayoutId(1111)
                .withEmptyLayoutId(1212)
                .withEmptyEnabled(true)
                .withAutoLoadMore(true)
                .withLoading(true)
                .withAutoLoad(true)
                .withLoadMoreEnabled(true)
                .withDivider(decoration)
                .withTip(resources.getString(R.string.empty_list_remind))
            return@let config
        }
    }

    override fun onItemsChanged(position: Int, list: List<ItemDocEntity>) {
    }

    override fun initView(root: View) {
        super.initView(root)
        // Without this listener, onPageLoaded would not be called and no coupon prices would be
        // requested.
        mPresenter?.setListener(this)

        // With no context the price helper stays null, and onPageLoaded then sends nothing.
        val context = context?: return

        priceHelper = CouponPriceBiz(context,  object : CouponPricesCallback{
            override fun onPricesLoaded(priceMap: java.util.HashMap<String, CouponPriceBean>) {
                adapter?.data?.forEach {
                    // Rows with no matching pdtId in the map keep their current couponPrice.
                    val findPrice = priceMap[it.pdtInfo.pdtId]?: return@forEach
                    it.couponPrice = findPrice.couponPrice
                }

                adapter?.notifyDataSetChanged()
            }

            override fun onFail() {

            }

        })
    }

    override fun onPageLoaded(result: ResultEntity<List<ItemDocEntity>>, list: List<ItemDocEntity>) {
        // There is no on-sale check here; every loaded page triggers a price request, as long as
        // initView created the helper.
        val data: MutableList<PdtAndPriceBean> = ArrayList()
        priceHelper?.let { helper ->
            list.forEach { itemDoc ->
                with(itemDoc.pdtInfo) {
                    // Each item's price goes out as a string; a price of 8 is sent as "8".
                    data.add(PdtAndPriceBean(this.pdtId, this.pdtType, "${itemDoc.price}"))
                }
            }

            helper.requestCouponPrices(data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun getAdapter(): NumberExpertDocAdapter? {
        return adapter
    }

    fun onPanelStateChanged(panelState: AppBarOffsetListener.AppBarState?) {
        // A reload happens only when the flag is set and isFirst is false, and clearing the flag
        // stops the next state change from reloading again.
        if (needsRefresh && !isFirst) {
            scrollToTopAndRefreshPage()
            needsRefresh = false
            LogUtils2.debug("LotteryDocRecommendFragment", "被选中需要刷新")
        } else if (!AppBarOffsetListener.AppBarState.COLLAPSED.equals(panelState)) {
            //首先判断视觉看到的是不是滚到顶部了，是否上面还有东西不展示了
            val isAtTop =
                viewCommonImpl?.recyclerView?.canScrollVertically(-1) == false //是否已在顶部
            if (!isAtTop) {
                viewCommonImpl?.recyclerView?.scrollToPosition(0)
            }
        }
    }

    override fun scrollToTopAndRefreshPage() {
        super.scrollToTopAndRefreshPage()
        // The list jumps to its first row first, and then the presenter loads the data again from
        // the start.
        this.viewCommonImpl?.recyclerView?.scrollToPosition(0)
        this.mPresenter?.reloadData()
    }

    fun setNeedsRefresh(needsRefresh: Boolean) {
        this.needsRefresh = needsRefresh
    }

    companion object {
        fun newInstance(api: String): LotteryDocRecommendFragment {
            // key_url is the only argument; buildConfig adds the query suffix later, so the caller
            // passes the bare API.
            val args = Bundle()
            args.putString("key_url", api)
            val fragment = LotteryDocRecommendFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
