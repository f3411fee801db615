/*
 * Ranking list screen with two fixed pages, football and basketball. onCreate reads the intent
 * extras "source" and "selectTab1" to "selectTab3", which choose the initial sport and the second-
 * and third-level tab ids. It then prepares the views and asks RankingListBiz to load. The
 * presenter reports back through the RankingListView callbacks showLoading, showContent and
 * showError. showContent builds one SubRankingFragment per sport, binds the pager to the tab
 * layout and then applies the preselected sport.
 */
package com.sina.lottery.gai.expert.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.expert.view.RankingListView;
import com.sina.lottery.gai.expert.entity.RankingListTab;
import com.sina.lottery.gai.expert.handle.RankingListBiz;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 专家推荐榜页面
 * </pre>
 */
@Route(path = "/qt/rankingList")
public class RankingListActivity extends BaseActivity implements RankingListView, View.OnClickListener {
    /**
     * These fields are filled by ViewInjectUtils.inject in onCreate and are null before that call.
     */
    @ViewInject(value = R.id.error_view)
    private FrameLayout errorView;
    @ViewInject(value = R.id.back_button)
    private ImageView backButton;
    @ViewInject(value = R.id.loading_view)
    private DotLoadingView loadingView;
    @ViewInject(value = R.id.tab_layout)
    private TabLayout tabLayout;
    @ViewInject(value = R.id.view_pager)
    private ViewPager viewPager;
    @ViewInject(value = R.id.top_container)
    FrameLayout topContainer;
    private RankingListBiz presenter;
    private BaseFragmentPagerAdapter pagerAdapter;
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    public static final String SOURCE = "source";
    public String source;
    /**
     * key 定位 根据key 定位到当前选择的第一级
     */
    private String selectedTab;

    /**
     * The same flag is passed to both sub-fragments.
     */
    private boolean footballSelected = false;// 是否选中football 如果key为football 为true，key为basketball 为false

    /**
     * 根据key 定位到选中的tab
     */
    private void selectTabByKey() {
        // "football" maps to page 0 and "basketball" to page 1; an empty or other key leaves the
        // pager on its current page.
        if (!TextUtils.isEmpty(selectedTab)) {
            if (TextUtils.equals(selectedTab, "football")) {
                viewPager.setCurrentItem(0);
            } else if (TextUtils.equals(selectedTab, "basketball")) {
                viewPager.setCurrentItem(1);
            }
        }
    }

    /**
     * setupWithViewPager in showContent later rebuilds the tabs from the pager adapter's page
     * titles.
     */
    private void init() {
        ViewMarginKt.setMarginTop(topContainer);//设置沉浸式状态栏的顶部高度
        backButton.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_football));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_basketball));
    }

    /**
     * Only the ids for the sport named by selectTab1 are set from the intent; the other sport's
     * ids stay null.
     */
    private String footballTab2Id;
    private String basketballTab2Id;
    private String footballTab3Id;
    private String basketballTab3Id;

    /**
     * Adds football first and basketball second; selectTabByKey depends on this order for its page
     * indices.
     */
    public void initFragments(RankingListTab tab) {
        BaseFragment footballFragment = SubRankingFragment.newInstance(tab.getFootball(), footballSelected, footballTab2Id, footballTab3Id);
        footballFragment.setTitle(R.string.tab_football);
        footballFragment.setTabId("football");
        fragments.add(footballFragment);
        BaseFragment basketballFragment = SubRankingFragment.newInstance(tab.getBasketball(), footballSelected, basketballTab2Id, basketballTab3Id);
        basketballFragment.setTitle(R.string.tab_basketball);
        basketballFragment.setTabId("basketball");
        fragments.add(basketballFragment);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.error_view:
                // Tapping the error view retries the load.
                presenter.loadRankingList();
                break;
            case R.id.back_button:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewMarginKt.applyImmersiveStatus(this);
        setContentView(R.layout.activity_ranking_list);
        ViewInjectUtils.inject(this);
        if (getIntent() != null) {
            if (getIntent().hasExtra(SOURCE)) {
                source = getIntent().getStringExtra(SOURCE);
            }
            if (getIntent().hasExtra("selectTab1")) {
                selectedTab = getIntent().getStringExtra("selectTab1");
                // 第一层
                footballSelected = TextUtils.equals("football", selectedTab);
                if (getIntent().hasExtra("selectTab2")) {
                    // 第二层tabId
                    if (TextUtils.equals("football", selectedTab)) {

                        footballTab2Id = getIntent().getStringExtra("selectTab2");// 第二级
                    } else {
                        basketballTab2Id = getIntent().getStringExtra("selectTab2");
                    }
                }
                if (getIntent().hasExtra("selectTab3")) {
                    // 第三层
                    if (TextUtils.equals("football", selectedTab)) {
                        footballTab3Id = getIntent().getStringExtra("selectTab3"); // 第三级
                    } else {
                        basketballTab3Id = getIntent().getStringExtra("selectTab3");
                    }
                }
            }
        }
        // The views are set up before the presenter starts, so its callbacks find them ready.
        init();
        presenter = new RankingListBiz(this, this);
        presenter.loadRankingList();

    }


    /**
     * 显示正常页面
     */
    @Override
    public void showContent(RankingListTab dataList) {
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        initFragments(dataList);
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);//将ViewPager和TabLayout建立联系

        // Called after setAdapter so that setCurrentItem has pages to select.
        selectTabByKey();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The event is sent only when tabTitles has an entry for the selected position.
                if (position < tabTitles.size()) {
                    //排行榜页足球/篮球tab点击数
                    EventTracker.onEvent(RankingListActivity.this, "rankinglist_tab_click", "title", tabTitles.get(position));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Only hides the loading view and leaves the error view and pager unchanged.
     */
    public void showEmpty() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * 显示错误页面
     */
    @Override
    public void showError() {
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * 显示载入页面
     */
    @Override
    public void showLoading() {
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
    }
}
