/*
 * Shows a paginated list of hero documents for one doc type and then fills in coupon prices for
 * the items of each loaded page. newInstance stores the type in the arguments. buildConfig reads
 * it back and builds the load config around the shared adapter. initView makes this fragment the
 * presenter's list listener and creates the price loader. After that, each page from onPageLoaded
 * becomes a price request, and the callback writes couponPrice into matching adapter items. A host
 * can set a pending scroll-to-top, which the next onAppBarStateChanged uses up once isFirst is
 * false.
 */
package com.sina.lottery.hero.ui

import android.os.Bundle
import android.view.View
import com.sina.lottery.base.event.EventBusHelper
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.base.listener.AppBarOffsetListener
import com.sina.lottery.common.captcha.CouponPriceBiz
import com.sina.lottery.common.captcha.CouponPricesCallback
import com.sina.lottery.common.entity.CouponPriceBean
import com.sina.lottery.common.entity.HeroItemDocEntity
import com.sina.lottery.common.entity.PdtAndPriceBean
import com.sina.lottery.common.ui.recycler.BaseRecyclerFragmentV3
import com.sina.lottery.common.ui.recycler.ListLoadListener
import com.sina.lottery.common.ui.recycler.LoadMoreConfig
import com.sina.lottery.hero.R
import com.sina.lottery.hero.adapter.HeroDocListAdapterV2
import com.sina.lottery.hero.api.HeroUrls
import com.sina.lottery.hero.entity.RemoveDocListEventMessage
import com.sina.lottery.hero.navigation.HeroRouter

class HeroDocListFragment : BaseRecyclerFragmentV3<HeroItemDocEntity>(), ListLoadListener<HeroItemDocEntity> {
    /**
     * Stays null until buildConfig runs, so onItemsChanged before that posts nothing.
     */
    var docType: String? = null
        private set
    private var pendingScrollToTop: Boolean = false
    private var priceLoader: CouponPriceBiz? = null
    /**
     * This one adapter instance is shared by the load config, the click listener and the price
     * callback, so prices land on the rows being shown.
     */
    val docListAdapter = HeroDocListAdapterV2(mutableListOf())

    companion object Factory {
        fun newInstance(docType: String?): HeroDocListFragment {
            // The key must match the one read in buildConfig.
            val b = Bundle().apply { putString("key_doc_type", docType) }
            return HeroDocListFragment().apply { arguments = b }
        }
    }

    override fun onItemsChanged(refreshType: Int, items: List<HeroItemDocEntity>) {
        // "recommend" lists are always removed; "footballRecommend" lists only when empty
        if ((docType?.contains("recommend") == true) ||
            ((docType?.contains("footballRecommend") == true) && items.isEmpty())
        ) {
            EventBusHelper.getInstance().post(RemoveDocListEventMessage(docType))
        }
    }

    override fun buildConfig(): LoadMoreConfig<HeroItemDocEntity>? {
        docType = arguments?.getString("key_doc_type")
        // With no type in the arguments the fragment gets no config at all.
        val type = docType ?: return null
        // Fills the URL template with the type, page 1 and page size 20.
        val url = String.format(HeroUrls.heroNewsUrl, type, 1, 20)
        docListAdapter.setOnItemClickListener { adapter, _, position ->
            if (position < adapter.data.size) {
                val heroId = (adapter.getItem(position) as HeroItemDocEntity).heroId
                val newsId = (adapter.getItem(position) as HeroItemDocEntity).newsId
                val title = (adapter.getItem(position) as HeroItemDocEntity).title
                HeroRouter.openArticleDetail(context, heroId, newsId, title)
            }
        }
        val config = LoadMoreConfig(docListAdapter, url, HeroItemDocEntity::class.java)

        config.withLoadingLayoutId(777)
            .withRefreshEnabled(false)
            .withPullEnabled(true)
            .withTip(getResources().getString(R.string.no_doc_tip))
            .withPageIndex(R.color.page_bg)
            .withErrorLayoutId(444)
            .withEmptyLayoutId(1212)
            .withAutoLoadMore(true)
            .withLoading(true)
            .withAutoLoad(true)
            .withLoadMoreEnabled(true)
        return config
    }

    override fun initView(view: View) {
        super.initView(view)
        mPresenter?.replaceListener(this)

        // Initialize coupon price loader
        val ctx = context ?: return
        val couponPricesCallback = object : CouponPricesCallback {
            override fun onPricesLoaded(map: HashMap<String, CouponPriceBean>) {
                for (item in docListAdapter.data) {
                    // Items are matched by pdtId, so every item sharing a pdtId gets the same
                    // price. Items with no entry in the map keep their previous couponPrice.
                    val bean = map[item.pdtInfo.pdtId]
                    if (bean != null) {
                        item.couponPrice = bean.couponPrice
                    }
                }
                // Redraws once after the whole loop, not once per item.
                docListAdapter.notifyDataSetChanged()
            }

            override fun onFail() {
            }
        }
        priceLoader = CouponPriceBiz(ctx, couponPricesCallback)
    }

    override fun onPageLoaded(resultEntity: ResultEntity<List<HeroItemDocEntity>>, list: List<HeroItemDocEntity>) {
        val requests = mutableListOf<PdtAndPriceBean>()
        // The loader is null if initView returned early for lack of a context; then no prices are
        // requested.
        val loader = priceLoader ?: return
        for (item in list) {
            val pdtInfo = item.pdtInfo
            requests.add(PdtAndPriceBean(pdtInfo.pdtId, pdtInfo.pdtType, item.price.toString()))
        }
        // An empty page still sends an empty request list.
        loader.requestCouponPrices(requests)
    }

    override fun scrollToTopAndRefreshPage() {
        super.scrollToTopAndRefreshPage()
        viewCommonImpl?.recyclerView?.scrollToPosition(0)
        // The reload comes after the list has been moved to position 0.
        mPresenter?.reloadData()
    }

    fun onAppBarStateChanged(state: AppBarOffsetListener.AppBarState?) {
        // While isFirst is true the pending flag stays set, and the call falls through to the
        // normal state check.
        if (pendingScrollToTop && !isFirst) {
            this.scrollToTopAndRefreshPage()
            pendingScrollToTop = false
            // Returning here skips the state handling for this call.
            return
        }
        // Every state other than COLLAPSED, null included, takes this branch.
        if (state !== AppBarOffsetListener.AppBarState.COLLAPSED) {
            // Scroll back to the top unless the list is already there
            if (viewCommonImpl?.recyclerView?.canScrollVertically(-1) != false) {
                viewCommonImpl?.recyclerView?.scrollToPosition(0)
            }
        }
    }

    fun setScrollToTopPending(pending: Boolean) {
        pendingScrollToTop = pending
    }
}
