/*
 * Shows one tab's hero list as a paged recycler list handled by BaseRecyclerFragmentV2. The tab
 * type comes from the "key_list_type" argument and is put into heroListInfoUrl. onCreate builds a
 * RecyclerConfig with the adapter, URL, page size and divider, and passes it to applyConfig. The
 * base class then loads the data and calls onDataLoaded and onDataChanged. These override the
 * adapter's display mode and keep a white 12-design-pixel spacer header while the list has items.
 */
package com.sina.lottery.hero.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.view.DividerDecoration;
import com.sina.lottery.common.ui.BaseRecyclerFragmentV2;
import com.sina.lottery.hero.R;
import com.sina.lottery.hero.adapter.HeroListAdapter;
import com.sina.lottery.hero.api.HeroUrls;
import com.sina.lottery.hero.entity.HeroInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 英雄榜
 */
public class HeroExpertListFragment extends BaseRecyclerFragmentV2 implements BaseQuickAdapter.OnItemClickListener {

    private HeroListAdapter heroAdapter;
    /**
     * Handed to HeroListAdapter when it is created in onCreate.
     */
    private List<HeroInfoEntity> heroList = new ArrayList<>();

    private String listType;

    private View headerView;

    private void addHeaderSpace() {
        // The spacer view is built once, on first use.
        if (null == headerView) {
            headerView = new View(getContext());
            headerView.setBackgroundColor(BaseApplication.instance.getResources().getColor(R.color.white));
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT
                    , ScreenUtils.designPxToPx(getContext(), 12));
            headerView.setLayoutParams(layoutParams);
        }
        if (null != heroAdapter){
            // The header view is created once and reused, so the remove call matches the earlier
            // one and only a single header is kept.
            heroAdapter.removeHeaderView(headerView);
            heroAdapter.addHeaderView(headerView);
        }
    }

    /**
     * 创建fragment
     *
     * @param listType
     */
    public static HeroExpertListFragment newInstance(String listType) {
        HeroExpertListFragment fragment = new HeroExpertListFragment();
        Bundle args = new Bundle();
        args.putString("key_list_type", listType);
        fragment.setArguments(args);
        return fragment;
    }

    private void initData() {
        // url is a field of the base class. When listType is empty it keeps whatever value it
        // already had.
        if (getArguments() != null) {
            listType = getArguments().getString("key_list_type");
        }

        if (!TextUtils.isEmpty(listType)) {
            url = String.format(HeroUrls.heroListInfoUrl, listType);
        }
    }

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the config is built, because RecyclerConfig reads url at construction.
        this.initData();
        appendPageParams();
        heroAdapter = new HeroListAdapter(heroList, HeroExpertListFragment.class.getSimpleName());
        DividerDecoration.DividerBuilder dividerBuilder = new DividerDecoration.DividerBuilder();
        dividerBuilder.setDrawHorizontal(true)
                .setDrawVertical(true)
                .setColorStart(R.color.white)
                .setColorEnd(R.color.white)
                .setHeight(3)
                .setWidth(12);

        BaseRecyclerFragmentV2.RecyclerConfig config = new BaseRecyclerFragmentV2.RecyclerConfig(heroAdapter, url, HeroInfoEntity.class);
        config.setLoadMoreEnabled(true);
        // Each page requests 30 items, and load-more fetches further pages.
        config.setPageSize(30);
        config.setLazyLoadMode(777);
        config.setLayoutMode(999, 4);
        config.setShowLoginDialog(false);
        config.setLoginRequired(false);
        config.setContentBackgroundRes(R.color.white);
        config.setDividerMode(555);
        config.setDivider(dividerBuilder.build());
        applyConfig(config);
        heroAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A click on an item only reports the event.
        EventTracker.onEvent(context, "xiaopao_hero_allhero_zhuanlan_click");
    }


    @Override
    public void scrollToTopAndRefreshPage() {
        super.scrollToTopAndRefreshPage();
        // Acts only while visible and created. If data has been loaded it schedules a delayed
        // refresh; otherwise it reloads from scratch.
        if (getUserVisibleHint()){
            if (hasLoadedData) {
                if (created) {
                    refreshDelayed();
                }
            } else {
                if (created) {
                    reload();
                }
            }
        }
    }

    @Override
    public void onDataLoaded(ResultEntity<List> entity) {
        super.onDataLoaded(entity);
        // The adapter's display mode comes from the style field of each response.
        heroAdapter.setDisplayMode(entity.getStyle());
    }

    @Override
    public void onDataChanged(int type, List list) {
        super.onDataChanged(type, list);

        // For change types 1 and 2, an empty or null list removes all headers, and a non-empty
        // list puts the spacer back as the single header.
        if (type == 1 || type == 2){
            if (null == list || list.size() == 0){
                heroAdapter.removeAllHeaderView();
            }else {
                addHeaderSpace();
            }
        }
    }
}
