/*
 * A recycler list fragment that loads expert documents from the URL in its arguments and, only
 * when the list is flagged as on sale, asks for coupon prices for each loaded page and writes them
 * into the shown items. newInstance stores the URL and the on-sale flag in the arguments, and
 * buildConfig reads both to build the adapter and its LoadMoreConfig. onViewCreated makes this
 * fragment the presenter's listener and creates the CouponPriceBiz, whose callback matches prices
 * to adapter rows by pdtId. onPageLoaded then sends one PdtAndPriceBean per loaded item, but only
 * if that helper already exists.
 */
package com.sina.lottery.lotto.expert.ui

import android.os.Bundle
import android.view.View
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.base.view.DividerDecoration
import com.sina.lottery.common.captcha.CouponPriceBiz
import com.sina.lottery.common.captcha.CouponPricesCallback
import com.sina.lottery.common.entity.CouponPriceBean
import com.sina.lottery.common.entity.ItemExpertDocEntity
import com.sina.lottery.common.entity.PdtAndPriceBean
import com.sina.lottery.common.ui.recycler.BaseRecyclerFragmentV3
import com.sina.lottery.common.ui.recycler.ListLoadListener
import com.sina.lottery.common.ui.recycler.LoadMoreConfig
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.expert.adapter.NumberDocAdapter

class LotteryDocOnlyFragment : BaseRecyclerFragmentV3<ItemExpertDocEntity>(), ListLoadListener<ItemExpertDocEntity> {
    private var adapter: NumberDocAdapter? = null
    private var priceHelper: CouponPriceBiz? = null
    /**
     * Set in buildConfig from the arguments; it becomes null when there are no arguments, and
     * onPageLoaded treats null the same as false.
     */
    private var isOnSale: Boolean? = false
    override fun buildConfig(): LoadMoreConfig<ItemExpertDocEntity>? {
        val url = arguments?.getString("key_url")
        isOnSale = arguments?.getBoolean("KEY_IS_ON_SALE")
        // With no URL in the arguments, null is returned in place of a list configuration.
        return if (url != null) {
            val decoration = DividerDecoration.DividerBuilder()
                .setDrawHorizontal(true)
                .setDrawVertical(false)
                .setSkipFirstEdge(false)
                .setHeight(2).setColorStart(R.color.page_bg)
                .build()

            val list: MutableList<ItemExpertDocEntity> = ArrayList()
            // The adapter is kept in a field so the coupon callback and getAdapter act on the same
            // list that the config fills.
            adapter = NumberDocAdapter(list)
            val config = LoadMoreConfig(adapter!!, url, ItemExpertDocEntity::class.java)
            config.withLoadingLayoutId(777)
                .withRefreshEnabled(false)
                .withPullEnabled(true)
                .withErrorLayoutId(1111)
                .withEmptyLayoutId(1212)
                .withEmptyEnabled(true)
                .withDivider(decoration)
                .withLoadMoreEnabled(true)
                .withAutoLoadMore(true)
                .withLoading(true)
                .withTip(resources.getString(R.string.empty_list_remind))
            return config
        } else {
            null
        }
    }

    override fun onItemsChanged(position: Int, list: List<ItemExpertDocEntity>) {
    }

    override fun initView(root: View) {
        super.initView(root)
    }

    override fun onPageLoaded(result: ResultEntity<List<ItemExpertDocEntity>>, list: List<ItemExpertDocEntity>) {
        //只有在售时才请求优惠价格
        if (true != isOnSale) return
        val data: MutableList<PdtAndPriceBean> = ArrayList()
        // If onViewCreated has not created the helper yet, or found no context, this page gets no
        // coupon prices.
        priceHelper?.let { helper ->
            list.forEach { itemDoc ->
                with(itemDoc.pdtInfo) {
                    // The price is sent as its string form; for example, a price of 18 becomes
                    // "18".
                    data.add(PdtAndPriceBean(this.pdtId, this.pdtType, "${itemDoc.price}"))
                }
            }

            helper.requestCouponPrices(data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering this fragment as the listener is what makes onPageLoaded run after each page
        // load.
        mPresenter?.let {
            it.replaceListener(this)
        }
        // Without a context the price helper is never created, so every later onPageLoaded skips
        // the price request.
        val context = context?: return

        priceHelper = CouponPriceBiz(context,  object : CouponPricesCallback{
            override fun onPricesLoaded(priceMap: HashMap<String, CouponPriceBean>) {
                adapter?.data?.forEach {
                    // Rows whose pdtId is missing from the map keep their current couponPrice;
                    // with a map holding only "A", only the row with pdtId "A" changes.
                    val findPrice = priceMap[it.pdtInfo.pdtId]?: return@forEach
                    it.couponPrice = findPrice.couponPrice
                }

                // The whole list is redrawn because any number of rows may have changed.
                adapter?.notifyDataSetChanged()
            }

            override fun onFail() {

            }

        })
    }

    fun getAdapter(): NumberDocAdapter? {
        return adapter
    }

    companion object {
        /**
         * These keys must match the ones buildConfig reads, or buildConfig sees no URL and returns
         * null.
         */
        fun newInstance(api: String, isOnSale: Boolean): LotteryDocOnlyFragment {
            val args = Bundle()
            args.putString("key_url", api)
            args.putBoolean("KEY_IS_ON_SALE", isOnSale)
            val fragment = LotteryDocOnlyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun scrollToTopAndRefreshPage() {
        super.scrollToTopAndRefreshPage()
        // After the base class handles the request, the list jumps to its first row and the
        // presenter loads the data again.
        this.viewCommonImpl?.recyclerView?.scrollToPosition(0)
        this.mPresenter?.reloadData()
    }
}
