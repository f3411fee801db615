/*
 * Shows a paged list of free documents fetched by GET from the FREE_DOC_LIST URL. Each request
 * carries its type (normal, refresh or more) as the request id, and success and mistake branch on
 * that id. page is the next page to ask for: normal loads and refreshes reset it to 1, and each
 * non-empty response advances it through onCurrentDataOver. More pages are assumed whenever a
 * response holds at least pageSize rows. A failed refresh keeps the rows already shown, and the
 * error view appears only if nothing has loaded yet.
 */
package com.sina.lottery.gai.expert.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.gai.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.pull2refresh.PullToRefreshView;
import com.sina.lottery.base.utils.NetworkUtil;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.entity.ItemExpertDocEntity;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.gai.api.ApiConfig;
import com.sina.lottery.gai.expert.adapter.DocListAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/qt/freeDocList")
public class FreeDocListActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnRefreshListener, OnLoadMoreListener {

    /**
     * Intent extra key. Its value, read in onCreate, is folded into the adapter's list type.
     */
    public static final String SOURCE = "source";
    /**
     * Used as request ids, so success and mistake can tell which call returned.
     */
    public static final int REQ_NORMAL = 1;
    public static final int REQ_REFRESH = 2;
    public static final int REQ_MORE = 3;
    /**
     * Read by buildPath, so it must be set before buildPath is called.
     */
    public int page = 1;
    @ViewInject(R.id.title)
    private TextView titleView;
    @ViewInject(R.id.back_button)
    private ImageView backButton;
    @ViewInject(R.id.error_view)
    private FrameLayout retryView;
    @ViewInject(R.id.empty_view)
    private FrameLayout emptyView;
    @ViewInject(R.id.empty_text)
    private TextView emptyText;
    @ViewInject(R.id.refresh_view)
    private PullToRefreshView refreshView;
    @ViewInject(R.id.doc_recycler_view)
    private RecyclerView recyclerView;
    @ViewInject(R.id.doc_loading_view)
    private DotLoadingView loadingView;
    @ViewInject(R.id.toolbar)
    Toolbar toolbar;

    private BaseQuickAdapter adapter;
    private String requestPath;
    /**
     * Also the hasMore threshold: a response with exactly 10 rows allows paging, while one with 9
     * rows ends it.
     */
    private int pageSize = 10;
    private List<ItemExpertDocEntity> docs = new ArrayList<>();
    private String source;

    /**
     * Set true after the first non-empty normal or refresh load and never cleared here. It keeps a
     * failed refresh from hiding old rows.
     */
    private boolean hasData = false;

    /**
     * The page that was next before a refresh reset it to 1. A failed refresh puts it back, since
     * the old rows stay on screen.
     */
    private int pageBeforeRefresh = 1;

    /**
     * With no path there is nothing to send, so the views are reset to the content state without a
     * request.
     */
    private void startRequest(int reqType) {
        if (TextUtils.isEmpty(requestPath)) {
            clearUIStatus();
            return;
        }
        getNewTaskBuilder().setUrl(requestPath)
                .setMethod(HttpMethod.GET).setRequestId(reqType).build().execute();
    }

    /**
     * Must run after view injection, because every field used here is injected.
     */
    private void init() {
        ViewMarginKt.setMarginTop(toolbar);
        backButton.setOnClickListener(this);
        titleView.setText(R.string.tt_free_doc_list_title);
        emptyText.setText(R.string.tt_free_doc_list_empty);
        retryView.setOnClickListener(this);
        refreshView.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DocListAdapter(docs);
        ((DocListAdapter) adapter).setSourcePage("free_expert_docs");

        // With a source, the list type is the source, then the free_detail string, then the class
        // name. Without one it is the class name alone.
        if (!TextUtils.isEmpty(source)) {
            ((DocListAdapter) adapter).setListType(source + getString(R.string.free_detail) + getClassName());
        } else {
            ((DocListAdapter) adapter).setListType(getClassName());
        }
        adapter.getLoadMoreModule().setEnableLoadMore(false);

        recyclerView.setAdapter(adapter);
    }

    private void showContent() {
        emptyView.setVisibility(View.GONE);
        retryView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing the adapter data here means stale rows never reappear when the list is shown again.
     */
    private void showEmpty() {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        refreshView.setVisibility(View.GONE);
        retryView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void showError() {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        emptyView.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
    }

    /**
     * Only page changes between calls, so each request method sets page first and then calls this.
     */
    public void buildPath() {
        requestPath = String.format(ApiConfig.ApiUrls.FREE_DOC_LIST, "", "1", page, pageSize);
    }

    /**
     * Reached only when there is no request path; it stops the spinner and shows the list area.
     */
    public void clearUIStatus() {
        refreshView.setRefreshing(false);
        emptyView.setVisibility(View.GONE);
        retryView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
    }

    /**
     * Failed requests are handled by type. A failed load-more leaves page unchanged, so a retry
     * asks for the same page.
     */
    @Override
    public void mistake(int reqType, LoadResult result, String url) {
        super.mistake(reqType, result, url);
        switch (reqType) {
            case REQ_NORMAL:
                onLoadOver(false);
                showError();
                break;
            case REQ_REFRESH:
                // A failed refresh passes true here, so load more is enabled again on the old
                // rows, with the page they had reached. The error view is shown only when no data
                // has ever loaded.
                page = pageBeforeRefresh;
                onRefreshOver(true);
                if (!hasData) {
                    showError();
                }
                break;
            case REQ_MORE:
                onLoadMoreFail();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.error_view:
                requestNormal();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are injected before init, and source is read before init because init builds the
        // list type from it.
        ViewMarginKt.applyImmersiveStatus(this);
        setContentView(R.layout.activity_free_doc_list);

        ViewInjectUtils.inject(this);
        if (getIntent() != null && getIntent().hasExtra(SOURCE)) {
            source = getIntent().getStringExtra(SOURCE);
        }
        init();
        requestNormal();
    }

    /**
     * Advances only on a non-empty list, and the list passed is the adapter's whole data. For
     * example, a first load of 10 rows moves page from 1 to 2.
     */
    public void onCurrentDataOver(int reqType, List list) {
        if (list != null && list.size() > 0) {
            page++;
        }
    }

    @Override
    public void onLoadMore() {
        if (NetworkUtil.isNetworkAvailable()) {
            requestMore();
        } else {
            if (adapter != null) {
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    public void onLoadMoreFail() {
        refreshView.setEnabled(true);
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Re-enables pull-to-refresh, which onLoadingMore disabled, then keeps paging on only while
     * hasMore is true.
     */
    public void onLoadMoreOver(boolean hasMore) {
        refreshView.setEnabled(true);
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreComplete();
            if (!hasMore) {
                adapter.getLoadMoreModule().setEnableLoadMore(false);
            } else {
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().setOnLoadMoreListener(this);
            }
        }
    }

    /**
     * Only ever turns paging on. The false case relies on init and onRefreshing having turned it
     * off.
     */
    public void onLoadOver(boolean hasMore) {
        if (adapter != null && hasMore) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        }
    }

    public void onLoading() {
        emptyView.setVisibility(View.GONE);
        retryView.setVisibility(View.GONE);
        refreshView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
    }

    public void onLoadingMore() {
        refreshView.setEnabled(false);
    }

    @Override
    public void onRefresh() {
        requestRefresh();
    }

    /**
     * The success path passes hasMore here, so load-more is re-enabled only when the page was
     * full.
     */
    public void onRefreshOver(boolean success) {
        refreshView.setRefreshing(false);
        if (adapter != null && success) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        }
    }

    /**
     * Load-more is switched off so a page request cannot overlap the refresh.
     */
    public void onRefreshing() {
        if (!refreshView.getRefreshing()) {
            refreshView.setRefreshing(true);
        }
        emptyView.setVisibility(View.GONE);
        retryView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
    }

    /**
     * page was already advanced by the last successful response, so no increment happens here.
     */
    public void requestMore() {
        onLoadingMore();
        buildPath();
        startRequest(REQ_MORE);
    }

    public void requestNormal() {
        onLoading();
        page = 1;
        buildPath();
        startRequest(REQ_NORMAL);
    }

    /**
     * Saving page first lets mistake restore it. For example, after two pages page is 3; a refresh
     * sets it to 1, and a failure puts back 3.
     */
    public void requestRefresh() {
        onRefreshing();
        pageBeforeRefresh = page;
        page = 1;
        buildPath();
        startRequest(REQ_REFRESH);
    }

    @Override
    public void success(int reqType, String result) {
        super.success(reqType, result);
        final ResultEntity.StatusBean status = ParseObj.getStatus(result);
        final List<ItemExpertDocEntity> list = ParseObj.getList(result, ItemExpertDocEntity.class);
        switch (reqType) {
            case REQ_NORMAL:
                if (status != null && list != null) {
                    if (status.getCode() == 0) {
                        if (list.size() > 0) {
                            boolean hasMore = list.size() >= pageSize;
                            if (adapter != null) {
                                adapter.getData().clear();
                                adapter.getData().addAll(list);
                                adapter.notifyDataSetChanged();
                                onCurrentDataOver(REQ_NORMAL, adapter.getData());
                            }
                            if (!hasData)
                                hasData = true;
                            onLoadOver(hasMore);
                            showContent();
                        } else {
                            onLoadOver(false);
                            showEmpty();
                        }
                    } else {
                        if (status.getCode() >= 2000 && status.getCode() < 3000) {
                            showLoginDialog(getString(R.string.doc_detail_login));
                            onLoadOver(false);
                        } else {
                            onLoadOver(false);
                            showError();
                        }
                    }
                } else {
                    onLoadOver(false);
                    showError();
                }
                break;
            case REQ_REFRESH:
                if (status != null && list != null) {
                    if (status.getCode() == 0) {
                        if (list.size() > 0) {
                            boolean hasMore = list.size() >= pageSize;
                            if (adapter != null) {
                                adapter.getData().clear();
                                adapter.getData().addAll(list);
                                adapter.notifyDataSetChanged();
                                onCurrentDataOver(REQ_REFRESH, adapter.getData());
                            }
                            if (!hasData)
                                hasData = true;
                            onRefreshOver(hasMore);
                            showContent();
                        } else {
                            onRefreshOver(false);
                            showEmpty();
                        }
                    } else {
                        if (status.getCode() >= 2000 && status.getCode() < 3000) {
                            showLoginDialog(getString(R.string.doc_detail_login));
                            onRefreshOver(false);
                        } else {
                            onRefreshOver(false);
                            // A failed refresh keeps the current rows and shows the error view
                            // only when nothing has loaded before.
                            if (!hasData) {
                                showError();
                            }
                        }
                    }
                } else {
                    onRefreshOver(false);
                    if (!hasData) {
                        showError();
                    }
                }
                break;
            case REQ_MORE:
                if (status != null && list != null) {
                    if (status.getCode() == 0) {
                        if (list.size() > 0) {
                            boolean hasMore = list.size() >= pageSize;
                            if (adapter != null) {
                                // A load-more response is appended, unlike normal and refresh
                                // responses, which replace the data.
                                adapter.getData().addAll(list);
                                adapter.notifyDataSetChanged();
                                onCurrentDataOver(REQ_MORE, adapter.getData());
                            }
                            onLoadMoreOver(hasMore);
                        } else {
                            onLoadMoreOver(false);
                        }
                    } else {
                        if (status.getCode() >= 2000 && status.getCode() < 3000) {
                            showLoginDialog(getString(R.string.doc_detail_login));
                            onLoadMoreOver(false);
                        } else {
                            onLoadMoreOver(false);
                        }
                    }
                } else {
                    onLoadMoreOver(false);
                }
                break;
        }
    }
}
