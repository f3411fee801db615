/*
 * Shows a paged list of expert documents in one of two modes chosen by the page_source argument.
 * "my_expert_docs" pages by page index and filters by my_doc_list_status. "total_expert_docs"
 * pages by cursor, sending the news id of the last loaded item. onCreate builds the adapter over
 * the docs list, adds a 10dp spacer header, sends item clicks to the payment-status check, then
 * builds the first URL and hands it all to the base class through RecyclerConfig. The refresh and
 * reload overrides clear the cursor before delegating, and onDataLoaded sets it again after each
 * page.
 */
package com.sina.lottery.gai.expert.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.velnolio.adapter.recyclerview.BaseQuickAdapter;
import com.velnolio.analytics.Analytics;
import com.velnolio.util.display.DensityUtil;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.base.BaseRecyclerFragmentV2;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.expert.adapter.ExpertDocAdapter;
import com.sina.lottery.gai.expert.entity.ItemExpertDocEntity;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专家料列表Fragment
 */

public class DocListFragmentV2 extends BaseRecyclerFragmentV2 {
    private ExpertDocAdapter docAdapter;
    private String gameType;
    private String searchKeyword;
    private String pageSource;
    private String myDocStatus;


    /**
     * This list is shared with the adapter, so it holds the rows on screen; the click handler and
     * onDataLoaded read it directly.
     */
    private List<ItemExpertDocEntity> docs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        pageSource = bundle.getString("page_source");
        gameType = bundle.getString("doc_list_game_type");
        //我的料
        myDocStatus = bundle.getString("my_doc_list_status");

        docAdapter = new ExpertDocAdapter(R.layout.item_expert_doc_list,docs);
        docAdapter.setPageSource(pageSource);
        docAdapter.setMyDocStatus(myDocStatus);

        String emptyTip = null;
        if (!TextUtils.isEmpty(searchKeyword)) {
            emptyTip = String.format(getResources().getString(R.string.expert_doc_list_empty_remind), searchKeyword);
        }

        View headViewEntity = new View(getActivity());
        headViewEntity.setBackgroundColor(getActivity().getResources().getColor(R.color.page_bg));
        headViewEntity.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(getActivity(), 10)));

        docAdapter.addHeaderView(headViewEntity);
        docAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The index is checked against docs before use, so a click on a position outside
                // the loaded rows does nothing.
                if (i <  docs.size() && docs.get(i) != null) {
                    // 进入详情页,并上报统计数据
                    IntentUtil.toExpertCheckPaymentStatus(getActivity(), docs.get(i).getPdtType(), docs.get(i).getPdtId(),
                            docs.get(i).getMember_id(),docs.get(i).getNews_id(), docs.get(i).getTitle());

                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", docs.get(i).getNews_id());
                    params.put("title", docs.get(i).getTitle());

                    // The click is reported to analytics only in the all-docs mode; the my-docs
                    // mode opens the detail flow without an event.
                    if (TextUtils.equals("total_expert_docs", pageSource)) {
                        if (getActivity() != null) {
                            Analytics.onEvent(getActivity(), "schemelist_scheme_click", params);
                        }
                    }
                }
            }
        });
        // buildUrl must run before the config is made, because the config takes the current url.
        // On this first call lastNewsId still holds its initial empty string, so the all-docs list
        // starts from the top.
        buildUrl();
        RecyclerConfig config = new RecyclerConfig(docAdapter, url, ItemExpertDocEntity.class);
        config.setPageSize(10);
        config.setLayoutType(888, 0);
        config.setLoadType(777);
        config.setEmptyTip(emptyTip);
        config.setBackgroundRes(R.color.white);
        // Only the my-docs mode turns auto load on explicitly; an unmatched page source leaves the
        // config's default.
        switch (pageSource) {
            case "my_expert_docs":
                // 我的料
                config.setAutoLoad(true);
                break;
            case "total_expert_docs":
                // 全部料
                config.setAutoLoad(false);
                break;
        }
        applyConfig(config);


    }

    @Override
    public void buildUrl() {
        switch (pageSource) {
            case "my_expert_docs":
                // 我的料
                url = String.format(ApiUrls.Expert.MY_EXPERT_DOCS_URL, myDocStatus, pageIndex, 10);
                break;
            case "total_expert_docs":
                //全部料
                url = String.format(ApiUrls.Expert.TOTAL_EXPERT_DOCS_URL, gameType, "all", "all", lastNewsId, 10);
                //其他数据使用pageIndex，该处使用上一页最后回传的news id
                break;
        }
    }

    private String lastNewsId = "";// 全部料接口使用

    @Override
    public void refreshWithScroll() {
        // The cursor is cleared first, so any URL built during the refresh starts from the
        // beginning instead of continuing after the last loaded item.
        lastNewsId = "";
        super.refreshWithScroll();
    }

    @Override
    public void refreshData() {
        lastNewsId = "";
        super.refreshData();
    }

    @Override
    public void reloadData() {
        lastNewsId = "";
        super.reloadData();
    }

    @Override
    public void onDataLoaded(int helpCode, List data) {
        super.onDataLoaded(helpCode, data);
        if (docs.size() > 0) {
            // This runs after super has handled the page, so it reads the final row of docs as the
            // next cursor; an empty list resets the cursor to empty.
            lastNewsId = docs.get(docs.size() - 1).getNews_id();
        } else {
            lastNewsId = "";
        }
    }
}
