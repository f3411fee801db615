/*
 * Concrete base for list fragments configured through RecyclerConfig. applyConfig copies the
 * adapter, URL, model class, page size and layout choices, and it affects the view only if it runs
 * before onCreateView, because initView reads those fields once. Loading starts in loadIfVisible
 * after onActivityCreated, while the fragment is visible, needLoad is true and a config exists.
 * reloadData (code 1), refreshData and refreshWithScroll (code 2), and loadMoreData (code 3) each
 * rebuild url from pageIndex and pageSize and send a GET tagged with that code. success and
 * mistake then parse the status and list and drive the view-state methods. A login-status
 * broadcast, registered with the view and unregistered in onDestroy, can trigger a reload.
 */
package com.sina.lottery.gai.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.pull2refresh.PullToRefreshView;
import com.velnolio.requestdata.RequestMethod;
import com.sina.lottery.base.utils.NetworkUtil;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.dao.Dao;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.sina.lottery.gai.utils.ParametersUtil;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.system_user.base.LoginUtil;

import java.util.List;

public class BaseRecyclerFragmentV2 extends BaseFragment implements View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, PullToRefreshView.OnRefreshListener {

    //Fragment根视图
    private View rootView;
    //全局上下文
    public Context context;
    //无网络错误根部容器
    private NestedScrollView errorScrollRoot;
    //数据为空容器
    private FrameLayout emptyRootView;
    //数据为空的文字
    private TextView emptyText;
    //网络错误容器
    private FrameLayout networkErrorView;
    //加载圆圈
    private DotLoadingView progressView;
    //下拉刷新容器
    public PullToRefreshView refreshView;
    //RecyclerView列表
    public RecyclerView recyclerView;
    //Adapter
    private BaseQuickAdapter adapter;
    //modelClass,用来反序列化JSON为Entity
    private Class modelClass;
    //请求URL
    public String url;
    //没有数据时填充的Tip
    private String emptyTip;
    //页码,用来保存当前页码
    public int pageIndex = 1;
    //页数,用来保存默认分页大小
    private int pageSize;
    //加载模式(刷新方式,默认666)
    private int loadType = 666;
    //分割线模式(默认无分割线)
    private int decorationType = 444;
    //列表布局模式(888 -> linear, 999 -> grid, 1010 -> staggered)
    private int layoutType = 888;
    //spanCount
    private int spanCount = 2;
    //onActivityCreated是否已经执行
    public boolean refreshEnabled = false;
    private boolean pullEnabled = false;
    private boolean scrollEnabled = false;

    //背景资源
    private int backgroundRes;
    //登录状态变化后是否自动重新加载
    private boolean autoLoad;
    //返回登录相关错误时是否弹出登录对话框
    private boolean loginRequired;
    //是否需要加载数据
    public boolean needLoad = true;
    //是否具备配置(默认false)
    public boolean configured = false;
    //是否加载过(默认false)
    public boolean hasLoaded = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before loadIfVisible, which refuses to load while this flag is false.
        refreshEnabled = true;
        loadIfVisible();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, view setup and receiver registration happen only for the first view. Later
        // calls return the cached rootView, so the receiver is registered once per fragment
        // instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base_recycler, null);
            initView(rootView);
            BroadcastUtil.getRegisterBuilder()
                    .addAction("login_status_changed")
                    .setReceiver(loginReceiver)
                    .register();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //将rootView从其父容器中移除，以便再次创建视图时复用
        if (rootView != null && (rootView.getParent() != null) && (rootView.getParent() instanceof ViewGroup)) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered here rather than in onDestroyView because it was registered
        // together with the cached view, which outlives each view destruction.
        BroadcastUtil.unregisterBroadcast(loginReceiver);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Either this or onActivityCreated may come first; loadIfVisible's guards decide which
        // call loads.
        if (getUserVisibleHint()) {
            loadIfVisible();
        }
    }

    /**
     * 初始化视图
     */
    public void initView(View v) {
        errorScrollRoot = v.findViewById(R.id.error_scroll_root);
        errorScrollRoot.setVisibility(View.GONE);
        emptyRootView = v.findViewById(R.id.empty_root_view);
        emptyText = v.findViewById(R.id.empty_text);
        // emptyTip comes from applyConfig, so a config applied after view creation does not change
        // this text.
        emptyText.setText(TextUtils.isEmpty(emptyTip) ? getResources().getString(R.string.no_data_default_tip) : emptyTip);
        networkErrorView = v.findViewById(R.id.fl_network_error);
        networkErrorView.setOnClickListener(this);
        progressView = v.findViewById(R.id.recycler_progress);
        refreshView = v.findViewById(R.id.pull2refresh_container);
        refreshView.setOnRefreshListener(this);
        recyclerView = v.findViewById(R.id.base_recycler_view);
        // layoutType and spanCount are read only here, so a later applyConfig does not change the
        // layout manager.
        recyclerView.setNestedScrollingEnabled(true);
        switch (layoutType) {
            case 999:
                // spanCount is at least 2 when it comes through RecyclerConfig.getSpanCount, and
                // the field itself defaults to 2.
                recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
                break;
            case 1010:
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
                break;
            case 888:
            // A RecyclerConfig whose setLayoutType was never called hands over 0, which falls
            // through to the linear layout.
            default:
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                break;
        }
        // Only 555 adds a divider; 333, 444 and every other value, including 0 from a config, add
        // none.
        switch (decorationType) {
            case 333:
            case 444:
                break;
            case 555:
                recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
                break;
            default:
                break;
        }
        if (adapter != null) {
            // Load more starts disabled and without a listener. setLoadMoreEnabled, finishRefresh
            // and finishLoadMore turn it on only after a full page arrives.
            adapter.setEnableLoadMore(false);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 应用列表配置
     */
    public void applyConfig(RecyclerConfig config) {
        // A null config clears configured, so loadIfVisible will not load, but fields copied by an
        // earlier config keep their values.
        if (config != null) {
            configured = true;
            this.adapter = config.getAdapter();
            this.url = config.getUrl();
            this.modelClass = config.getModelClass();
            this.pullEnabled = config.isPullEnabled();
            this.scrollEnabled = config.isScrollEnabled();
            this.emptyTip = config.getEmptyTip();
            this.loadType = config.getLoadType();
            this.decorationType = config.getDecorationType();
            this.pageSize = config.getPageSize();
            this.layoutType = config.getLayoutType();
            this.spanCount = config.getSpanCount();
            this.backgroundRes = config.getBackgroundRes();
            this.autoLoad = config.isAutoLoad();
            this.loginRequired = config.isLoginRequired();
        } else {
            configured = false;
        }
    }

    /**
     * 构建请求URL,先去掉已有的分页参数再重新拼接
     */
    public void buildUrl() {
        // Example with pageIndex 3 and pageSize 20: "a?x=1&page=2&pageSize=10" is cut to "a?x=1"
        // and becomes "a?x=1&page=3&pageSize=20". If pageSize comes first, the second split
        // removes it. Anything after these parameters is dropped.
        if (url != null && url.contains("&page=")) {
            url = url.split("&page=")[0];
        }
        if (url != null && url.contains("&pageSize=")) {
            url = url.split("&pageSize=")[0];
        }
        // url is rewritten in place, so each call strips the old paging parameters before adding
        // the current ones.
        if (url != null) {
            url = url + "&page=" + pageIndex + "&pageSize=" + pageSize;
        }
    }

    /**
     * 执行网络请求方法,URL为空时显示默认状态
     */
    private void requestData(int refreshType) {
        // With no URL there is no request. showDefaultState also turns off any refresh spinner
        // that the caller started.
        if (TextUtils.isEmpty(url)) {
            showDefaultState();
            return;
        }
        // The refresh type travels as the request code and comes back as taskID to success and
        // mistake.
        getNewTaskBuilder()
                .url(url)
                .method(RequestMethod.HttpMethod.GET)
                .requestCode(refreshType)
                .headers(ParametersUtil.buildHeader(context))
                .build()
                .execute();
    }


    /**
     * 初次加载界面,如应用启动第一次进入某个模块,或者切换分类
     */
    public void reloadData() {
        // pageIndex is reset before buildUrl so that the URL asks for page 1.
        showLoadingState();
        pageIndex = 1;
        buildUrl();
        requestData(1);
    }

    /**
     * 下拉刷新数据界面
     */
    public void refreshData() {
        showRefreshingState();
        pageIndex = 1;
        buildUrl();
        requestData(2);
    }

    /**
     * 上拉加载更多界面
     */
    public void loadMoreData() {
        // pageIndex is left as is because success already advanced it after the last page. Pull
        // refresh is disabled while paging, and finishLoadMore re-enables it.
        disableRefresh();
        buildUrl();
        requestData(3);
    }

    /**
     * 滚动到顶部,显示刷新状态后延迟刷新数据
     */
    public void refreshWithScroll() {
        if (refreshView != null) {
            // Scrolls only when rows exist. The URL is built now, but the request is sent 500 ms
            // later while the spinner shows.
            if (recyclerView != null && recyclerView.getChildCount() > 0) {
                recyclerView.scrollToPosition(0);
            }
            showRefreshingState();
            pageIndex = 1;
            buildUrl();
            //延迟刷新
            refreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestData(2);
                }
            }, 500L);
        }
    }

    /**
     * 在这个Fragment中用户可见的情况下就发起数据请求
     */
    public void loadIfVisible() {
        // All four conditions must hold: the activity is created, the fragment is visible, no load
        // has happened yet and a config has been applied.
        if (!refreshEnabled || !getUserVisibleHint() || !needLoad || !configured) {
            return;
        }
        //修改needLoad字段
        needLoad = false;
        //数据加载
        switch (loadType) {
            case 666:
                reloadData();
                break;
            case 777:
                refreshWithScroll();
                break;
            // Any value other than 777, including 0 from a config whose setLoadType was never
            // called, does a full reload with the progress view.
            default:
                reloadData();
                break;
        }
    }

    @Override
    public void success(int taskID, String json) {
        super.success(taskID, json);
        //解析状态等数据
        ResultEntity.StatusBean status = Dao.getStatus(json);
        //解析List数据
        List list = Dao.getList(json, modelClass);
        switch (taskID) {
            case 1:
                //状态信息和数据合法性判定
                if (status == null || list == null) {
                    setLoadMoreEnabled(false);
                    showErrorState();
                    return;
                }
                // Code 0 is success; only then is the list used.
                if (status.getCode() == 0) {
                    if (list.size() > 0) {
                        // more is true when a full page came back. With pageSize 10, ten items
                        // give true and seven give false. If pageSize is 0, any non-empty list
                        // gives true.
                        boolean more = !(list.size() < pageSize);
                        //Init Refresh
                        if (adapter != null) {
                            // An initial load replaces the adapter contents. pageIndex is advanced
                            // only after a non-empty page, so the next load-more asks for page 2.
                            adapter.getData().clear();
                            adapter.getData().addAll(list);
                            adapter.notifyDataSetChanged();
                            pageIndex++;
                            onDataLoaded(1, adapter.getData());
                        }
                        if (!hasLoaded) {
                            hasLoaded = true;
                        }
                        setLoadMoreEnabled(more);
                        showContentState();
                    } else {
                        //Empty
                        setLoadMoreEnabled(false);
                        showEmptyState();
                        onDataLoaded(1, adapter.getData());
                    }
                } else if (status.getCode() >= 2000 && status.getCode() < 3000) {
                    if (loginRequired) {
                        if (context != null && context instanceof BaseActivity) {
                            ((BaseActivity) context).showLoginDialog(getString(R.string.relogin_remind));
                        }
                    } else {
                        showEmptyState();
                    }
                    setLoadMoreEnabled(false);
                } else {
                    setLoadMoreEnabled(false);
                    showErrorState();
                }
                break;
            case 2:
                //状态信息和数据合法性判定
                if (status == null || list == null) {
                    // If a refresh response cannot be parsed, the current rows stay. The error
                    // state is shown only if nothing has been loaded yet.
                    finishRefresh(false);
                    if (!hasLoaded) {
                        showErrorState();
                    }
                    return;
                }
                if (status.getCode() == 0) {
                    if (list.size() > 0) {
                        boolean more = !(list.size() < pageSize);
                        //Load data
                        if (adapter != null) {
                            adapter.getData().clear();
                            adapter.getData().addAll(list);
                            adapter.notifyDataSetChanged();
                            onDataLoaded(2, adapter.getData());
                            pageIndex++;
                        }
                        if (!hasLoaded) {
                            hasLoaded = true;
                        }
                        // Ends the spinner and re-enables load more only when the page was full.
                        finishRefresh(more);
                        showContentState();
                    } else {
                        //Empty
                        finishRefresh(false);
                        showEmptyState();
                        // An empty refresh result clears the adapter through showEmptyState before
                        // the hook sees the data.
                        onDataLoaded(2, adapter.getData());
                    }
                } else if (status.getCode() >= 2000 && status.getCode() < 3000) {
                    if (loginRequired) {
                        if (context != null && context instanceof BaseActivity) {
                            ((BaseActivity) context).showLoginDialog(getString(R.string.relogin_remind));
                        }
                    } else {
                        showEmptyState();
                    }
                    finishRefresh(false);
                } else {
                    finishRefresh(false);
                    if (!hasLoaded) {
                        showErrorState();
                    }
                }
                break;
            case 3:
                //状态信息和数据合法性判定
                if (status == null || list == null) {
                    // If a load-more response cannot be parsed, the footer ends and further paging
                    // is turned off.
                    finishLoadMore(false);
                    return;
                }
                if (status.getCode() == 0) {
                    if (list.size() > 0) {
                        boolean more = !(list.size() < pageSize);
                        if (adapter != null) {
                            //Apply Data
                            adapter.getData().addAll(list);
                            adapter.notifyDataSetChanged();
                            onDataLoaded(3, adapter.getData());
                            pageIndex++;
                        }
                        finishLoadMore(more);
                    } else {
                        //Empty list
                        finishLoadMore(false);
                        onDataLoaded(3, adapter.getData());
                    }
                } else if (status.getCode() >= 2000 && status.getCode() < 3000) {
                    if (loginRequired) {
                        if (context != null && context instanceof BaseActivity) {
                            ((BaseActivity) context).showLoginDialog(getString(R.string.relogin_remind));
                        }
                    } else {
                        // Without loginRequired, a login-range code during paging clears the whole
                        // list into the empty state.
                        showEmptyState();
                    }
                    finishLoadMore(false);
                } else {
                    finishLoadMore(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void mistake(int taskID, RequestMethod.RequestError.ErrorType type, String error) {
        super.mistake(taskID, type, error);
        switch (taskID) {
            //初次加载请求出错，显示网络错误状态
            case 1:
                // A failed initial load clears the list and shows the retry panel.
                // setLoadMoreEnabled(false) does not itself disable anything.
                setLoadMoreEnabled(false);
                showErrorState();
                break;
            //下拉刷新出错，停止刷新，开启滑动翻页，未加载过数据时显示错误状态
            case 2:
                // Passing true re-enables load more for the rows already shown after a refresh
                // network failure.
                finishRefresh(true);
                if (!hasLoaded) {
                    showErrorState();
                }
                break;
            //滚动翻页出错，结束本次翻页并保持可继续翻页
            case 3:
                // Passing true keeps paging on. pageIndex was not advanced, so the next scroll
                // retries the same page.
                finishLoadMore(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_network_error:
                //网络错误时点击重试
                reloadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // When offline, no request is sent; the footer is marked failed and pull refresh stays
        // enabled.
        if (NetworkUtil.isNetworkAvailable()) {
            loadMoreData();
        } else {
            if (adapter != null) {
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * 登录状态变化广播接收器
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "login_status_changed":
                    // Reloads only if a load has already started (needLoad is false), autoLoad is
                    // set and the user is now logged in. The check uses the fragment's context,
                    // not the receiver's.
                    if (!needLoad && autoLoad && LoginUtil.isLogin(BaseRecyclerFragmentV2.this.context)) {
                        reloadOnLogin();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 登录后重新加载数据
     */
    public void reloadOnLogin() {
        reloadData();
    }


    /**
     * 其他请求数据完成后需要做处理的子类,可以重写onDataLoaded
     */
    public void onDataLoaded(int refreshType, List list) {

    }

    /* ------------------| 界面状态切换方法 Start |--------------------- */

    /*------------------|  1.完整加载状态切换 Start |---------------*/

    /**
     * 自动加载界面,如应用启动第一次进入某个模块,或者切换分类
     */
    public void showLoadingState() {
        //应该隐藏的视图
        errorScrollRoot.setVisibility(View.GONE);
        // There is no null guard, so this needs initView to have run first.
        emptyRootView.setVisibility(View.GONE);
        //此处应该设置networkErrorView消失
        networkErrorView.setVisibility(View.GONE);
        refreshView.setVisibility(View.INVISIBLE);
        //应该显示的视图
        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新界面
     */
    public void showRefreshingState() {
        //设置刷新状态栏为刷新中
        if (!refreshView.getRefreshing()) {
            // Sets the spinner only when it is not already running, as happens when the user
            // pulled to refresh.
            refreshView.setRefreshing(true);
        }
        //加载界面状态
        errorScrollRoot.setVisibility(View.GONE);
        emptyRootView.setVisibility(View.GONE);
        //此处应该设置networkErrorView消失
        networkErrorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        //取消滑动翻页
        if (adapter != null) {
            // Load more is switched off while page 1 reloads, so paging cannot run alongside the
            // refresh.
            adapter.setEnableLoadMore(false);
        }
    }

    /*------------------|  1.完整加载状态切换 End |---------------*/
    /*------------------|  2.部分加载状态切换 Start |---------------*/

    /**
     * 加载更多时禁用下拉刷新
     */
    public void disableRefresh() {
        refreshView.setEnabled(false);
    }

    /**
     * 初次加载完成后,还有更多数据时开启加载更多
     */
    public void setLoadMoreEnabled(boolean pageSizeFull) {
        // This only ever enables load more. With false, paging stays in whatever state it was,
        // which is disabled after initView or showRefreshingState.
        if (adapter != null && pageSizeFull) {
            adapter.setEnableLoadMore(true);
            // The listener is attached every time load more is enabled, because initView never
            // attaches it.
            adapter.setOnLoadMoreListener(this, recyclerView);
        }
    }

    /*------------------|  2.部分加载状态切换End |---------------*/
    /*------------------|  3.完整结果状态切换 Start |---------------*/

    /**
     * 结束下拉刷新,还有更多数据时开启加载更多
     */
    public void finishRefresh(boolean pageSizeFull) {
        refreshView.setRefreshing(false);
        if (adapter != null && pageSizeFull) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, recyclerView);
        }
    }

    /**
     * 加载更多结束
     * 参数为是否还有下一页
     */
    public void finishLoadMore(boolean pageSizeFull) {
        // Undoes disableRefresh from loadMoreData, on success and on failure alike.
        refreshView.setEnabled(true);
        if (adapter != null) {
            adapter.loadMoreComplete();
            // false turns paging off for good until a refresh or reload succeeds with a full page.
            if (!pageSizeFull) {
                //没有更多数据,关闭自动加载下页数据
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
                //设置load more监听器
                adapter.setOnLoadMoreListener(this, recyclerView);
            }
        }
    }

    /*------------------|  3.完整结果状态切换 End |---------------*/
    /*------------------|  4.部分结果状态切换 Start |---------------*/

    /**
     * 显示内容状态
     */
    public void showContentState() {
        //应该隐藏的视图
        errorScrollRoot.setVisibility(View.GONE);
        emptyRootView.setVisibility(View.GONE);
        //此处应该设置networkErrorView消失
        networkErrorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        //应该显示的视图
        refreshView.setVisibility(View.VISIBLE);
        //背景资源大于0时才设置
        if (backgroundRes > 0) {
            // Applied only for a positive resource id; showEmptyState resets it to transparent.
            recyclerView.setBackgroundResource(backgroundRes);
        }
    }

    /**
     * 显示内容为空状态
     */
    public void showEmptyState() {
        //清空Adapter数据
        if (adapter != null) {
            // Stale rows are cleared. Unlike the error state, refreshView stays visible here,
            // alongside the empty panel.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        //应该显示的视图
        errorScrollRoot.setVisibility(View.VISIBLE);
        //此处应该设置networkErrorView消失
        networkErrorView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        emptyRootView.setVisibility(View.VISIBLE);
        //设置过背景时恢复为透明
        if (backgroundRes > 0) {
            recyclerView.setBackgroundResource(R.color.transparent);
        }
    }

    /**
     * 显示网络错误状态
     */
    public void showErrorState() {
        //清空Adapter数据
        if (adapter != null) {
            // The list is cleared and hidden, leaving only the retry panel, whose click runs
            // reloadData.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        //应该显示的视图
        errorScrollRoot.setVisibility(View.VISIBLE);
        emptyRootView.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * 请求地址为空时显示的默认状态
     */
    public void showDefaultState() {
        //关闭刷新状态栏中的转圈样式
        refreshView.setRefreshing(false);
        //应该隐藏的视图
        errorScrollRoot.setVisibility(View.GONE);
        emptyRootView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        //应该显示的视图
        refreshView.setVisibility(View.VISIBLE);
    }

    /*------------------|  4.部分结果状态切换 End |---------------*/
    /* ------------------| 界面状态切换方法 End |--------------------- */

    /**
     * 各种可配置参数,进行了简单的封装
     */
    public class RecyclerConfig {

        /**
         * The constructor sets adapter, url and modelClass. Every other field starts at 0, false
         * or null, except autoLoad and loginRequired, which start true. Because this is an inner
         * class, each instance needs an enclosing fragment instance.
         */
        private BaseQuickAdapter adapter;

        private String url;

        private Class modelClass;

        private boolean pullEnabled;

        private boolean scrollEnabled;

        private String emptyTip;

        private int loadType;

        private int decorationType;

        private int pageSize;

        private int layoutType;

        private int spanCount;

        private int backgroundRes;

        private boolean autoLoad = true;

        private boolean loginRequired = true;

        public RecyclerConfig(BaseQuickAdapter adapter, String url, Class modelClass) {
            this.adapter = adapter;
            this.url = url;
            this.modelClass = modelClass;
        }

        public void setPullEnabled(boolean pullEnabled) {
            this.pullEnabled = pullEnabled;
        }

        public void setScrollEnabled(boolean scrollEnabled) {
            this.scrollEnabled = scrollEnabled;
        }

        public void setLoadType(int refreshType) {
            this.loadType = refreshType;
        }

        public void setEmptyTip(String emptyTip) {
            this.emptyTip = emptyTip;
        }

        public void setPageSize(int pageSize) {
            // Zero or negative sizes become 10. Without this call, pageSize stays 0.
            this.pageSize = pageSize <= 0 ? 10 : pageSize;
        }

        public void setLayoutType(int layoutType, int spanCount) {
            // Examples: (999, 1) stores 999 with spanCount 2, (1010, 3) stores spanCount 3, (888,
            // n) leaves spanCount unchanged, and an unknown type such as 5 becomes 888.
            if (layoutType == 888) {
                this.layoutType = layoutType;
            } else if (layoutType == 999 || layoutType == 1010) {
                if (spanCount >= 2) {
                    this.spanCount = spanCount;
                } else {
                    this.spanCount = 2;
                }
                this.layoutType = layoutType;
            } else {
                this.layoutType = 888;
            }
        }

        public void setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
        }

        public BaseQuickAdapter getAdapter() {
            return adapter;
        }

        public String getUrl() {
            return url;
        }

        public Class getModelClass() {
            return modelClass;
        }

        public boolean isPullEnabled() {
            return pullEnabled;
        }

        public boolean isScrollEnabled() {
            return scrollEnabled;
        }

        public int getLoadType() {
            return loadType;
        }

        public String getEmptyTip() {
            return emptyTip;
        }

        public int getDecorationType() {
            return decorationType;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getLayoutType() {
            return layoutType;
        }

        public int getSpanCount() {
            // Clamps to at least 2, so a spanCount that was never set (0) is reported as 2.
            return spanCount >= 2 ? spanCount : 2;
        }

        public int getBackgroundRes() {
            return backgroundRes;
        }

        public boolean isAutoLoad() {
            return autoLoad;
        }

        public void setAutoLoad(boolean autoLoad) {
            this.autoLoad = autoLoad;
        }

        public boolean isLoginRequired() {
            return loginRequired;
        }

        public void setLoginRequired(boolean loginRequired) {
            this.loginRequired = loginRequired;
        }
    }
}
