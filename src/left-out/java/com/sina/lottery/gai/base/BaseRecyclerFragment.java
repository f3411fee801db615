/*
 * Abstract base for list fragments that inflates one shared layout and switches it between four
 * states: a progress view, a pull-to-refresh RecyclerView, an empty panel and a network-error
 * panel. loadData issues a request only after onActivityCreated has run, while the fragment is
 * user-visible and while pendingLoad is still true, so it loads at most once unless pendingLoad is
 * set again. requestData tags each GET with a task id (1 initial load, 2 pull refresh, 3 load
 * more). success and mistake route that id to the matching state change. Subclasses turn each
 * response into a state code through getResultCode, and updateStateForResult maps that code to
 * content, empty or error.
 */
package com.sina.lottery.gai.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velnolio.adapter.recyclerview.BaseQuickAdapter;
import com.velnolio.json.ParseObj;
import com.velnolio.pull2refresh.PullToRefreshView;
import com.velnolio.requestdata.RequestMethod;
import com.sina.caitong.widget.footloadinglistview.ProgressImageView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.announcement.AnnouncementManager;
import com.sina.lottery.gai.personal.widget.DividerItemDecoration;
import com.sina.lottery.gai.utils.ParametersUtil;

public abstract class BaseRecyclerFragment extends BaseFragment implements View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, PullToRefreshView.OnRefreshListener {

    //父类中需要使用的上下文
    public Context context;
    /**
     * Kept across onCreateView calls so the same inflated hierarchy is returned when the view is
     * recreated.
     */
    private View rootView;
    private NestedScrollView errorScrollRoot;
    private FrameLayout networkErrorView;
    private FrameLayout emptyRootView;
    private TextView emptyText;
    private ProgressImageView progressView;
    public PullToRefreshView refreshView;
    public RecyclerView recyclerView;
    //请求URL
    public String requestUrl;
    //空数据提示信息
    public String emptyTip;
    //是否支持翻页,默认不支持
    public boolean pagingEnabled = false;
    //当前页码，默认为第一页
    public int page = 1;
    //刷新模式，777时先显示刷新动画再请求
    public int refreshMode = 666;
    //是否添加分割线
    public boolean showDivider = true;
    //onActivityCreated是否已经执行
    public boolean activityCreated = false;
    //是否需要加载数据
    public boolean pendingLoad = true;
    //控件是否已经初始化完毕，用以在请求任务执行完毕后避免控件为空的异常
    private boolean viewInitialized = false;
    //数据适配器
    public BaseQuickAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for building request headers and the layout manager; it stays null until the
        // fragment is attached.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and initialised only once; later calls reuse rootView, which
        // onDestroyView has already detached from its old parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base_recycler, null);
            initView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before loadData runs, because loadData returns early while this flag is
        // false.
        activityCreated = true;
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before or after onActivityCreated, so both paths call
        // loadData and its guards decide which call actually loads.
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached view lets it be attached to a new container the next time
        // onCreateView returns it.
        if (rootView != null && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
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
        // emptyTip is read only here, so a subclass must set it before onCreateView; an empty or
        // null tip falls back to the default string resource.
        emptyText.setText(TextUtils.isEmpty(emptyTip) ? getResources().getString(R.string.no_data_default_tip) : emptyTip);
        networkErrorView = v.findViewById(R.id.fl_network_error);
        networkErrorView.setOnClickListener(this);
        progressView = v.findViewById(R.id.recycler_progress);
        refreshView = v.findViewById(R.id.pull2refresh_container);
        refreshView.setOnRefreshListener(this);
        refreshView.setNestedScrollingEnabled(true);
        recyclerView = v.findViewById(R.id.base_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // showDivider is also read only once, at view creation.
        if (showDivider) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        }
        // adapter must be assigned before onCreateView; otherwise this method neither attaches it
        // nor registers the load-more listener.
        if (adapter != null) {
            adapter.setOnLoadMoreListener(this, recyclerView);
            recyclerView.setAdapter(adapter);
        }
        // The state-switching methods do nothing until this flag is set, so a response that
        // arrives before the views exist is ignored.
        viewInitialized = true;
    }

    /**
     * 构建请求参数，支持翻页时拼接页码
     */
    public String buildUrl(String url) {
        // Example with page 3: "a?x=1&page=2" is cut at "&page" to "a?x=1" and becomes
        // "a?x=1&page=3". Everything after the first "&page" is dropped, and the suffix always
        // starts with '&'.
        if (pagingEnabled) {
            if (url.contains("&page=")) {
                url = url.split("&page")[0];
            }
            url = url + "&page=" + page;
        }
        return url;
    }

    /**
     * 初次加载及下拉刷新中异步请求数据
     */
    public void requestData(int taskId, String url) {
        //如果URL为空或者null，直接返回
        if (TextUtils.isEmpty(url)) {
            // An empty URL returns without touching any view state, so no progress view is shown.
            return;
        }
        //初次加载或下拉刷新时，将page置为1
        switch (taskId) {
            // Task 1 resets to the first page and shows the full-screen progress view. Task 2 only
            // resets the page because the pull-to-refresh indicator is already visible. Task 3 and
            // other ids keep the current page.
            case 1:
                page = 1;
                showLoadingState();
                break;
            case 2:
                page = 1;
                break;
            default:
                break;
        }
        url = buildUrl(url);
        // Logs the final URL at error level on every request.
        Log.e("request", url);
        // Headers are rebuilt from context on each call, and the task id comes back unchanged to
        // success or mistake.
        getNewTaskBuilder()
                .setUrl(url)
                .setMethod(RequestMethod.HttpMethod.GET)
                .setTaskId(taskId)
                .setHeaders(ParametersUtil.buildHeader(context))
                .build()
                .execute();
    }

    /**
     * 加载数据
     */
    public void loadData() {
        //如果Activity未创建完成、当前页面不可见或无需加载，直接返回
        if (!activityCreated || !getUserVisibleHint() || !pendingLoad) {
            return;
        }
        //否则就是初次显示页面，此时需要加载数据
        pendingLoad = false;
        // In mode 777 the refresh indicator is shown first. The request goes out 500 ms later as
        // task 2, so its result is handled like a pull refresh, including stopRefresh.
        if (refreshMode == 777) {
            //先显示刷新动画
            refreshView.setRefreshing(true);
            refreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //延迟半秒钟后请求
                    requestData(2, requestUrl);
                }
            }, 500);
        } else {
            //其他模式直接请求
            requestData(1, requestUrl);
        }
    }

    /**
     * 获取结果码
     * 各个子类根据返回数据不同而做出不同的处理方式
     */
    public abstract int getResultCode(int taskID, String json);

    /**
     * 根据resultCode进行状态切换(仅处理正常情况)
     */
    public void updateStateForResult(int taskID, String json) {
        // The subclass decides the code once per response. Codes 222 and 444 both mean empty, and
        // any unlisted code leaves the current state unchanged.
        int stateCode = getResultCode(taskID, json);
        switch (taskID) {
            case 1:
                switch (stateCode) {
                    case 111:
                        showContentState();
                        break;
                    case 222:
                    case 444:
                        showEmptyState();
                        break;
                    case 333:
                        showNetworkErrorState();
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                // The refresh spinner is stopped before the state changes, whatever code came
                // back.
                stopRefresh();
                switch (stateCode) {
                    case 111:
                        showContentState();
                        break;
                    case 222:
                    case 444:
                        showEmptyState();
                        break;
                    case 333:
                        showNetworkErrorState();
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                // For load more, pull refresh is re-enabled and the load-more footer is ended.
                // Only code 444 replaces the list with the empty panel; any other code keeps the
                // rows already shown.
                enableRefresh();
                if (adapter != null) {
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
                if (stateCode == 444) {
                    showEmptyState();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void success(int taskID, String json) {
        super.success(taskID, json);
        // A status code of 1111 triggers an announcement check before the normal state handling. A
        // null json or a null parsed status skips the check.
        if (null != json && null != ParseObj.getStatus(json)) {
            if (ParseObj.getStatus(json).getCode() == 1111 && context != null) {
                AnnouncementManager.getInstance().checkAnnouncement(context, true);
            }
        }
        updateStateForResult(taskID, json);
    }

    @Override
    public void mistake(int taskID, RequestMethod.Callback.RequestError e, String exception) {
        super.mistake(taskID, e, exception);
        switch (taskID) {
            //初次加载请求出错，显示网络错误状态
            case 1:
                showNetworkErrorState();
                break;
            //下拉刷新出错，停止刷新，更新加载状态，开启滑动翻页
            case 2:
                stopRefresh();
                // Load more is re-enabled after a failed refresh only when paging is on.
                if (adapter != null && pagingEnabled) {
                    adapter.setEnableLoadMore(true);
                }
                showNetworkErrorState();
                break;
            //滚动翻页出错，恢复下拉刷新并结束本次翻页
            case 3:
                // The refresh state is restored so the user can pull again. The footer is ended,
                // but the list keeps its current rows.
                enableRefresh();
                if (adapter != null) {
                    adapter.loadMoreComplete();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 自动加载界面，如应用启动第一次进入某个模块，或者切换分类时
     */
    public void showLoadingState() {
        //应该隐藏的视图
        if (viewInitialized) {
            errorScrollRoot.setVisibility(View.GONE);
            emptyRootView.setVisibility(View.GONE);

            //此处应该设置networkErrorView消失
            networkErrorView.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, keeps the list's layout space while the progress view is
            // shown.
            refreshView.setVisibility(View.INVISIBLE);
            //应该显示的视图
            progressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示内容状态
     */
    public void showContentState() {
        //应该隐藏的视图
        if (viewInitialized) {
            errorScrollRoot.setVisibility(View.GONE);
            emptyRootView.setVisibility(View.GONE);
            //此处应该设置networkErrorView消失
            networkErrorView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            //应该显示的视图
            refreshView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示内容为空状态
     */
    public void showEmptyState() {
        if (viewInitialized) {
            // The empty and network-error panels both sit inside errorScrollRoot, so each of those
            // states shows the container plus exactly one of the two children.
            errorScrollRoot.setVisibility(View.VISIBLE);
            networkErrorView.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            //应该显示的视图
            emptyRootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示网络错误/未知错误状态
     */
    public void showNetworkErrorState() {
        if (viewInitialized) {
            errorScrollRoot.setVisibility(View.VISIBLE);
            emptyRootView.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            //应该显示的视图
            networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 重新加载数据
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_network_error:
                // Retrying runs as an initial load: it resets page to 1, shows the progress view
                // and bypasses the pendingLoad guard.
                requestData(1, requestUrl);
                break;
            default:
                break;
        }
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        // refreshView is null until initView has run, hence the check.
        if (refreshView != null) {
            refreshView.setRefreshing(false);
        }
    }

    /**
     * 激活刷新
     */
    public void enableRefresh() {
        if (refreshView != null) {
            refreshView.setEnabled(true);
        }
    }


}
