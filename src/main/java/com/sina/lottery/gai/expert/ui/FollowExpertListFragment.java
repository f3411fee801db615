/*
 * Shows a paged list of followed experts, driven by an ExpertSubscribeListBiz presenter that calls
 * back the ExpertListView methods here. Those callbacks fill the shared expertList and switch
 * between the loading, content, empty and error views. The first page loads lazily, once, after
 * the activity exists and the fragment is visible to the user. Broadcasts registered in onCreate
 * can trigger a presenter refresh or a scroll-to-top refresh. onResume refreshes when the
 * notification and push state differs from the one captured at creation.
 */
package com.sina.lottery.gai.expert.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.sina.lottery.base.pull2refresh.PullToRefreshView;
import com.sina.lottery.base.utils.DensityUtils;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.common.bitmap.NetworkState;
import com.sina.lottery.common.bitmap.ExpertPushSwitch;
import com.sina.lottery.common.entity.ItemExpertEntity;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.common.ui.DualActionCallback;
import com.sina.lottery.common.ui.ActionCallback;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.expert.view.ExpertListView;
import com.sina.lottery.gai.expert.adapter.ExpertListWithFollowAndNotifyAdapter;
import com.sina.lottery.gai.expert.handle.ExpertSubscribeListBiz;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class FollowExpertListFragment extends BaseFragment implements ExpertListView, View.OnClickListener, OnLoadMoreListener, PullToRefreshView.OnRefreshListener {
    /**
     * Set in onActivityCreated. lazyLoad needs it because the presenter exists only after
     * onCreateView has run initViews.
     */
    private boolean isActivityCreated = false;
    /**
     * Stays true until lazyLoad fires. While it is true, the login broadcast does not refresh, so
     * nothing is fetched before the first load.
     */
    private boolean firstLoad = true;
    /**
     * Inflated in onCreateView and used as the adapter header by showRefreshedExperts. footerView
     * is used as the header by the append and search paths.
     */
    private View headerView;
    private View footerView;
    private ExpertListWithFollowAndNotifyAdapter adapter;
    private ExpertSubscribeListBiz presenter;
    private FrameLayout errorView;
    private FrameLayout emptyView;
    private RecyclerView recyclerView;
    private PullToRefreshView refreshView;
    private DotLoadingView loadingView;
    private TextView emptyText;
    /**
     * The adapter is given this same instance, so callbacks change it in place and then notify.
     * Reassigning the field would detach it from the adapter.
     */
    private List<ItemExpertEntity> expertList = new ArrayList<>();
    private Context context;
    /**
     * Set true only by showRefreshedExperts, and every show* method except showLoading resets it.
     * It decides whether refreshIfHasData reloads.
     */
    private boolean hasData = false;
    private int selectedPosition = 0;

    /**
     * Assigned only in onCreate, so onResume always compares against the state at creation.
     */
    private boolean wasLoggedIn = false;

    /**
     * The refresh-page action is handled only while this fragment is not hidden and its
     * user-visible hint is set, so only the tab on screen scrolls and refreshes.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("login_status_changed")) {
                if (!firstLoad) {
                    if (presenter != null) {
                        presenter.refreshPage();
                    }
                }
            } else if (intent.getAction().equals("com.sina.lottery.gai_expert_refresh_current_page") && !isHidden() && getUserVisibleHint()) {
                scrollToTopAndRefresh();
            }
        }
    };

    /**
     * Called through the adapter's first action. It reloads the first page only if the last
     * response went through showRefreshedExperts with data.
     */
    private void refreshIfHasData() {
        if (hasData) {
            presenter.loadFirstPage();
        }
    }

    private boolean isLoggedIn() {
        // True only when system notifications are enabled for the app and the expert push switch
        // is on.
        return NetworkState.instance.areNotificationsEnabled(getContext()) && ExpertPushSwitch.instance.isExpertPushEnabled();
    }

    /**
     * The flag stored here is read back in onCreateView. It picks the tab id and, later, the
     * detail screen an item opens.
     */
    public static FollowExpertListFragment newInstance(boolean isDigital) {
        FollowExpertListFragment fragment = new FollowExpertListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_DIGITAL", isDigital);
        fragment.setArguments(bundle);
        if (isDigital) {
            fragment.setTabId("follow_expert_digital");
        } else {
            fragment.setTabId("follow_expert_sport");
        }
        return fragment;
    }

    @Override
    public void hideRefreshing() {
        if (!refreshView.getRefreshing()) {
            refreshView.setRefreshing(true);
        }
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
    }

    @Override
    public void hideLoadingMore() {
        refreshView.setEnabled(true);
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void showRefreshedExperts(List<ItemExpertEntity> data) {
        refreshView.setRefreshing(false);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        hasData = true;
        if (data != null) {
            if (data.size() > 0) {
                expertList.clear();
                expertList.addAll(data);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    adapter.removeAllHeaderView();
                    adapter.addHeaderView(headerView);
                }

            } else {
                showEmpty();
            }
        }
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }

    }

    @Override
    public void appendExperts(List<ItemExpertEntity> data, boolean hasMore) {
        adapter.setFollowVisible(false);
        if (adapter != null) {
            adapter.removeAllHeaderView();
        }
        if (data != null) {
            if (data.size() > 0) {
                expertList.clear();
                expertList.addAll(data);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    adapter.removeAllHeaderView();
                    adapter.addHeaderView(footerView);
                }
                showContent();
            } else {
                showEmpty();
            }
            if (adapter != null && hasMore) {
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().setOnLoadMoreListener(this);
            }
        } else {
            showError();
        }
    }

    @Override
    public void showExperts(List<ItemExpertEntity> data, boolean hasMore) {
        adapter.setFollowVisible(false);
        if (data != null && data.size() > 0) {
            hasData = false;
            expertList.addAll(data);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }
        refreshView.setEnabled(true);
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreComplete();
            if (!hasMore) {
                adapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showSearchResults(List<ItemExpertEntity> data, boolean hasMore) {
        adapter.setFollowVisible(false);
        if (data != null) {
            hasData = false;
            if (data.size() > 0) {
                expertList.clear();
                expertList.addAll(data);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    adapter.removeAllHeaderView();
                    adapter.addHeaderView(footerView);
                }

            } else {
                showEmpty();
            }
        }
        refreshView.setRefreshing(false);
        if (adapter != null && hasMore) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        }
    }

    public void lazyLoad() {
        // Called from both onActivityCreated and setUserVisibleHint because either may happen
        // last. firstLoad is cleared before the presenter check, so only one attempt is ever made.
        if (isActivityCreated && getUserVisibleHint() && firstLoad) {
            firstLoad = false;
            if (presenter != null) {
                presenter.loadFirstPage();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        lazyLoad();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.error_view) {
            presenter.loadFirstPage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before the receiver is registered. The receiver lives from onCreate to
        // onDestroy, so it outlives any one view.
        wasLoggedIn = isLoggedIn();
        BroadcastUtil.getRegisterBuilder()
                .addAction("login_status_changed")
                .addAction("com.sina.lottery.gai_expert_follow")
                .addAction("com.sina.lottery.gai_expert_refresh_current_page")
                .setReceiver(loginReceiver)
                .register();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_expert_follow, null);
        headerView = inflater.inflate(R.layout.follow_expert_header, null);
        // Arguments exist only if the fragment was built through newInstance. Without them this
        // call fails.
        initViews(v, getArguments().getBoolean("KEY_IS_DIGITAL"));
        return v;
    }

    @Override
    public void onDestroy() {
        // Unregisters and cancels before super so no callback reaches a destroyed fragment.
        BroadcastUtil.unregisterBroadcast(loginReceiver);
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        if (presenter != null) {
            presenter.loadNextPage();
        }
    }

    @Override
    public void onLoadingMore() {
        refreshView.setEnabled(false);
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.refreshPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is set by initViews during onCreateView, which runs before onResume.
        if (isLoggedIn() != wasLoggedIn) {
            presenter.refreshPage();
        }
    }

    @Override
    public void showHotExperts(List<ItemExpertEntity> data) {
        adapter.setFollowVisible(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before any view exists. lazyLoad's isActivityCreated guard covers
        // that case.
        if (getUserVisibleHint()) {
            lazyLoad();

        }
    }

    @Override
    public void showContent() {
        refreshView.setRefreshing(false);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        hasData = false;
    }

    @Override
    public void showEmpty() {
        refreshView.setRefreshing(false);
        errorView.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        hasData = false;
    }

    @Override
    public void showError() {
        refreshView.setRefreshing(false);
        emptyView.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        hasData = false;
    }

    @Override
    public void showLoading() {
        refreshView.setRefreshing(false);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        // INVISIBLE rather than GONE, so the list keeps its layout space while the dots animate.
        refreshView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
    }

    /**
     * Shows the spinner at once, then asks the presenter to refresh 500 ms later. The local final
     * copy is what the Runnable captures.
     */
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        final PullToRefreshView refreshView = this.refreshView;
        if (refreshView != null) {
            refreshView.setRefreshing(true);
            refreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (presenter != null) {
                        presenter.refreshPage();
                    }
                }
            }, 500L);
        }

    }

    public void initViews(View view, final boolean isDigital) {
        emptyView = view.findViewById(R.id.empty_view);
        emptyText = view.findViewById(R.id.empty_text);
        emptyText.setText(R.string.no_follow_expert_tip);
        errorView = view.findViewById(R.id.error_view);
        errorView.setOnClickListener(this);
        loadingView = view.findViewById(R.id.loading_view);
        refreshView = view.findViewById(R.id.pull_to_refresh_view);
        refreshView.setOnRefreshListener(this);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        context.getResources().getDimension(R.dimen.x10);
        // Top padding of 10 design pixels, converted for the current screen.
        recyclerView.setPadding(0,
                ScreenUtils.designPxToPx(context, 10), 0, 0);
        // A full-width bar 10 design pixels tall in the divider colour, used as a header by the
        // append and search paths.
        footerView = new View(getActivity());
        footerView.setBackgroundColor(getActivity().getResources().getColor(R.color.common_horizontal_derver));
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                ScreenUtils.designPxToPx(getActivity(), 10));
        footerView.setLayoutParams(lp);
        // The presenter is created here, so any callback arriving before onCreateView finds it
        // null. That is why most callers check it.
        presenter = new ExpertSubscribeListBiz(context, this, isDigital);
        // First action reloads only if data was shown, second action always reloads the first
        // page, and the single ActionCallback runs a presenter refresh.
        adapter = new ExpertListWithFollowAndNotifyAdapter(isDigital, expertList, new DualActionCallback() {
            @Override
            public void onFirstAction() {
                refreshIfHasData();
            }

            @Override
            public void onSecondAction() {
                presenter.loadFirstPage();
            }
        }, new ActionCallback() {
            @Override
            public void onAction() {
                presenter.refreshPage();
            }
        });
        // Stays off until a response reports hasMore.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Skips positions beyond the list and null entries. isDigital then chooses between
                // the lotto and the regular expert detail screen.
                if (position < expertList.size() && expertList.get(position) != null) {
                    selectedPosition = position;
                    if (isDigital) {
                        IntentUtil.toLottoExpertDetail(context, expertList.get(position).getExpertId(), expertList.get(position).getName(), "qiutong_follow_exp");
                    } else {
                        IntentUtil.toExpertDetail(context, expertList.get(position).getExpertId(), expertList.get(position).getName(), "qiutong_follow_exp");
                    }
                }
            }
        });

    }

}
