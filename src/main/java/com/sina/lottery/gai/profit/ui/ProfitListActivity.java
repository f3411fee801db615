/*
 * Shows one football product type as three tabbed list pages under a collapsing header. onCreate
 * reads pdtType and tabId from the intent and calls paramException when pdtType is empty;
 * otherwise it sets the layout, injects the @ViewInject fields and calls initView. initView uses
 * pdtType to pick the header height, header view and title, builds three ProfitListFragment pages,
 * links them to the tab bar and opens the tab named by tabId. An app bar offset listener then
 * turns pull-to-refresh on, off or paused in every page as the header expands, collapses or sits
 * between, and page and header events go to EventTracker keyed by pdtType.
 */
package com.sina.lottery.gai.profit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sina.lottery.gai.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sina.lottery.base.listener.AppBarOffsetListener;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.adapter.CustomFragmentPagerAdapter;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.common.widget.CustomViewPager;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 单关、串、拉页面
 */
@Route(path = "/profit/profitList")
public class ProfitListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed to each page as its page source. The fragment compares against this name to decide
     * whether to build its list URL from pdtType and status, and whether to report click events.
     */
    public static final String pageName = "ProfitListActivity";
    @ViewInject(R.id.tabLayout)
    private TabLayout tabLayout;

    @ViewInject(R.id.viewpager)
    private CustomViewPager viewPager;

    @ViewInject(R.id.back_button)
    private ImageView backButton;

    @ViewInject(R.id.title)
    private TextView titleView;

    @ViewInject(R.id.app_bar_layout)
    private AppBarLayout appBarLayout;

    @ViewInject(R.id.header_container)
    private FrameLayout headerContainer;

    /**
     * Filled once by createFragments in the order all, on sale, closed. Positions here match the
     * ViewPager pages and the indexes handled in onPageSelected.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Tab labels loaded from a string array resource. The adapter pairs them with the fragments by
     * index.
     */
    private List<String> tabTitles = new ArrayList<>();


    /**
     * Read from the intent. An empty value stops onCreate before any view is built; otherwise its
     * value selects the header, the title and the event names.
     */
    private String pdtType; //产品类型


    /**
     * Compared with each fragment's tab id (all, sale or validate) in selectTabById. An empty or
     * unmatched value leaves the first page shown.
     */
    private String tabId; //初始选中的Tab


    /**
     * Set true by expandHeader, and false by collapseHeader and onHeaderIntermediate.
     */
    private boolean expanded = true;


    private int currentPosition = 0;


    /**
     * 折叠头部
     */
    private void collapseHeader() {
        LogUtils2.debug("csy", "collapseHeader");
        // Disables pull-to-refresh in every page while the header is fully collapsed. The cast
        // holds because createFragments adds only ProfitListFragment instances; adding another
        // BaseFragment type to the list would throw ClassCastException here.
        if (fragments != null && fragments.size() > 0) {
            for (BaseFragment baseFragment : fragments) {
                if (baseFragment != null) {
                    ((ProfitListFragment) baseFragment).disableSwipeRefresh();
                }
            }
            expanded = false;
            if (TextUtils.isEmpty(pdtType)) {
                return;
            }
            // Reports a slide event once the header fully collapses. Product types other than the
            // three listed report nothing.
            switch (pdtType) {
                case "profitPackFootball":
                    EventTracker.onEvent(this, "homepage_db_slide");
                    break;
                case "profit2bind1Football":
                    EventTracker.onEvent(this, "homepage_matchstring_slide");
                    break;
                case "profitDoubleFootball":
                    EventTracker.onEvent(this, "homepage_fb_slide");
                    break;
                default:
                    break;
            }
        }
    }

    private void initView() {

        // onCreate returns before reaching initView when pdtType is empty, so this guard only
        // matters if initView is reached some other way.
        if (TextUtils.isEmpty(pdtType)) {
            return;
        }
        // An unknown pdtType keeps these defaults (empty title, zero header height, no header
        // view), while the tabs are still built below.
        String title = "";
        int headerHeight = 0;
        View headerView = null;
        // Header heights are in design pixels and converted below: 122 for the package and 2-to-1
        // types, 148 for the double type.
        switch (pdtType) {
            case "profitPackFootball":
                headerHeight = 122;
                title = getResources().getString(R.string.profit_pack_title);
                headerView = LayoutInflater.from(this).inflate(2131493255, null);
                EventTracker.onEvent(this, "homepage_db_success");
                break;
            case "profit2bind1Football":
                headerHeight = 122;
                title = getResources().getString(R.string.profit_2to1_title);
                headerView = LayoutInflater.from(this).inflate(2131493253, null);
                EventTracker.onEvent(this, "homepage_matchstring_success");
                break;
            case "profitDoubleFootball":
                headerHeight = 148;
                title = getResources().getString(R.string.profit_double_title);
                headerView = LayoutInflater.from(this).inflate(2131493254, null);
                // Only the double type's header has a buyRecommend row, and its click is handled
                // in onClick.
                LinearLayout layout = headerView.findViewById(R.id.buyRecommend);
                layout.setOnClickListener(this);
                EventTracker.onEvent(this, "homepage_fb_success");
                break;
            default:
                break;
        }
        //------------设置头部--------------
        FrameLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) headerContainer.getLayoutParams();
        // Example: headerHeight 148 becomes ScreenUtils.designPxToPx(this, 148) device pixels for
        // the container. An unknown type gives 0, which collapses the container.
        layoutParams.height = ScreenUtils.designPxToPx(this, headerHeight);
        headerContainer.setLayoutParams(layoutParams);
        if (headerView != null) {
            headerContainer.addView(headerView);
        }
        //------------设置标题栏--------------
        titleView.setText(title);
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(2131231229);
        // The back button's click is handled in onClick, which finishes the activity.
        backButton.setOnClickListener(this);
        //--------------设置ViewPager-------------------
        String[] tabs = getResources().getStringArray(2130903063);
        for (String tab : tabs) {
            tabTitles.add(tab);
        }
        // The fragments must exist before the adapter is built, because the adapter receives the
        // fragment list and the titles together.
        createFragments();
        CustomFragmentPagerAdapter profitFragmentAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(profitFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);

        //初始化选中Tab
        selectTabById();
        // Maps the three app bar states onto the pages: fully expanded enables refresh, fully
        // collapsed disables it, and anything in between pauses it.
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                if (state == AppBarState.EXPANDED) { //完全展开
                    expandHeader();
                } else if (state == AppBarState.COLLAPSED) { //完全收缩
                    collapseHeader();
                } else { //中间状态
                    onHeaderIntermediate();
                }

            }
        });
        //---------设置page选中监听----------
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0, 1 and 2 are the all, on-sale and closed pages, in createFragments
                // order. Each reports an event named by pdtType; an empty pdtType returns without
                // reporting.
                switch (position) {
                    case 0:
                        if (TextUtils.isEmpty(pdtType)) {
                            return;
                        }
                        switch (pdtType) {
                            case "profitPackFootball":
                                EventTracker.onEvent(ProfitListActivity.this, "homepage_db_all");
                                break;
                            case "profit2bind1Football":
                                EventTracker.onEvent(ProfitListActivity.this, "homepage_matchstring_all");
                                break;
                            case "profitDoubleFootball":
                                EventTracker.onEvent(ProfitListActivity.this, "homepage_fb_all");
                                break;
                            default:
                                break;
                        }
                        break;
                    case 1:
                        if (TextUtils.isEmpty(pdtType)) {
                            return;
                        }
                        switch (pdtType) {
                            case "profitPackFootball":
                                EventTracker.onEvent(ProfitListActivity.this, "homepage_db_onsell");
                                break;
                            case "profit2bind1Football":
                                EventTracker.onEvent(ProfitListActivity.this, "homepage_matchstring_onsell");
                                break;
                            case "profitDoubleFootball":
                                EventTracker.onEvent(ProfitListActivity.this, "homepage_fb_onsell");
                                break;
                            default:
                                break;
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(pdtType)) {
                            return;
                        }
                        switch (pdtType) {
                            case "profitPackFootball":
                                EventTracker.onEvent(ProfitListActivity.this, "homepage_db_close");
                                break;
                            case "profit2bind1Football":
                                EventTracker.onEvent(ProfitListActivity.this, "homepage_matchstring_close");
                                break;
                            case "profitDoubleFootball":
                                EventTracker.onEvent(ProfitListActivity.this, "homepage_fb_close");
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 展开头部
     */
    private void expandHeader() {
        LogUtils2.debug("csy", "expandHeader");
        // Re-enables pull-to-refresh in every page. enableSwipeRefresh also scrolls each list back
        // to its first row.
        if (fragments != null && fragments.size() > 0) {
            for (BaseFragment baseFragment : fragments) {
                if (baseFragment != null) {
                    ((ProfitListFragment) baseFragment).enableSwipeRefresh();
                }
            }
            expanded = true;
        }
    }


    /**
     * 跳到指定tab
     */
    private void selectTabById() {
        // Must run after the adapter is set on the ViewPager. Example: tabId "sale" matches the
        // second fragment, so page 1 is shown; an unmatched id leaves page 0.
        if (TextUtils.isEmpty(tabId)) {
            return;
        }
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                if (tabId.equals(fragments.get(i).getTabId())) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    /**
     * 当头部半折叠的时候
     */
    private void onHeaderIntermediate() {
        // Turns refresh off the way collapse does but reports no event, so a partly scrolled
        // header also blocks pull-to-refresh.
        if (fragments != null && fragments.size() > 0) {
            for (BaseFragment baseFragment : fragments) {
                if (baseFragment != null) {
                    ((ProfitListFragment) baseFragment).pauseSwipeRefresh();
                }
            }
            expanded = false;
        }
    }


    /**
     * Every page gets the same pdtType plus a status string: empty for all, "1" for on sale, "0"
     * for closed. The last argument becomes the page's tab id.
     */
    private void createFragments() {
        ProfitListFragment allFragment = ProfitListFragment.newInstance(pageName, pdtType, "", "all");//全部
        fragments.add(allFragment);

        ProfitListFragment inFragment = ProfitListFragment.newInstance(pageName, pdtType, "1", "sale");//在售
        fragments.add(inFragment);

        ProfitListFragment outFragment = ProfitListFragment.newInstance(pageName, pdtType, "0", "validate");//已关盘
        fragments.add(outFragment);
    }

    @Override
    public boolean getIntentDataAndNecessaryParameterCheck() {
        // Returns true when a required parameter is missing, and onCreate treats true as failure.
        // A null intent leaves pdtType null, so that case fails too.
        Intent intent = getIntent();
        if (intent != null) {
            pdtType = intent.getStringExtra("pdtType");
            tabId = intent.getStringExtra("tabId");
        }
        if (TextUtils.isEmpty(pdtType)) {
            return true;
        }
        return super.getIntentDataAndNecessaryParameterCheck();
    }


    @Override
    public void onClick(View view) {

        // The only views given this listener are the back button and, for the double type only,
        // the header's buyRecommend row.
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.buyRecommend://跳到双重关注购买推荐页
                EventTracker.onEvent(this, "homepage_fb_note");
                IntentUtil.toProfitDoubleRecommend(ProfitListActivity.this, ProfitListActivity.class.getName());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent is checked before setContentView, so a missing pdtType never builds the
        // views. ViewInjectUtils.inject must come after setContentView and before initView, which
        // uses the injected fields.
        if (getIntentDataAndNecessaryParameterCheck()) {
            paramException();
            return;
        }
        setContentView(2131492967);
        ViewInjectUtils.inject(this);
        initView();


    }
}
