/*
 * Template screen that loads a paged JSON list into a RecyclerView, with pull-to-refresh and
 * load-more. A subclass calls init with a RequestConfig after onCreate has bound the views. init
 * sets the layout manager and adapter, then starts either a normal load behind a progress view or
 * a delayed pull-refresh. Each request rebuilds mPath from the shared page counter and pageSize
 * and is sent with its REQ_ type as the request id. Its response comes back through success or
 * mistake, and handleJson fills the adapter, advances page and switches between the content, empty
 * and error views; a login broadcast can trigger a full reload.
 */
package com.sina.lottery.common.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.pull2refresh.PullToRefreshView;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.NetworkUtil;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.common.R;
import com.sina.lottery.common.frame.BroadcastUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.List;

/**
 * recycler基础模版页面，基于事件驱动的封装，调用init方法配置参数，success方法中处理json数据，直接调用即可
 */
public class BaseRecyclerActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 普通请求
     */
    public static final int REQ_NORMAL = 1;
    /**
     * 下拉刷新请求
     */
    public static final int REQ_REFRESH = 2;
    /**
     * 加载更多请求
     */
    public static final int REQ_MORE = 3;

    /**
     * Rows per page unless configured otherwise; RequestConfig starts with this value, and
     * setPageSize falls back to it for zero or negative sizes.
     */
    public static final int DEFAULT_PAGESIZE = 10;
    /**
     * Divider markers compared in init; only DIVIDER_WIDE adds a decoration, and any other value
     * leaves the list without one.
     */
    public static final int DIVIDER_NULL = 333;
    public static final int DIVIDER_THIN = 444;
    public static final int DIVIDER_WIDE = 555;

    /**
     * 页面打开显示加载动画并请求数据
     */
    public static final int LOADING_INIT = 666;
    /**
     * 页面显示打开自动下拉刷新数据
     */
    public static final int REFRESH_INIT = 777;

    /**
     * 单列list模式
     */
    public static final int MODEL_LIST = 888;

    /**
     * 多列网格grid模式
     */
    public static final int MODEL_GRID = 999;
    /**
     * 瀑布流grid模式
     */
    public static final int MODEL_STAGGERED_GRID = 1010;


    /**
     * Context used to build the layout managers and for the BaseActivity check before the login
     * dialog is shown.
     */
    public Context mContext = this;

    private BaseQuickAdapter adapter;
    public PullToRefreshView refresh_container;
    public RecyclerView mRecyclerView;

    private ImageView leftButton;
    private TextView titleView;
    private NestedScrollView errorRoot;
    private FrameLayout emptyRoot;
    private TextView emptyText;
    private FrameLayout networkErrorView;

    private DotLoadingView progressView;

    /**
     * Class handed to ParseObj.getResultList, so each response is parsed into a list of this type.
     */
    private Class dataClass;

    /**
     * Configured switches; clearUIStatus and the show* methods reapply them on every change of
     * visible state, so they decide the final pull and load-more state.
     */
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshOnLogin;
    private boolean loginRequired;
    public String mPath;
    private String emptyTip;
    public String mTitle;
    //每页的条数可配置
    private int pageSize;
    /**
     * One-based page number shared by all requests. requestNormal, requestRefresh and
     * delayedRefresh set it to 1, requestMore keeps it, and handleJson adds one after each
     * non-empty page that reaches a non-null adapter. Example: after the first page loads it is 2,
     * so the next load-more asks for page 2.
     */
    public int page = 1;

    /**
     * Chooses the first load in loadData; any value other than REFRESH_INIT, including the config
     * default of 0, takes the progress-view path.
     */
    private int initType = LOADING_INIT;

    private int divider = DIVIDER_THIN;
    private int model = MODEL_LIST;
    private int spanCount = 2;

    /**
     * True only when init got a non-null config; otherwise init skips the first load.
     */
    public boolean isInitSuc = false;
    /**
     * Set once a normal or refresh request has shown data, and nothing in this class sets it back.
     * While it is true, a failed refresh leaves the old list on screen instead of showing the
     * error view.
     */
    public boolean isContentSuc = false;

    /**
     * Drawable or color resource id for the list background; it is applied only when greater than
     * 0, and showEmpty swaps it for transparent.
     */
    private int background;

    public IUserService userService;

    public Toolbar toolbar;

    /**
     * Sends a GET for the already-built mPath with reqType as the request id; an empty path sends
     * nothing and only resets the views to the idle list state.
     */
    private void executeRequest(int reqType) {
        if (TextUtils.isEmpty(mPath)) {
            clearUIStatus();
        } else {
            getNewTaskBuilder()
                    .setUrl(mPath)
                    .setMethod(HttpMethod.GET)
                    .setRequestId(reqType)
                    .build().execute();
        }
    }

    /**
     * Starts the first load chosen by initType. Example: a config that never called setInitType
     * holds 0, which falls through to default and behaves like LOADING_INIT.
     */
    private void loadData() {
        switch (initType) {
            case REFRESH_INIT:
                delayedRefresh();
                break;
            case LOADING_INIT:
            default:
                requestNormal();
                break;
        }
    }

    /**
     * Strips any earlier page and pageSize parameters, then appends the current ones. Example:
     * with page 2 and pageSize 10, 'x?a=1&page=1&pageSize=10' is cut to 'x?a=1' and becomes
     * 'x?a=1&page=2&pageSize=10'. Everything after the first '&page=' is dropped, so these two
     * must stay the last parameters.
     */
    public void buildPath() {
        if (mPath != null && mPath.contains("&page=")) {
            mPath = mPath.split("&page=")[0];
        }
        if (mPath != null && mPath.contains("&pageSize=")) {
            mPath = mPath.split("&pageSize=")[0];
        }
        // The new parameters are joined with '&', so the path is expected to already carry a query
        // part.
        mPath = mPath + "&page=" + page + "&pageSize=" + pageSize;
    }

    /**
     * Returns the screen to the plain list state, with no spinner or overlay, and reapplies the
     * configured pull and load-more switches.
     */
    public void clearUIStatus() {
        refresh_container.setRefreshing(false);
        errorRoot.setVisibility(View.GONE);
        emptyRoot.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        refresh_container.setVisibility(View.VISIBLE);
        refresh_container.setEnabled(refreshEnabled);
        adapter.setEnableLoadMore(loadMoreEnabled);
    }

    /**
     * Pull-refresh started from code. It shows the refresh indicator and hides the overlays at
     * once, resets to page 1, and posts the request through the refresh view to run 500 ms later.
     * Does nothing if the views are not bound yet.
     */
    public void delayedRefresh() {
        if (refresh_container != null) {
            // Scrolls back to the top only when rows exist, since page 1 will replace them.
            if (mRecyclerView != null && mRecyclerView.getChildCount() > 0) {
                mRecyclerView.scrollToPosition(0);
            }
            onRefreshing();
            page = 1;
            buildPath();
            refresh_container.postDelayed(new Runnable() {
                @Override
                public void run() {
                    executeRequest(REQ_REFRESH);
                }
            }, 500);
        }
    }

    /**
     * Parses a response body and updates the adapter and views by request type. Code 0 with rows
     * shows content, and code 0 with no rows counts as empty, or as the end of paging for
     * load-more. Codes 2000 to 2999 are treated as a login problem, and any other code is an
     * error. A reqType other than the three REQ_ constants matches no case and changes nothing.
     */
    public void handleJson(int reqType, String res) {
        ResultEntity parsedObj = ParseObj.getResultList(res, dataClass);
        ResultEntity.StatusBean status = parsedObj.getStatus();
        List dataList = (List) parsedObj.getData();
        // A missing status or data list is handled like a failed request in the else branch below.
        if (status != null && dataList != null) {
            int code = status.getCode();
            switch (reqType) {
                case REQ_NORMAL:
                    if (code == 0) {
                        if (dataList.size() > 0) {
                            // A full page means another page may exist. Example: with pageSize 10,
                            // 10 rows give true, while 7 rows give false and stop load-more.
                            boolean hasNext = dataList.size() >= pageSize;
                            handleResultData(parsedObj);
                            if (adapter != null) {
                                // A normal load replaces the rows rather than appending them, so a
                                // reload never duplicates rows.
                                adapter.getData().clear();
                                adapter.getData().addAll(dataList);
                                adapter.notifyDataSetChanged();

                                // Here page advances before onCurrentDataOver, while the refresh
                                // and more branches call it first, so an override reading page
                                // sees the next page number only for REQ_NORMAL.
                                page++;
                                onCurrentDataOver(reqType, adapter.getData());
                            }
                            if (!isContentSuc) {
                                isContentSuc = true;
                            }
                            // onLoadOver may switch load-more on, but showContent runs after it
                            // and resets load-more to loadMoreEnabled, so the configured flag
                            // wins.
                            onLoadOver(hasNext);

                            showContent();
                        } else {
                            onLoadOver(false);
                            showEmpty();
                            onCurrentDataOver(reqType, adapter.getData());
                        }
                    } else if (code >= 2000 && code < 3000) {
                        // With loginRequired set, the user is prompted to log in and the views are
                        // reset; otherwise the list is cleared and the empty view is shown.
                        if (loginRequired) {
                            if (mContext != null && mContext instanceof BaseActivity) {
                                ((BaseActivity) mContext).showLoginDialog(getString(R.string.relogin_remind));
                            }
                            clearUIStatus();
                        } else {
                            showEmpty();
                        }
                        onLoadOver(false);
                    } else {
                        //模板页面服务端错误，网络错误都显示一样的异常view
                        onLoadOver(false);
                        showError();
                    }
                    break;
                // Refresh also replaces the list, but when isContentSuc is set a failure keeps
                // what was already shown.
                case REQ_REFRESH:
                    //下拉刷新时，不做加载动画，只做无数据空view显示，数据异常时如果之前已显示数据则不做处理，仅停止刷新
                    if (code == 0) {
                        if (dataList.size() > 0) {
                            boolean hasNext = dataList.size() >= pageSize;
                            handleResultData(parsedObj);
                            if (adapter != null) {
                                adapter.getData().clear();
                                adapter.getData().addAll(dataList);
                                adapter.notifyDataSetChanged();

                                onCurrentDataOver(reqType, adapter.getData());
                                page++;
                            }
                            if (!isContentSuc) {
                                isContentSuc = true;
                            }
                            onRefreshOver(hasNext);

                            showContent();
                        } else {
                            onRefreshOver(false);
                            showEmpty();

                            onCurrentDataOver(reqType, adapter.getData());
                        }
                    } else if (code >= 2000 && code < 3000) {
                        // Unlike the normal branch, no clearUIStatus runs here; onRefreshOver
                        // below only stops the indicator.
                        if (loginRequired) {
                            if (mContext != null && mContext instanceof BaseActivity) {
                                ((BaseActivity) mContext).showLoginDialog(getString(R.string.relogin_remind));
                            }
                        } else {
                            showEmpty();
                        }
                        onRefreshOver(false);
                    } else {
                        onRefreshOver(false);

                        //如果之前已经加载数据则下拉刷新请求失败后不做其他处理
                        if (!isContentSuc) {
                            showError();
                        }
                    }
                    break;
                // Load-more appends to the existing rows and, on success, never touches the empty
                // or content views.
                case REQ_MORE:
                    if (code == 0) {
                        if (dataList.size() > 0) {
                            boolean hasNext = dataList.size() >= pageSize;

                            handleResultData(parsedObj);
                            if (adapter != null) {
                                adapter.getData().addAll(dataList);
                                adapter.notifyDataSetChanged();

                                onCurrentDataOver(REQ_MORE, adapter.getData());
                                page++;
                            }
                            onLoadMoreOver(hasNext);
                        } else {
                            // An empty page ends paging: the load-more footer completes and
                            // load-more is switched off.
                            onLoadMoreOver(false);
                            onCurrentDataOver(REQ_MORE, adapter.getData());
                        }
                    } else if (code >= 2000 && code < 3000) {
                        if (loginRequired) {
                            if (mContext != null && mContext instanceof BaseActivity) {
                                ((BaseActivity) mContext).showLoginDialog(getString(R.string.relogin_remind));
                            }
                        } else {
                            // Clears the rows already loaded and shows the empty view.
                            showEmpty();
                        }
                        onLoadMoreOver(false);
                    } else {
                        // Other codes only finish the load-more with no further paging; page is
                        // not advanced.
                        onLoadMoreOver(false);
                    }
                    break;
            }
        } else {
            // Same handling as mistake, except that a failed load-more here ends paging instead of
            // offering a retry.
            switch (reqType) {
                case REQ_NORMAL:
                    //服务端错误，网络错误都显示一样的异常view
                    onLoadOver(false);
                    showError();
                    break;
                case REQ_REFRESH:
                    onRefreshOver(false);
                    if (!isContentSuc) {
                        showError();
                    }
                    break;
                case REQ_MORE:
                    onLoadMoreOver(false);
                    break;
            }
        }
    }

    /**
     * 子类可重写对API返回数据做自定义操作
     */
    public void handleResultData(ResultEntity<List> parsedObj) {

    }

    /**
     * 每完成一次请求操作到这这里做拦截，子类可重写获取每次请求后的最新数据集合,集合内元素类型取决于自定义的Clazz
     */
    public void onCurrentDataOver(int reqType, List dataList) {
    }


    /**
     * Applies a RequestConfig and starts the first load; it reads views bound in initView, so it
     * must run after onCreate. With a null config the previous field values are kept and no
     * request is sent, but the title, empty text and layout manager are still set up from those
     * values.
     */
    public void init(RequestConfig config) {
        if (config != null) {
            isInitSuc = true;
            adapter = config.getAdapter();
            mPath = config.getPath();
            mTitle = config.getTitle();
            dataClass = config.getClazz();
            refreshEnabled = config.isRefreshEnabled();
            loadMoreEnabled = config.isLoadMoreEnabled();
            emptyTip = config.getEmptyTip();
            initType = config.getInitType();
            divider = config.getDivider();
            // pageSize is DEFAULT_PAGESIZE unless setPageSize was called on the config.
            pageSize = config.getPageSize();
            model = config.getModel();
            spanCount = config.getSpanCount();
            background = config.getBackground();
            refreshOnLogin = config.isRefreshOnLogin();
            loginRequired = config.isLoginRequired();
        } else {
            isInitSuc = false;
        }

        if (!TextUtils.isEmpty(mTitle)) {
            titleView.setText(mTitle);
        }
        // Falls back to the default no-data text when no tip is configured.
        emptyText.setText(TextUtils.isEmpty(emptyTip) ? getResources().getString(R.string.no_data_default_tip) : emptyTip);

        // Unknown models, including the config default of 0, fall back to a single-column list;
        // the grid modes use spanCount, which the config never returns below 2.
        switch (model) {
            case MODEL_LIST:
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                break;
            case MODEL_GRID:
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
                break;
            case MODEL_STAGGERED_GRID:
                mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
                break;
            default:
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                break;
        }

        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws dividers between rows.
        if (divider == DIVIDER_WIDE) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        }
        if (adapter != null) {

            // Load-more stays off until a response arrives and the response handlers decide
            // whether paging continues.
            adapter.setEnableLoadMore(false);
            mRecyclerView.setAdapter(adapter);
        }

        if (isInitSuc) {
            loadData();
        }
    }

    /**
     * Binds every view the other methods use and wires the back button, the retry view and the
     * pull listener to this activity; it must run after setContentView.
     */
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        ViewMarginKt.setMarginTop(toolbar);
        titleView = findViewById(R.id.title);

        leftButton = findViewById(R.id.left_button);
        leftButton.setOnClickListener(this);

        errorRoot = findViewById(R.id.error_scroll_root);
        errorRoot.setVisibility(View.GONE);

        emptyRoot = findViewById(R.id.empty_root_view);
        emptyText = findViewById(R.id.empty_text);

        networkErrorView = findViewById(R.id.fl_network_error);
        networkErrorView.setOnClickListener(this);

        progressView = findViewById(R.id.recycler_progress);

        refresh_container = findViewById(R.id.pull2refresh_container);
        refresh_container.setOnRefreshListener(this);

        mRecyclerView = findViewById(R.id.base_recycler_view);

        mRecyclerView.setNestedScrollingEnabled(true);
    }


    /**
     * Failure callback that mirrors the null-data path of handleJson. The exception is a failed
     * load-more, which marks the footer as failed; page was not advanced, so the same page can be
     * retried.
     */
    @Override
    public void mistake(int reqType, LoadResult loadResult, String res) {
        super.mistake(reqType, loadResult, res);
        switch (reqType) {
            case REQ_NORMAL:
                onLoadOver(false);
                showError();
                break;
            case REQ_REFRESH:
                // Passing false keeps load-more off after a failed refresh, like the
                // null-data path in handleJson.
                onRefreshOver(false);
                //如果之前已经加载数据则下拉刷新请求失败后不做其他处理
                if (!isContentSuc) {
                    showError();
                }
                break;
            case REQ_MORE:
                onLoadMoreFail();
                break;
        }
    }

    /**
     * The back button closes the screen; tapping the network error view retries with a full normal
     * load.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.left_button) {
            finish();
        } else if (v.getId() == R.id.fl_network_error) {
            requestNormal();
        }
    }

    /**
     * The layout must be set before initView looks up views; the login receiver is registered here
     * and removed in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewMarginKt.applyImmersiveStatus(this);

        setContentView(R.layout.activity_base_recycler);
        initView();
        RouterUtils.getRouter().inject(this);
        BroadcastUtil.getRegisterBuilder().addAction("login_status_changed").setReceiver(refreshReceiver).register();
        // Set after the receiver is registered; onReceive returns early while this is still null.
        userService = RouterUtils.getUserService();
    }

    @Override
    public void onDestroy() {
        BroadcastUtil.unregisterBroadcast(refreshReceiver);
        super.onDestroy();
    }

    /**
     * Re-enables the pull-refresh that onLoadingMore disabled and marks the footer as failed; page
     * is unchanged, so a retry asks for the same page.
     */
    public void onLoadMoreFail() {
        refresh_container.setEnabled(true);
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    /**
     * Ends a load-more: re-enables pull-refresh, completes the footer, and keeps paging on only
     * when the last page was full.
     */
    public void onLoadMoreOver(boolean hasNext) {
        refresh_container.setEnabled(true);
        if (adapter != null) {
            adapter.loadMoreComplete();
            if (!hasNext) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
                adapter.setOnLoadMoreListener(this, mRecyclerView);
            }
        }
    }

    /**
     * Load-more trigger from the adapter; without a network it fails the footer at once instead of
     * sending a request.
     */
    @Override
    public void onLoadMoreRequested() {
        if (NetworkUtil.isNetworkAvailable()) {
            requestMore();
        } else {
            if (adapter != null) {
                adapter.loadMoreFail();
            }
        }
    }

    /**
     * Only ever enables load-more; with hasNext false it leaves the current setting unchanged.
     */
    public void onLoadOver(boolean hasNext) {
        if (adapter != null && hasNext) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
        }
    }

    /**
     * Full-screen loading state; the list is made INVISIBLE rather than GONE, so it keeps its
     * layout while the progress animation shows.
     */
    public void onLoading() {
        errorRoot.setVisibility(View.GONE);
        emptyRoot.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        refresh_container.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);
        progressView.startLoading();
    }

    /**
     * Blocks pull-refresh while a page is being appended; onLoadMoreOver and onLoadMoreFail
     * re-enable it.
     */
    public void onLoadingMore() {
        refresh_container.setEnabled(false);
    }

    @Override
    public void onRefresh() {
        requestRefresh();
    }

    /**
     * Stops the refresh indicator; like onLoadOver, it can enable load-more but never disables it.
     */
    public void onRefreshOver(boolean hasNext) {

        refresh_container.setRefreshing(false);
        if (adapter != null && hasNext) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
        }
    }

    /**
     * Shows the refresh indicator only if it is not already running, hides every overlay and keeps
     * the list visible.
     */
    public void onRefreshing() {
        if (!refresh_container.getRefreshing()) {
            refresh_container.setRefreshing(true);
        }
        errorRoot.setVisibility(View.GONE);
        emptyRoot.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        refresh_container.setVisibility(View.VISIBLE);

        if (adapter != null) {
            //首次异步加载过程中完全屏蔽加载更多状态，避免出现同时处于空状态页面且处于上拉加载状态
            adapter.setEnableLoadMore(false);
        }
    }

    /**
     * Reloads behind the full-screen progress view; the login receiver calls it.
     */
    @Override
    public void refreshPage() {
        requestNormal();
    }

    /**
     * Keeps the current page, which handleJson already advanced after the previous page.
     */
    public void requestMore() {
        onLoadingMore();
        buildPath();
        executeRequest(REQ_MORE);
    }

    /**
     * Restarts paging at page 1 behind the progress view; both the retry tap and refreshPage end
     * up here.
     */
    public void requestNormal() {
        onLoading();
        page = 1;
        buildPath();
        executeRequest(REQ_NORMAL);
    }

    /**
     * Called from the pull gesture through onRefresh; unlike delayedRefresh, it sends the request
     * at once and does not scroll.
     */
    public void requestRefresh() {
        onRefreshing();
        page = 1;
        buildPath();
        executeRequest(REQ_REFRESH);
    }

    /**
     * Content state; load-more is set to the configured flag here, overriding any earlier hasNext
     * decision.
     */
    public void showContent() {
        errorRoot.setVisibility(View.GONE);
        emptyRoot.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        refresh_container.setVisibility(View.VISIBLE);
        if (background > 0) {
            mRecyclerView.setBackgroundResource(background);
        }
        refresh_container.setEnabled(refreshEnabled);
        adapter.setEnableLoadMore(loadMoreEnabled);
    }

    /**
     * Empty state: clears the rows, shows the error root together with the empty view, keeps the
     * pull container visible and drops any custom background to transparent.
     */
    public void showEmpty() {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }

        errorRoot.setVisibility(View.VISIBLE);
        networkErrorView.setVisibility(View.GONE);
        refresh_container.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        emptyRoot.setVisibility(View.VISIBLE);
        if (background > 0) {
            mRecyclerView.setBackgroundResource(android.R.color.transparent);
        }
        refresh_container.setEnabled(refreshEnabled);
        adapter.setEnableLoadMore(loadMoreEnabled);
    }

    /**
     * Error state: clears the rows and hides the pull container entirely, so recovery goes through
     * a tap on the network error view, which calls requestNormal.
     */
    public void showError() {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }

        errorRoot.setVisibility(View.VISIBLE);
        emptyRoot.setVisibility(View.GONE);
        refresh_container.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.VISIBLE);

        refresh_container.setEnabled(refreshEnabled);
        adapter.setEnableLoadMore(loadMoreEnabled);
    }

    /**
     * Success callback; after the base handling it passes the body on to handleJson.
     */
    @Override
    public void success(int reqType, String res) {
        super.success(reqType, res);
        handleJson(reqType, res);
    }


    /**
     * An inner (non-static) class, so instances are created through an activity instance. Fields
     * left unset stay at 0, which init treats as the list model, the normal first load and no wide
     * divider; refreshOnLogin and loginRequired start as true.
     */
    public class RequestConfig {
        //recycler显示模式：默认为list，可设定为网格grid
        private int model;
        /**
         * Raw span count; getSpanCount never returns less than 2.
         */
        private int spanCount;
        //分割线
        private int divider;

        //页面初始化数据类型：默认为自动加载
        private int initType;

        //每页webapi返回的条数可配置
        private int pageSize = DEFAULT_PAGESIZE;

        /**
         * Both default to on; init copies them into the activity's switches.
         */
        private boolean refreshEnabled = true;
        private boolean loadMoreEnabled = true;

        //是否在登录后自动刷新页面
        private boolean refreshOnLogin = true;
        //页面依赖登陆
        private boolean loginRequired = true;

        //adapter
        private BaseQuickAdapter adapter;

        //请求的路由路径
        private String path;
        //标题
        private String title;
        //响应的json结构对应的类
        private Class clazz;

        //空数据提示
        private String emptyTip;

        //背景
        private int background;

        /**
         * Sets the four required values; everything else keeps its default until a setter is
         * called.
         */
        public RequestConfig(BaseQuickAdapter adapter, String path, String title, Class clazz) {
            this.adapter = adapter;
            this.path = path;
            this.title = title;
            this.clazz = clazz;
        }

        public BaseQuickAdapter getAdapter() {
            return adapter;
        }

        public int getDivider() {
            return divider;
        }

        public String getEmptyTip() {
            return emptyTip;
        }

        public Class getClazz() {
            return clazz;
        }

        public int getInitType() {
            return initType;
        }

        public int getModel() {
            return model;
        }

        //webapi返回条数支持外部配置
        public int getPageSize() {
            return pageSize;
        }

        public String getPath() {
            return path;
        }

        public int getBackground() {
            return background;
        }

        /**
         * Clamps the count to at least 2. Example: an unset spanCount of 0 returns 2, so a grid
         * never has a single column.
         */
        public int getSpanCount() {
            return spanCount < 2 ? 2 : spanCount;
        }

        public String getTitle() {
            return title;
        }

        public boolean isLoadMoreEnabled() {
            return loadMoreEnabled;
        }

        public boolean isRefreshEnabled() {
            return refreshEnabled;
        }

        public boolean isRefreshOnLogin() {
            return refreshOnLogin;
        }

        public boolean isLoginRequired() {
            return loginRequired;
        }

        public void setLoadMoreEnabled(boolean loadMoreEnabled) {
            this.loadMoreEnabled = loadMoreEnabled;
        }

        public void setRefreshEnabled(boolean refreshEnabled) {
            this.refreshEnabled = refreshEnabled;
        }

        public void setEmptyTip(String emptyTip) {
            this.emptyTip = emptyTip;
        }

        public void setInitType(int initType) {
            this.initType = initType;
        }

        /**
         * Grid and staggered models keep spanCount only if it is at least 2 and use 2 otherwise;
         * an unknown model falls back to MODEL_LIST. For MODEL_LIST, spanCount is left unchanged.
         * Example: (MODEL_GRID, 1) stores MODEL_GRID with 2 spans.
         */
        public void setLayoutModel(int model, int spanCount) {
            if (model == MODEL_LIST) {
                this.model = model;
            } else if (model == MODEL_GRID || model == MODEL_STAGGERED_GRID) {
                this.spanCount = spanCount >= 2 ? spanCount : 2;
                this.model = model;
            } else {
                this.model = MODEL_LIST;
            }
        }

        /**
         * Zero or negative sizes fall back to DEFAULT_PAGESIZE. Example: setPageSize(0) stores 10.
         */
        public void setPageSize(int pageSize) {
            this.pageSize = pageSize <= 0 ? DEFAULT_PAGESIZE : pageSize;
        }

        public void setRefreshOnLogin(boolean refreshOnLogin) {
            this.refreshOnLogin = refreshOnLogin;
        }

        public void setBackground(int background) {
            this.background = background;
        }

        public void setLoginRequired(boolean loginRequired) {
            this.loginRequired = loginRequired;
        }
    }

    /**
     * On a login-status broadcast, reloads the page only when refreshOnLogin is set and the user
     * is now logged in; logging out changes nothing.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (userService == null) {
                return;
            }
            String action = intent.getAction();
            if (action.equals("login_status_changed")) {
                if (refreshOnLogin && userService.isLoggedIn()) {
                    refreshPage();
                }
            }
        }
    };
}
