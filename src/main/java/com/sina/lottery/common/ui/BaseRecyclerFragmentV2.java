/*
 * Runs a paged, pull-to-refresh list in a fragment: a host fills a RecyclerConfig and passes it to
 * applyConfig before the view is created, then the fragment fetches pages by GET and switches
 * among a dot-loading view, the list, an empty view and a network error view. Every request
 * carries a load type, 1 for full reload, 2 for refresh, 3 for load more, and success and mistake
 * branch on it. The page counter is written into the url by appendPageParams and advanced after
 * each non-empty page. The first load waits for a created, visible, configured fragment, and login
 * broadcasts reload already-loaded, login-gated lists once the user logs in.
 */
package com.sina.lottery.common.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.pull2refresh.PullToRefreshView;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.NetworkUtil;
import com.sina.lottery.base.view.DividerDecoration;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.common.R;
import com.sina.lottery.common.frame.BroadcastUtil;

import java.util.List;

/**
 * Deprecated list base; its raw BaseQuickAdapter has its item list cleared, replaced or appended
 * in place by success, showEmpty and showError.
 */
@Deprecated
public class BaseRecyclerFragmentV2 extends BaseFragment implements View.OnClickListener,
        PullToRefreshView.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 上下文
     */
    public Context context;
    /**
     * 页面总布局
     */
    private View rootView;

    /**
     * 请求地址
     */
    public String url;
    /**
     * 请求，列表类
     */
    private Class entityClass;

    /**
     * 装载Recyclerview的父布局
     */
    private FrameLayout recyclerRoot;
    /**
     * 下拉刷新布局
     */
    public PullToRefreshView refreshLayout;
    /**
     * Recyclerview列表
     */
    public RecyclerView recyclerView;


    /**
     * 列表适配器
     */
    private BaseQuickAdapter adapter;

    /**
     * 错误/空页面滚动根布局
     */
    private NestedScrollView errorScrollRoot;
    /**
     * 空页面根布局
     */
    private FrameLayout emptyRootView;
    /**
     * 空提示语
     */
    private TextView emptyText;
    /**
     * 空提示图片
     */
    private ImageView emptyImage;
    /**
     * 网络错误布局
     */
    private FrameLayout networkErrorLayout;
    /**
     * 加载页面动画
     */
    private DotLoadingView progressView;


    /**
     * Empty-view message; initView falls back to the no_data_default_tip string when this is null
     * or empty.
     */
    private String emptyTip;

    /**
     * Empty-view drawable; any value of zero or below makes initView use no_data_tip.
     */
    private int emptyImageRes;

    /**
     * Items per request, appended as pageSize to the url and compared with each response's size.
     * It stays 0 until applyConfig copies the config value, which is always at least 1.
     */
    private int pageSize;

    /**
     * 刷新，加载相关------------------------------------------------
     */
    private boolean refreshEnabled = true;
    /**
     * Value handed to the adapter's setEnableLoadMore by showContent, showEmpty, showError and
     * resetState.
     */
    private boolean loadMoreEnabled = true;

    /**
     * 当前页-初始为1
     */
    public int page = 1;

    /**
     * 此 tab 延迟加载时的刷新类型
     */
    private int lazyLoadMode = LazyLoadRefresh;
    /**
     * Tag values only compared with lazyLoadMode: LazyLoadDelay routes the first load through
     * refreshDelayed, and any other value, LazyLoadRefresh included, goes through reload.
     */
    public static final int LazyLoadDelay = 777;
    public static final int LazyLoadRefresh = 666;

    /**
     * 列表的分割线类型
     */
    private int dividerMode = DividerMode;
    /**
     * DividerMode makes initView build a height 1 divider_color decoration that skips the last
     * edge, DividerMode2 adds the config's own divider, and any other value adds none.
     */
    public static final int DividerMode = 444;
    public static final int DividerMode2 = 555;

    /**
     * 列表的布局模式
     */
    private int layoutMode = 888;
    /**
     * Layout manager selectors for initView; spanCount is only read for GridType and StagType, and
     * the default 888 equals LinearType.
     */
    public static final int LinearType = 888;
    public static final int GridType = 999;
    public static final int StagType = 1010;

    /**
     * 列的数目
     */
    private int spanCount = 2;

    /**
     * 控制透明背景
     */
    private boolean transparentBackground = false;
    /**
     * 中间内容部分背景
     */
    private int contentBackgroundRes;

    //------------------------------------------------

    public boolean created = false;    //布局创建完成
    /**
     * Cleared by lazyLoad just before its first request so later visibility changes do not load
     * again; the login receiver acts only once it is false.
     */
    public boolean needLoad = true;    //是否要加载的标志
    /**
     * Set by applyConfig when given a non-null config; lazyLoad does nothing until it is true.
     */
    public boolean configured = false;//是否已配置
    /**
     * Becomes true after the first non-empty successful reload or refresh; from then on, failed
     * refreshes keep the current list instead of showing the error view.
     */
    public boolean hasLoadedData = false;//是否加载过数据
    /**
     * 是否需要登录
     */
    private boolean loginRequired;
    /**
     * 需要登录但是未登录时，是否弹出登录框
     * true;显示登录框
     * false;不显示，而是显示空
     */
    private boolean showLoginDialog;

    /**
     * 分割线
     */
    private DividerDecoration divider;
    /**
     * 用户服务
     */
    public IUserService userService;

    /**
     * Reloads only login-gated lists that have already done their first load, and only when the
     * user is now logged in; lists still waiting will load through lazyLoad. userService is
     * assigned in onCreateView only after registration, so the null check skips broadcasts that
     * arrive before then.
     */
    private BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (userService == null) return;
            String action = intent.getAction();
            if (action.equals("login_status_changed")) {
                if (!needLoad && loginRequired) {
                    if (userService.isLoggedIn()) {
                        refreshPage();
                    }
                }
            }
        }
    };

    /**
     * Mutable holder of list settings, copied field by field into the fragment by applyConfig, so
     * changing a config after it was applied has no effect. As an inner non-static class it is
     * created through a fragment instance, as fragment.new RecyclerConfig(...).
     */
    public class RecyclerConfig {
        private BaseQuickAdapter adapter;
        private String url;
        private Class entityClass;
        private boolean refreshEnabled = true;
        private boolean loadMoreEnabled = true;

        private String emptyTip;
        private int emptyImageRes;

        private int lazyLoadMode;

        private int dividerMode;
        private int pageSize = 10;

        private int layoutMode;
        private int spanCount;

        private int contentBackgroundRes;

        /**
         * Unlike the fragment's own fields, which start false, both default to true here.
         */
        private boolean loginRequired = true;
        private boolean showLoginDialog = true;

        private DividerDecoration divider;

        private boolean transparentBackground = false;

        /**
         * The remaining fields start at Java defaults, and pageSize at 10 unless setPageSize is
         * called. The layout mode is 0 and falls to the linear default in initView. The lazy mode
         * is 0, which is neither constant, so lazyLoad uses reload.
         */
        public RecyclerConfig(BaseQuickAdapter adapter, String url, Class entityClass) {
            this.adapter = adapter;
            this.url = url;
            this.entityClass = entityClass;
        }

        public BaseQuickAdapter getAdapter() {
            return adapter;
        }

        public DividerDecoration getDivider() {
            return divider;
        }

        public int getDividerMode() {
            return dividerMode;
        }

        public int getEmptyImageRes() {
            return emptyImageRes;
        }

        public String getEmptyTip() {
            return emptyTip;
        }

        public Class getEntityClass() {
            return entityClass;
        }

        public int getLazyLoadMode() {
            return lazyLoadMode;
        }

        public int getLayoutMode() {
            return layoutMode;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getUrl() {
            return url;
        }

        public int getContentBackgroundRes() {
            return contentBackgroundRes;
        }

        /**
         * Never below 2, so an unset spanCount of 0 still yields two columns.
         */
        public int getSpanCount() {
            return (spanCount >= 2) ? spanCount : 2;
        }

        public boolean isLoadMoreEnabled() {
            return loadMoreEnabled;
        }

        public boolean isRefreshEnabled() {
            return refreshEnabled;
        }


        public boolean isLoginRequired() {
            return loginRequired;
        }

        public boolean isShowLoginDialog() {
            return showLoginDialog;
        }

        public boolean isTransparentBackground() {
            return transparentBackground;
        }

        public void setLoadMoreEnabled(boolean loadMoreEnabled) {
            this.loadMoreEnabled = loadMoreEnabled;
        }

        public void setLoginRequired(boolean loginRequired) {
            this.loginRequired = loginRequired;
        }

        public void setRefreshEnabled(boolean refreshEnabled) {
            this.refreshEnabled = refreshEnabled;
        }

        public void setContentBackgroundRes(int contentBackgroundRes) {
            this.contentBackgroundRes = contentBackgroundRes;
        }

        public void setDivider(DividerDecoration divider) {
            this.divider = divider;
        }

        public void setDividerMode(int dividerMode) {
            this.dividerMode = dividerMode;
        }

        public void setEmptyImageRes(@DrawableRes int emptyImageRes) {
            this.emptyImageRes = emptyImageRes;
        }

        public void setEmptyTip(String emptyTip) {
            this.emptyTip = emptyTip;
        }

        public void setLazyLoadMode(int mode) {
            this.lazyLoadMode = mode;
        }

        /**
         * Unknown modes fall back to LinearType and leave spanCount untouched; grid and staggered
         * clamp the count, so setLayoutMode(GridType, 1) stores 2 columns.
         */
        public void setLayoutMode(int layoutMode, int spanCount) {
            if (layoutMode == LinearType) {
                this.layoutMode = layoutMode;
            } else if (layoutMode == GridType) {
                this.spanCount = (spanCount >= 2) ? spanCount : 2;
                this.layoutMode = layoutMode;
            } else if (layoutMode == StagType) {
                this.spanCount = (spanCount >= 2) ? spanCount : 2;
                this.layoutMode = layoutMode;
            } else {
                this.layoutMode = LinearType;
            }
        }

        public void setPageSize(int pageSize) {
            // Zero or negative sizes become 10.
            this.pageSize = (pageSize > 0) ? pageSize : 10;
        }

        public void setShowLoginDialog(boolean showLoginDialog) {
            this.showLoginDialog = showLoginDialog;
        }

        public void setTransparentBackground(boolean transparentBackground) {
            this.transparentBackground = transparentBackground;
        }
    }

    /**
     * 加载指定页
     */
    private void requestPage(int loadType) {
        if (TextUtils.isEmpty(url)) {
            resetState();
            return;
        }
        // The load type travels as the request id; success and mistake switch on the same three
        // values.
        getNewTaskBuilder().setUrl(url)
                .setMethod(com.sina.lottery.base.http.HttpMethod.GET)
                .setRequestId(loadType)
                .build()
                .execute();
    }

    /**
     * 重新全载数据，显示圆点动画
     */
    public void reload() {
        // Full reload: hides the list behind the dot animation, restarts from page 1 and sends
        // load type 1.
        showProgress2();
        page = 1;
        appendPageParams();
        requestPage(1);
    }

    /**
     * 刷新数据(下拉刷新，切换分类刷新)
     */
    public void refreshData() {
        // Same reset to page 1, but the list stays visible under the pull indicator and load type
        // 2 lets a failure keep old items.
        showRefreshing();
        page = 1;
        appendPageParams();
        requestPage(2);
    }

    /**
     * 显示刷新风格
     */
    public void showRefreshing() {
        // Starts the indicator only if it is not already spinning, as when the user's own pull
        // triggered onRefresh.
        if (!refreshLayout.getRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
        errorScrollRoot.setVisibility(View.GONE);
        emptyRootView.setVisibility(View.GONE);
        networkErrorLayout.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // Load more stays off while refreshing; finishRefresh turns it back on when the new first
        // page is full.
        if (adapter != null) adapter.setEnableLoadMore(false);
    }

    /**
     * 加载更多失败
     */
    public void setLoadMoreFailed() {
        // Restores pull-to-refresh, which onLoadingMore disabled for the duration of the load-more
        // request.
        refreshLayout.setEnabled(refreshEnabled);
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    /**
     * Must run after applyConfig: it reads emptyTip, emptyImageRes, transparentBackground,
     * layoutMode, dividerMode, divider and adapter once, so settings applied after the view exists
     * do not reach these views.
     */
    public void initView(View rootView) {
        recyclerRoot = (FrameLayout) rootView.findViewById(R.id.fl_recycler_root);


        errorScrollRoot = (NestedScrollView) rootView.findViewById(R.id.error_scroll_root);
        errorScrollRoot.setVisibility(View.GONE);
        //没有数据时显示的空视图
        emptyRootView = (FrameLayout) rootView.findViewById(R.id.empty_root_view);
        emptyText = (TextView) rootView.findViewById(R.id.empty_text);
        emptyImage = (ImageView) rootView.findViewById(R.id.empty_image);
        emptyText.setText(TextUtils.isEmpty(emptyTip) ? getResources().getString(R.string.no_data_default_tip) : emptyTip);
        emptyImage.setImageResource((emptyImageRes <= 0) ? R.drawable.no_data_tip : emptyImageRes);
        //网络错误填充布局
        networkErrorLayout = (FrameLayout) rootView.findViewById(R.id.fl_network_error);
        networkErrorLayout.setOnClickListener(this);
        //加载中的圆点动画
        progressView = (DotLoadingView) rootView.findViewById(R.id.recycler_progress);

        //可下拉刷新的Recyclerview容器
        refreshLayout = (PullToRefreshView) rootView.findViewById(R.id.pull2refresh_container);
        refreshLayout.setOnRefreshListener(this);

        //Recyclerview
        recyclerView = (RecyclerView) rootView.findViewById(R.id.base_recycler_view);
        recyclerView.setNestedScrollingEnabled(true);
        refreshLayout.setEnabled(refreshEnabled);
        if (transparentBackground) {
            recyclerRoot.setBackgroundResource(android.R.color.transparent);
        } else {
            recyclerRoot.setBackgroundResource(R.color.page_bg);
        }
        switch (layoutMode) {
            case LinearType:
                recyclerView.setLayoutManager((new LinearLayoutManager(context)));
                break;
            case GridType:
                recyclerView.setLayoutManager((new GridLayoutManager(context, spanCount)));
                break;
            case StagType:
                recyclerView.setLayoutManager((new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)));
                break;
            default:
                recyclerView.setLayoutManager((new LinearLayoutManager(context)));
                break;
        }
        switch (dividerMode) {
            case DividerMode:
                DividerDecoration.DividerBuilder builder = new DividerDecoration.DividerBuilder();
                builder.setHeight(1)
                        .setColorStart(R.color.divider_color)
                        .setDrawHorizontal(true)
                        .setSkipFirstEdge(false)
                        .setSkipLastEdge(true);
                recyclerView.addItemDecoration(builder.build());
                break;
            case DividerMode2:
                recyclerView.addItemDecoration(divider);
                break;
        }
        if (adapter != null) {
            // The adapter starts with load more off; it is enabled only once a page reports that
            // more may follow.
            adapter.setEnableLoadMore(false);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 加载更多完成
     *
     * @param hasMore 是否还有更多数据
     */
    public void finishLoadMore(boolean hasMore) {
        // Pull-to-refresh comes back first. A short page (hasMore false) then switches load more
        // off, while a full page re-arms the listener for the next page.
        refreshLayout.setEnabled(refreshEnabled);
        if (adapter != null) {
            adapter.loadMoreComplete();
            if (!hasMore) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
                adapter.setOnLoadMoreListener(this, recyclerView);
            }
        }
    }

    /**
     * 界面已创建、对用户可见且已配置时，首次加载数据
     */
    public void lazyLoad() {
        // Called from both onActivityCreated and setUserVisibleHint because either may happen
        // last; the first call that finds the view created, the fragment visible, a load pending
        // and a config applied performs the only initial load.
        if (created && getUserVisibleHint()) {
            if (needLoad) {
                // An unconfigured fragment returns without clearing needLoad, so a later visible
                // call can still load once applyConfig has run.
                if (!configured) return;
                needLoad = false;
                if (lazyLoadMode == LazyLoadDelay) {
                    refreshDelayed();
                } else reload();
            }
        }
    }

    @Override
    public void mistake(int loadType, LoadResult result, String msg) {
        super.mistake(loadType, result, msg);
        switch (loadType) {
            case 1: // 首次加载
                enableLoadMore(false);
                showError();
                break;
            case 2: // 刷新
                finishRefresh(false);
                if (!hasLoadedData) {
                    showError();
                }
                break;
            case 3: // 加载更多
                setLoadMoreFailed();
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // created must be set before lazyLoad, whose first check needs it.
        created = true;
        LogUtils2.debug("BaseRecyclerFragmentV2", "onActivityCreated");
        lazyLoad();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the layout managers and the login dialog; success only shows that dialog when
        // this context is a BaseActivity.
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_network_error) {
            // Tapping the network error view retries with a full reload.
            reload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // The view hierarchy is built only once per fragment instance; later onCreateView calls,
        // such as when the fragment returns from the back stack, reuse it along with its list
        // contents.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base_recycler, null);
            initView(rootView);
            RouterUtils.getRouter().inject(this);
            // The receiver is registered with the first view and only unregistered in onDestroy,
            // so it outlives onDestroyView.
            BroadcastUtil.getRegisterBuilder()
                    .addAction("login_status_changed")
                    .setReceiver(loginStatusReceiver)
                    .register();
            userService = RouterUtils.getUserService();
        }
        // A reused rootView may still be attached to its previous container; it is detached before
        // being returned, since a view can have only one parent.
        if (rootView.getParent() != null) {
            if (rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        view = rootView;

        return view;
    }

    @Override
    public void onDestroy() {
        BroadcastUtil.unregisterBroadcast(loginStatusReceiver);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadMoreRequested() {
        // Without a network the footer is marked failed at once, and no request is sent and page
        // is not changed.
        if (NetworkUtil.isNetworkAvailable()) {
            loadMore();
        } else {
            if (adapter != null) {
                adapter.loadMoreFail();
            }
        }
    }

    /**
     * 页面上拉加载中
     */
    public void onLoadingMore() {
        // Pull-to-refresh is off while a page is appended; finishLoadMore or setLoadMoreFailed
        // re-enable it.
        refreshLayout.setEnabled(false);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * 是否启用加载更多
     *
     * @param hasMore 是否还有数据，有则启用
     */
    public void enableLoadMore(boolean hasMore) {
        if (adapter != null && hasMore) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, recyclerView);
        }
    }

    /**
     * 为URL添加分页参数
     */
    public void appendPageParams() {
        // Cuts everything from the first &page= and then from the first &pageSize= before
        // appending current values, so repeated calls do not stack parameters. Example:
        // base?type=1 with page 2 and pageSize 10 becomes base?type=1&page=2&pageSize=10, and the
        // next call with page 3 first trims back to base?type=1. Query text placed after these
        // parameters is cut as well.
        if (url != null && url.contains("&page=")) {
            url = url.split("&page=")[0];
        }
        if (url != null && url.contains("&pageSize=")) {
            url = url.split("&pageSize=")[0];
        }
        url = url + "&page=" + page + "&pageSize=" + pageSize;
    }

    /**
     * 登录状态变更后 刷新数据
     */
    public void refreshPage() {
        // Login changes use a full reload with the dot animation rather than the pull indicator.
        reload();
    }

    /**
     * 重置页面状态
     */
    public void resetState() {
        // Returns to the plain list view with indicators stopped, leaving the adapter's items as
        // they are.
        refreshLayout.setRefreshing(false);
        errorScrollRoot.setVisibility(View.GONE);
        emptyRootView.setVisibility(View.GONE);
        networkErrorLayout.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setEnabled(refreshEnabled);
        adapter.setEnableLoadMore(loadMoreEnabled);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils2.debug("BaseRecyclerFragmentV2", "setUserVisibleHint");
        // Only becoming visible triggers lazyLoad; this can run before onCreateView, in which case
        // created is still false and lazyLoad waits for onActivityCreated.
        if (getUserVisibleHint()) {    // 可见时调用
            lazyLoad();
        }
    }

    /**
     * 显示RecyclerView列表
     */
    public void showContent() {
        errorScrollRoot.setVisibility(View.GONE);
        emptyRootView.setVisibility(View.GONE);
        networkErrorLayout.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // The custom content background applies only for a positive resource id; zero keeps the
        // layout's background.
        if (contentBackgroundRes > 0)
            recyclerView.setBackgroundResource(contentBackgroundRes);
        refreshLayout.setEnabled(refreshEnabled);
        adapter.setEnableLoadMore(loadMoreEnabled);
    }

    /**
     * 显示空布局
     */
    public void showEmpty() {
        if (adapter != null) {
            // Drops the items first so the empty view is not shown over stale rows.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        // errorScrollRoot and emptyRootView are both shown, and the refresh layout stays visible,
        // unlike in showError.
        errorScrollRoot.setVisibility(View.VISIBLE);
        networkErrorLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        emptyRootView.setVisibility(View.VISIBLE);
        // With a custom content background the list background is cleared to transparent while
        // empty; showContent sets it back.
        if (contentBackgroundRes > 0)
            recyclerView.setBackgroundResource(android.R.color.transparent);
        refreshLayout.setEnabled(refreshEnabled);
        adapter.setEnableLoadMore(loadMoreEnabled);
    }

    /**
     * 显示网络错误布局
     */
    public void showError() {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        errorScrollRoot.setVisibility(View.VISIBLE);
        emptyRootView.setVisibility(View.GONE);
        // The refresh layout is hidden here, so a retry goes through the network error view's
        // click rather than a pull.
        refreshLayout.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        networkErrorLayout.setVisibility(View.VISIBLE);
        refreshLayout.setEnabled(refreshEnabled);
        adapter.setEnableLoadMore(loadMoreEnabled);
    }

    /**
     * 告知数据加载成功
     *
     * @param taskType 任务类型
     */
    @Override
    public void success(int taskType, String result) {
        super.success(taskType, result);
        // Parses the body into a list of entityClass items; a null parse result returns with the
        // views left as they are.
        ResultEntity<List> resultEntity = ParseObj.getResultList(result, entityClass);
        if (resultEntity == null) return;

        ResultEntity.StatusBean status = resultEntity.getStatus();
        List data = resultEntity.getData();
        switch (taskType) {
            case 1: // 首次加载
                // Missing status or data counts as a failure on first load.
                if (status == null || data == null) {
                    enableLoadMore(false);
                    showError();
                    return;
                }
                // Code 0 means success, codes 2000 to 2999 are treated as needing login, and every
                // other code is a failure.
                if (status.getCode() == 0) {
                    if (data.size() <= 0) {
                        enableLoadMore(false);
                        showEmpty();
                        onDataChanged(taskType, adapter.getData());
                    } else {
                        // A full page suggests more exist: with pageSize 10, a page of 10 items
                        // enables load more and a page of 9 does not.
                        boolean hasMore = data.size() >= pageSize;
                        onDataLoaded(resultEntity);
                        if (adapter != null) {
                            adapter.getData().clear();
                            adapter.getData().addAll(data);
                            adapter.notifyDataSetChanged();
                            // The first page was page 1, so page is now 2, the page loadMore will
                            // ask for next.
                            page++;
                            onDataChanged(taskType, adapter.getData());
                        }
                        if (!hasLoadedData) {
                            hasLoadedData = true;
                        }
                        enableLoadMore(hasMore);
                        showContent();
                    }
                    //需跳转登录
                } else if (status.getCode() >= 2000 && status.getCode() < 3000) {
                    if (showLoginDialog) {
                        if (context != null && context instanceof BaseActivity) {
                            ((BaseActivity) context).showLoginDialog(getString(R.string.relogin_remind));
                        }
                        // With the dialog, the list returns to its idle state rather than the
                        // empty view.
                        resetState();
                    } else {
                        showEmpty();
                    }
                    enableLoadMore(false);
                } else {
                    enableLoadMore(false);
                    showError();
                }
                break;
            case 2: // 刷新
                // During a refresh a bad response keeps existing items if any were loaded before.
                if (status == null || data == null) {
                    finishRefresh(false);
                    if (!hasLoadedData) {
                        showError();
                    }
                    return;
                }
                if (status.getCode() == 0) {
                    if (data.size() <= 0) {
                        finishRefresh(false);
                        showEmpty();
                        onDataChanged(taskType, adapter.getData());
                    } else {
                        boolean hasMore = data.size() >= pageSize;
                        onDataLoaded(resultEntity);
                        if (adapter != null) {
                            adapter.getData().clear();
                            adapter.getData().addAll(data);
                            adapter.notifyDataSetChanged();
                            // Here onDataChanged runs before page++, so a subclass reading page
                            // there sees 1, whereas after a reload it sees 2.
                            onDataChanged(taskType, adapter.getData());
                            page++;
                        }
                        if (!hasLoadedData) {
                            hasLoadedData = true;
                        }
                        finishRefresh(hasMore);
                        showContent();
                    }
                    //需跳转登录
                } else if (status.getCode() >= 2000 && status.getCode() < 3000) {
                    if (showLoginDialog) {
                        if (context != null && context instanceof BaseActivity) {
                            ((BaseActivity) context).showLoginDialog(getString(R.string.relogin_remind));
                        }
                    } else {
                        showEmpty();
                    }
                    finishRefresh(false);
                } else {
                    finishRefresh(false);
                    if (!hasLoadedData) {
                        showError();
                    }
                }
                break;
            case 3: // 加载更多
                // A bad load-more response ends paging: finishLoadMore(false) turns load more off
                // rather than offering a retry.
                if (status == null || data == null) {
                    finishLoadMore(false);
                    return;
                }
                if (status.getCode() == 0) {
                    // An empty page marks the end of the list; items already shown stay.
                    if (data.size() <= 0) {
                        finishLoadMore(false);
                        onDataChanged(taskType, adapter.getData());
                    } else {
                        boolean hasMore = data.size() >= pageSize;
                        onDataLoaded(resultEntity);
                        if (adapter != null) {
                            // Load more appends without clearing and then advances page, so after
                            // page 2 arrives page becomes 3.
                            adapter.getData().addAll(data);
                            adapter.notifyDataSetChanged();
                            onDataChanged(taskType, adapter.getData());
                            page++;
                        }
                        finishLoadMore(hasMore);
                    }
                    //需跳转登录
                } else if (status.getCode() >= 2000 && status.getCode() < 3000) {
                    if (showLoginDialog) {
                        if (context != null && context instanceof BaseActivity) {
                            ((BaseActivity) context).showLoginDialog(getString(R.string.relogin_remind));
                        }
                    } else {
                        showEmpty();
                    }
                    finishLoadMore(false);
                } else {
                    finishLoadMore(false);
                }
                break;
        }

    }

    /**
     * 滚动到顶部后延迟刷新
     */
    public void refreshDelayed() {
        // Only runs once views exist. It jumps to the top, shows the pull indicator and rewrites
        // the url at once, but sends the type 2 request 500 ms later through the refresh layout.
        if (refreshLayout == null) return;
        if (recyclerView != null && recyclerView.getChildCount() > 0) {
            recyclerView.scrollToPosition(0);
        }
        showRefreshing();
        page = 1;
        appendPageParams();
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestPage(2);
            }
        }, 500);
    }

    /**
     * 设置配置信息
     *
     * @param config 配置信息
     */
    public void applyConfig(RecyclerConfig config) {
        // Copies every setting; a null config only clears configured and keeps earlier settings.
        // It must precede onCreateView for view settings to take effect, and lazyLoad needs it
        // before the first load.
        if (config != null) {
            this.configured = true;
            this.adapter = config.getAdapter();
            this.url = config.getUrl();
            this.entityClass = config.getEntityClass();
            this.refreshEnabled = config.isRefreshEnabled();
            this.loadMoreEnabled = config.isLoadMoreEnabled();
            this.emptyTip = config.getEmptyTip();
            this.emptyImageRes = config.getEmptyImageRes();
            this.lazyLoadMode = config.getLazyLoadMode();
            this.dividerMode = config.getDividerMode();
            this.pageSize = config.getPageSize();
            layoutMode = config.getLayoutMode();
            spanCount = config.getSpanCount();
            contentBackgroundRes = config.getContentBackgroundRes();
            loginRequired = config.isLoginRequired();
            showLoginDialog = config.isShowLoginDialog();
            divider = config.getDivider();
            transparentBackground = config.isTransparentBackground();
        } else {
            this.configured = false;
        }

    }

    /**
     * 完成下拉刷新动画
     *
     * @param hasMore 是否还有数据，有则启用加载更多
     */
    public void finishRefresh(boolean hasMore) {
        // Only ever turns load more on; with hasMore false it stays as it was, which after
        // showRefreshing is off.
        refreshLayout.setRefreshing(false);
        if (this.adapter != null && hasMore) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, recyclerView);
        }
    }

    public void showProgress2() {
        errorScrollRoot.setVisibility(View.GONE);
        emptyRootView.setVisibility(View.GONE);
        networkErrorLayout.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the refresh layout's space reserved while the dots run.
        refreshLayout.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);
        progressView.startLoading();
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // Uses the page already advanced by the last success, so no increment happens here.
        onLoadingMore();
        appendPageParams();
        requestPage(3);
    }

    /**
     * Hook for subclasses, given the whole parsed response before a non-empty page goes into the
     * adapter.
     */
    public void onDataLoaded(ResultEntity<List> resultEntity) {

    }

    /**
     * Hook for subclasses after the adapter's list changes or an empty page arrives, given the
     * load type and the adapter's current items.
     */
    public void onDataChanged(int loadType, List data) {

    }
}
