/*
 * Shows one hero's document list with a header of recent results and prize history, paged by the
 * base recycler fragment and its presenter. buildConfig reads the arguments, builds the request
 * URL and sets up the adapter; onViewCreated then fills the header and creates the coupon loader.
 * Each page arrives in onPageLoaded. When the first page (pageIndex 1) has fewer than ten items or
 * is empty, the fragment switches pageIndex to -1 and loads again. Coupon prices are requested for
 * first-page items and written back into the adapter data. onRefresh returns paging to index 1.
 */
package com.sina.lottery.hero.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.utils.rank_utils.applyDigitSize
import com.sina.lottery.base.utils.rank_utils.setColorSpan
import com.sina.lottery.base.utils.rank_utils.setRankText
import com.sina.lottery.common.captcha.CouponPriceBiz
import com.sina.lottery.common.captcha.CouponPricesCallback
import com.sina.lottery.common.entity.CouponPriceBean
import com.sina.lottery.common.entity.HeroItemDocEntity
import com.sina.lottery.common.entity.PdtAndPriceBean
import com.sina.lottery.common.ui.NumberZjView
import com.sina.lottery.common.ui.TrendViewGroup
import com.sina.lottery.common.ui.ZcZjView
import com.sina.lottery.common.ui.recycler.BaseRecyclerFragmentV3
import com.sina.lottery.common.ui.recycler.ListLoadListener
import com.sina.lottery.common.ui.recycler.LoadMoreConfig
import com.sina.lottery.hero.R
import com.sina.lottery.hero.adapter.HeroDetailDocListAdapter
import com.sina.lottery.hero.api.HeroUrls
import com.sina.lottery.hero.entity.HeroHistoryItemBean
import com.sina.lottery.hero.entity.HeroZhanJiItemBean
import com.sina.lottery.hero.navigation.HeroRouter

import org.jetbrains.anko.textResource

/**
 * Acts as both the paged list host and the presenter's load listener, so paging callbacks from the
 * presenter come back to onItemsChanged and onPageLoaded.
 */
class HeroDetailV2DocListFragment : BaseRecyclerFragmentV3<HeroItemDocEntity>(), ListLoadListener<HeroItemDocEntity> {

    private var heroId: String? = null
    private var docType: String? = null
    private var heroHistory: HeroHistoryItemBean? = null
    private var heroZhanJi: HeroZhanJiItemBean? = null
    private var prizeTitle: String? = null
    /**
     * 1 selects the match-style header and 2 selects the number-lottery header. buildConfig
     * replaces this value from the arguments.
     */
    private var heroType = 1
    /**
     * Takes only 1 (first request) or -1 (set by resetAndLoad). onPageLoaded does nothing for any
     * other value.
     */
    private var pageIndex = 1
    private var couponLoader: CouponPriceBiz? = null

    /**
     * Inflated once and reused, so repeated bindHeader calls update the same views.
     */
    private val mHeader by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.header_hero_detail_docs, null)
    }
    private val emptyView by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.empty_view, null)
    }
    private var docList = mutableListOf<HeroItemDocEntity>()
    private var docAdapter = HeroDetailDocListAdapter(docList)
    /**
     * Remembered so that updateLoadMore can restore the pull-to-refresh state that the public
     * enable/disable methods chose after each load.
     */
    private var refreshEnabled = true
    private var requestUrl = ""

    /**
     * Stops the refresh spinner and closes the current load-more cycle. Load-more stays on, with
     * this fragment as its listener, only when the caller reports a full page.
     */
    private fun updateLoadMore(boolean: Boolean) {
        viewCommonImpl?.run {
            refreshView?.setRefreshing(false)
            refreshView?.isEnabled = refreshEnabled
        }
        docAdapter.loadMoreModule.loadMoreComplete()
        if (boolean) {
            docAdapter.loadMoreModule.isEnableLoadMore = true
            docAdapter.loadMoreModule.setOnLoadMoreListener(this)
        } else {
            docAdapter.loadMoreModule.isEnableLoadMore = false
        }
    }


    private fun bindPrizeAmount(prizeAmountView: TextView,
                                amountCn: String?,
                                space: String,
                                fullPrizeAmount: String?,
                                unit: String) {
        // A missing amount or a missing label blanks the view instead of showing a partial string.
        if (fullPrizeAmount.isNullOrEmpty() || amountCn.isNullOrEmpty()) {
            prizeAmountView.text = ""
        }else {
            val full = amountCn + space + fullPrizeAmount + " " + unit
            // Example: amountCn "AB", space " ", amount "12", unit "" gives "AB 12 ". indexOf
            // returns 3, so characters 3 to 6 are colored white. Because indexOf takes the first
            // match, the colored span starts early if amountCn already contains the amount text.
            val start = full.indexOf(fullPrizeAmount, 0);
            val spannable = setColorSpan(SpannableStringBuilder(full), ContextCompat.getColor(requireContext(), R.color.white), start, full.length)
            prizeAmountView.text = applyDigitSize(full, spannable, 1.2f)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun bindHeader(history: HeroHistoryItemBean?,
                           zhanJi: HeroZhanJiItemBean?) {
        val header                  = mHeader
        val tag                     = header.findViewById<TextView>(R.id.tv_header_hero_docs_recent_tag)
        val getZJRecord             = header.findViewById<TextView>(R.id.tv_header_hero_docs_zj_rule)
        val zjContent               = header.findViewById<TextView>(R.id.tv_header_hero_recent_zj)
        val zjContentTip            = header.findViewById<TextView>(R.id.tv_header_hero_recent_zj_tip)
        val accuracy                = header.findViewById<TextView>(R.id.tv_header_hero_accuracy)
        val accuracyTip             = header.findViewById<TextView>(R.id.tv_header_hero_accuracy_tip)
        val profitability           = header.findViewById<TextView>(R.id.tv_header_hero_profitability)
        val profitabilityTip        = header.findViewById<TextView>(R.id.tv_header_hero_profitability_tip)

        val accuracyGroup           = header.findViewById<Group>(R.id.group_header_hero_accuracy)
        val rlZJTitle               = header.findViewById<RelativeLayout>(R.id.rlZJTitle)
        val clRecentZJ              = header.findViewById<ConstraintLayout>(R.id.clRecentZJ)
        val trendViewGroup          = header.findViewById<TrendViewGroup>(R.id.trendViewGroup)

        val zcZjViewTitle           = header.findViewById<TextView>(R.id.tv_header_hero_zj_tip)
        val tvGloryRecord           = header.findViewById<TextView>(R.id.tv_header_glory_record)
        val zcZjView                = header.findViewById<ZcZjView>(R.id.zcZJView)
        val numberZjView            = header.findViewById<NumberZjView>(R.id.numberZJView)
        val flZjView                = header.findViewById<FrameLayout>(R.id.flzcZJ)
        val clZCTitle               = header.findViewById<ConstraintLayout>(R.id.clZCTitle)
        val tvPrizeAmount           = header.findViewById<TextView>(R.id.tv_header_hero_zj_total_amount)

        // Both taps are handled by onClick further down.
        getZJRecord.setOnClickListener(this)
        tvGloryRecord.setOnClickListener(this)

        if (zhanJi != null && zhanJi.isShow()) {
            clRecentZJ.visibility = View.VISIBLE
            rlZJTitle.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(zhanJi.tag)) {
                tag.visibility = View.VISIBLE
                tag.text = zhanJi.tag
            } else {
                tag.visibility = View.GONE
            }
            // zhanJi.m and zhanJi.n are substituted in that order into the hero_recent_zj_content
            // format.
            val zjContentValue = String.format(resources.getString(R.string.hero_recent_zj_content), zhanJi.m, zhanJi.n)
            setRankText(zjContent, zjContentValue)
            // Type 2 uses the number-lottery tip and profit text (totalAmount). Any other type
            // uses the match texts and the `return` field.
            if (heroType == 2) {
                zjContentTip.text = resources.getString(R.string.hero_recent_doc_tip)
            } else {
                zjContentTip.text = resources.getString(R.string.hero_recent_match_tip)
            }
            setRankText(accuracy, zhanJi.rightPct.toString() + "")
            accuracyTip.textResource = R.string.hero_accuracy_tip
            accuracyGroup.visibility = View.VISIBLE
            if (heroType == 2) {
                setRankText(profitability, if (!TextUtils.isEmpty(zhanJi.totalAmount)) zhanJi.totalAmount + "" else "")
            } else {
                setRankText(profitability, if (!TextUtils.isEmpty(zhanJi.`return`)) zhanJi.`return` + "" else "")
            }
            if (heroType == 2) {
                profitabilityTip.text = resources.getString(R.string.hero_number_profitability_tip)
            } else {
                profitabilityTip.text = resources.getString(R.string.hero_match_profitability_tip)
            }
            if (zhanJi.trend.isNullOrEmpty()) {
                trendViewGroup.visibility = View.GONE
            } else {
                trendViewGroup.visibility = View.VISIBLE
                zhanJi.trend?.let {
                    trendViewGroup.setTrends(it)
                }
            }
        } else {
            rlZJTitle.visibility = View.GONE
            clRecentZJ.visibility = View.GONE
        }
        // prizeTitle is stored only here, so the glory-record link opens with a null title when
        // history is absent or hidden.
        if (history != null && history.isShow()) {
            clZCTitle.visibility = View.VISIBLE
            flZjView.visibility = View.VISIBLE
            zcZjView.visibility = View.VISIBLE
            zcZjViewTitle.text = history.prizeTitle + ":"
            prizeTitle = history.prizeTitle
            when (heroType) {
                // Null prize counts are shown as "0".
                1 -> {
                    zcZjView.visibility = View.VISIBLE
                    numberZjView.visibility = View.GONE
                    zcZjView.setNumbers(history.prize1Count ?: "0", history.prize2Count?: "0", history.prize3Count?: "0")
                }
                2 -> {
                    zcZjView.visibility = View.GONE
                    numberZjView.visibility = View.VISIBLE
                    // The "number" type fills both the ssq and dlt slots from their own class
                    // counts. "ssq" and "dlt" map prize1 and prize2 into their own slots. Any
                    // other docType leaves numberZjView's contents unchanged.
                    when (docType) {
                        "number" -> {
                            numberZjView.updateForType(docType!!,
                                history.ssqFirstClassCount,
                                history.ssqSecondClassCount,
                                history.dltFirstClassCount,
                                history.dltSecondClassCount)
                        }
                        "ssq" -> {
                            numberZjView.updateForType(docType!!, history.prize1Count, history.prize2Count, null, null)
                        }
                        "dlt" -> {
                            numberZjView.updateForType(docType!!, null, null, history.prize1Count, history.prize2Count)
                        }
                    }
                }
            }
            bindPrizeAmount(tvPrizeAmount, history.prizeAmountCn, " ", history.prizeAmount , "")
        } else {
            clZCTitle.visibility = View.GONE
            flZjView.visibility = View.GONE
            zcZjView.visibility = View.GONE
        }
        // Removing headers first keeps exactly one header attached if this method runs more than
        // once.
        docAdapter.removeAllHeaderView()
        docAdapter.addHeaderView(mHeader)
        docAdapter.notifyDataSetChanged()
    }

    private fun buildUrl() {
        // If either id is missing, requestUrl keeps its previous value, which is the initial empty
        // string on first use.
        if (!heroId.isNullOrEmpty() && !docType.isNullOrEmpty()) {
            // heroId, docType and the current pageIndex are substituted in that order, so
            // rebuilding after pageIndex changes is what moves a request to index -1 or back to 1.
            requestUrl = String.format(HeroUrls.heroDetailNewsUrl, heroId, docType, pageIndex)
        }
    }

    // Switches the request to page index -1 and restarts paging from the first page.
    private fun resetAndLoad() {
        // The presenter's page counter is reset to 1 separately, while -1 goes into the URL.
        pageIndex = -1
        buildUrl()
        mPresenter?.setPage(1)
        mPresenter?.setUrl(requestUrl)
    }

    /**
     * Sends one entry per item with the price as text. Nothing is sent when couponLoader is null,
     * which happens when onViewCreated had no context.
     */
    private fun requestCouponPrices(list: List<HeroItemDocEntity>) {
        val prices = mutableListOf<PdtAndPriceBean>()
        couponLoader?.let {
            list.forEach { item ->
                prices.add(PdtAndPriceBean(item.pdtInfo.pdtId, item.pdtInfo.pdtType, "${item.price}"))
            }
            it.requestCouponPrices(prices)
        }
    }

    private fun setupItemClick() {
        docAdapter.setOnItemClickListener { _, _, position ->
            if (position < docList.size) {
                HeroRouter.openArticleDetailForResult(mContext, heroId, docList[position].newsId, docList[position].title)
                EventTracker.onEventWithParam(mContext, "xiaopao_hero_zhuanlan_fangan_click", "game_type", docList[position].pdtInfo.pdtTypeCn)
            }
        }
    }

    /**
     * Turns pull-to-refresh off and records that choice so later loads do not turn it back on.
     */
    fun disableRefresh() {
        refreshEnabled = false
        viewCommonImpl?.run {
            if (refreshView?.isEnabled == true ) {
                refreshView?.isEnabled = false
            }
        }
    }

    /**
     * An empty first page takes the same fallback as a short one in onPageLoaded: switch to index
     * -1 and request that data at once.
     */
    override fun onItemsChanged(page: Int, data: List<HeroItemDocEntity>) {
        if (pageIndex == 1 && data.isEmpty()) {
            resetAndLoad()
            mPresenter?.loadMore()
        }
    }

    override fun buildConfig(): LoadMoreConfig<HeroItemDocEntity> {
        val args = arguments
        heroId = args?.getString("key_hero_id")
        docType = args?.getString("key_doc_type")
        // getInt returns 0 for a missing key, and 0 is also used when there are no arguments. With
        // type 0, bindHeader picks neither the match view nor the number view.
        heroType = args?.getInt("key_hero_type") ?: 0
        heroHistory = args?.getParcelable("key_history")
        heroZhanJi = args?.getParcelable("")
        // Must run after heroId and docType are read, because the config below captures requestUrl
        // as it is at this point.
        buildUrl()
        setupItemClick()

        val config = LoadMoreConfig(docAdapter, requestUrl, HeroItemDocEntity::class.java)
        config.withLoadMoreStyle(888, 0)
        config.setAutoLoadMore(true)
        config.setLoading(true)
        config.withPullEnabled(true)
        config.setLoadMoreEnabled(true)
        config.setPageIndex(R.color.page_bg)
        config.setEmptyEnabled(true)
        return config
    }

    override fun onPageLoaded(result: ResultEntity<List<HeroItemDocEntity>>, list: List<HeroItemDocEntity>) {
        // With index -1 the list is shown as received. With index 1, ten or more items count as a
        // full page; fewer trigger the switch to index -1.
        when(pageIndex) {
            -1 -> {
                viewCommonImpl?.showContent()
                updateLoadMore(list.size >= 10)
            }
            1 -> {
                // Coupon prices are requested only for items loaded with pageIndex 1.
                requestCouponPrices(list)

                if (list.size >= 10) {
                    viewCommonImpl?.showContent()
                    updateLoadMore(true)
                } else {
                    resetAndLoad()
                    // Starts the index -1 request at once instead of waiting for the user to
                    // scroll.
                    mPresenter?.loadMore()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // The base class handles its own views first. Only the two header ids are handled here.
        super.onClick(v)
        when (v?.id) {
            R.id.tv_header_hero_docs_zj_rule -> {
                HeroRouter.openDocRecordRule(heroType)
            }
            R.id.tv_header_glory_record -> {
                HeroRouter.openGloryRecord(heroId, docType, prizeTitle)
                EventTracker.onEvent(context, "xiaopao_hero_zhuanlan_gaoguang_click")
            }
        }
    }

    override fun onRefresh() {
        // The index and URL must be reset before super.onRefresh so the refresh requests index 1
        // again, even after an earlier switch to -1.
        pageIndex = 1
        buildUrl()
        mPresenter?.setPage(1)
        mPresenter?.setUrl(requestUrl)

        super.onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on buildConfig having already filled heroHistory and heroZhanJi; otherwise the
        // header hides both sections.
        bindHeader(heroHistory, heroZhanJi)

        mPresenter?.setListener(this)

        couponLoader = context?.let {
            CouponPriceBiz(it, object : CouponPricesCallback{
                // Matches prices to adapter items by pdtId. Items with no entry keep their current
                // couponPrice, and a full redraw then shows the new values.
                override fun onPricesLoaded(couponPrices: HashMap<String, CouponPriceBean>) {
                    val data = getDocAdapter().data
                    data.forEach { item ->
                        val price = couponPrices.get(item.pdtInfo.pdtId)
                        price?.let {
                            item.couponPrice = it.couponPrice
                        }
                    }
                    getDocAdapter().notifyDataSetChanged()
                }

                override fun onFail() {
                }
            })
        }?: return
    }

    /**
     * Turns pull-to-refresh back on and returns the list to its first row.
     */
    fun enableRefresh() {
        refreshEnabled = true
        viewCommonImpl?.run {
            refreshView?.let {
                it.isEnabled = true
            }
            recyclerView?.run {
                scrollToPosition(0)
            }
        }
    }


    fun getDocAdapter(): HeroDetailDocListAdapter {
        return docAdapter
    }

    /**
     * Turns pull-to-refresh off without first checking its current state. The recorded flag keeps
     * later loads from turning it back on.
     */
    fun disablePullRefresh() {
        refreshEnabled = false
        viewCommonImpl?.run {
            refreshView?.let {
                it.isEnabled = false
            }
        }
    }

    fun enableRefreshAndScrollTop() {
        refreshEnabled = true
        viewCommonImpl?.run {
            refreshView?.let {
                it.isEnabled = true
            }
            recyclerView?.run {
                scrollToPosition(0)
            }
        }
    }

    /**
     * Packs the arguments that buildConfig reads back, so each key here must match the key read
     * there.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(heroId: String,
                        docType: String,
                        heroType: Int,
                        zhanJi: HeroZhanJiItemBean?,
                        history: HeroHistoryItemBean?) : HeroDetailV2DocListFragment {
            val bundle = Bundle()
            bundle.putString("key_hero_id", heroId)
            bundle.putString("key_doc_type", docType)
            bundle.putInt("key_hero_type", heroType)
            bundle.putParcelable("", zhanJi)
            bundle.putParcelable("key_history", history)
            return HeroDetailV2DocListFragment().apply {
                arguments = bundle
            }
        }
    }
}
