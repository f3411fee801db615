/*
 * Shows one page of expert rankings: a horizontal row of sub-tabs above a pull-to-refresh,
 * load-more list of experts, with a follow button on each row. RankingListPresenter fetches the
 * data and reports back through the ExpertHomeView callbacks below, which switch between the
 * loading, empty, error and list views and refill the experts list. Loading waits until
 * onActivityCreated has run and the page is visible, and then starts on the first tab. Each list
 * shown starts a FollowBiz status query, and follow or unfollow taps go through FollowBiz, whose
 * callbacks update the matching row in place.
 */
package com.sina.lottery.gai.expert.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.pull2refresh.PullToRefreshView;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.common.adapter.RankingListAdapter;
import com.sina.lottery.common.captcha.FollowBiz;
import com.sina.lottery.common.captcha.ValueListener;
import com.sina.lottery.common.entity.ItemExpertBean;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.expert.adapter.ExpertHomeRankingSubTabAdapter;
import com.sina.lottery.gai.expert.entity.RankingTabEntity;
import com.sina.lottery.gai.expert.handle.ExpertHomeView;
import com.sina.lottery.gai.expert.handle.RankingListPresenter;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 榜单二级tab展示页
 */
public class RankingListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,
        ExpertHomeView, PullToRefreshView.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Rows of the list. The list object is never reassigned, only cleared and refilled, and every
     * change is followed by an adapter notify.
     */
    private ArrayList<ItemExpertBean> experts = new ArrayList<>();
    private DotLoadingView loadingView;
    private FrameLayout emptyView;
    private FrameLayout errorView;
    private RecyclerView expertRecyclerView;
    private RecyclerView tabRecyclerView;
    private RankingListAdapter expertAdapter;
    private View rootView;
    private PullToRefreshView refreshLayout;
    private RankingListPresenter presenter;
    private LinearLayoutManager listLayoutManager;
    private LinearLayoutManager tabLayoutManager;
    private ExpertHomeRankingSubTabAdapter tabAdapter;
    private TextView countText;
    private List<RankingTabEntity> tabs = new ArrayList<>();
    /**
     * Index into tabs of the chosen sub-tab, or -1 until one is picked. lazyLoad uses -1 to choose
     * tab 0, and onRefresh does nothing while it stays -1.
     */
    private int selectedTab = -1;
    private FollowBiz followBiz;
    /**
     * Row targeted by the latest follow or unfollow request. onSucceeded applies its result to
     * whatever index this holds when the answer arrives, so only one request is tracked at a time.
     */
    private int pendingPosition = 0;
    /**
     * Cleared by the first lazyLoad that passes its checks, so the initial load runs once per
     * fragment instance.
     */
    private boolean needsLoad = true;
    /**
     * Set in onActivityCreated. lazyLoad does nothing before that.
     */
    private boolean viewCreated = false;
    private FollowBiz.MapCallback followCallback;

    /**
     * The login dialog only opens when the host is a BaseActivity. With any other host, or when
     * the fragment is detached, the tap is dropped without feedback.
     */
    private void promptLogin() {
        if (getActivity()!=null && getActivity() instanceof BaseActivity){
            ((BaseActivity)getActivity()).showLoginDialog();
        }
    }

    /**
     * Joins the expert ids into one comma-separated string and asks FollowBiz for all their follow
     * states in a single request; the answer arrives in onMapLoaded. For ids 101, 102 and 103 the
     * string is "101,102,103". Null beans add no id, and an empty list sends no request.
     */
    private void queryFollowStatus(List<ItemExpertBean> experts){
        if (experts.size()>0){
            String allIds="";
            for (int i=0;i<experts.size();i++){
                ItemExpertBean bean = experts.get(i);
                if(bean!=null){
                    if (i==0){
                        allIds=bean.getExpertId();
                    }else {
                        allIds=allIds+","+bean.getExpertId();
                    }
                }
            }
            // followBiz only exists after onViewCreated, so a call made earlier queries nothing.
            if (followBiz!=null){
                followBiz.checkFollowStatus(allIds);
            }
        }
    }
    /**
     * Retry from the error view reloads the first page of the current tab, the same as a
     * pull-down.
     */
    private void onRetryClick(View view) {
        onRefresh();
    }
    /**
     * Packs the tab list, the football flag and the preselected tab ids into the arguments Bundle,
     * which onCreateView hands to presenter.restoreState. Android keeps arguments across fragment
     * recreation, so state passed this way is not lost.
     */
    public static RankingListFragment newInstance(boolean isFootBall,String selectTab2,ArrayList<RankingTabEntity> list,String selectTab3){
        Bundle b=new Bundle();
        b.putParcelableArrayList("ranking_list", list);
        b.putBoolean("KEY_Target_is_football",isFootBall);
        b.putString("KEY_SELECT_TAB2",selectTab2);
        b.putString("KEY_TARGET_TAB3_ID",selectTab3);
        RankingListFragment fragment=new RankingListFragment();
        fragment.setArguments(b);
        return fragment;
    }
    /**
     * A null or empty count shows the R.string.none text; otherwise the count fills the
     * placeholder in R.string.term_league_rate.
     */
    private void setCountText(String count) {
        if (TextUtils.isEmpty(count)) {
            countText.setText(R.string.none);
        } else {
            countText.setText(String.format(getResources().getString(R.string.term_league_rate), count));
        }
    }
    /**
     * Asks for confirmation before unfollowing the row at position. Login is checked at confirm
     * time, not when the dialog opens. pendingPosition is set before the request so that
     * onSucceeded can find the row.
     */
    public void showUnfollowDialog(int position) {
        new CommonDialog.Builder(getContext())
                .setTitleRes(R.string.dialog_unfollow_title)
                .setContent(R.string.dialog_unfollow_content)
                .setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        if (!RouterUtils.getUserService().isLoggedIn()){
                            promptLogin();
                        }else {
                            if (followBiz != null) {
                                pendingPosition = position;
                                followBiz.unfollow(experts.get(position).getExpertId());
                            }
                        }

                    }
                })
                .setCancelText(R.string.cancel).create().show();
    }

    @Override
    public void showLoginPrompt() {
        // Only ends an active pull-to-refresh spinner.
        if (refreshLayout.getRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoadMoreFail() {
        expertAdapter.loadMoreFail();
    }
    @Override
    public void setFollowEnabled(boolean enabled){
        if (this.expertAdapter!=null){
            this.expertAdapter.setEnableLoadMore(enabled);
            if (enabled){
                expertAdapter.setOnLoadMoreListener(this,this.expertRecyclerView);
            }
        }
    }
    @Override
    public void showNoMore() {
        // Stops any refresh spinner and registers this fragment for load-more again.
        if (refreshLayout.getRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        expertAdapter.setOnLoadMoreListener(this, expertRecyclerView);
    }

    @Override
    public void showRankingTabs(ArrayList<RankingTabEntity> list) {
        // tabs is cleared and refilled rather than reassigned, because tabAdapter was constructed
        // with this list object.
        tabs.clear();
        tabs.addAll(list);
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSelectedTab(int position) {
        // The choice is recorded before the presenter is asked for the tab's first page, so a
        // later onRefresh reloads the same tab. position must be a valid index into tabs. The list
        // jumps back to the top, and only the chosen tab is marked selected.
        selectedTab = position;
        if (presenter != null) {
            presenter.reloadFirstPage(tabs.get(position).getTab3Id(), tabs.get(position).getApiUrl(), position);
        }
        listLayoutManager.scrollToPosition(0);
        for (int i = 0; i < tabs.size(); i++) {
            if (position == i) {
                tabs.get(i).setSelected(true);
            } else {
                tabs.get(i).setSelected(false);
            }
        }
        tabAdapter.notifyDataSetChanged();
        // Load-more is turned on again for the new tab, since showRefreshDone may have left a null
        // listener for the previous one.
        expertAdapter.setOnLoadMoreListener(this, expertRecyclerView);
    }

    @Override
    public void showRefreshDone() {
        // Ends the pending load-more and passes a null listener. showSelectedTab, showNoMore,
        // setFollowEnabled(true) and initView are the places that register this fragment again.
        expertAdapter.loadMoreComplete();
        expertAdapter.setOnLoadMoreListener(null,expertRecyclerView);
    }

    @Override
    public void showUnfollowDone() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showExperts(List<ItemExpertBean> list, String count) {
        // Each of showExperts, showEmpty, showError and showLoading leaves exactly one of the four
        // content views visible; here it is the list.
        this.emptyView.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.GONE);
        this.errorView.setVisibility(View.GONE);
        this.expertRecyclerView.setVisibility(View.VISIBLE);
        // Every result passed here replaces all current rows. Follow states for the new rows are
        // then fetched and merged in onMapLoaded.
        this.experts.clear();
        this.experts.addAll(list);
        this.expertAdapter.notifyDataSetChanged();
        setCountText(count);
        queryFollowStatus(list);
    }
    @Override
    public void initView() {
        // Must run after onCreateView has looked up the views. Both adapters are created once per
        // fragment instance and reattached to the RecyclerViews.
        listLayoutManager = new LinearLayoutManager(getContext());
        listLayoutManager.setOrientation(RecyclerView.VERTICAL);
        expertRecyclerView.setLayoutManager(listLayoutManager);
        if (expertAdapter == null) {
            expertAdapter =                    new RankingListAdapter(experts,false);
            // For an already followed row, this opens the unfollow confirmation. For a row not yet
            // followed, it needs login and then follows at once, with no dialog. Out-of-range
            // positions and null rows are ignored.
            expertAdapter.setFollowListener(new ValueListener() {
                @Override
                public void onValue(int position) {
                    LogUtils2.log("点击位置",position+"");
                    if (position>=experts.size()||position<0){
                        return;
                    }
                    ItemExpertBean bean=experts.get(position);
                    if (bean==null){
                        return;
                    }
                    if (bean.getFollowStatus()){
                        showUnfollowDialog(position);
                    }else {
                        if (!RouterUtils.getUserService().isLoggedIn()){
                            promptLogin();
                        }else {
                            if (followBiz != null) {
                                pendingPosition=position;
                                followBiz.follow(bean.getExpertId());
                            }
                        }
                    }
                }
            });
        }
        expertRecyclerView.setAdapter(expertAdapter);

        tabLayoutManager = new LinearLayoutManager(getContext());
        tabLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        tabRecyclerView.setLayoutManager(tabLayoutManager);
        if (tabAdapter == null) {
            tabAdapter = new ExpertHomeRankingSubTabAdapter(tabs);
        }
        tabRecyclerView.setAdapter(tabAdapter);

        // The fragment handles item clicks from both adapters; onItemClick tells them apart by
        // adapter type.
        refreshLayout.setOnRefreshListener(this);
        expertAdapter.setOnLoadMoreListener(this, expertRecyclerView);
        expertAdapter.setOnItemClickListener(this);
        tabAdapter.setOnItemClickListener(this);
    }

    /** 设置vp懒加载说明：
     * 这个页面是用于ViewPager中的，ViewPager默认加载后面的一帧，所以会同时加载多个Fragment，这时我们就需要进行懒加载。
     * 注意获取标识，父视图可见的时候才调用lazyLoad，就是该方法。
     */
    public void lazyLoad() {
        // All three flags must hold, so whichever of onActivityCreated and
        // setUserVisibleHint(true) comes last starts the load. Example: a ViewPager builds the
        // next page early with the hint false, so onActivityCreated skips the load; swiping to
        // that page sets the hint to true, and the load starts then.
        if (viewCreated && getUserVisibleHint() && needsLoad) {
            needsLoad = false;
            // Tab 0 is picked only if no tab was chosen yet, for example by a tap. showSelectedTab
            // sends the request, then showLoading covers the list until a callback replaces it.
            if (selectedTab == -1) {
                showSelectedTab(0);
            }
            showLoading();
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is marked ready before the load is tried, since the visible hint may already
        // have arrived.
        viewCreated = true;
		lazyLoad();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and returned on later calls, so the view lookups, initView
        // and presenter setup run only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ranking_list, container, false);
            expertRecyclerView = rootView.findViewById(R.id.rv_expert);
            tabRecyclerView = rootView.findViewById(R.id.rv_ranking_tab);
            countText = rootView.findViewById(R.id.tv_count);
            loadingView = rootView.findViewById(R.id.pb_expert);
            emptyView = rootView.findViewById(R.id.layout_empty);
            errorView = rootView.findViewById(R.id.layout_error);
            errorView.setOnClickListener(this::onRetryClick);
            refreshLayout = rootView.findViewById(R.id.srl_list);

            initView();
            if (presenter == null) {
                presenter = new RankingListPresenter(getContext(), this);
            }
            // Gives the presenter the arguments written by newInstance.
            presenter.restoreState(getArguments());
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Drops the cached view once the fragment itself is destroyed.
        rootView = null;
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A View can have only one parent, and adding a view that still has one throws. So the
        // cached rootView is detached from its old container here, ready to be returned by the
        // next onCreateView.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Expert rows open the detail page; positions at or past the end of experts, and null
        // rows, are ignored. Inside RankingListActivity a statistics tag is passed: source, then
        // the stat_expert_home string, then the activity's class name when source is non-empty,
        // otherwise the class name alone. Any other host passes no tag.
        if (baseQuickAdapter instanceof RankingListAdapter) {
            if (position<experts.size()) {
                if (experts.get(position)!=null){
                    if (getActivity() instanceof RankingListActivity){
                        if (!TextUtils.isEmpty(((RankingListActivity) getActivity()).source)){
                            IntentUtil.toExpertDetail(getContext(),experts.get(position).getExpertId(),experts.get(position).getName(),((RankingListActivity) getActivity()).source+getString(R.string.stat_expert_home)+((RankingListActivity) getActivity()).getClassName());
                        }else {
                            IntentUtil.toExpertDetail(getContext(),experts.get(position).getExpertId(),experts.get(position).getName(),((RankingListActivity) getActivity()).getClassName());
                        }
                    }else {
                        IntentUtil.toExpertDetail(getContext(),experts.get(position).getExpertId(),experts.get(position).getName());
                    }
                }

            }
        } else if (baseQuickAdapter instanceof ExpertHomeRankingSubTabAdapter) {
            // A tab tap reloads the list for that tab.
            showSelectedTab(position);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (presenter != null) {
            presenter.loadNextPage();
        }
    }

    @Override
    public void onRefresh() {
        // Does nothing until a tab is selected and while selectedTab is out of range of tabs.
        if (presenter != null && selectedTab >= 0 && tabs.size() > selectedTab) {
            presenter.loadFirstPage(tabs.get(selectedTab).getTab3Id(), tabs.get(selectedTab).getApiUrl(), selectedTab);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new FollowBiz is built each time the view is created, and both of its callbacks are
        // attached here.
        followBiz=new FollowBiz(getContext());
        followCallback=new FollowBiz.MapCallback() {
            @Override
            public void onError() {
                // A failed status query is only logged; rows keep their current follow state.
                LogUtils2.log("sjp", "onGetFollowStatusErr");
            }
            @Override
            public void onMapLoaded(HashMap<String, String> hashMap) {
                // An id absent from the map keeps its state; an empty or non-"1" status counts as
                // not followed. A bean with no id stops the loop early, and the adapter is then not
                // refreshed.
                if (experts!=null&&experts.size()>0){
                    for (int i=0;i<experts.size();i++){
                        ItemExpertBean bean=experts.get(i);
                        if (bean!=null&&!TextUtils.isEmpty(bean.getExpertId())){
                            if (!hashMap.containsKey(bean.getExpertId())){
                                continue;
                            }
                            String status=hashMap.get(bean.getExpertId());
                            if (!TextUtils.isEmpty(status)){
                                if ("1".equals(status)){
                                    experts.get(i).setFollowStatus(true);
                                }else {
                                    experts.get(i).setFollowStatus(false);
                                }
                            }else {
                                experts.get(i).setFollowStatus(false);
                            }
                        }else {
                            return;
                        }
                    }
                    expertAdapter.notifyDataSetChanged();
                }
            }
        };
        followBiz.setMapCallback(followCallback);
        followBiz.setActionCallback(new FollowBiz.ActionCallback() {
            @Override
            public void onFailed(boolean add) {

            }

            @Override
            public void onMessage(String msg) {
                // Messages from FollowBiz are shown as short toasts.
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSucceeded(boolean add) {
                // add is true for a follow and false for an unfollow. pendingPosition is checked
                // again because experts may have shrunk since the request was sent. The header
                // count turns the data index into an adapter position: with one header, row 3
                // becomes position 4. The true payload is passed to the adapter's payload binding.
                if (pendingPosition<experts.size()&&pendingPosition>=0&&experts.get(pendingPosition)!=null) {
                    experts.get(pendingPosition).setFollowStatus(add);
                    if (add) {
                        ToastUtils.showShort(R.string.dialog_follow_success);
                    } else {
                        ToastUtils.showShort(R.string.dialog_unfollow_success);
                    }
                    if (expertAdapter != null) {
                        expertAdapter.notifyItemChanged(pendingPosition + expertAdapter.getHeaderLayoutCount(), true);
                    }
                }

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyLoad's own checks ignore this call when the view is not ready or the load has
        // already run.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void showEmpty() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        expertRecyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        // The error view is clickable and retries through onRetryClick.
        expertRecyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        errorView.setVisibility(View.GONE);
        expertRecyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // Also starts the dot animation; the other show methods only hide the view.
        loadingView.startLoading();
    }

    @Override
    public void showRecommendList(List<ItemExpertBean> recommendExpert) {
        // Appends to the rows instead of replacing them, and queries follow state only for the
        // appended experts.
        this.experts.addAll(recommendExpert);
        expertAdapter.notifyDataSetChanged();
        queryFollowStatus(recommendExpert);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void showError(String message) {

    }
}
