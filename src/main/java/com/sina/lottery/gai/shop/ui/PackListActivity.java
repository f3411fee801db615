/*
 * Shows a list of packages loaded from a URL built from the sportType intent extra. onCreate runs
 * init and then the initial request. Pull-down refresh sends the same GET under a different
 * request code, and results come back through success or mistake from the base activity. Both
 * codes fill one packages list that is bound to PackageItemAdapter, and the screen then shows
 * either the list or an empty view. isError keeps the error panel and the list visibility in step,
 * and tapping the error panel repeats the initial load.
 */
package com.sina.lottery.gai.shop.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sina.lottery.gai.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshBase;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshListView;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.share.WeChatShareHelper;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.gai.config.Constants;
import com.sina.lottery.gai.shop.adapter.PackageItemAdapter;
import com.sina.lottery.gai.shop.entity.PackageItemEntity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/packageList")
public class PackListActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * Both default to empty strings when the intent lacks the extra. An empty title falls back to
     * a string resource for both the header and the tracking event.
     */
    private String title = "";
    private String sportType = "";

    /**
     * Request codes let success and mistake tell which load finished. REQ_REFREH_PACKAGES works
     * out to 2000.
     */
    public static final int REQ_INIT_PACKAGES = 1000;
    public static final int REQ_REFREH_PACKAGES = REQ_INIT_PACKAGES + 1000;
    private String url;
    @ViewInject((R.id.title))
    private TextView titleView;
    @ViewInject(R.id.header_back)
    private ImageView backButton;
    @ViewInject(R.id.share)
    private ImageView shareButton;
    @ViewInject(R.id.network_error_content)
    private FrameLayout errorContainer;
    @ViewInject(R.id.list_view)
    private PullToRefreshListView listView;
    @ViewInject(R.id.loading_view)
    private DotLoadingView loadingView;
    @ViewInject(R.id.data_empty_view)
    private FrameLayout emptyView;

    private PackageItemAdapter adapter;
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged
     * instead of being replaced.
     */
    private List<PackageItemEntity> packages = new ArrayList<>();
    /**
     * True while the error panel is showing. showNetWorkErrorView and showListData act only when
     * this flag changes.
     */
    private boolean isError = false;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_pack_list_layout);
        ViewInjectUtils.inject(this);

        init();
        requestPackages(REQ_INIT_PACKAGES);

    }

    private void init() {
        if (getIntent() != null && getIntent().hasExtra("title"))
            title = getIntent().getStringExtra("title");

        if (getIntent() != null && getIntent().hasExtra("sportType"))
            sportType = getIntent().getStringExtra("sportType");

        // sportType is put into the URL pattern once here, so a missing extra leaves that part
        // empty.
        url = String.format(Constants.ApiUrls.PACKAGE_LIST_URL, sportType);
        backButton.setImageResource(R.drawable.head_back);
        backButton.setOnClickListener(this);

        titleView.setText(TextUtils.isEmpty(title) ? getResources().getString(R.string.title_package_commerce) : title);

        shareButton.setImageResource(R.drawable.package_share);
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(this);

        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorContainer.setOnClickListener(this);

        listView.setOnRefreshListener(this);
        adapter = new PackageItemAdapter(this, packages);
        listView.setAdapter(adapter);

        EventTracker.onEventWithParam(this, "baglist_show", "baglist_title", TextUtils.isEmpty(title) ?
                getResources().getString(R.string.title_package_commerce) : title);
    }

    private void requestPackages(int requestCode) {
        // Only the initial load shows the dot loader. A refresh relies on the list's own pull
        // indicator.
        if (requestCode == REQ_INIT_PACKAGES) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.startLoading();
        }

        // The request code set here comes back as requestCode in success and mistake.
        getNewTaskBuilder().setUrl(url)
                .setMethod(HttpMethod.GET)
                .setRequestId(requestCode)
                .build()
                .execute();
    }

    @Override
    public void mistake(int requestCode, LoadResult errorType, String originResult) {
        super.mistake(requestCode, errorType, originResult);
        // Ends whichever indicator the failed request started before the error panel is shown.
        switch (requestCode) {
            case REQ_INIT_PACKAGES:
                loadingView.setVisibility(View.GONE);
                break;
            case REQ_REFREH_PACKAGES:
                listView.onRefreshComplete();
                break;
        }
        // Runs for both codes, so a failed refresh also hides the list.
        showNetWorkErrorView();
    }

    @Override
    public void success(int requestCode, String result) {
        super.success(requestCode, result);
        LogUtils2.debug("商城次级页数据",result);
        switch (requestCode) {
            case REQ_INIT_PACKAGES:
                loadingView.setVisibility(View.GONE);
                break;
            case REQ_REFREH_PACKAGES:
                packages.clear();
                listView.onRefreshComplete();
                break;
        }

        // A successful response replaces the existing list, so repeated REQ_INIT_PACKAGES
        // responses do not add to it.
        ResultEntity<List<PackageItemEntity>> entity = ParseObj.getResultList(result, PackageItemEntity.class);
        // A null entity, a missing status or any nonzero code is handled like a network failure.
        boolean resultSUccess = entity != null && entity.getStatus() != null && entity.getStatus().getCode() == 0;//0表示成功
        if (resultSUccess) {
            // Runs before the list is filled, so an earlier error panel is hidden. It does nothing
            // when no error is showing.
            showListData();
            packages.clear();
            List<PackageItemEntity> fetchPackages = entity.getData();
            if (fetchPackages != null && fetchPackages.size() > 0) {
                packages.addAll(fetchPackages);
            }
            adapter.notifyDataSetChanged();
            // A non-empty list is shown. An empty or missing data array gives size 0, so the empty
            // view shows instead.
            if (packages.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            showNetWorkErrorView();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.network_error_content:
                refreshPage();
                break;
            case R.id.header_back:
                finish();
                break;
            case R.id.share:
                // Shares fixed strings and a fixed link, not anything taken from the loaded
                // packages.
                WeChatShareHelper helper = new WeChatShareHelper();
                helper.openShareActivity(this,
                        getResources().getString(R.string.share_title),
                        getString(R.string.share_common_content),
                        "http://portal.example/ai/",
                        "",
                        2, null);
                break;
            default:
                break;
        }
    }

    public void showNetWorkErrorView() {
        // Returns early when the panel is already showing, so repeated failures change nothing.
        if (isError) return;
        errorContainer.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        isError = true;
    }

    public void showListData() {
        // Returns early when no error is showing, so a normal success leaves list visibility to
        // success.
        if (!isError) return;
        errorContainer.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        isError = false;
    }

    /**
     * 重载数据
     */
    @Override
    public void refreshPage() {
        // Clears the error state, then repeats the initial load with the dot loader shown.
        showListData();
        requestPackages(REQ_INIT_PACKAGES);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reuses the same URL. success then empties and refills packages.
        requestPackages(REQ_REFREH_PACKAGES);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }
}
