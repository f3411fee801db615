/*
 * Lists coupons for one page type, which is read from the fragment arguments. The base recycler
 * fragment loads the list through the config from buildConfig. The page type decides the request
 * URL, whether pull gestures are on, and whether the fragment takes part in the "last seen" time
 * tracking. Only the "page_user_coupons" type subscribes to EventBus and reads and writes the
 * user's coupon-seen time.
 */
package com.sina.lottery.gai.pay.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.view.DividerDecoration
import com.sina.lottery.common.ui.recycler.BaseRecyclerFragmentV3
import com.sina.lottery.common.ui.recycler.ListLoadListener
import com.sina.lottery.common.ui.recycler.LoadMoreConfig
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.pay.adapter.MyDiscountAdapter
import com.sina.lottery.gai.pay.entity.DiscountCouponBean
import com.sina.lottery.user.entity.UserCenterEntity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyDiscountCouponsListFragment : BaseRecyclerFragmentV3<DiscountCouponBean>(),
    ListLoadListener<DiscountCouponBean> {
    private var pageType: String? = null
    private var adapter: MyDiscountAdapter? = null
    private val coupons = mutableListOf<DiscountCouponBean>()
    private val userCenter = UserCenterEntity()
    private val logTag = "MyDiscountCouponsListFragment"
    /**
     * Holds the timestamp from the latest loaded page. It is saved through userCenter at the same
     * moment it is set.
     */
    private var userSeeCouponTime = 0L

    companion object {
        /**
         * Stores the page type under the "pageType" argument, which initData reads back later.
         */
        fun create(pageType: String): MyDiscountCouponsListFragment {
            val fragment = MyDiscountCouponsListFragment()
            val bundle = Bundle()
            bundle.putString("pageType", pageType)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun refresh(message: String) {
        if (message == "refresh_coupon") onRefresh()
    }

    override fun buildConfig(): LoadMoreConfig<DiscountCouponBean>? {
        // Sets up pageType and the adapter. If there are no arguments or no page type, the adapter
        // stays null and this method returns null.
        initData()
        val divider = DividerDecoration.DividerBuilder().setDrawHorizontal(true)
            .setDrawVertical(false).setSkipFirstEdge(false)
            .setHeight(1).setColorStart(android.R.color.transparent)
            .build();
        return adapter?.let {
            LoadMoreConfig(it, buildUrl(), DiscountCouponBean::class.java)
                .withLoadingLayoutId(666)
                .withEmptyLayoutId(1212)
                .withPullEnabled(!TextUtils.equals(pageType, "page_coupons_center"))
                .withLoadMoreStyle(888, 0)
                .withRefreshEnabled(true).withErrorLayoutId(1111)
                .withDivider(divider)
        }
    }

    public fun initData() {
        if (arguments == null) {
            return
        }
        pageType = arguments?.getString("pageType")
        if (pageType == null) return
        adapter = MyDiscountAdapter(pageType!!, coupons)
        if (TextUtils.equals(pageType, "page_user_coupons")) {
            EventBus.getDefault().register(this);
            // The adapter receives the time saved on an earlier load. onPageLoaded replaces the
            // stored value afterwards with the new response timestamp.
            val time = userCenter.getUserSeeCouponTimeS(context)
            LogUtils2.debug(logTag, "getTime${time}")
            adapter?.setLastSeeTime(time)
        }
    }

    override fun onPageLoaded(
        result: ResultEntity<List<DiscountCouponBean>>,
        data: List<DiscountCouponBean>
    ) {
        // Only the user-coupons page persists the response timestamp. The other page types ignore
        // the result here.
        if (TextUtils.equals(pageType, "page_user_coupons")) {
            val timeStatmp = result.get_timestamp()
            LogUtils2.debug(logTag, "setTime${timeStatmp}")
            userSeeCouponTime = timeStatmp.toLong()
            userCenter.setUserSeeCouponTimeS(context, userSeeCouponTime)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if (TextUtils.equals(pageType, "page_user_coupons")) {
            // The isRegistered check stops unregister from running when initData returned before
            // registering.
            if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes this fragment the presenter's list-load listener, so that onPageLoaded here
        // receives the loaded pages.
        mPresenter?.replaceListener(this)
    }

    override fun onItemsChanged(offset: Int, data: List<DiscountCouponBean>) {

    }

    /**
     * Three of the URLs are built by filling their format placeholder with 1. The coupon centre
     * URL is used as it is. An unknown page type gives an empty string.
     */
    fun buildUrl(): String {
        return when (pageType) {
            "page_user_coupons" -> {
                String.format(ApiUrls.URL_GET_USER_COUPONS, 1)
            }
            "page_coupons_center" -> {
                ApiUrls.URL_COUPON_CENTER
            }
            "page_coupons_used" -> {
                String.format(ApiUrls.URL_USED_COUPONS, 1)
            }
            "page_coupons_invalid" -> {
                String.format(ApiUrls.URL_INVALID_COUPONS, 1)
            }
            else -> {
                ""
            }
        }
    }

}
