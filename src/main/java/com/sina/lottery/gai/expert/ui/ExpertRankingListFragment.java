/*
 * Shows an expert ranking as a horizontal row of second-level tabs above a four-column grid of
 * experts, driven by ExpertHomeRankingPresenter. The presenter is created once, seeded from the
 * fragment arguments, and calls back through the ExpertRankingView methods. showRankingTabs fills
 * the tabs, showSelectedTab marks a tab and requests its data, and showExperts, showEmpty or
 * showError decide which of the loading, empty, error and grid views is visible. Each state also
 * posts a computed list height through EventBusHelper. The inflated view is kept across view
 * recreation and detached from its old parent in onDestroyView.
 */
package com.sina.lottery.gai.expert.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.event.EventBusHelper;
import com.sina.lottery.base.report.EventTracker;
import com.blankj.utilcode.util.SizeUtils;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.common.adapter.ExpertRankingAdapter;
import com.sina.lottery.common.entity.ItemExpertBean;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.expert.adapter.ExpertHomeRankingSubTabAdapter;
import com.sina.lottery.gai.expert.entity.RankingTabEntity;
import com.sina.lottery.gai.expert.handle.ExpertHomeRankingPresenter;
import com.sina.lottery.gai.expert.handle.ExpertRankingView;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpertRankingListFragment extends BaseFragment implements ExpertRankingView,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private View contentView;
    private RecyclerView rankingRecycler;
    private RecyclerView subTabRecycler;
    private DotLoadingView loadingView;
    private FrameLayout emptyView;
    private FrameLayout errorView;
    /**
     * Kept to read the range of fully visible sub-tabs when scrolling a tapped tab into view.
     */
    private LinearLayoutManager subTabLayoutManager;

    private ExpertRankingAdapter rankingAdapter;
    private ExpertHomeRankingSubTabAdapter subTabAdapter;
    // 二级Tab列表
    private List<RankingTabEntity> tabs = new ArrayList<>();
    /**
     * Both lists are handed to the adapters in initView and changed in place, so they are cleared
     * and refilled rather than replaced.
     */
    private List<ItemExpertBean> experts = new ArrayList<>();
    private ExpertHomeRankingPresenter presenter;
    // 记录当前选择二级Tab位置
    private int selectedTab = -1;

    @Override
    public void showRankingTabs(ArrayList<RankingTabEntity> tabs) {
        this.tabs.clear();
        this.tabs.addAll(tabs);
        subTabAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the presenter or by a sub-tab tap. It stores the index for reloads and click
     * events, requests that tab's data and sets the selected flag only on that index. It then
     * shows loading until showExperts, showEmpty or showError replaces it.
     */
    @Override
    public void showSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
        if (presenter != null) {
            presenter.loadTabData(selectedTab);
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (selectedTab == i) {
                tabs.get(i).setSelected(true);
            } else {
                tabs.get(i).setSelected(false);
            }
        }
        showLoading();
        subTabAdapter.notifyDataSetChanged();
    }

    @Override
    public void showExperts(List<ItemExpertBean> expertList, String mPublishTime) {
        // The other three states are hidden before the grid is refilled.
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        rankingRecycler.setVisibility(View.VISIBLE);
        this.experts.clear();
        experts.addAll(expertList);
        rankingAdapter.notifyDataSetChanged();
        // 当前页面可见时才更新页面高度
        if (getUserVisibleHint()) {
            updateListHeight(this.experts.size());
        }
    }

    /**
     * The sub-tab adapter is created once and reused, while the ranking adapter is rebuilt over
     * the same experts list. Both adapters send taps to onItemClick, which tells them apart by
     * adapter type.
     */
    @Override
    public void initView() {
        rankingRecycler.setFocusable(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        rankingRecycler.setLayoutManager(layoutManager);
        rankingRecycler.setNestedScrollingEnabled(false);
        subTabRecycler.setFocusable(false);
        subTabRecycler.setNestedScrollingEnabled(false);
        subTabLayoutManager = new LinearLayoutManager(getContext());
        subTabLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        subTabRecycler.setLayoutManager(subTabLayoutManager);

        if (subTabAdapter == null) {
            subTabAdapter = new ExpertHomeRankingSubTabAdapter(tabs);
        }
        subTabRecycler.setAdapter(subTabAdapter);
        subTabAdapter.setOnItemClickListener(this);
        rankingAdapter = new ExpertRankingAdapter(experts);
        rankingRecycler.setAdapter(rankingAdapter);
        rankingAdapter.setOnItemClickListener(this);
        errorView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the error view registers this listener, so a tap on it reloads the current tab.
        switch (view.getId()) {
            case R.id.error_view:
                reloadRanking();
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up and wired only on the first call; later calls return the cached
        // view. The presenter is also created only once.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_expert_ranking_list, container, false);
            rankingRecycler = contentView.findViewById(R.id.rankingRecycler);
            subTabRecycler = contentView.findViewById(R.id.subTabRecycler);
            loadingView = contentView.findViewById(R.id.loadingView);
            emptyView = contentView.findViewById(R.id.empty_view);
            errorView = contentView.findViewById(R.id.error_view);
            initView();
            if (presenter == null) {
                presenter = new ExpertHomeRankingPresenter(getContext(), this);
                // 从参数中获取数据
                Bundle bundle = getArguments();
                presenter.restoreTabs(bundle);
            }
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        // Clearing the cache makes a later onCreateView inflate a fresh view.
        contentView = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view from its old container so it can be attached again when
        // onCreateView returns it.
        if (contentView != null) {
            ViewGroup vp = (ViewGroup) contentView.getParent();
            if (vp != null) {
                vp.removeView(contentView);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A ranking tap reads the event fields from the tab at selectedTab, refreshes the item
        // with a true payload and opens the expert detail with source "qiutong_ranking".
        if (adapter instanceof ExpertRankingAdapter) {
            if (experts.size() > position && experts.get(position) != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("Tab1Id", tabs.get(selectedTab).getTab1Id());
                map.put("Tab2Id", tabs.get(selectedTab).getTab2Id());
                adapter.notifyItemChanged(position, true);
                IntentUtil.toExpertDetail(getActivity(), experts.get(position).getExpertId(), experts.get(position).getName(), "qiutong_ranking");
                // 排行列表item点击埋点
                EventTracker.onEventWithMap(getActivity(), "qiutongbdwdlist_click", map);
            }
        } else if (adapter instanceof ExpertHomeRankingSubTabAdapter) {
            // 滚动到可显示位置
            if (position <= subTabLayoutManager.findFirstCompletelyVisibleItemPosition()) {
                // A tap at or left of the first fully visible tab scrolls one tab further left to
                // reveal its neighbour. For example, if the first visible tab is 3, tapping 3
                // scrolls to 2; at index 0 it scrolls to 0.
                int to = position - 1;
                if (to >= 0) {
                    subTabRecycler.smoothScrollToPosition(to);
                } else {
                    subTabRecycler.smoothScrollToPosition(position);
                }
            } else if (position >= subTabLayoutManager.findLastCompletelyVisibleItemPosition()) {
                // Mirror case: a tap at or right of the last fully visible tab scrolls one tab
                // further right, but only if such a tab exists.
                int to = position + 1;
                if (to < subTabAdapter.getItemCount()) {
                    subTabRecycler.smoothScrollToPosition(to);
                }
            }
            // Switching tab also requests the tab's data and shows loading.
            showSelectedTab(position);
            // 二级Tab点击埋点
            if (tabs.size() > position && tabs.get(position) != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("Tab1Id", tabs.get(position).getTab1Id());
                map.put("Tab2Id", tabs.get(position).getTab2Id());
                EventTracker.onEventWithMap(getActivity(), "qiutongbdwd_click", map);
            }
        }
    }

    /**
     * 更新数据要更新列表基本高度
     */
    public void updateListHeight(int dataNumber) {
        // Returns without posting when the fragment is not attached to an activity.
        if (getActivity() == null) {
            return;
        }
        int cardHeight = 0;
        int emptyHeight = 0;
        // y is the height of one grid row: the screen width minus 20dp, scaled by 59/188. For
        // example, a 1080px-wide screen at density 3 gives (1080-60)*59/188 ≈ 320px.
        float y = (ScreenUtils.getScreenWidth(getContext()) -
                SizeUtils.dp2px(20))
                * 59f / 188f;
        // More than 4 experts need a second row of the four-column grid. A count of 0, used by the
        // empty, error and loading states, also reserves two rows. 64dp is added in both cases, so
        // the example above posts 640+192=832px or 320+192=512px.
        if (dataNumber > 4 || dataNumber == 0) {
            emptyHeight = SizeUtils.dp2px(64);
            cardHeight = (int) (y * 2);
        } else {
            emptyHeight = SizeUtils.dp2px(64);
            cardHeight = (int) y;
        }
        EventBusHelper.getInstance().postListHeight(cardHeight + emptyHeight);
    }

    @Override
    public void showEmpty() {
        // The empty, error and loading states each post the zero-item height and show only their
        // own view.
        updateListHeight(0);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        rankingRecycler.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        updateListHeight(0);
        rankingRecycler.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        updateListHeight(0);
        errorView.setVisibility(View.GONE);
        rankingRecycler.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // The dot animation starts only after the loading view is made visible.
        loadingView.startLoading();
    }

    /**
     * 重新加载页面(点击错误界面会触发该方法)
     */
    private void reloadRanking() {
        if (presenter != null) {
            // Reloads whichever tab was last selected.
            presenter.loadTabData(selectedTab);
        }
        showLoading();
    }

    /**
     * The progress and message callbacks do nothing here; loading and errors go through
     * showLoading and showError() instead.
     */
    @Override
    public void hideProgress() {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showProgress(String message) {
    }

}
