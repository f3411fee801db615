/*
 * Lists the orders of one product, given by the pdt_id and pdtType intent extras, in a
 * pull-to-refresh list added to the base layout's rootview_container. A GET to
 * ApiUrls.PACKAGE_ORDER_LIST is sent on create, on pull-down and from refreshPage. success parses
 * a PackageOrderListBean, replaces the orders and shows either the empty view or the adapter,
 * while mistake only stops the refresh indicator before the base handling.
 */
package com.sina.lottery.gai.personal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.caitong.widget.footloadinglistview.FootLoadingListView;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshBase;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.common.ui.CommonActivity;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.personal.adapter.PackageOrderAdapter;
import com.sina.lottery.gai.personal.entity.PackageOrderBean;
import com.sina.lottery.gai.personal.entity.PackageOrderListBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/personal/packageOrderList")
public class PackageOrderListActivity extends CommonActivity {
    // 产品ID
    private String productId;
    // 产品类型
    private String productType;
    //页面标题
    private String pageTitle;

    private FootLoadingListView listView;

    private List<PackageOrderBean> orders = new ArrayList<>();

    private PackageOrderAdapter adapter;

    private void loadData() {
        // Format arguments are productId, then productType; when the pdtType extra is absent,
        // productType is null and String.format writes the text null.
        getNewTaskBuilder()
                .setUrl(String.format(ApiUrls.PACKAGE_ORDER_LIST, productId, productType))
                .setMethod(HttpMethod.GET)
                .build()
                .execute();
    }

    @Override
    public boolean getIntentDataAndNecessaryParameterCheck() {
        Intent intent = getIntent();
        if (intent != null) {
            productId = intent.getStringExtra("pdt_id");
            pageTitle = intent.getStringExtra("title");
            productType = intent.getStringExtra("pdtType");
        }
        if (TextUtils.isEmpty(productId)) {
            return true;
        }
        return super.getIntentDataAndNecessaryParameterCheck();
    }

    @Override
    public void initView() {
        super.initView();
        // listView must already exist here because the refresh listener is attached to it;
        // onCreate inflates it before super.onCreate.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<android.widget.ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<android.widget.ListView> refreshView) {
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<android.widget.ListView> refreshView) {

            }
        });
    }

    @Override
    public void mistake(int HttpTag, LoadResult loadResult, String message) {
        // Stops the pull-to-refresh indicator before the base error handling, so a failed pull
        // does not leave it running.
        listView.onRefreshComplete();
        super.mistake(HttpTag, loadResult, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, and only if still null, so initView can dereference it.
        if (listView == null) {
            listView = (FootLoadingListView) View.inflate(this, 2131492964, null);
        }
        super.onCreate(savedInstanceState);
        if (getIntentDataAndNecessaryParameterCheck()) {
            paramException();
            return;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        listView.setLayoutParams(layoutParams);
        rootview_container.addView(listView);
        if (!TextUtils.isEmpty(pageTitle)) {
            title.setText(pageTitle);
        }
        loadData();
    }

    @Override
    public void refreshPage() {
        super.refreshPage();
        loadData();
    }

    @Override
    public void success(int httpTag, String data) {
        listView.onRefreshComplete();
        super.success(httpTag, data);
        LogUtils2.debug("sjp", "order" + data);
        PackageOrderListBean orderList = ParseObj.getObj(data, PackageOrderListBean.class);
        if (orderList != null) {
            String detail = orderList.getDetail();
            List<PackageOrderBean> items = orderList.getItems();
            // A null items list keeps the previous orders, while an empty one clears them.
            // Example: after 3 orders are shown, a refresh returning an empty items array leaves 0
            // and shows the empty view.
            if (items != null) {
                orders.clear();
                orders.addAll(items);
            }
            if (orders == null || orders.size() == 0) {
                this.showEmptyView();
            } else {
                // The adapter is built once, with the first response's detail; later responses
                // only notify it, so their detail is not passed on.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new PackageOrderAdapter(this, orders, detail);
                    listView.setAdapter(adapter);
                }
                // Turns off loading more at the foot of the list, so new data comes only from full
                // reloads.
                listView.setCanAddMore(false);
            }
        }
    }
}
