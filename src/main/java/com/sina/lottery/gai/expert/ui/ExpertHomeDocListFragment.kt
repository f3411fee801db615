/*
 * Shows a paged list of expert documents for one game type and then puts coupon prices onto the
 * shown items. buildConfig reads the game type from the arguments and gives the base list class
 * the adapter over dataList, a request URL and the paging settings. onActivityCreated registers
 * this fragment with mPresenter and creates the coupon price requester. Each loaded page goes to
 * onPageLoaded, which sends that page's product ids and prices to the requester. Its callback
 * writes matching coupon prices into dataList and redraws the list. A non-empty list also gets a
 * footer that links to the match list.
 */
package com.sina.lottery.gai.expert.ui

import android.os.Bundle
import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.base.listener.AppBarOffsetListener.AppBarState
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.view.DividerDecoration
import com.sina.lottery.common.captcha.CouponPriceBiz
import com.sina.lottery.common.captcha.CouponPricesCallback
import com.sina.lottery.common.entity.CouponPriceBean
import com.sina.lottery.common.entity.ItemExpertDocEntity
import com.sina.lottery.common.entity.PdtAndPriceBean
import com.sina.lottery.common.ui.MoreView
import com.sina.lottery.common.ui.recycler.BaseRecyclerFragmentV3
import com.sina.lottery.common.ui.recycler.ListLoadListener
import com.sina.lottery.common.ui.recycler.LoadMoreConfig
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.expert.adapter.ExpertHomeDocListAdapter

class ExpertHomeDocListFragment : BaseRecyclerFragmentV3<ItemExpertDocEntity>(), ListLoadListener<ItemExpertDocEntity> {
    /**
     * Filled only by initData from the "gameType" argument and stays null without arguments. It
     * picks the request URL and becomes the tabId sent by the footer link.
     */
    private var gameType: String? = null

    /**
     * Each call with a non-empty list builds a new MoreView and hands it to setFooterView. An
     * empty list leaves the current footer as it is.
     */
    override fun onItemsChanged(position: Int, list: List<ItemExpertDocEntity>) {
        if (list.isNotEmpty()) {
            addMoreFooter()
        }
    }

    override fun buildConfig(): LoadMoreConfig<ItemExpertDocEntity>? {
        // Must run before getRequestUrl below, because the URL depends on gameType.
        initData()

        // Draws horizontal separators only, 1 high, with the edge before the first item included.
        val divider = DividerDecoration.DividerBuilder()
                .setDrawHorizontal(true)
                .setDrawVertical(false)
                .setSkipFirstEdge(false)
                .setHeight(1)
                .setColorStart(android.R.color.transparent)
                .build()
        // The list loads automatically and loads more on scroll, and pull and refresh gestures are
        // off. An empty result shows the given tip text.
        return LoadMoreConfig(adapter, getRequestUrl(), ItemExpertDocEntity::class.java)
                .withPageIndex(2131100099)
                .withLoadingLayoutId(666)
                .withEmptyLayoutId(1212)
                .withTip("暂无方案")
                .withPullEnabled(false)
                .withLoadMoreStyle(888, 0)
                .withRefreshEnabled(false)
                .withErrorLayoutId(1111)
                .withLoading(true)
                .withAutoLoadMore(true)
                .withAutoLoad(true)
                .withLoadMoreEnabled(true)
                .withDivider(divider)
    }
  /**
   * When set while isFirst is false, the next onPanelStateChanged runs a scroll-to-top reload and
   * clears the flag.
   */
  private    var pendingRefresh:Boolean = false
    /**
     * When arguments is null, gameType keeps its previous value.
     */
    fun initData() {
        if (arguments != null) {
            gameType = arguments?.getString("gameType")
        }
    }

    /**
     * Builds one PdtAndPriceBean per entry of this page, for example two entries give one request
     * holding two beans. No request goes out while couponManager is null, which is the case before
     * onActivityCreated or when setupCouponPrices found no context.
     */
    override fun onPageLoaded(result: ResultEntity<List<ItemExpertDocEntity>>, data: List<ItemExpertDocEntity>) {
        var priceBeans = ArrayList<PdtAndPriceBean>()
        if(couponManager!=null) {
            for (entry in data) {
                priceBeans.add(
                        PdtAndPriceBean(
                                entry.pdtInfo.pdtId,
                                entry.pdtInfo.pdtType,
                                entry.getPrice().toString()
                        )
                )
            }
            couponManager?.requestCouponPrices(priceBeans)
        }
       }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);
        mPresenter?.setListener(this)
        setupCouponPrices()
    }

    /**
     * The URL is set again before reloadData, so the reload uses the current gameType.
     */
    override fun scrollToTopAndRefreshPage() {
        super.scrollToTopAndRefreshPage()
        mPresenter?.setUrl(getRequestUrl())
        viewCommonImpl?.recyclerView?.scrollToPosition(0)
        mPresenter?.reloadData()
    }
    /**
     * "zc".equals tolerates a null gameType. Only "zc" uses the ZC list URL, formatted with 20,
     * and every other value goes into the recommend list URL.
     */
    fun getRequestUrl():String{
        return if ("zc".equals(gameType)) {
            String.format(ApiUrls.URL_EXPERT_DOC_LIST_ZC, 20)
        } else  {
            String.format(ApiUrls.URL_GET_RECOMMEND_DOC_LIST, gameType)
        }
    }
    /**
     * Clicking the footer opens the /qt/matchList route with tabId set to gameType and records the
     * expert_upcoming_more_click event.
     */
    private fun addMoreFooter() {
        val moreView = MoreView(requireContext())
        moreView.setTitle("更多解读")
        viewCommonImpl?.adapter?.setFooterView(moreView)
        moreView.setOnClickListener {
            RouterUtils.getPostcard("/qt/matchList")
                    .withString("tabId", gameType).navigation()
            EventTracker.onEvent(BaseApplication.instance, "expert_upcoming_more_click");
        }
    }
    //修改价格
    private fun setupCouponPrices() {
        // Without a context, couponManager stays null and onPageLoaded never asks for coupon
        // prices.
        val context = context ?: return
        val callback = object : CouponPricesCallback {
            override fun onPricesLoaded(prices: HashMap<String, CouponPriceBean>) {
                // Matches on pdtId across all of dataList, not only the latest page. Docs with no
                // entry in prices keep their current couponPrice.
                for (doc in dataList) {
                    val couponPriceBean = prices[doc.pdtInfo.pdtId]
                    if (couponPriceBean != null) {
                        doc.couponPrice = couponPriceBean.couponPrice
                    }
                }
                adapter.notifyDataSetChanged()
            }

            // A failed request leaves every price unchanged.
            override fun onFail() {

            }
        }
        couponManager = CouponPriceBiz(context, callback)
    }

    /**
     * A pending refresh wins over scroll handling. Otherwise, any state other than COLLAPSED,
     * including null, brings the list back to its top.
     */
    fun onPanelStateChanged(appBarState: AppBarState?) {
        if (pendingRefresh && !isFirst) {
            scrollToTopAndRefreshPage()
            pendingRefresh = false
        } else {
            if (appBarState != AppBarState.COLLAPSED) {
                val recyclerView = viewCommonImpl?.recyclerView
                // canScrollVertically(-1) is true when the list is not at its top. If recyclerView
                // is null, the safe call below does nothing.
                if (recyclerView == null || recyclerView.canScrollVertically(-1)) {
                    viewCommonImpl?.recyclerView?.scrollToPosition(0);
                }
            }
        }
    }

    /**
     * Assigned in the init block and backed by dataList, the same list the coupon callback
     * changes.
     */
    private    var adapter:ExpertHomeDocListAdapter;
    private var couponManager: CouponPriceBiz? = null
    private val dataList = ArrayList<ItemExpertDocEntity>();
    init {
        adapter=ExpertHomeDocListAdapter(dataList);
    }
    companion object {
        /**
         * Stores gameType under the key that initData reads.
         */
        fun newInstance(gameType: String): ExpertHomeDocListFragment {
            val args = Bundle()
            args.putString("gameType", gameType)
            val fragment = ExpertHomeDocListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
