/*
 * Shows the list of experts the user follows, in a RecyclerView with pull-to-refresh and
 * load-more, plus separate empty, network-error and loading views. HeroListBiz is created with
 * this fragment as its view. The fragment sends refresh, reload, load-more, follow and unfollow
 * requests to it and gets results back through the HeroListView callbacks, which replace or extend
 * heroList, the list handed to FollowHeroListAdapter. A result delivered through showHeroes adds a
 * recommendation header and sets dataLoaded, which changes how a later follow is applied. The
 * first request waits until the view exists and both this fragment and its parent are visible. A
 * broadcast receiver reacts to login changes and to follow changes made on the detail page.
 */
package com.sina.lottery.hero.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.pull2refresh.PullToRefreshView;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.DensityUtils;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.hero.R;
import com.sina.lottery.hero.adapter.FollowHeroListAdapter;
import com.sina.lottery.hero.base.HeroListView;
import com.sina.lottery.hero.entity.HeroInfoEntity;
import com.sina.lottery.hero.handle.HeroListBiz;
import com.sina.lottery.hero.navigation.HeroRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的专家列表
 */
@Route(path = "/hero/heroFollowHeroList")
public class HeroFollowHeroListFragment extends BaseFragment implements HeroListView, View.OnClickListener,
        PullToRefreshView.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, FollowHeroListAdapter.FollowToggleListener {

    /**
     * Created in initView, so it stays null until the view is first built; most callers check for
     * null, and onDestroy cancels its pending requests.
     */
    private HeroListBiz presenter;

    private View rootView;
    /**
     * These four state views are switched by showContent, showEmpty, showError and showLoading so
     * that one of them is visible at a time.
     */
    private FrameLayout emptyRootView;
    private TextView emptyText;
    private FrameLayout networkErrorView;
    private DotLoadingView progressView;
    private PullToRefreshView refreshLayout;
    private RecyclerView recyclerView;
    private FollowHeroListAdapter adapter;
    /**
     * Handed to the adapter in initView; the result callbacks change it in place and then notify
     * the adapter, so it is never reassigned.
     */
    private List<HeroInfoEntity> heroList = new ArrayList<>();

    private Context mContext;
    public IUserService userService;

    /**
     * Set in onActivityCreated; until then lazyLoad does nothing.
     */
    private boolean hasCreated = false;
    private boolean firstLoad = true; //首次加载（避免来回切换Tab时重复加载）
    private boolean dataLoaded = false; //推荐列表展示中

    /**
     * Index of the hero whose detail page was last opened from this list; loginReceiver compares
     * that hero's id with the one in the follow broadcast.
     */
    private int clickedPosition = 0;
    private View recommendHeaderView;
    private View footerView;

    @Override
    public void finishRefresh() {
        // The indicator is only switched off when it is currently refreshing.
        if (refreshLayout.getRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            // Load more is turned off when a refresh ends; only showRefreshedHeroes or
            // appendHeroes turn it on again, and only when hasMore is true.
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void finishLoadMore() {
        // Pull-to-refresh was disabled by onLoadingMore, so a failed page must enable it again
        // here.
        refreshLayout.setEnabled(true);
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }


    /**
     * 关注按钮点击
     */
    @Override
    public void onFollowToggle(int position) {
        // Out-of-range positions are ignored so that heroList.get cannot throw.
        if (position >= heroList.size() || position < 0) {
            return;
        }
        EventTracker.onEvent(mContext, "xiaopao_guanzhu_hero_button_click");
        HeroInfoEntity heroInfoEntity = heroList.get(position);
        if (heroInfoEntity == null) {
            return;
        }
        // Unfollowing asks for confirmation in a dialog first, while following goes straight to
        // the presenter.
        if (heroInfoEntity.isFollowed()) {
            showUnfollowDialog(position);
        } else {
            if (presenter != null) {
                presenter.follow(position, heroInfoEntity.getHeroId());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // This needs both this fragment and its parent to be visible; lazyLoad checks the
        // remaining conditions, including whether it has already run.
        if (isParentVisibleToUser() && visible) {
            lazyLoad();
        }
    }


    @Override
    public void showHeroes(List<HeroInfoEntity> result) {
        refreshLayout.setRefreshing(false);
        emptyRootView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // Only this callback sets dataLoaded to true, which marks that the recommendation header
        // is shown; onTabSelected and scrollToTopAndRefreshPage branch on it.
        dataLoaded = true;
        if (result != null) {
            if (result.size() <= 0) {
                // An empty list switches to the empty view; a null result changes nothing beyond
                // the visibility updates above.
                showEmpty();
            } else {
                heroList.clear();
                heroList.addAll(result);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    // Removing the headers first keeps a single header even when this callback
                    // runs repeatedly.
                    adapter.removeAllHeaderView();
                    adapter.addHeaderView(recommendHeaderView);
                }
            }
        }
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showRefreshedHeroes(List<HeroInfoEntity> result, boolean hasMore) {
        // The header is removed up front, so an empty or null result does not keep the
        // recommendation header.
        if (adapter != null) {
            adapter.removeAllHeaderView();
        }

        if (result != null) {
            if (result.size() <= 0) {
                showEmpty();
            } else {
                heroList.clear();
                heroList.addAll(result);

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    adapter.removeAllHeaderView();
                    // footerView is a spacer 10 design pixels tall in the page background colour,
                    // used here as the list header.
                    adapter.addHeaderView(footerView); //列表头部添加footer
                }
                showContent();
            }
            // Load more is enabled only when hasMore is true; otherwise it stays as finishRefresh
            // or initView left it.
            if (adapter != null && hasMore) {
                adapter.setEnableLoadMore(true);
                adapter.setOnLoadMoreListener(this, recyclerView);
            }
        } else {
            // A null result counts as a failure and shows the network error view, while an empty
            // one shows the empty view.
            showError();
        }
    }


    @Override
    public void showMoreHeroes(List<HeroInfoEntity> result, boolean hasMore) {
        if (result != null && result.size() > 0) {
            // Any appended page clears the recommendation flag.
            dataLoaded = false;
            heroList.addAll(result);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        // Undoes the disable done in onLoadingMore.
        refreshLayout.setEnabled(true);
        if (adapter != null) {
            adapter.loadMoreComplete();
            if (!hasMore) {
                adapter.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // mContext is assigned in onAttach and cast to Activity here, so this relies on the
        // fragment being attached to an Activity.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void onRetry() {
        // Only a BaseActivity host can show the login dialog; with any other host the call does
        // nothing.
        if (mContext != null && mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showLoginDialog(getString(com.sina.lottery.common.R.string.login_dialog_title));
        }
    }

    @Override
    public void appendHeroes(List<HeroInfoEntity> result, boolean hasMore) {
        // Despite its name, this replaces the contents of heroList instead of appending; unlike
        // showRefreshedHeroes, it leaves the content, empty and error visibility alone for a
        // non-empty result.
        if (result != null) {
            dataLoaded = false;
            if (result.size() <= 0) {
                showEmpty();
            } else {
                heroList.clear();
                heroList.addAll(result);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    adapter.removeAllHeaderView();
                    adapter.addHeaderView(footerView);
                }
            }
        }
        refreshLayout.setRefreshing(false);
        if (null != adapter && hasMore) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, recyclerView);
        }
    }

    /**
     * 初始化ui变量
     */
    public void initView(View v) {
        emptyRootView = (FrameLayout) v.findViewById(R.id.empty_root_view);
        emptyText = (TextView) v.findViewById(R.id.empty_text);
        emptyText.setText(R.string.no_follow_hero_tip);
        networkErrorView = (FrameLayout) v.findViewById(R.id.fl_network_error);
        networkErrorView.setOnClickListener(this);
        progressView = (DotLoadingView) v.findViewById(R.id.recycler_progress);
        refreshLayout = (PullToRefreshView) v.findViewById(R.id.pull2refresh_container);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) v.findViewById(R.id.base_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a top margin of 10 design pixels above the list.
        DensityUtils.setViewMargins(recyclerView, 0, ScreenUtils.designPxToPx(mContext, 10),
                0, 0);
        // footerView is built in code rather than inflated; showRefreshedHeroes and appendHeroes
        // add it as a header.
        footerView = new View(getActivity());
        footerView.setBackgroundColor(getActivity().getResources().getColor(R.color.page_bg));
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.designPxToPx(getActivity(), 10));
        footerView.setLayoutParams(params);

        presenter = new HeroListBiz(mContext, this);

        adapter = new FollowHeroListAdapter(heroList);
        // Load more stays off until a result callback reports another page.
        adapter.setEnableLoadMore(false);
        adapter.setFollowListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() { //去专家详情页
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check stops a detail page from opening without a hero id.
                if (position >= heroList.size() || heroList.get(position) == null) {
                    return;
                }
                //跳转专家详情页面
                clickedPosition = position;
                // clickedPosition, set just above, lets loginReceiver match the follow broadcast
                // sent back from the detail page to this row.
                HeroRouter.openExpertDetail(mContext, heroList.get(position).getHeroId(), heroList.get(position).getName());
                EventTracker.onEvent(mContext, "xiaopao_guanzhu_hero_zhuanlan_click");
            }
        });
    }

    @Override
    public void onTabSelected(int selectedPosition) {
        // In recommendation mode a follow shrinks the list to the single followed hero, drops the
        // header and leaves recommendation mode; otherwise the row is only marked as followed.
        if (dataLoaded) {
            if (selectedPosition >= heroList.size() || selectedPosition < 0) {
                return;
            }
            HeroInfoEntity heroInfoEntity = heroList.get(selectedPosition);
            if (heroInfoEntity != null) {
                heroInfoEntity.setFollowed(true);
                heroList.clear();
                heroList.add(heroInfoEntity);
                if (adapter != null) {
                    adapter.removeAllHeaderView();
                    adapter.notifyDataSetChanged();
                }
                dataLoaded = false;
            }
        } else {
            if (selectedPosition >= heroList.size() || selectedPosition < 0 || heroList.get(selectedPosition) == null) {
                return;
            }
            heroList.get(selectedPosition).setFollowed(true);
            if (adapter != null) { //刷新更新适配器
                // Adapter positions count headers, so with one header the hero at list index 2 is
                // updated at adapter position 3; the payload lets the item be rebound partially.
                adapter.notifyItemChanged(selectedPosition + adapter.getHeaderLayoutCount(), true);
            }
        }
    }

    //只调用一次
    public void lazyLoad() {
        // firstLoad is cleared before the request, so later calls do nothing even if that request
        // fails.
        if (hasCreated && (getUserVisibleHint()) && firstLoad && isParentVisibleToUser()) { //判断当前用户是否是当前可见状态,如果不可见就不进行懒加载
            this.firstLoad = false;
            if (presenter != null) {
                presenter.refresh();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Whichever of onActivityCreated, setUserVisibleHint and setParentUserVisibleHint runs
        // last, with every condition true, performs the single lazy load.
        this.hasCreated = true;
        lazyLoad();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_network_error) {
            // Tapping the error view repeats the initial refresh rather than the pull-to-refresh
            // reload.
            presenter.refresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The receiver stays registered for the whole fragment lifetime, not just while the view
        // exists, and onDestroy unregisters it.
        BroadcastUtil.getRegisterBuilder()
                .addAction("login_status_changed")
                .addAction("com.sina.lottery.hero_hero_follow")
                .setReceiver(loginReceiver)
                .register();
        // loginReceiver reads this, so it is set as soon as the receiver is registered.
        this.userService = RouterUtils.getUserService();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept when the view is recreated, so initView runs once and the adapter,
        // list and state views are reused.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_hero_follow_hero_list, null);
            initView(rootView);
        }
        if (recommendHeaderView == null) {
            // Inflated once and reused; showHeroes adds it as the list header.
            recommendHeaderView = inflater.inflate(R.layout.hero_follow_recommend_header, null);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        BroadcastUtil.unregisterBroadcast(loginReceiver);
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    //正在加载更多
    @Override
    public void onLoadMoreRequested() {
        if (presenter != null) {
            presenter.loadMore();
        }
    }


    @Override
    public void onLoadingMore() {
        // Pull-to-refresh is locked while a page loads; showMoreHeroes and finishLoadMore unlock
        // it.
        refreshLayout.setEnabled(false);
    }


    @Override
    public void onRefresh() {
        if (presenter != null) {
            // Pull-to-refresh calls reload, while the first load and the error view call refresh.
            presenter.reload();
        }
    }

    @Override
    public void scrollToTopAndRefreshPage() {
        super.scrollToTopAndRefreshPage();
        if (isParentVisibleToUser() && getUserVisibleHint()) {
            // Outside recommendation mode the list is requested again with refresh; in
            // recommendation mode refreshFromTop scrolls to the top and reloads with the indicator
            // showing.
            if (!dataLoaded) {
                if (presenter != null) {
                    presenter.refresh();
                }
            } else {
                refreshFromTop();
            }
        }
    }

    @Override
    public void setParentUserVisibleHint(boolean isVisibleToUser) {
        super.setParentUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getUserVisibleHint()) {
            lazyLoad();
        }
    }


    /**
     * 显示内容
     */
    @Override
    public void showContent() {
        refreshLayout.setRefreshing(false);
        emptyRootView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // Every state method except showLoading clears dataLoaded, so the flag set by showHeroes
        // lasts only until the next state change.
        dataLoaded = false;
    }

    /**
     * 显示空数据状态.
     */
    @Override
    public void showEmpty() {
        refreshLayout.setRefreshing(false);
        networkErrorView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        emptyRootView.setVisibility(View.VISIBLE);
        dataLoaded = false;
    }


    /**
     * 显示网络错误状态.
     */
    @Override
    public void showError() {
        refreshLayout.setRefreshing(false);
        emptyRootView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.VISIBLE);
        dataLoaded = false;
    }

    /**
     * 显示等待状态.
     */
    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(false);
        emptyRootView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the list's layout space while the loading dots run.
        refreshLayout.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);
        progressView.startLoading();
    }


    /**
     * 刷新页面，并返回到首部
     */
    public void refreshFromTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        if (refreshLayout != null) {
            // The indicator is switched on by hand because this reload does not start from a pull
            // gesture.
            refreshLayout.setRefreshing(true);
            // The reload is posted to run 500 ms later on the main thread, after the scroll to the
            // top has been requested.
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (presenter != null) {
                        presenter.reload();
                    }
                }
            }, 500);
        }
    }

    /**
     * The dialog captures position, and the hero id is read from heroList when confirm is tapped,
     * not when the dialog opens.
     */
    public void showUnfollowDialog(int position) { //有框的取关专家
        new CommonDialog.Builder(mContext)
                .setMessageRes(R.string.hero_unfollow_dialog_tip)
                .setPositiveTextRes(R.string.confirm)
                .setFirstButtonClickListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        if (presenter != null) {
                            presenter.unfollow(position, heroList.get(position).getHeroId());
                        }
                    }
                }).setNegativeTextRes(R.string.cancel).build().show();
    }

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are ignored.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            if (intent.getAction().equals("login_status_changed")) {
                // Reloads only after the first lazy load has run and only while the user is logged
                // in, so a logout triggers no reload.
                if (!firstLoad && userService.isLoggedIn()) {
                    if (presenter != null) {
                        presenter.reload();
                    }
                }
            } else if (intent.getAction().equals("com.sina.lottery.hero_hero_follow")) { //关注发生变化，刷新页面
                // These defaults cover missing extras: an empty id ends the handling below.
                String heroId = "";
                boolean followStatus = false;
                if (intent.hasExtra("key_expert_id")) {
                    heroId = intent.getStringExtra("key_expert_id");
                }
                if (intent.hasExtra("key_expert_follow_status")) {
                    followStatus = intent.getBooleanExtra("key_expert_follow_status", false);
                }
                // A clickedPosition beyond the current list is ignored rather than used as an
                // index.
                if (TextUtils.isEmpty(heroId) || clickedPosition >= heroList.size() || heroList.get(clickedPosition) == null) {
                    return;
                }
                // For example, the user opens the hero at index 3 with id X and follows X on its
                // detail page; the broadcast carries X and true while the row is still unfollowed,
                // so onTabSelected(3) updates only that row. A different id or an unchanged status
                // falls through to a full reload.
                if (TextUtils.equals(heroId, heroList.get(clickedPosition).getHeroId())
                        && followStatus != heroList.get(clickedPosition).isFollowed()) { //列表有更新
                    if (followStatus) {
                        onTabSelected(clickedPosition);
                    } else {
                        setLoadState(clickedPosition);
                    }
                    // After a local update the stored position goes back to the first row.
                    clickedPosition = 0;
                } else if (presenter != null) { //刷新列表
                    presenter.reload();
                }
            }
        }
    };

    @Override
    public void setLoadState(int selectedPosition) {
        // Uses the same bounds and null guard as onTabSelected.
        if (selectedPosition >= heroList.size() || selectedPosition < 0 || heroList.get(selectedPosition) == null) {
            return;
        }
        heroList.get(selectedPosition).setFollowed(false);
        if (adapter != null) { //刷新更新适配器
            adapter.notifyItemChanged(selectedPosition + adapter.getHeaderLayoutCount(), true);
        }
        // After the row is marked unfollowed on screen, the whole list is requested again with
        // refresh.
        presenter.refresh();
    }
}
