/*
 * Shows one tab of purchased matches, filtered by the match status passed to newInstance, and
 * loads pages with a bearer token header. Loading is lazy: lazyLoad sends the first request once
 * the view is ready, the tab is visible and nothing has been loaded. The adapter holds most of the
 * paging state: the first non-empty reply creates it, later replies are appended through addData,
 * and a pull-down clears it so the next reply rebuilds the list. A login receiver, registered in
 * onCreate and removed in onDestroy, retries only while no adapter exists.
 */
package com.sina.lottery.gai.personal.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.velnolio.analytics.Analytics;
import com.velnolio.util.display.DensityUtil;
import com.velnolio.requestdata.RequestMethod;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshBase;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.BaseListFragment;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.personal.adapter.PurchaseMatchListAdapter;
import com.sina.lottery.gai.personal.entity.PurchaseMatchEntity;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.user.entity.UserCenterEntity;

import java.util.HashMap;

public class PurchaseMatchListFragment extends BaseListFragment {
    /**
     * Defaults to 1 when arguments exist without the key, and stays 0 when there are no arguments;
     * it is sent as a string in the URL.
     */
    private int matchStatus;
    public static String matchStatusKey = "match_status";
    private PurchaseMatchListAdapter adapter;
    private int page = 1;
    private boolean isPrepared = false; // View是否初始化完毕
    private boolean isFirst = true; //数据是否第一次请求
    private int total = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            matchStatus = data.getInt(matchStatusKey,1);
        }

        // receiver is a field initialized at construction, so it already exists when it is
        // registered here.
        BroadcastUtil.getRegisterBuilder().addAction("login_status_changed")
                .setReceiver(receiver).register();

        // Only statuses 1 and 2 log an analytics event; any other value logs nothing.
        switch (matchStatus) {
            case 1:
                Analytics.onEvent(getContext(), "match_mymatch_not_begin");
                break;
            case 2:
                Analytics.onEvent(getContext(), "match_mymatch_finished");
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static PurchaseMatchListFragment newInstance(int matchStatus){
        PurchaseMatchListFragment fragment = new PurchaseMatchListFragment();
        Bundle args = new Bundle();
        args.putInt(matchStatusKey,matchStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Backs getTitle and setTitle; nothing else in this class reads it.
     */
    private String title;

    @Override
    public void initView(View view) {
        super.initView(view);
        initEmptyView(R.string.puschase_empty_remind);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listView.getLayoutParams();
        // Adds left and right margins of 10dp each, converted to pixels for the screen density.
        layoutParams.setMargins(DensityUtil.dip2px(getContext(), 10),0,DensityUtil.dip2px(getContext(), 10),0);
        listView.setLayoutParams(layoutParams);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Dropping the adapter makes success build a new one from the reply, so the rows
                // are replaced instead of extended.
                adapter = null;
                page = 1;
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The next page comes from the adapter's own page count, not from the page field.
                // Without an adapter the first page is requested.
                page = adapter == null ? 1 : adapter.getPage() + 1;
                requestData();
            }
        });
    }

    /**
     * No request code is set, so success and mistake handle every reply the same way; callers set
     * page before this runs.
     */
    private void requestData() {
        HashMap<String,String> headMap = new HashMap<>();
        headMap.put("Authorization","Bearer " + new UserCenterEntity().getAccessToken(getContext()));

        getNewTaskBuilder().url(String.format(ApiUrls.Path.purchaseMatchList,"" + matchStatus,page))
                .method(RequestMethod.HttpMethod.GET)
                .headers(headMap)
                .build().execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterBroadcast(receiver);

    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //登录用户判断
            if (!LoginUtil.isLogin(context)) {
                return;
            }
            // Retries only when nothing has been loaded, such as after an empty or failed first
            // page; a list already on screen is left as it is.
            if(adapter == null){
                requestData();
            }
        }
    };

    @Override
    public void success(int requestCode, String response) {
        super.success(requestCode, response);
        // The spinner and list view are reset before parsing, so they clear even when the reply is
        // rejected below.
        listView.onRefreshComplete();
        showListData();
        if(response == null){
            return;
        }
        PurchaseMatchEntity entity = Dao.getPurchaseMatchEntity(response);
        if(entity == null){
            return;
        }
        if(entity.getResult() == null){
            return;
        }
        if(entity.getResult().getStatus() == null){
            return;
        }
        int code = entity.getResult().getStatus().getCode();
        // Codes 2000 to 2999 mean the login must be renewed; the dialog appears only when the host
        // is PurchaseMatchsActivity, and the reply is dropped either way.
        if(code >= 2000 && code < 3000){
            if (getActivity() == null){
                return;
            }
            if(getActivity() instanceof PurchaseMatchsActivity){
                ((PurchaseMatchsActivity)getActivity()).showLoginDialog(getString(R.string.relogin_remind));
            }
            return;
        }
        total = entity.getResult().getTotal();
        if(entity.getResult().getData() == null){
            return;
        }
        // With no adapter, a non-empty page becomes a new adapter, while an empty one shows the
        // empty view and leaves adapter null for a later retry.
        if(adapter == null){
            if(entity.getResult().getData().size() > 0) {
                if (adapter == null) {
                    adapter = new PurchaseMatchListAdapter(getContext(), entity.getResult().getData());
                    listView.setAdapter(adapter);
                }
                // Load-more stops once the page after the adapter's current one would exceed
                // total; for example, getPage() 2 with total 2 gives 3 > 2.
                if ((adapter.getPage() + 1) > total) {
                    listView.setCanAddMore(false);
                }
            }else{
                showEmptyView();
            }
        }else{
            if(entity.getResult().getData().size() > 0) {
                // An empty later page adds nothing but still checks whether more pages remain.
                adapter.addData(entity.getResult().getData());
            }
            if ((adapter.getPage() + 1) > total) {
                listView.setCanAddMore(false);
            }
        }
    }

    @Override
    public void mistake(int requestCode, RequestMethod.RequestError.ErrorType errorType, String error) {
        super.mistake(requestCode, errorType, error);
        listView.onRefreshComplete();
        progress.setVisibility(View.GONE);
        // The error view replaces the screen only when no rows are shown; otherwise the existing
        // list stays.
        if(adapter == null){
            showNetWorkErrorView();
        }
    }

    @Override
    public void refreshPage() {
        // Restarts from page 1; whether the reply builds a new list or extends the current one
        // depends on whether adapter is null.
        page = 1;
        requestData();
    }

    public void lazyLoad() {
        // 数据是否第一次请求 && 是否可见 && View是否初始化完毕
        if (isPrepared && getUserVisibleHint() && isFirst) {
            //刷新
            progress.setVisibility(View.VISIBLE);
            // Visibility is read from getUserVisibleHint directly, so this class keeps no
            // visibility flag.
            isFirst = false;
            page = 1;
            //开始请求数据
            requestData();
        }
    }
}
