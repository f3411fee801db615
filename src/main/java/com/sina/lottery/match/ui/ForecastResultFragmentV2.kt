/*
 * Hosts a match's forecast screen: one scrolling list whose adapter shows expert docs as items,
 * with an AI forecast section, a hero tab header and an empty-state view stacked as headers and a
 * "more" footer below. ForecastPresenter, created once in onCreateView, loads data and calls back
 * through the HeroDocsView methods (showHeroDocs, showForecast and the loading, error and content
 * states), which swap adapter data and toggle visibility. Coupon prices are fetched asynchronously
 * for each non-empty doc list and written back into the displayed docs. Login and payment
 * broadcasts trigger a presenter refresh while the fragment is alive.
 */
package com.sina.lottery.match.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.router.service.IUserService
import com.sina.lottery.base.utils.display.ScreenUtils
import com.sina.lottery.base.view.CommonDialog
import com.sina.lottery.base.view.DotLoadingView
import com.sina.lottery.common.captcha.CouponPriceBiz
import com.sina.lottery.common.captcha.CouponPricesCallback
import com.sina.lottery.common.entity.CouponPriceBean
import com.sina.lottery.common.entity.HeroItemDocEntity
import com.sina.lottery.common.entity.PdtAndPriceBean
import com.sina.lottery.common.frame.BroadcastUtil
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.ui.recycler.CustomLoadMoreView
import com.sina.lottery.common.widget.AiDcRecyclerView
import com.sina.lottery.match.R
import com.sina.lottery.match.adapter.ForecastGameTypeAdapter1
import com.sina.lottery.match.adapter.MatchHeroDocsAdapter
import com.sina.lottery.match.adapter.OptionalTipAdapter
import com.sina.lottery.match.entity.ForecastDataEntity1
import com.sina.lottery.match.handle.ForecastPresenter
import com.sina.lottery.match.handle.HeroDocsView
import com.sina.lottery.match.util.MatchDetailRefresher
import java.util.ArrayList
import java.util.HashMap

class ForecastResultFragmentV2 : BaseFragment(), HeroDocsView, View.OnClickListener, OnItemClickListener {

    private var rootView: View? = null
    private var recyclerView: RecyclerView? = null

    private var heroHeaderView: View? = null
    private var hitTab: TextView? = null
    private var redTab: TextView? = null
    private var headerAdded = false

    private var emptyView: View? = null
    private var emptyHeaderAdded = false
    private var noDataLayout: LinearLayout? = null

    private var footerView: View? = null
    private var moreTextView: TextView? = null
    private var footerAdded = false

    private var loadingView: DotLoadingView? = null
    private var networkErrorView: FrameLayout? = null
    private var errorScrollRoot: NestedScrollView? = null

    private var expanded = false
    private var userService: IUserService? = null
    private var presenter: ForecastPresenter? = null
    private var dialog: CommonDialog? = null
    private var isFootball = false

    private var aiDcHeaderView: View? = null
    private var aiDcTipView: ImageView? = null
    private var aiDcRecyclerView: AiDcRecyclerView? = null
    private var aiDcHeaderAdded = false

    private var heroTipView: ImageView? = null

    /**
     * Any of the actions registered in onCreateView reloads all data through the presenter; it is
     * unregistered in onDestroy.
     */
    private val eventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter?.refresh()
        }
    }

    private var matchName: String? = null

    /**
     * Backing list handed to the hero docs adapter; the coupon callback and onItemClick read it by
     * position.
     */
    private val heroDocs = ArrayList<HeroItemDocEntity>()
    private val heroDocsAdapter = MatchHeroDocsAdapter(heroDocs)
    /**
     * Copy of the latest non-empty doc list from the presenter, used when the footer expands the
     * list; cleared when a load returns nothing.
     */
    private val heroDocFiltered = ArrayList<HeroItemDocEntity>()
    /**
     * Tab order is red first, then hit, so tabIndex 0 selects red and 1 selects hit in
     * showHeroDocs.
     */
    private var tabViews = mutableListOf<TextView>()
    private var pageLimit = 4

    private var forecastAdapter: ForecastGameTypeAdapter1? = null
    private val forecastList = ArrayList<ForecastDataEntity1>()

    private var couponBiz: CouponPriceBiz? = null
    private var sportMid: String? = null
    private var sportType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys match the ones newInstance writes; onCreateView unwraps sport_mid and
        // sport_type with !!, so the fragment must be built through newInstance with both set.
        sportMid = arguments?.getString("sport_mid")
        sportType = arguments?.getString("sport_type")
        matchName = arguments?.getString("match_name")
        isFootball = TextUtils.equals(sportType, "football")
        // Without a context couponBiz stays null, and showHeroDocs then skips the coupon price
        // request.
        val ctx = context ?: return
        couponBiz = CouponPriceBiz(ctx, object : CouponPricesCallback {
            override fun onPricesLoaded(data: HashMap<String, CouponPriceBean>) {
                // Matches each shown doc to a returned price by product id; docs with no entry in
                // the map keep their current couponPrice.
                heroDocs.forEach { doc ->
                    data[doc.pdtInfo.pdtId]?.let { bean ->
                        doc.couponPrice = bean.couponPrice
                    }
                }
                heroDocsAdapter.notifyDataSetChanged()
            }

            // On failure docs simply keep their regular prices.
            override fun onFail() {
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // rootView is cached, so inflation, presenter creation, receiver registration and the
        // first refresh run once per fragment instance even if the view is requested again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_forecast_result_v2, null)
            initView(rootView)

            presenter = ForecastPresenter(requireContext(), this, sportMid!!, sportType!!)
            // Adding the presenter as a lifecycle observer lets it follow the fragment's lifecycle
            // events.
            lifecycle.addObserver(presenter!!)
            userService = RouterUtils.getUserService()

            BroadcastUtil.getRegisterBuilder().addAction("login_status_changed")
                    .addAction("com.sina.lottery.gai_pay_success_action")
                    .addAction("com.sina.lottery.gai_merge_pay_contain_paid")
                    .addAction("com.sina.lottery.gai_pay_can_not_repeat_action")
                    .addAction("com.sina.lottery.gai_refresh_match_detail")
                    .setReceiver(eventReceiver)
                    .register()
            presenter?.refresh()
        }
        return rootView
    }

    override fun onDestroy() {
        BroadcastUtil.unregisterBroadcast(eventReceiver)
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.tv_match_detail_doc_more -> {
                // The first tap only expands to the already loaded docs; once expanded stays true,
                // further taps ask the presenter for the next page.
                if (expanded) {
                    presenter?.loadMoreHeroes()
                } else {
                    if (heroDocFiltered.isNotEmpty()) {
                        expanded = true
                        heroDocsAdapter.data.clear()
                        heroDocsAdapter.data.addAll(heroDocFiltered)
                        heroDocsAdapter.notifyDataSetChanged()
                        // A full page suggests more docs exist: with a page size of 5, five docs
                        // keep the footer visible while three hide it. Without a presenter 5 is
                        // assumed.
                        if (heroDocFiltered.size == (presenter?.getPageSize() ?: 5)) {
                            if (footerAdded) {
                                footerView?.visibility = View.VISIBLE
                            }
                        } else {
                            if (footerAdded) {
                                footerView?.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            // The hit and red tabs ask the presenter for hero type 1 and 0 respectively; its reply
            // arrives through showHeroDocs, which selects the tab again.
            R.id.tvHit -> {
                hitTab?.isSelected = true
                redTab?.isSelected = false
                presenter?.selectHeroType(1, false)
            }
            R.id.tvRed -> {
                hitTab?.isSelected = false
                redTab?.isSelected = true
                presenter?.selectHeroType(0, false)
            }
            R.id.iv_forecast_hero_doc_tip -> {
                dialog = CommonDialog.Builder(context)
                        .setTitleRes(R.string.hero_doc_forecast_title)
                        .setAdapter(OptionalTipAdapter(activity, resources.getStringArray(R.array.match_detail_hero_tip_arr)))
                        .setPositiveTextRes(R.string.digital_diy_tip_known)
                        .build()
                dialog?.show()
            }
            R.id.iv_forecast_ai_dc_tip -> {
                dialog = CommonDialog.Builder(context)
                        .setTitleRes(R.string.ai_dc_forecast_title)
                        .setAdapter(OptionalTipAdapter(activity, resources.getStringArray(R.array.match_detail_dc_tip_arr)))
                        .setPositiveTextRes(R.string.digital_diy_tip_known)
                        .build()
                dialog?.show()
            }
            // Tapping the error view broadcasts a refresh through MatchDetailRefresher rather than
            // calling the presenter directly.
            R.id.fl_network_error -> {
                MatchDetailRefresher.sendRefreshBroadcast(context)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The bound check keeps a click from indexing past the end of heroDocs.
        if (position < heroDocs.size) {
            RouterUtils.getPostcard("/hero/docDetail")
                    .withString("newsId", heroDocs[position].newsId)
                    .withString("expertId", heroDocs[position].heroId)
                    .withString("title", heroDocs[position].title)
                    .navigation()
        }
    }

    /**
     * The list is made INVISIBLE rather than GONE, so it keeps its layout space while the loading
     * dots show.
     */
    override fun showLoading() {
        loadingView?.visibility = View.VISIBLE
        loadingView?.startLoading()
        recyclerView?.visibility = View.INVISIBLE
        networkErrorView?.visibility = View.GONE
    }

    override fun hideProgress() {
        super.hideProgress()
    }

    override fun showProgress(msg: String?) {
        super.showProgress(msg)
    }

    override fun showError() {
        errorScrollRoot?.visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
        recyclerView?.visibility = View.INVISIBLE
        networkErrorView?.visibility = View.VISIBLE
    }

    override fun showContent() {
        errorScrollRoot?.visibility = View.GONE
        loadingView?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
        networkErrorView?.visibility = View.GONE
    }

    override fun showEmptyState() {
    }

    /**
     * Shows the empty root view inside the error scroll root and removes the list entirely.
     */
    override fun onLoadComplete() {
        errorScrollRoot?.visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        networkErrorView?.visibility = View.GONE
        emptyRootView?.visibility = View.VISIBLE
    }

    private var emptyRootView: FrameLayout? = null

    /**
     * Footer visibility only changes after the footer has been attached to the adapter.
     */
    override fun setLoadMoreEnabled(enabled: Boolean) {
        if (footerAdded) {
            footerView?.visibility = if (enabled) View.VISIBLE else View.GONE
        }
    }

    override fun getHeroDocsAdapter(): MatchHeroDocsAdapter {
        return heroDocsAdapter
    }

    /**
     * Re-enables both tabs and marks only the tab at tabIndex as selected; tabIndex must be 0 or 1
     * to fit tabViews.
     */
    override fun showHeroDocs(result: List<HeroItemDocEntity>?, tabIndex: Int) {
        hitTab?.isClickable = true
        redTab?.isClickable = true
        for (tv in tabViews) {
            tv.isSelected = false
        }
        tabViews[tabIndex].isSelected = true
        if (!result.isNullOrEmpty()) {
            heroDocFiltered.clear()
            heroDocFiltered.addAll(result)

            // One price request entry per doc, with the doc price converted to a string.
            val list = mutableListOf<PdtAndPriceBean>()
            if (couponBiz != null) {
                result.forEach { doc ->
                    val pdtInfo = doc.pdtInfo
                    list += PdtAndPriceBean(pdtInfo.pdtId, pdtInfo.pdtType, "" + doc.price)
                }
                couponBiz?.requestCouponPrices(list)
            }
            heroDocsAdapter.data.clear()
            heroDocsAdapter.data.addAll(result)
            heroDocsAdapter.notifyDataSetChanged()
            // When expanded, the footer stays while fewer docs than the presenter's total are
            // shown, for example 10 of 23 keeps it and 23 of 23 hides it. When collapsed it always
            // shows so the user can expand.
            if (expanded) {
                if (footerAdded) {
                    footerView?.visibility =
                        if (result.size < (presenter?.getTotal() ?: 0)) View.VISIBLE
                        else View.GONE
                }
            } else {
                if (footerAdded) {
                    footerView?.visibility = View.VISIBLE
                }
            }
            setEmptyVisible(false)
        } else {
            heroDocFiltered.clear()
            heroDocsAdapter.data.clear()
            heroDocsAdapter.notifyDataSetChanged()
            if (footerAdded) footerView?.visibility = View.GONE
            setEmptyVisible(true)
        }
    }

    override fun showForecast(result: List<ForecastDataEntity1>?) {
        if (!result.isNullOrEmpty()) {
            forecastList.clear()
            forecastList.addAll(result)
            // The first non-empty result creates the adapter and attaches it to the AI forecast
            // list; later results reuse it over the same forecastList.
            if (forecastAdapter == null) {
                forecastAdapter = ForecastGameTypeAdapter1(forecastList, isFootball)
                forecastAdapter!!.setMatchName(matchName)
                aiDcRecyclerView!!.adapter = forecastAdapter
            } else {
                forecastAdapter!!.notifyDataSetChanged()
                // After a refresh, any entry whose payStatus is "2" is dropped by product id from
                // the adapter's selected entities, then the shopping state is updated with the
                // fragment's userVisibleHint.
                for (pdtAndPriceBean in forecastList) {
                    if (forecastAdapter == null) {
                        return
                    }
                    if (TextUtils.equals("2", pdtAndPriceBean.payStatus)) {
                        if (forecastAdapter!!.selectedEntities.size != 0) {
                            forecastAdapter!!.selectedEntities.remove(pdtAndPriceBean.pdtInfo.pdtId)
                        }
                    }
                }
                forecastAdapter!!.notifyShoppingChanged(userVisibleHint)
            }
        }else{
            // A null or empty forecast result removes the AI forecast header from the doc list
            // once; the flag stops a second removal.
            if (aiDcHeaderAdded) {
                heroDocsAdapter.removeHeaderView(aiDcHeaderView!!)
                aiDcHeaderAdded = false
            }
        }
    }

    private fun initView(view: View?) {
        if (view != null) {
            recyclerView = view.findViewById(R.id.rv_forecast_doc_list)
            errorScrollRoot = view.findViewById(R.id.error_scroll_root)
            loadingView = view.findViewById(R.id.iv_forecast_loading)
            networkErrorView = view.findViewById(R.id.fl_network_error)
            emptyRootView = view.findViewById(R.id.empty_root_view)
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            // Sizes the loading and error views to fill the screen below the match header, for
            // example a screen height of 2000 px, a header of 400 px and a status bar of 60 px
            // give 1540 px.
            params.height = (ScreenUtils.getScreenHeight(context) - resources.getDimension(R.dimen.match_detail_header_height)).toInt() - ScreenUtils.getStatusBarHeight()
            loadingView?.layoutParams = params
            networkErrorView?.layoutParams = params
            networkErrorView?.setOnClickListener(this)
            recyclerView!!.layoutManager = LinearLayoutManager(context)
            recyclerView!!.adapter = heroDocsAdapter
            heroDocsAdapter.setOnItemClickListener(this)
            heroDocsAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
            // Load more is not triggered while the doc list does not fill the screen.
            heroDocsAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            // Headers appear in the order they are added, so the AI forecast section sits above
            // the hero tabs, then the empty-state view, with the doc items below and the footer
            // last.
            addAiDcHeader()
            addHeroHeader()
            addEmptyHeader()
            addFooterView()
        }
    }

    /**
     * Inflates the "more" footer once and attaches it once; the click on its text goes to onClick.
     */
    fun addFooterView() {
        if (footerView == null) {
            footerView = LayoutInflater.from(context).inflate(R.layout.footer_forecast_doc_more, null)
            moreTextView = footerView?.findViewById(R.id.tv_match_detail_doc_more)
            moreTextView?.setOnClickListener(this)
        }
        // The flag keeps the same footer view from being added to the adapter twice.
        if (!footerAdded) {
            heroDocsAdapter.addFooterView(footerView!!)
            footerAdded = true
        }
    }

    /**
     * Inflates the AI forecast header once, preparing its nested list and tip button, and adds it
     * to the doc adapter once.
     */
    fun addAiDcHeader() {
        if (aiDcHeaderView == null) {
            aiDcHeaderView = LayoutInflater.from(context).inflate(R.layout.header_forecast_ai_dc, null)
            aiDcTipView = aiDcHeaderView?.findViewById(R.id.iv_forecast_ai_dc_tip)
            aiDcRecyclerView = aiDcHeaderView?.findViewById(R.id.match_forecast_result_list)
            aiDcRecyclerView?.layoutManager = LinearLayoutManager(context)
            aiDcTipView?.setOnClickListener(this)
        }
        if (!aiDcHeaderAdded) {
            heroDocsAdapter.addHeaderView(aiDcHeaderView!!)
            aiDcHeaderAdded = true
        }
    }

    /**
     * The empty-state view is a header rather than the adapter's empty view, so the other headers
     * stay visible when there are no docs.
     */
    fun addEmptyHeader() {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(context).inflate(R.layout.empty_match_detail_docs, null)
        }
        if (!emptyHeaderAdded) {
            heroDocsAdapter.addHeaderView(emptyView!!)
            emptyHeaderAdded = true
        }
    }

    /**
     * Builds the hero header and its tabs once; tabViews is rebuilt here so its order matches the
     * indices showHeroDocs uses.
     */
    fun addHeroHeader() {
        if (heroHeaderView == null) {
            heroHeaderView = LayoutInflater.from(context).inflate(R.layout.header_forecast_hero_doc, null)
            heroTipView = heroHeaderView?.findViewById(R.id.iv_forecast_hero_doc_tip)
            hitTab = heroHeaderView?.findViewById(R.id.tvHit)
            redTab = heroHeaderView?.findViewById(R.id.tvRed)
            tabViews.clear()
            redTab?.let {
                tabViews.add(it)
            }
            hitTab?.let {
                tabViews.add(it)
            }
            heroTipView?.setOnClickListener(this)
            hitTab?.setOnClickListener(this)
            redTab?.setOnClickListener(this)
        }
        if (!headerAdded) {
            heroDocsAdapter.addHeaderView(heroHeaderView!!)
            headerAdded = true
        }
    }

    // 显示或隐藏专家方案为空
    fun setEmptyVisible(visible: Boolean) {
        // Visibility changes only apply after the empty header has been attached.
        if (visible) {
            if (emptyHeaderAdded) {
                emptyView?.visibility = View.VISIBLE
            }
        } else {
            if (emptyHeaderAdded) {
                emptyView?.visibility = View.GONE
                noDataLayout?.visibility = View.VISIBLE
            }
        }
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(mid: String, type: String, matchName: String?): ForecastResultFragmentV2? {
            val bun = Bundle()
            // Returns null when mid or type is blank, that is empty or whitespace only; matchName
            // may be null and is stored as is.
            if (!mid.isBlank() && !type.isBlank()) {
                bun.putString("sport_mid", mid)
                bun.putString("sport_type", type)
                bun.putString("match_name", matchName)
                val fragment = ForecastResultFragmentV2()
                fragment.arguments = bun
                return fragment
            }
            return null
        }
    }
}
