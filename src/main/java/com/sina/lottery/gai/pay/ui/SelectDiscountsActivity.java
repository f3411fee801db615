/*
 * Coupon picker for an order. It reads the product id, type and price, plus an optional
 * preselected coupon id, from intent extras and reports a parameter error if any of the first
 * three is empty. It fetches the discount list by GET and marks available coupons usable and
 * unavailable ones not, listing the available ones first under a "no coupon" header. The choice
 * goes back through setResult with RESULT_OK: either the tapped coupon with TYPE_SELECTED_AND_USE,
 * or no coupon with TYPE_NO_USE, each with the available count. The list reloads when the error
 * layout is tapped and when a login status broadcast arrives for a logged-in user.
 */
package com.sina.lottery.gai.pay.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.gai.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.pay.adapter.OrderDiscountsListAdapter;
import com.sina.lottery.gai.pay.entity.DiscountsCouponsEntity;
import com.sina.lottery.gai.pay.entity.OrderDiscountsDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表界面
 */
@Route(path = "/app/selectDiscounts")
public class SelectDiscountsActivity extends BaseActivity implements
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Input extra keys; product id, type and price are required, while the coupon id only
     * preselects an item.
     */
    public static final String KEY_PDT_ID = "key_pdt_id";
    public static final String KEY_PDT_TYPE = "key_pdt_type";
    public static final String KEY_PRICE = "key_price";
    public static final String KEY_COUPON_ID = "key_coupon_id";
    //有选中可用优惠券并返回
    public static final int TYPE_SELECTED_AND_USE = 100 + 1;
    //不使用优惠券
    public static final int TYPE_NO_USE = 200 + 2;
    //点击结果
    public static final String KEY_RESULT_TYPE = "key_result_type";
    //选中的优惠券（对象)
    public static final String KEY_RESULT_COUPON = "key_result_coupon";
    //可用优惠券总数
    public static final String KEY_RESULT_AVAIL = "key_result_avail";

    /**
     * Views bound by ViewInjectUtils.inject in init.
     */
    @ViewInject(R.id.title)
    private TextView titleText;
    @ViewInject(R.id.left_button)
    private ImageView backButton;
    @ViewInject(2131298822)
    private RecyclerView recyclerView;
    @ViewInject(2131298823)
    private DotLoadingView loadingView;
    @ViewInject(R.id.empty_root_view)
    private FrameLayout emptyLayout;
    @ViewInject(R.id.fl_network_error)
    private FrameLayout errorLayout;
    @ViewInject(R.id.empty_text)
    private TextView tipText;

    /**
     * Header row holding the "no coupon" click target; it is added above the list only when at
     * least one coupon loaded.
     */
    private View headerView;
    private TextView noUseCouponView;

    //传入订单信息
    private String pdtId;
    /**
     * Product type and price are formatted into the request URL after pdtId.
     */
    private String pdtType;
    private String price;

    //记录预选优惠券信息
    private String couponId;
    /**
     * The adapter is built on the coupons list itself, so changing that list and calling
     * notifyDataSetChanged refreshes the rows.
     */
    private OrderDiscountsListAdapter couponAdapter;
    private int selectedIndex = -1;
    /**
     * Set only when a response contains available coupons, so otherwise it keeps its earlier value
     * (0 on the first load).
     */
    private int availableCount = 0;
    /**
     * Available coupons first, then unavailable ones; refilled from scratch on each successful
     * load.
     */
    private List<DiscountsCouponsEntity> coupons = new ArrayList<>();

    @Override
    public boolean getIntentDataAndNecessaryParameterCheck() {
        if (getIntent() != null) {
            if (getIntent().hasExtra(KEY_PDT_ID)) {
                pdtId = getIntent().getStringExtra(KEY_PDT_ID);
            }
            if (getIntent().hasExtra(KEY_PDT_TYPE)) {
                pdtType = getIntent().getStringExtra(KEY_PDT_TYPE);
            }
            if (getIntent().hasExtra(KEY_PRICE)) {
                price = getIntent().getStringExtra(KEY_PRICE);
            }
            if(getIntent().hasExtra(KEY_COUPON_ID)){
                couponId = getIntent().getStringExtra(KEY_COUPON_ID);
            }
        }
        if (TextUtils.isEmpty(pdtId) || TextUtils.isEmpty(pdtType) || TextUtils.isEmpty(price)) {
            return true;
        }
        return super.getIntentDataAndNecessaryParameterCheck();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A true result means bad parameters, so the screen reports the error and stops before any
        // layout is set or views are bound.
        if (getIntentDataAndNecessaryParameterCheck()) {
            paramException();
            return;
        } else {
            setContentView(2131492974);
            init();
            loadData();
        }
    }

    private void init() {
        ViewInjectUtils.inject(this);
        titleText.setText(R.string.order_select_discount_title);
        backButton.setImageResource(2131231229);
        backButton.setOnClickListener(this);
        tipText.setText(R.string.order_discounts_empty_tip);
        errorLayout.setOnClickListener(this);
        // Inflated without a parent; the adapter attaches it as a header in success.
        headerView = View.inflate(this, 2131493204, null);
        noUseCouponView = headerView.findViewById(2131299878);
        noUseCouponView.setOnClickListener(this);
        couponAdapter = new OrderDiscountsListAdapter(coupons);
        couponAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(couponAdapter);
        // The login receiver registered here is removed in onDestroy.
        BroadcastUtil.getRegisterBuilder().addAction("login_status_changed").setReceiver(loginReceiver).register();
    }

    private void loadData() {
        // Checked again because loadData is also reached from the error-layout click and the login
        // receiver.
        if (TextUtils.isEmpty(pdtId) || TextUtils.isEmpty(pdtType) || TextUtils.isEmpty(price)) {
            paramException();
            return;
        }
        showLoading();
        // The URL takes pdtId, pdtType and price in that order; the response arrives in success or
        // mistake.
        getNewTaskBuilder().setUrl(String.format(ApiUrls.ORDER_DISCOUNTS_URL,
                        pdtId, pdtType, price))
                .setMethod(HttpMethod.GET).build().execute();
    }

    /**
     * The coupon extra is added only when one was chosen, so TYPE_NO_USE carries none. The back
     * button finishes without calling this, leaving the default cancelled result.
     */
    private void finishWithResult(DiscountsCouponsEntity couponItem, int resultType, int availableCount) {
        Intent data = new Intent();
        if (couponItem != null) {
            data.putExtra(KEY_RESULT_COUPON, couponItem);
        }
        data.putExtra(KEY_RESULT_AVAIL, availableCount);
        data.putExtra(KEY_RESULT_TYPE, resultType);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The list, empty, error and loading methods each make exactly one of their four views visible
     * and hide the other three.
     */
    private void showContent() {
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    private void showError() {
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
    }

    @Override
    public void success(int flag, String result) {
        super.success(flag, result);
        LogUtils2.debug("discounts", result);
        // A missing result, a missing status or a non-zero status code shows the error layout;
        // only missing data shows the empty layout.
        ResultEntity resultEntity = ParseObj.getResultObj(result, OrderDiscountsDataEntity.class);
        if (resultEntity == null || resultEntity.getStatus() == null || resultEntity.getStatus().getCode() != 0) {
            showError();
            return;
        }
        OrderDiscountsDataEntity discountsDataEntity = (OrderDiscountsDataEntity) resultEntity.getData();
        if (discountsDataEntity == null) {
            showEmpty();
            return;
        }
        List<DiscountsCouponsEntity> availableList = discountsDataEntity.getAvailable();
        List<DiscountsCouponsEntity> unAvailableList = discountsDataEntity.getUnavailable();
        // Cleared before refilling so a reload does not duplicate items.
        coupons.clear();
        if (availableList != null && availableList.size() > 0) {
            availableCount = availableList.size();
            for (DiscountsCouponsEntity availableItem : availableList) {
                availableItem.setAvail(true);
                // Marks the coupon whose id matches the one passed in, so the earlier choice shows
                // as selected.
                if(TextUtils.equals(couponId, availableItem.getCouponId())){
                    availableItem.setSelected(true);
                }
            }
            coupons.addAll(availableList);
        }
        if (unAvailableList != null && unAvailableList.size() > 0) {
            for (DiscountsCouponsEntity unAvailableItem : unAvailableList) {
                unAvailableItem.setAvail(false);
            }
            coupons.addAll(unAvailableList);
        }
        // For example, 2 available and 3 unavailable coupons give 5 rows under the header; old
        // headers are removed first so repeated loads do not stack them.
        if (coupons.size() > 0) {
            showContent();
            couponAdapter.removeAllHeaderView();
            couponAdapter.addHeaderView(headerView);
            couponAdapter.notifyDataSetChanged();
            return;
        }
        showEmpty();
    }

    @Override
    public void mistake(int flag, LoadResult loadResult, String error) {
        super.mistake(flag, loadResult, error);
        showError();
    }

    @Override
    public void showLoginDialog(String type) {
        super.showLoginDialog(type);
        // Hides the loading indicator while the login prompt is up.
        showContent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            // The header's "no coupon" view returns no coupon together with the current available
            // count.
            case 2131299878:
                finishWithResult(null, TYPE_NO_USE, availableCount);
                EventTracker.onEvent(BaseApplication.appContext, "nonusecoupon_click");
                break;
            // Tapping the network error layout retries the request.
            case R.id.fl_network_error:
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        BroadcastUtil.unregisterBroadcast(loginReceiver);
        super.onDestroy();
    }

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("login_status_changed")) {
                // A status change that leaves the user logged out does not reload.
                if (!RouterUtils.getUserService().isLoggedIn()) {
                    return;
                }
                loadData();
            }
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bounds and null checks skip taps on positions that have no coupon entry.
        if (position < coupons.size() && coupons.get(position) != null) {
            DiscountsCouponsEntity itemDiscount = coupons.get(position);
            // Taps on unavailable coupons do nothing. For an available one, every item is
            // deselected, the tapped item is selected, and the screen returns it at once.
            if (itemDiscount.isAvail()) {
                for (DiscountsCouponsEntity discountsListCouponsEntity : coupons) {
                    discountsListCouponsEntity.setSelected(false);
                }
                itemDiscount.setSelected(true);
                couponAdapter.notifyDataSetChanged();
                finishWithResult(itemDiscount, TYPE_SELECTED_AND_USE, availableCount);
                EventTracker.onEvent(BaseApplication.appContext, "choosecoupon_click");
            }
        }
    }
}
