/*
 * Lists the odds rows one company offers for one match and odds type. newInstance stores five
 * values in the arguments Bundle, and onCreate reads them back and registers a refresh receiver.
 * onActivityCreated and refreshPage both call loadOddsList, which formats the list URL and sends a
 * GET. success parses the rows into oddsList and attaches a new adapter, or shows the empty or
 * error view. Tapping a row builds a page URL from the row's oid, the match and the company, and
 * opens it under the company name. The receiver reloads only while the fragment is user-visible,
 * and onDestroy unregisters it.
 */
package com.sina.lottery.gai.match.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.velnolio.analytics.Analytics;
import com.velnolio.log.AppLogger;
import com.velnolio.requestdata.HttpRequest;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshBase;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.base.BaseListFragment;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.match.adapter.OddsFPListAdapter;
import com.sina.lottery.gai.match.entity.OddsFPListEntity;
import com.sina.lottery.gai.utils.frame.BroadcastUtil;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe:单家公司赔率列表
 */

public class FPOddsCompanyFragment extends BaseListFragment{

    private List<OddsFPListEntity> oddsList = new ArrayList<>();
    private OddsFPListAdapter adapter;

    /**
     * The string keys must match the ones onCreate reads. A missing int key makes Bundle.getInt
     * return 0, which is not one of the handled types 1–3.
     */
    public static FPOddsCompanyFragment newInstance(int oddsType, String companyId, String matchId, String pankouId, String companyName){
        FPOddsCompanyFragment companyFragment = new FPOddsCompanyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_odds_type", oddsType);
        bundle.putString("key_company_id", companyId);
        bundle.putString("key_match_id", matchId);
        bundle.putString("key_pankou_id", pankouId);
        bundle.putString("key_company_name", companyName);
        companyFragment.setArguments(bundle);
        return companyFragment;
    }

    /**
     * Stays -1 only when the fragment has no arguments at all. Otherwise it takes the Bundle
     * value.
     */
    private int oddsType = -1;//赔率类型
    private String companyId;//公司ID
    private String matchId;//赛事ID
    private String pankouId;//盘口
    private String companyName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Returning here also skips registering the receiver. A fragment without arguments never
        // reacts to refresh broadcasts, and it loads with null ids.
        if (arguments == null) return;
        oddsType = arguments.getInt("key_odds_type");
        companyId = arguments.getString("key_company_id");
        matchId = arguments.getString("key_match_id");
        pankouId = arguments.getString("key_pankou_id");
        companyName = arguments.getString("key_company_name");
        //注册刷新广播
        BroadcastUtil.getRegisterBuilder().addAction("com.sina.lottery.gai_odds_company_detail_refresh")
                .setReceiver(refreshReceiver)
                .builder();
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again before acting. getUserVisibleHint makes instances that
            // are not user-visible ignore the broadcast, so only the visible one reloads.
            if (intent != null && intent.getAction().equals("com.sina.lottery.gai_odds_company_detail_refresh")){
                if (getUserVisibleHint()){
                    refreshPage();
                }
            }
        }
    };

    /**
     * Adds nothing to the base view. The list itself is set up in initView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load. Later loads come only from refreshPage, because pull-to-refresh
        // is turned off after data arrives.
        loadOddsList();

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initEmptyView(R.string.no_data_default_tip);
        if (listView != null) {
            listView.getRefreshableView().setDividerHeight(0);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HashMap<String, String> params = new HashMap<>();
                HashMap<String, String> analyticsParams = new HashMap<>();
                // Builds the page parameters from this row's oid plus the fragment's match and
                // company ids.
                params.put("isMain", "1");
                params.put("oid", oddsList.get(position).getOid());
                params.put("m_id", matchId);
                params.put("bid", companyId);
                // Picks the page type and analytics label from oddsType. For example, oddsType 2
                // adds type=FOOTBALLOPPAGEURL and oddsType=dxball. Any value outside 1–3 adds
                // neither entry.
                switch (oddsType) {
                    case 1: // 亚盘
                        params.put("type", "FOOTBALLYPPAGEURL");
                        analyticsParams.put("oddsType", "aisa");
                        break;
                    case 2:
                        params.put("type", "FOOTBALLOPPAGEURL");
                        analyticsParams.put("oddsType", "dxball");
                        break;
                    case 3:
                        params.put("type", "FOOTBALLDXPAGEURL");
                        analyticsParams.put("oddsType", "euro");
                        break;
                }
                // An empty or null company id is recorded as "", so the analytics map never holds
                // null for this key.
                analyticsParams.put("companyId", TextUtils.isEmpty(companyId) ? "" : companyId);

                String url = WebViewFragment.buildUrlPath(ApiUrls.PageUrls.ODDS_PAGE_BASE, params);
                AppLogger.d("dev", url);
                Analytics.onEvent(getActivity(), "match_odds_company_minor_list_click", analyticsParams);
                // Opens the detail screen with the company name, the built URL and the tapped
                // row's title. It reads oddsList, which success replaces on each load.
                IntentUtil.toFPChangeActivity(getActivity(), companyName, url, oddsList.get(position).getTitle());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver cannot outlive the fragment.
        BroadcastUtil.unregisterBroadcast(refreshReceiver);
    }

    /**
     * Reloads the whole list. The refresh receiver also calls this method.
     */
    @Override
    public void refreshPage() {
        loadOddsList();
    }

    /**
     * 赔率单家详情列表
     */
    private void loadOddsList(){
        showLoading();
        // Maps oddsType to the API type name: 1 gives asia, 2 gives book, 3 gives totals. Any
        // other value leaves it null, and String.format then writes the text "null" into the URL.
        String oddsTypeStr = null;
        // The same type names as the company's odds pages (OddsCompanyDetailActivity).
        switch(oddsType){
            case 1://亚盘
                oddsTypeStr = "asia";
                break;
            case 2://欧赔
                oddsTypeStr = "book";
                break;
            case 3:
                oddsTypeStr = "totals";
                break;
        }
        // The values fill ODDS_COMPANY_LIST's placeholders in this order: type name, match id,
        // company id.
        String url = String.format(ApiUrls.Api.ODDS_COMPANY_LIST, oddsTypeStr, matchId, companyId);
        // Only this one request is sent, so success and mistake below do not need to check
        // requestCode.
        getNewTaskBuilder().url(url)
                .method(HttpRequest.RequestMethod.GET)
                .build()
                .execute();

    }

    @Override
    public void success(int requestCode, String result) {
        super.success(requestCode, result);
        // A null or empty body shows the network-error view, not the empty view.
        if (TextUtils.isEmpty(result)){
            showNetWorkErrorView();
            return;
        }
        // Replaces the list reference instead of refilling it. The click handler reads this field,
        // so positions always index the latest rows.
        oddsList = Dao.getList(result, OddsFPListEntity.class);
        // Zero rows shows the empty view. Otherwise each load attaches a new adapter and turns off
        // pull-to-refresh.
        if (oddsList.size() == 0){
            showEmptyView();
        }else {
            showListData();
            adapter = new OddsFPListAdapter(getActivity(), oddsList);
            listView.setAdapter(adapter);
            listView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    @Override
    public void mistake(int requestCode, HttpRequest.RequestError.ErrorType errorType, String msg) {
        // Every error type shows the same network-error view, whatever errorType and msg say.
        super.mistake(requestCode, errorType, msg);
        showNetWorkErrorView();
    }
}
