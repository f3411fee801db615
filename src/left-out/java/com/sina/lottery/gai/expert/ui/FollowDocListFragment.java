/*
 * Shows a paged list of documents from followed experts, handing loading, paging and the empty
 * state to BaseRecyclerFragmentV2 through a RecyclerConfig. Paging uses a cursor: buildUrl puts
 * lastNewsId into the request URL, onDataLoaded moves it to the news_id of the last loaded doc,
 * and every refresh path resets it to "0" before delegating to the base class. A receiver
 * registered in onCreate and released in onDestroy refreshes the list on login changes and on the
 * page-refresh action.
 */
package com.sina.lottery.gai.expert.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnolio.analytics.Analytics;
import com.velnolio.adapter.recyclerview.BaseQuickAdapter;
import com.velnolio.utils.density.DensityUtil;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.config.Constants;
import com.sina.lottery.gai.base.BaseRecyclerFragmentV2;
import com.sina.lottery.gai.expert.adapter.ExpertDocAdapter;
import com.sina.lottery.gai.expert.entity.ItemExpertDocEntity;
import com.sina.lottery.gai.utils.frame.BroadcastUtil;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的大神列表
 */

public class FollowDocListFragment extends BaseRecyclerFragmentV2 implements BaseQuickAdapter.OnItemClickListener {
    private ExpertDocAdapter docAdapter;
    private List<ItemExpertDocEntity> docs = new ArrayList<ItemExpertDocEntity>();
    /**
     * Paging cursor holding the news_id of the last loaded doc; every refresh path resets it to
     * "0".
     */
    private String lastNewsId = "";
    private View headerView; // 列表顶部的间隔

    public FollowDocListFragment() {
    }

    public static FollowDocListFragment newInstance(String title) {
        FollowDocListFragment fragment = new FollowDocListFragment();
        fragment.setTitle(title);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册广播，监听登录状态变化
        BroadcastUtil.getRegisterBuilder().addAction("login_status_changed")
                .addAction("com.sina.lottery.gai_expert_refresh_current_page")
                .setReceiver(refreshReceiver)
                .builder();

        // url must be built before RecyclerConfig takes it, so buildUrl runs ahead of the config.
        buildUrl();
        //初始化Adapter
        docAdapter = new ExpertDocAdapter(R.layout.item_expert_doc_list, docs);
        docAdapter.setDocSource("total_expert_docs");
        RecyclerConfig config = new RecyclerConfig(docAdapter, url, ItemExpertDocEntity.class);
        // The page size matches the 10 that buildUrl passes into the URL.
        config.setPageSize(10);
        config.setLayoutType(888, 0);
        config.setLoadType(666);
        config.setBackgroundRes(R.color.white);
        config.setEmptyTip(getResources().getString(R.string.no_follow_doc_tip));
        config.setAutoLoad(false);
        config.setLoginRequired(false);
        applyConfig(config);

        //Item的点击事件
        docAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The spacer is created once; the adapter persists across view recreation, so it is
        // removed before being added again to keep a single copy.
        if (headerView == null) {
            headerView = new View(context);
            headerView.setBackgroundColor(getResources().getColor(R.color.page_bg));
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 10));
            headerView.setLayoutParams(params);
        }
        docAdapter.removeHeaderView(headerView);
        docAdapter.addHeaderView(headerView);
    }

    @Override
    public void onDestroy() {
        BroadcastUtil.unregisterBroadcast(refreshReceiver);
        super.onDestroy();
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("login_status_changed")) {
                // A login change refreshes the list only when the base class's needLoad flag is
                // false.
                if (!needLoad) {
                    refreshData();
                }
            } else if (intent.getAction().equals("com.sina.lottery.gai_expert_refresh_current_page")) {
                // 如果是显示中，则刷新
                if (!(isHidden() || !getUserVisibleHint())) {
                    refreshWithScroll();
                }
            }
        }
    };

    @Override
    public void refreshData() {
        // The cursor is reset before delegating, so the next URL carries "0" instead of the old
        // last id; reloadData and refreshWithScroll do the same.
        lastNewsId = "0";
        super.refreshData();
    }

    @Override
    public void reloadData() {
        lastNewsId = "0";
        super.reloadData();
    }

    @Override
    public void refreshWithScroll() {
        lastNewsId = "0";
        super.refreshWithScroll();
    }

    @Override
    public void buildUrl() {
        // The three "all" arguments are fixed, so only the cursor and the page size of 10 vary
        // between requests.
        url = String.format(Constants.ApiUrls.FOLLOW_DOC_LIST, "all", "all", "all", lastNewsId, 10);
    }

    @Override
    public void onDataLoaded(int page, List list) {
        super.onDataLoaded(page, list);
        // After the base class has handled the page, the cursor moves to the last doc's news_id;
        // e.g. docs ending in id 512 make the next URL carry 512. An empty list or a null last
        // entry resets it to "0".
        if (docs.size() > 0 && docs.get(docs.size() - 1) != null) {
            lastNewsId = docs.get(docs.size() - 1).getNews_id();
        } else {
            lastNewsId = "0";
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Skips positions past the end of docs and null entries before opening the detail page and
        // logging the click.
        if (position < docs.size() && docs.get(position) != null) {
            IntentUtil.toDocDetail(getActivity(), docs.get(position).getMember_id(), docs.get(position).getNews_id(), docs.get(position).getTitle());
            Analytics.onEvent(context, "follow_scheme_scheme");
        }
    }
}
