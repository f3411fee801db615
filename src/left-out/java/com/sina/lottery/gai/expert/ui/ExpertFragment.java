/*
 * Shows the expert-prediction page: a collapsible header of navigation, ranking and recommendation
 * sections, a horizontal strip of sport tabs, and a pull-to-refresh list of expert documents. An
 * ExpertDocHandler loads the data and calls back through the ExpertContract.View2 methods, which
 * rewrite the shared docs and tabs lists behind the two adapters. The app bar's offset drives the
 * flow. Reloads and tab switches are queued in scrollToTopPending and pendingTabPosition, and run
 * only once the bar is fully expanded or fully collapsed. The view tree is built once and reused
 * when the view is recreated, and the refresh receiver lives from the first onCreateView until
 * onDestroy.
 */
package com.sina.lottery.gai.expert.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnolio.analytics.Analytics;
import com.velnolio.adapter.recyclerview.BaseQuickAdapter;
import com.velnolio.pull2refresh.PullToRefreshView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.base.BaseFragment;
import com.sina.lottery.gai.expert.contract.ExpertContract;
import com.sina.lottery.gai.expert.adapter.ExpertDocAdapter;
import com.sina.lottery.gai.expert.adapter.ExpertTabAdapter;
import com.sina.lottery.gai.expert.entity.ExpertHeaderEntity;
import com.sina.lottery.gai.expert.entity.ExpertListTabEntity;
import com.sina.lottery.gai.expert.entity.ItemExpertDocEntity;
import com.sina.lottery.gai.expert.handle.ExpertHeaderHandler;
import com.sina.lottery.gai.expert.handle.ExpertDocHandler;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.news.entity.NewsOpenEntity;
import com.sina.lottery.gai.utils.frame.BroadcastUtil;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专家推荐（预测页）
 */

public class ExpertFragment extends BaseFragment implements View.OnClickListener, ExpertContract.View2 {
    /**
     * Inflated only on the first onCreateView and kept for the fragment's life; later calls return
     * the same tree, which onDestroyView detaches from its old parent.
     */
    private View rootView;

    private View progressView;
    private RecyclerView docList;
    private PullToRefreshView refreshView;
    private AppBarLayout appBar;
    private LinearLayout headerContainer;
    private LinearLayout tabContainer;
    private RecyclerView tabList;
    private ExpertTabAdapter tabAdapter;
    private LinearLayoutManager tabLayoutManager;
    private LinearLayoutManager docLayoutManager;
    private ExpertDocAdapter docAdapter;
    private View footerView;

    /**
     * Backing list shared with docAdapter; callbacks change it in place and then notify the
     * adapter, so it must not be reassigned.
     */
    private List<ItemExpertDocEntity> docs = new ArrayList<>();
    /**
     * Backing list shared with tabAdapter; its indexes are the positions used by selectTab and
     * pendingTabPosition.
     */
    private List<ExpertListTabEntity> tabs = new ArrayList<>();

    private ExpertHeaderHandler headerHandler;
    private ExpertDocHandler docHandler;
    /**
     * Tab index clicked while the app bar was still collapsing; -1 means none is queued. The
     * offset listener applies it once the bar is fully collapsed.
     */
    private int pendingTabPosition = -1;
    /**
     * Set by scrollToTopAndExpand and consumed by the offset listener at offset 0, which reloads
     * all data once and clears it.
     */
    private boolean scrollToTopPending = false;
    private String gameType;//当前选中的体育类型
    private String tabTitle; // tab栏标题
    private View emptyView;
    private View networkErrorContent;
    private TextView emptyText;
    private View networkErrorLayout;

    public ExpertFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This guard makes all setup, including receiver registration and the first load, run only
        // once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_expert, null);
            progressView = rootView.findViewById(R.id.progress);
            docList = (RecyclerView) rootView.findViewById(R.id.doc_list_container);
            refreshView = (PullToRefreshView) rootView.findViewById(R.id.expert_fragment_container);
            appBar = (AppBarLayout) rootView.findViewById(R.id.appbar_expert);
            headerContainer = (LinearLayout) rootView.findViewById(R.id.expert_home_header);
            tabContainer = (LinearLayout) rootView.findViewById(R.id.tab_container);
            footerView = inflater.inflate(R.layout.footer_expert_homepage, null);
            emptyView = inflater.inflate(R.layout.empty_view, null);
            emptyText = (TextView) emptyView.findViewById(R.id.empty_text);
            emptyView.findViewById(R.id.empty_root_view).setVisibility(View.VISIBLE);
            networkErrorContent = inflater.inflate(R.layout.network_error_content, null);
            networkErrorLayout = networkErrorContent.findViewById(R.id.fl_network_error);
            networkErrorLayout.setVisibility(View.VISIBLE);
            networkErrorLayout.setOnClickListener(this);
            // The progress view stays up until a callback such as showContent, showEmpty or
            // showNetworkError hides it.
            showLoading();
            initListeners();
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * The reload does not start here. It starts in the offset listener when the app bar reports
     * offset 0, so the refresh happens with the header fully shown.
     */
    private void scrollToTopAndExpand() {
        appBar.setExpanded(true);
        docList.scrollToPosition(0);
        scrollToTopPending = true;
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.sina.lottery.gai_expert_refresh_current_page".equals(intent.getAction())) {
                // Only a visible page with no pull refresh already running reacts, so a hidden
                // instance or an in-flight refresh is left alone.
                if (!isHidden() && getUserVisibleHint()) {
                    // 如果正在刷新，则不再刷新
                    if (refreshView.getRefreshing()) {
                        return;
                    }
                    // 预测页面可见的时候重置scroll位置并更新数据
                    scrollToTopAndExpand();
                }
            }
        }
    };

    /**
     * 注册监听器并开始加载数据
     */
    private void initListeners() {
        BroadcastUtil.getRegisterBuilder().addAction("com.sina.lottery.gai_expert_refresh_current_page")
                .setReceiver(refreshReceiver).builder();

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Offset 0 means the bar is fully expanded. Pull-to-refresh is enabled only in
                // that state, so a pull while the header is partly collapsed moves the bar instead
                // of starting a refresh.
                if (i == 0) {
                    if (!refreshView.isEnabled()) {
                        refreshView.setEnabled(true);
                    }
                    if (scrollToTopPending) {
                        if (docHandler != null) {
                            docHandler.loadData();
                        }
                        showProgress2();
                        scrollToTopPending = false;
                    }
                } else {
                    if (refreshView.isEnabled()) {
                        refreshView.setEnabled(false);
                    }
                }

                // Offsets are negative while collapsing, so abs(i) equal to the total scroll range
                // means fully collapsed; e.g. a range of 400 and i = -400 applies the queued tab.
                if (Math.abs(i) == appBarLayout.getTotalScrollRange()) {
                    if (pendingTabPosition != -1) {
                        selectTab(pendingTabPosition);
                        pendingTabPosition = -1;
                    }
                }
            }
        });

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        final AppBarLayout.Behavior barBehavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        // The app bar can be dragged only while the first list row is fully visible, so the header
        // cannot be pulled open over a list that is scrolled down.
        barBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return docLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
            }
        });

        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.toExpertTotalDocList(getActivity(), gameType);
                if (getActivity() != null) {
                    // 累计推荐更多
                    Analytics.onEvent(getActivity(), "expert_upcoming_more_click");
                }
            }
        });

        refreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (docHandler != null) {
                    docHandler.loadData();
                }
            }
        });

        // With no activity or header container, no header handler is created, and onHeaderLoaded
        // then only clears the header.
        if (getActivity() != null) {
            if (headerContainer != null) {
                headerHandler = new ExpertHeaderHandler(getActivity(), headerContainer);
            }
        }

        // The adapters and layout managers must exist before docHandler starts loading, because
        // its callbacks write through them.
        initTabs();
        initDocList();

        docHandler = new ExpertDocHandler(getActivity(), this);
        docHandler.loadData();
    }


    /**
     * 初始化顶部导航
     */
    private void initTabs() {
        tabList = (RecyclerView) tabContainer.findViewById(R.id.expert_page_tab);
        tabAdapter = new ExpertTabAdapter(tabs);
        tabList.setAdapter(tabAdapter);
        tabList.setFocusable(false);
        tabLayoutManager = new LinearLayoutManager(getContext());
        tabLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabList.setLayoutManager(tabLayoutManager);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is deferred: the bar is collapsed first, and pendingTabPosition is
                // applied from the offset listener when the collapse completes.
                appBar.setExpanded(false);
                pendingTabPosition = position;
                // Scrolls the strip so a neighbour of the clicked tab is visible. Example: with
                // tabs 2 to 5 fully visible, clicking 2 scrolls to 1, and clicking 5 scrolls to 6
                // if it exists; clicking tab 0 scrolls to 0 itself.
                if (position <= tabLayoutManager.findFirstCompletelyVisibleItemPosition()) {
                    final int toPosition = position - 1;
                    if (toPosition >= 0) {
                        tabLayoutManager.scrollToPosition(toPosition);
                    } else {
                        tabLayoutManager.scrollToPosition(position);
                    }
                } else if (position >= tabLayoutManager.findLastCompletelyVisibleItemPosition()) {
                    final int toPosition = position + 1;
                    if (toPosition < tabAdapter.getItemCount()) {
                        tabLayoutManager.scrollToPosition(toPosition);
                    }
                }
            }
        });
    }

    /**
     * 初始化推荐列表
     */
    private void initDocList() {
        docAdapter = new ExpertDocAdapter(R.layout.item_expert_doc_list, docs);
        docAdapter.setDocSource("total_expert_docs");
        docLayoutManager = new LinearLayoutManager(getContext());
        docLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        docList.setLayoutManager(docLayoutManager);
        docList.setAdapter(docAdapter);

    }

    /**
     * 根据position选定tab
     */
    private void selectTab(int position) {
        // Marks exactly the given tab selected and makes it current: gameType feeds the footer's
        // full-list link and tabTitle the empty message.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
            tabAdapter.notifyDataSetChanged();
        }
        gameType = tabs.get(position).getGameType();
        tabTitle = tabs.get(position).getTitle();
        if (docHandler != null) {
            docHandler.loadDocs(tabs.get(position).getGameType());
        }
        // The analytics event carries the chosen game type under game_type.
        HashMap<String, String> options = new HashMap<>();
        options.put("game_type", tabs.get(position).getGameType());
        if (getActivity() != null) {
            // 推荐预测 页面 分类 点击
            Analytics.onEventWithParams(getActivity(), "expert_upcoming_tab_click", options);
        }
    }

    /**
     * Ends both the initial loading state and any pull refresh in progress.
     */
    public void showContent() {
        progressView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        if (refreshView.getRefreshing()) {
            refreshView.setRefreshing(false);
        }
    }

    public void showLoading() {
        refreshView.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Empties the list and shows the empty view as the only header, with no footer. The message
     * names the current tab when tabTitle is set; otherwise emptyText keeps its layout text.
     */
    @Override
    public void showEmpty() {
        progressView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        if (refreshView.getRefreshing()) {
            refreshView.setRefreshing(false);
        }
        docs.clear();
        docAdapter.notifyDataSetChanged();
        docAdapter.removeAllHeaderView();
        docAdapter.removeAllFooterView();
        docAdapter.addHeaderView(emptyView);
        if (!TextUtils.isEmpty(tabTitle)) {
            emptyText.setText(String.format(getContext().getResources().getString(R.string.expert_doc_list_empty_remind), tabTitle));
        }
        docAdapter.notifyDataSetChanged();
    }

    /**
     * Like showEmpty, but the only header becomes the tappable error view that onClick handles.
     */
    @Override
    public void showNetworkError() {
        progressView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        if (refreshView.getRefreshing()) {
            refreshView.setRefreshing(false);
        }
        docs.clear();
        docAdapter.notifyDataSetChanged();
        docAdapter.removeAllFooterView();
        addNetworkErrorHeader();
    }

    private void addNetworkErrorHeader() {
        docAdapter.removeAllHeaderView();
        docAdapter.addHeaderView(networkErrorContent);
        docAdapter.notifyDataSetChanged();
    }

    /**
     * Only a MainActivity host shows this progress; any other host gets no indicator.
     */
    @Override
    public void showProgress2() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showProgress("");
        }
    }

    @Override
    public void hideProgress2() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideProgress();
        }
    }

    /**
     * Expects at least one tab. The first incoming tab is marked selected and becomes the current
     * gameType and tabTitle before the list is copied into the shared tabs list.
     */
    @Override
    public void onTabsLoaded(List<ExpertListTabEntity> tabs) {
        tabContainer.setVisibility(View.VISIBLE);
        this.tabs.clear();
        tabs.get(0).setSelected(true);
        gameType = tabs.get(0).getGameType();
        tabTitle = tabs.get(0).getTitle();
        this.tabs.addAll(tabs);
        tabAdapter.notifyDataSetChanged();
        tabLayoutManager.scrollToPosition(0);
    }

    /**
     * With no tabs, the strip is hidden and the page falls back to the network error state. A tap
     * on that state then calls loadTabs if the header has content.
     */
    @Override
    public void onTabsEmpty() {
        tabs.clear();
        tabAdapter.notifyDataSetChanged();
        tabContainer.setVisibility(View.GONE);
        showNetworkError();
    }

    /**
     * Replacing docs also drops any empty or error header left by showEmpty or showNetworkError.
     */
    @Override
    public void onDocsLoaded(List<ItemExpertDocEntity> newDocs) {
        docs.clear();
        docs.addAll(newDocs);
        // 加载新数据时清空 header
        docAdapter.removeAllHeaderView();
        docAdapter.notifyDataSetChanged();
        if (docLayoutManager != null) {
            docLayoutManager.scrollToPosition(0);
        }
        docAdapter.removeAllFooterView();
        // The link to the full list appears only for nine or more docs: 9 docs add the footer, 8
        // show none.
        if (docs.size() >= 9) {
            docAdapter.addFooterView(footerView);
            docAdapter.notifyDataSetChanged();
        }
        showContent();
    }

    /**
     * positions decides which header sections appear and in what order. Unknown keys are skipped,
     * and an empty key stops the remaining entries. Null or empty positions fall back to nav,
     * ranking, recommend.
     */
    @Override
    public void onHeaderLoaded(List<String> positions, List<NewsOpenEntity> nav, ExpertHeaderEntity.RankingBean rankingBean, ExpertHeaderEntity.HomeExpertListBean recommendBean) {
        if (headerContainer == null) {
            return;
        }
        // The container is cleared before the handler check, so stale sections are removed even
        // when nothing can be rebuilt.
        headerContainer.removeAllViews();
        if (headerHandler == null) {
            return;
        }
        if (positions != null && positions.size() > 0) {
            for (String position : positions) {
                if (TextUtils.isEmpty(position)) {
                    return;
                }
                switch (position) {
                    case "nav":
                        headerHandler.addNavView(nav);
                        break;
                    case "ranking":
                        headerHandler.addRankingView(rankingBean);
                        break;
                    case "recommend":
                        headerHandler.addRecommendView(recommendBean);
                        break;
                }
            }
        } else {
            headerHandler.addNavView(nav);
            headerHandler.addRankingView(rankingBean);
            headerHandler.addRecommendView(recommendBean);
        }
    }

    /**
     * The retry depends on what is missing. An empty header triggers a full reload through
     * scrollToTopAndExpand, missing tabs reload the tabs, and otherwise only the current tab's
     * docs are reloaded.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_network_error) {
            if (headerContainer.getChildCount() == 0) {
                scrollToTopAndExpand();
            } else if (tabs.size() == 0) {
                docHandler.loadTabs();
            } else {
                docHandler.reloadDocs();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root so the next onCreateView can return it without it already
        // having a parent.
        if (rootView != null) {
            if (rootView.getParent() != null && rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Tears down the loader and the receiver registered in initListeners.
        if (docHandler != null) {
            docHandler.destroy();
        }
        BroadcastUtil.unregisterBroadcast(refreshReceiver);
        super.onDestroy();
    }
}
