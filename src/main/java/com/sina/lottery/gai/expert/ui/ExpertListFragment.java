/*
 * Shows one tab's list of experts with pull-to-refresh, paging and follow buttons. newInstance
 * stores the list URL and tab id as arguments, and onCreate reads them and registers a receiver
 * for follow and login broadcasts. initView builds the RecyclerView, the ExpertListAdapter over
 * the shared experts list, and the ExpertFollowListBiz presenter. The first page loads lazily, at
 * most once, when the view exists and the fragment is visible. The presenter then drives the
 * ExpertPageView callbacks, which change experts, notify the adapter and switch the loading,
 * empty, error and content views.
 */
package com.sina.lottery.gai.expert.ui;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.gai.R;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.pull2refresh.PullToRefreshView;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.DensityUtils;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.common.entity.ItemExpertEntity;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.gai.expert.adapter.ExpertListAdapter;
import com.sina.lottery.gai.expert.handle.ExpertFollowListBiz;
import com.sina.lottery.gai.expert.view.ExpertPageView;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.user.base.UserSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家列表
 */

public class ExpertListFragment extends BaseFragment implements ExpertPageView, View.OnClickListener,
        PullToRefreshView.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener,
        ExpertListAdapter.OnFollowClickListener{

    /**
     * Set in onActivityCreated, which runs after onCreateView; it is one of the three conditions
     * lazyLoad checks.
     */
    private boolean created = false;//表明onCreateView 已经执行完成，视图已经创建
    /**
     * Stays true until lazyLoad requests the first page; once it is false, login changes may
     * trigger a refresh.
     */
    private boolean needsLoad = true;

    private PullToRefreshView refreshView;
    private RecyclerView recyclerView;
    private DotLoadingView loadingView;
    private TextView emptyText;
    private ImageView emptyImage;
    private FrameLayout emptyLayout;
    private FrameLayout errorLayout;
    private ExpertListAdapter adapter;
    /**
     * The same list instance is given to ExpertListAdapter, so clearing or adding here and then
     * notifying the adapter updates the rows.
     */
    private List<ItemExpertEntity> experts = new ArrayList<>();
    /**
     * Index of the last tapped row. The follow broadcast checks only this row, and the index
     * resets to 0 after a change is applied.
     */
    private int clickedPosition = 0;

    private String expertListUrl;
    private String tabId;
    private ExpertFollowListBiz presenter;
    private Context context;

    /**
     * A null or empty url or tab id is stored as an empty string, so onCreate always reads string
     * arguments.
     */
    public static ExpertListFragment newInstance(String url,String tabId){
        ExpertListFragment fragment = new ExpertListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("expert_list_url",TextUtils.isEmpty(url) ? "" : url);
        bundle.putString("key_tab_id",TextUtils.isEmpty(tabId) ? "" : tabId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Setting created before lazyLoad lets an already visible fragment load now; otherwise
        // setUserVisibleHint triggers the load later.
        created = true;
        lazyLoad();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for building views, intents and dialogs; showMessage and showToast also cast it
        // to Activity.
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.error_layout){
            // Tapping the error layout retries the first page.
            presenter.loadFirstPage();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null){
            this.expertListUrl = arguments.getString("expert_list_url");
            this.tabId = arguments.getString("key_tab_id");
        }

        // Registered in onCreate and unregistered in onDestroy, so the receiver outlives any
        // recreation of the view.
        BroadcastUtil.getRegisterBuilder()
                .addAction("com.sina.lottery.gai_expert_follow")
                .addAction("login_status_changed")
                .setReceiver(followReceiver)
                .register();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.layout_refresh_list_gl_expert,null);
        initView(contentView);
        return contentView;
    }

    private BroadcastReceiver followReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("com.sina.lottery.gai_expert_follow")){
                String expertId = "";
                if (intent.hasExtra("key_expert_id")){
                    expertId = intent.getStringExtra("key_expert_id");
                }

                boolean isFollowed = false;
                if (intent.hasExtra("com.sina.lottery.gai_expert_follow")){
                    isFollowed = intent.getBooleanExtra("com.sina.lottery.gai_expert_follow",false);
                }

                // Only the row at clickedPosition is checked. The broadcast must name the same
                // expert and carry a different state. Example: the user taps row 4 and follows on
                // the detail screen; a broadcast with that id and true updates row 4 and resets
                // clickedPosition to 0.
                if (!TextUtils.isEmpty(expertId) && clickedPosition < experts.size() && experts.get(clickedPosition) != null){
                    if (TextUtils.equals(expertId,experts.get(clickedPosition).getExpertId())){
                        if (isFollowed != experts.get(clickedPosition).isFollowed()){
                            updateFollowState(isFollowed,clickedPosition);
                            clickedPosition = 0;
                        }
                    }
                }

            }else if (intent.getAction().equals("login_status_changed")){
                // Refreshes only after the first page has been requested and only when the user is
                // now logged in; a logout does nothing here.
                if (!needsLoad){
                    if (UserSessionManager.isLoggedIn()){
                        scrollToTopAndRefresh();
                    }
                }
            }

        }
    };

    @Override
    public void onDestroy() {
        // Also cancels the presenter's pending requests, so no callback reaches this fragment
        // after it is destroyed.
        BroadcastUtil.unregisterBroadcast(followReceiver);
        if (presenter != null){
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        if (presenter != null){
            presenter.loadNextPage();
        }
    }

    @Override
    public void onLoadingMore() {
        // Pull-to-refresh stays off while a page loads; finishLoadMore and setRefreshEnabled turn
        // it back on.
        refreshView.setEnabled(false);
    }

    @Override
    public void onRefresh() {
        if (presenter != null){
            presenter.refreshPage();
        }
    }

    private void onExpertItemClick(BaseQuickAdapter ad, View view, int position){
        if (position >= experts.size() || experts.get(position) == null){
            return;
        }

        clickedPosition = position;

        // There are three paths: an ExpertListActivity host with a source, the same host without
        // one, or any other host. Only the last logs the click position.
        if (context instanceof ExpertListActivity){

            if (!TextUtils.isEmpty(((ExpertListActivity) context).source)){

                // The source passed on is the activity's source, then the expert_source string,
                // then the activity's class name.
                IntentUtil.toExpertDetail(context,experts.get(position).getExpertId(),
                        experts.get(position).getName(),((ExpertListActivity) context).source
                                +context.getString(R.string.expert_source)+((ExpertListActivity) context).getClassName());

                // When the source contains the substring "14", a click event carrying this
                // fragment's title is also tracked.
                if (((ExpertListActivity) context).source.contains("14")){
                    EventTracker.onEventWithParam(context, "expertlist_click", "name",getTitle());
                }
            }else {
                IntentUtil.toExpertDetail(context,experts.get(position).getExpertId(),
                        experts.get(position).getName(),((ExpertListActivity) context).getClassName());
            }
        }else {
            IntentUtil.toExpertDetail(context,experts.get(position).getExpertId(),experts.get(position).getName());
            // The logged position is 1-based: a tap on row 0 logs "1".
            logClickPosition(tabId,String.valueOf(position+1));
        }
    }

    private void logClickPosition(String tabId,String pos){
        if (TextUtils.isEmpty(tabId) || getActivity() == null){
            return;
        }

        String eventId = "";

        // Only the recommend and hot tab ids map to their own event ids here.
        switch (tabId){

            case "expertlist_recommend":
                eventId = "expert_recommendexpert_clickposition";
                break;
            case "expertlist_hot":
                eventId = "expert_hotexpert_clickposition";
                break;

        }

        EventTracker.onEventWithParam(getActivity(), eventId, "position", pos);
    }

    @Override
    public void updateFollowState(boolean isFollowed, int position) {
        if (position >= experts.size()){
            return;
        }
        // Only the upper bound is tested before this call.
        experts.get(position).setFollowed(isFollowed);
        if (adapter != null){
            // Adapter positions count header views, so the header count is added: with one header,
            // row 2 is adapter item 3. The payload asks the adapter for a partial rebind of that
            // row.
            adapter.notifyItemChanged(position+adapter.getHeaderLayoutCount(),true);
        }
    }

    @Override
    public void showExpertList(List<ItemExpertEntity> expertEntityList, int options) {

        switch (options){

            // next page appended
            case 3:
                // An empty next page appends nothing and leaves the view as it is.
                if (expertEntityList.size() > 0){
                    experts.addAll(expertEntityList);
                    if (adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                }

                break;
            // list reloaded by pull to refresh
            case 2:

                // The list is cleared before the size check, so a refresh that returns no experts
                // leaves the list empty and shows the empty layout.
                experts.clear();

                if (expertEntityList.size() > 0){
                    experts.addAll(expertEntityList);
                    if (adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    showEmpty();
                }
                break;
            // first page
            case 1:
                experts.clear();

                if (expertEntityList.size() > 0){
                    experts.addAll(expertEntityList);
                    if (adapter != null){
                        adapter.notifyDataSetChanged();
                    }

                    // Only the first-page case calls showContent, which hides the loading view;
                    // the refresh case does not call it.
                    showContent();
                }else {
                    showEmpty();
                }

                break;
        }

    }

    @Override
    public void finishRefresh() {
        // Turns the refresh indicator on if it is off and stops load-more; setHasMore turns the
        // indicator off again.
        if (!refreshView.getRefreshing()){
            refreshView.setRefreshing(true);
        }

        if (adapter != null){
            adapter.setEnableLoadMore(false);
        }

    }

    @Override
    public void finishLoadMore() {
        // Re-enables pull-to-refresh and marks the adapter's load-more as failed.
        refreshView.setEnabled(true);
        if (adapter != null){
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onFollowClick(int position) {

        LogUtils2.debug("点击位置",position+"");
        if (position >= experts.size() || position < 0 ){
            return;
        }

        ItemExpertEntity expert = experts.get(position);

        if (expert == null){
            return;
        }

        // A followed expert needs confirmation before being unfollowed; an unfollowed one is
        // followed at once by its position and id.
        if (expert.isFollowed()){
            EventTracker.onEvent(context, "expertlist_unfollow_click");
            confirmUnfollow(position);
        }else {
            EventTracker.onEvent(context, "expertlist_follow_click");
            if (presenter != null){
                presenter.followExpert(position,expert.getExpertId());
            }

        }

    }

    @Override
    public void showMessage(String message) {
        // Skips the dialog when the host activity is finishing or the message is empty.
        if (((Activity)context).isFinishing() || TextUtils.isEmpty(message)){
            return;
        }
        CommonDialog dialog = new CommonDialog.Builder(context)
                .setMessage(message)
                .setPositiveTextRes(R.string.btn_label_confirm)
                .build();
        dialog.show();
    }

    @Override
    public void showToast(String message) {
        if (((Activity)context).isFinishing() || TextUtils.isEmpty(message)){
            return;
        }
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void stopLoading() {
        // Shows the host's login dialog when the host is a BaseActivity; otherwise it does
        // nothing.
        if (getActivity() != null && getActivity() instanceof BaseActivity){
            ((BaseActivity) getActivity()).showLoginDialog();
        }
    }

    public void initView(View view){

        emptyLayout = view.findViewById(R.id.empty_layout);
        emptyText = view.findViewById(R.id.text_empty_msg);
        emptyImage = view.findViewById(R.id.empty_icon);
        errorLayout = view.findViewById(R.id.error_layout);
        errorLayout.setOnClickListener(this);
        loadingView = view.findViewById(R.id.load_view);
        refreshView = view.findViewById(R.id.refresh_layout);
        refreshView.setOnRefreshListener(this);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Adds a top margin of 10 design pixels, converted to device pixels for the current
        // screen.
        DensityUtils.setViewMargins(recyclerView,0,ScreenUtils.designPxToPx(context,10),0,0);

        emptyText.setText(R.string.no_expert_tip);
        emptyImage.setImageResource(R.drawable.empty_content);

        // Created here with the URL that onCreate read. The presenter stays null until the view
        // exists, so other callers check it first.
        presenter = new ExpertFollowListBiz(context,this,expertListUrl);

        adapter = new ExpertListAdapter(experts,false);
        // Load-more starts off; setHasMore or setLoadMoreEnabled turn it on once the presenter
        // reports more pages.
        adapter.setEnableLoadMore(false);
        adapter.setOnFollowClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseQuickAdapter, itemView, position) -> onExpertItemClick(baseQuickAdapter, itemView, position));

    }

    @Override
    public void setRefreshEnabled(boolean isRefresh) {
        // Always turns pull-to-refresh back on and ends the adapter's load-more; a false argument
        // also turns load-more off.
        refreshView.setEnabled(true);
        if (adapter != null){
            adapter.loadMoreComplete();
            if (!isRefresh){
                adapter.setEnableLoadMore(false);
            }
        }
    }

    public void lazyLoad(){

        // All three must hold: the view is created, the fragment is visible, and no load has
        // happened yet. needsLoad is cleared before the request, so a second call never loads
        // again.
        if (this.created && getUserVisibleHint() && needsLoad){

            needsLoad = false;
            if (this.presenter != null){
                presenter.loadFirstPage();
            }
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean isLoadMore) {
        if (adapter != null && isLoadMore){
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this,recyclerView);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The pager changes this hint when tabs switch, so a tab that becomes visible loads its
        // first page here.
        if (getUserVisibleHint()){
            lazyLoad();
        }
    }

    @Override
    public void showContent() {

        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);

    }

    @Override
    public void showEmpty() {
        errorLayout.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        emptyLayout.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {

        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        // INVISIBLE, unlike the GONE used in the other states, keeps the list's space in the
        // layout while loading.
        refreshView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
    }

    public void scrollToTopAndRefresh(){
        if (recyclerView != null){
            // Scrolls to the top and shows the refresh indicator first, then requests the refresh
            // 500 ms later.
            recyclerView.scrollToPosition(0);
        }

        if (refreshView != null && presenter != null){

            refreshView.setRefreshing(true);
            refreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.refreshPage();
                }
            },500);
        }

    }

    @Override
    public void setHasMore(boolean hasMore) {

        // Stops the refresh indicator. Load-more is turned on only when more pages exist; false
        // leaves its current state unchanged.
        refreshView.setRefreshing(false);
        if (adapter != null && hasMore){
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this,recyclerView);
        }

    }

    /**
     * The list can change while the dialog is open, for example through a refresh, so the confirm
     * listener checks bounds and null before acting.
     */
    public void confirmUnfollow(final int position){

        final String expertId = experts.get(position).getExpertId();
        new CommonDialog.Builder(context)
                .setMessageRes(R.string.expert_cancel_followed_confirm)
                .setPositiveTextRes(R.string.btn_label_confirm)
                .setFirstButtonClickListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void onClick() {

                        if (position >= experts.size() || experts.get(position) == null
                                || !TextUtils.equals(expertId, experts.get(position).getExpertId())){
                            return;
                        }
                        if (presenter != null){
                            // The expert id is read when the dialog opened and must still match
                            // the entry at position when confirm is tapped.
                            presenter.unfollowExpert(position,expertId);
                        }
                    }
                })
                .setNegativeTextRes(R.string.btn_label_cancel)
                .build().show();
    }
}
