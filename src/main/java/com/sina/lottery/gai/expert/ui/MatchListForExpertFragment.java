/*
 * Shows the match list for one game type, loaded from an URL built from that type, with a header
 * row of league sub-tabs that filter the loaded matches locally and a footer sized to fill the
 * rest of the screen. onCreate reads the game type from the arguments, builds the URL, the adapter
 * and the list config, and initView then registers a refresh broadcast, inflates the header and
 * footer and wires the click handlers. Each successful load stores the full match list in
 * allMatches and, for task ids 1 and 2, rebuilds the league tabs before the base class delivers
 * the data. onDataChanged then re-attaches the header and footer, and the receiver registered in
 * initView is unregistered in onDestroy.
 */
package com.sina.lottery.gai.expert.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.json.LeagueType;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.common.entity.ExpertMatchEntity;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.ui.BaseRecyclerFragmentV2;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.expert.adapter.ExpertMatchListAdapter;
import com.sina.lottery.gai.expert.adapter.ExpertMatchSubTabAdapter;
import com.sina.lottery.gai.expert.entity.ExpertListTabEntity;
import com.sina.lottery.gai.expert.handle.LeagueFilterKt;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.match.util.MatchRouteNavigator;

import java.util.ArrayList;
import java.util.List;

public class MatchListForExpertFragment extends BaseRecyclerFragmentV2 {
    private List<ExpertMatchEntity> matches = new ArrayList<>();
    private ExpertMatchListAdapter matchAdapter;
    private List<ExpertListTabEntity> leagueTabs = new ArrayList<>();
    private String gameType;
    private RecyclerView subTabRecycler;
    private ExpertMatchSubTabAdapter subTabAdapter;
    private LinearLayout headerView;
    private FrameLayout footerView;

    /**
     * Footer height is the available height minus a fixed header estimate (dp_56 + dp_12 + dp_10 +
     * dp_7 + status bar) minus 60 design px per match, with R.dimen.dp_90 as the minimum. For
     * example, with mainHeight 2000, headerHeight 300 and 60 design px scaling to 150, eight
     * matches leave 2000 - 1200 - 300 = 500, which is used if it exceeds the dp_90 size.
     */
    private void updateFooterHeight() {
        if (getActivity() == null) {
            return;
        }
        if(matchAdapter == null){
            return;
        }
        int mainHeight = 0;
        // Inside MainActivity its rootHeight is used, falling back to the screen height while it
        // is still 0; other hosts always use the screen height.
        if (getActivity() instanceof MainActivity) {
            mainHeight = ((MainActivity) getActivity()).rootHeight;
            if (mainHeight == 0){
                mainHeight = ScreenUtils.getScreenHeight(getActivity());
            }
        } else {
            mainHeight = ScreenUtils.getScreenHeight(getActivity());
        }

        int headerHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.dp_56) +
                getActivity().getResources().getDimensionPixelOffset(R.dimen.dp_12) +
                getActivity().getResources().getDimensionPixelOffset(R.dimen.dp_10) +
                getActivity().getResources().getDimensionPixelOffset(R.dimen.dp_7) +
                MainActivity.statusBarHeight;
        int contentHeight = ScreenUtils.designPxToPx(getActivity(), 60) * matches.size();
        int footerHeight = mainHeight - contentHeight - headerHeight;

        RecyclerView.LayoutParams params;
        if (footerHeight > getActivity().getResources().getDimensionPixelOffset(R.dimen.dp_90)) {
            params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, footerHeight);
        } else {
            params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    getActivity().getResources().getDimensionPixelOffset(R.dimen.dp_90));
        }

        footerView.setLayoutParams(params);
        // The footer is removed before it is added, so repeated calls leave a single footer with
        // the new height.
        matchAdapter.removeAllFooterView();
        matchAdapter.addFooterView(footerView);
    }

    /**
     * Unfiltered result of the last successful load; league filtering always starts from this
     * list, never from the adapter's current data.
     */
    private List<ExpertMatchEntity> allMatches = new ArrayList<>();
    boolean requesting = false;

    /**
     * The tab titled "全部" shows allMatches as is, and any other title goes through
     * LeagueFilterKt.filterByLeague. The adapter's own list is then cleared and refilled in place
     * before notifying.
     */
    private void filterByLeague(String league) {

        List<ExpertMatchEntity> dataList = allMatches;
        if(!TextUtils.equals("全部",league))
            dataList=LeagueFilterKt.filterByLeague(allMatches,league);
        matchAdapter.getData().clear();
        matchAdapter.getData().addAll(dataList);
        matchAdapter.notifyDataSetChanged();
    }

    /**
     * The game type travels in the arguments under "_game_type" because onCreate reads it from
     * there, while the title is set on the instance directly.
     */
    public static MatchListForExpertFragment newInstance(String gameType, String title) {
        MatchListForExpertFragment fragment = new MatchListForExpertFragment();
        Bundle args = new Bundle();
        args.putString("_game_type", gameType);
        fragment.setTitle(title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Updates the adapter's sport type when the adapter exists, then reloads through refreshPage.
     */
    public void setGameType(String gameType) {
        this.gameType = gameType;
        if (matchAdapter != null) {
            matchAdapter.setSportType(gameType);
        }
        refreshPage();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        // Registered here and unregistered in onDestroy, so the receiver is live only between
        // those two calls.
        BroadcastUtil
                .getRegisterBuilder()
                .addAction("com.sina.lottery.gai_expert_refresh_current_page")
                .setReceiver(refreshReceiver)
                .register();

        // Inflated once and reused; updateFooterHeight only changes its layout params.
        footerView = (FrameLayout) View.inflate(getActivity(), R.layout.layout_list_footer_view_for_expert, null);

        headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_list_header_view_for_expert, null);
        subTabRecycler = headerView.findViewById(R.id.recycler_sub_tab);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        subTabRecycler.setLayoutManager(manager);
        // The adapter shares the leagueTabs list, so success can clear and refill that list and
        // then just notify.
        subTabAdapter = new ExpertMatchSubTabAdapter(leagueTabs);
        subTabRecycler.setAdapter(subTabAdapter);
        subTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while a refresh is running.
                if (refreshLayout.getRefreshing()) {
                    return;
                }
                // Marks only the tapped tab as selected and filters the list by that tab's title.
                for (int i = 0; i < leagueTabs.size(); i++) {
                    ExpertListTabEntity tabEntity = leagueTabs.get(i);
                    tabEntity.setSelected(i == position);
                    if (i == position) {
                        String leagueName = leagueTabs.get(i).getTitle();
                        filterByLeague(leagueName);
                    }
                }
                subTabAdapter.notifyDataSetChanged();
                //自动滚动到选中位置
                if (leagueTabs.size() > position) {
                    subTabRecycler.scrollToPosition(position);
                }
            }
        });

        // Relies on matchAdapter having been built in onCreate before initView runs.
        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击比赛tab
                EventTracker.onEvent(BaseApplication.appContext, "match_click", "id", matches.get(position).getMatchId());
                //点击一级tab下的比赛
                EventTracker.onEvent(BaseApplication.appContext, "matchs_click", "game_type", getTitle());

                // Opens the match detail by match id and sportsType, passing "expert" as the tab
                // to show.
                ExpertMatchEntity matchEntity = matches.get(position);
                MatchRouteNavigator.navigateToMatchDetailWithTab(matchEntity.getMatchId(),matchEntity.sportsType, "expert");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments are present, as newInstance always sets them.
        gameType = getArguments().getString("_game_type");
        // Must run before the config is built, because it fills url from gameType.
        appendPageParams();
        matchAdapter = new ExpertMatchListAdapter(matches, gameType);

        RecyclerConfig config = new RecyclerConfig(matchAdapter, url, ExpertMatchEntity.class);
        config.setRefreshEnabled(true);
        // Load-more is off, so each request returns the whole list, which the league tabs filter
        // locally.
        config.setLoadMoreEnabled(false);
        // LazyLoadDelay is passed as given to the base class's lazy-load setting.
        config.setLazyLoadMode(LazyLoadDelay);
        config.setPageSize(10);
        config.setLoginRequired(false);
        config.setEmptyImageRes(R.drawable.data_empty);
        config.setEmptyTip(getString(R.string.errcode_192));
        applyConfig(config);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterBroadcast(refreshReceiver);
    }

    @Override
    public void appendPageParams() {
        url = String.format(ApiUrls.EXPERT_MATCH_LIST_URL, gameType);
    }

    @Override
    public void refreshPage() {
        onRefresh();
    }

    @Override
    public void success(int taskId, String json) {
        // A null parse result shows the error view and returns without calling super.success, so
        // the base class never sees that response.
        requesting = false;
        ResultEntity<ExpertMatchEntity> data = ParseObj.getResultList(json, ExpertMatchEntity.class);
        if (data == null) {
            showError();
            return;
        }
        allMatches = ParseObj.getList(json, ExpertMatchEntity.class);
        data.getData();

        List<LeagueType> leagues = data.getAllLeagueTypes();
        // Only task ids 1 and 2 rebuild the tabs, and the first league is selected each time, so a
        // reload resets any earlier league choice.
        if (taskId == 1 || taskId == 2) {
            leagueTabs.clear();
            if (leagues != null && leagues.size() > 0) {
                for (int i = 0; i < leagues.size(); i++) {
                    LeagueType item = leagues.get(i);
                    ExpertListTabEntity entity = new ExpertListTabEntity();
                    entity.setLeagueType(item.getLeagueId());
                    entity.setTitle(item.getLeague());
                    entity.setSelected(i == 0);
                    leagueTabs.add(entity);
                }
                subTabAdapter.notifyDataSetChanged();
            }
        }
        super.success(taskId, json);
    }

    @Override
    public void refreshDelayed() {
        super.refreshDelayed();
    }

    @Override
    public void onDataChanged(int taskId, List data) {
        super.onDataChanged(taskId, data);
        // For task ids 1 and 2, the header and footer are removed first so that re-adding them
        // never duplicates them.
        if (taskId == 1 || taskId == 2) {
            // 重置header
            matchAdapter.removeAllHeaderView();
            matchAdapter.removeAllFooterView();
            if (allMatches != null && allMatches.size() > 0) {
                matchAdapter.addHeaderView(headerView);
                // The footer is only added when matches exist; with no matches the header alone
                // may be shown.
                updateFooterHeight();
            } else {
                // If there is more than one league, the league filter is still shown even when
                // there are no matches.
                if (leagueTabs.size() > 1) {
                    // 如果当前有多个联赛，即使当前联赛没有比赛，也应该显示联赛筛选框
                    matchAdapter.addHeaderView(headerView);
                }
            }
        }
        matchAdapter.notifyDataSetChanged();
    }

    /**
     * Refreshes on the broadcast only when the parent fragment (if any) is visible to the user and
     * this fragment is neither hidden nor user-invisible.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.sina.lottery.gai_expert_refresh_current_page".equals(intent.getAction())) {
                if (getParentFragment() != null && !getParentFragment().getUserVisibleHint()) {
                    return;
                }
                if (!isHidden() && getUserVisibleHint()) {
                    refreshDelayed();
                }
            }
        }
    };


}
