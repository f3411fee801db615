/*
 * Shows one expert's documents as a paged list, requested from a URL built from the expert id and
 * type that newInstance stores in the fragment arguments. buildConfig creates the adapter over
 * dataList and hands it to the base recycler fragment, and onCreate attaches item clicks.
 * onViewCreated passes this fragment to the presenter as its listener and creates the coupon price
 * helper. For type "1" each loaded page sends its products to that helper, and the prices that
 * come back are written onto matching adapter items. Clicks open the document detail screen.
 */
package com.sina.lottery.gai.expert.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.utils.display.ScreenUtils
import com.sina.lottery.common.captcha.CouponPriceBiz
import com.sina.lottery.common.captcha.CouponPricesCallback
import com.sina.lottery.common.entity.CouponPriceBean
import com.sina.lottery.common.entity.ItemExpertDocEntity
import com.sina.lottery.common.entity.PdtAndPriceBean
import com.sina.lottery.common.ui.recycler.BaseRecyclerFragmentV3
import com.sina.lottery.common.ui.recycler.ListLoadListener
import com.sina.lottery.common.ui.recycler.LoadMoreConfig
import com.sina.lottery.gai.R
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.expert.adapter.ExpertDetailDocListAdapter
import com.sina.lottery.gai.utils.frame.IntentUtil

class ExpertDetailDocListFragment : BaseRecyclerFragmentV3<ItemExpertDocEntity>(), OnItemClickListener,
    ListLoadListener<ItemExpertDocEntity> {

    private var refreshEnabled = true
    private var adapter: ExpertDetailDocListAdapter? = null
    private val dataList: MutableList<ItemExpertDocEntity> = ArrayList()
    private var expertId: String? = null
    private var type: String? = null
    private val pageSize = 10
    private var requestUrl: String = ""

    private var couponHelper: CouponPriceBiz? = null

    /**
     * 初始化配置
     */
    override fun buildConfig(): LoadMoreConfig<ItemExpertDocEntity>? {
        // Arguments come from newInstance; with no arguments both fields stay null.
        arguments?.let { bundle ->
            expertId = bundle.getString(KEY_EXPERT_ID)
            type = bundle.getString(KEY_TYPE)
        }
        // If either value is empty, requestUrl keeps its empty default; for example, expertId
        // "123" and type "1" are filled into the URL template in that order.
        if (!TextUtils.isEmpty(expertId) && !TextUtils.isEmpty(type)) {
            requestUrl = String.format(ApiUrls.URL_EXPERT_DETAIL_DOC_LIST, expertId, type)
        }
        adapter = ExpertDetailDocListAdapter(dataList, type)
        return LoadMoreConfig(
            adapter!!,
            requestUrl,
            ItemExpertDocEntity::class.java
        ).apply {
            setAutoLoadMore(false)
            setRefreshEnabled(true)
            setLoading(true)
            setLoadMoreEnabled(true)
            setAutoLoadMore(true)
        }
    }

    override fun initView(root: View) {
        super.initView(root)
        // The cast holds only while empty_children sits in a FrameLayout; the bottom margin is 160
        // design dp converted to pixels.
        val layoutParams = root.findViewById<LinearLayout>(R.id.empty_children).layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, ScreenUtils.designDpToPx(context, 160f))
    }

    override fun onPageLoaded(
        result: ResultEntity<List<ItemExpertDocEntity>>,
        list: List<ItemExpertDocEntity>
    ) {
        // Coupon prices are fetched only for type "1", the sale tab, and only once onViewCreated
        // has created couponHelper; otherwise the page is left as loaded.
        if (type == "1") {
            val infoList = ArrayList<PdtAndPriceBean>()
            couponHelper?.let {
                list.forEach { item ->
                    val pdtInfo = item.pdtInfo
                    val infoBean =
                        PdtAndPriceBean(pdtInfo.pdtId, pdtInfo.pdtType, "" + item.price, )
                    infoList.add(infoBean)
                }
                it.requestCouponPrices(infoList)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // adapter is only set in buildConfig, so the !! throws unless buildConfig has already run.
        adapter!!.setOnItemClickListener(this)
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position is checked against dataList, the list given to the adapter, before indexing.
        if (position < dataList.size && dataList[position] != null) {
            val docInfo: ItemExpertDocEntity = dataList[position]
            EventTracker.onEvent(context, "expertdetail_scheme_click")
            IntentUtil.toDocDetailForResult(
                context,
                docInfo.expertId,
                docInfo.newsId,
                docInfo.title
            )
        }
    }

    companion object {
        private const val KEY_EXPERT_ID = "key_expert_id"
        private const val KEY_TYPE = "key_type"

        @JvmStatic
        fun newInstance(expertId: String, type: String): ExpertDetailDocListFragment {
            val bundle = Bundle()
            bundle.putString(KEY_EXPERT_ID, expertId)
            bundle.putString(KEY_TYPE, type)
            return ExpertDetailDocListFragment().apply {
                // Any type other than "hg", "0" or "1" leaves the tab id unset.
                when (type) {
                    "hg" -> setTabId("hg")
                    "0" -> setTabId("validate")
                    "1" -> setTabId("sale")
                }
                arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands this fragment, which implements ListLoadListener, to the presenter in place of its
        // current listener.
        mPresenter?.replaceListener(this)

        // Without a context couponHelper stays null, and onPageLoaded then requests no coupon
        // prices.
        val context = this.context ?: return
        couponHelper = CouponPriceBiz(context, object : CouponPricesCallback {
            override fun onPricesLoaded(map: HashMap<String, CouponPriceBean>) {
                // Matching is by pdtId over every adapter item, not just the last page; items with
                // no entry in the map keep their current couponPrice.
                adapter?.data?.forEach {
                    val bean = map[it.pdtInfo.pdtId]
                    if (bean != null) {
                        it.couponPrice = bean.couponPrice
                    }
                }
                adapter?.notifyDataSetChanged()
            }

            // On failure the list keeps the prices it already shows.
            override fun onFail() {}
        })
    }

    fun disableRefresh() {
        refreshEnabled = false
        // viewCommonImpl may be null, in which case only the flag changes.
        viewCommonImpl?.refreshView?.isEnabled = false
    }

    fun enableRefreshAndScrollTop() {
        refreshEnabled = true
        viewCommonImpl?.refreshView?.isEnabled = true
        viewCommonImpl?.recyclerView?.scrollToPosition(0)
    }

    fun disableLoading() {
        refreshEnabled = false
        viewCommonImpl?.refreshView?.isEnabled = false
    }

    override fun onItemsChanged(curRequestPosition: Int, list: List<ItemExpertDocEntity>) {
    }

}
