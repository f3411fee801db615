/*
 * Shows one company's odds for one match as swipeable pages. The tabs depend on the odds type in
 * the launching Intent (1 Asian, 2 European, 3 over/under) and on whether an analysis tab is
 * requested. onCreate reads the extras, then builds the tab titles and the page fragments into two
 * parallel lists, then wires the pager, header and tip banner. The adapter takes its page count
 * from the title list, so any fragments beyond the number of titles are built but never shown. A
 * later resume and the refresh button send the same refresh broadcast and leave reloading to its
 * listeners.
 */
package com.sina.lottery.gai.match.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnolio.analytics.Analytics;
import com.velnolio.utils.device.DensityUtil;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls.PageUrls;
import com.sina.lottery.gai.base.BaseActivity;
import com.sina.lottery.gai.base.widget.PagerSlidingTabStrip;
import com.sina.lottery.gai.utils.frame.BroadcastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 所有赔率详情
 */
public class OddsCompanyDetailActivity extends BaseActivity implements View.OnClickListener {


    @ViewInject(R.id.indicator_odds_company)
    private PagerSlidingTabStrip tabStrip;
    @ViewInject(R.id.vp_odds_company)
    private ViewPager viewPager;
    @ViewInject(R.id.title)
    private TextView titleView;
    @ViewInject(R.id.left_button)
    private ImageView backButton;
    @ViewInject(R.id.refresh_btn)
    private ImageView refreshButton;
    @ViewInject(R.id.remind_view)
    private TextView remindView;

    /** 赔率公司列表详情的页面title  [ String 字符串 ] */
    public static final String KEY_PAGE_TITLE = "key_page_title";
    /** 赔率公司列表详情页赔率类型 亚赔 1 欧赔 2 大小球 3 [ int ] */
    public static final String KEY_COMPANY_ODDS_TYPE = "key_company_odds_type";
    /** 赔率公司列表详情的match_id [ String 字符串 ] */
    public static final String KEY_MATCH_ID = "key_match_id";
    /** 列表详情的公司id [ String 字符串 ] */
    public static final String KEY_COMPANY_ID = "key_company_id";
    /** 是否展示主盘页 [ 布尔值 ] */
    public static final String KEY_IS_MAIN = "key_is_main";
    /** broadcast action for refreshing the detail pages */
    public static final String ODDS_COMPANY_DETAIL_REFRESH = "odds_company_detail_refresh";
    /** pankou id 盘口id */
    public static final String KEY_PANKOU_ID = "key_pankou_id";
    /** show the analysis tab or not */
    public static final String KEY_IS_SHOW_HISTORY = "key_show_history";

    /**
     * Drives both the tab list and the fragment list; it stays -1 when the extra is missing, and
     * then neither switch adds anything.
     */
    private int companyOddsType ;//赔率类型
    private String matchId    ; // 列表详情的match_id
    private String companyId  ; // 列表详情的公司id
    private String pageTitle  ; //列表详情的页面title
    private boolean isMain    ; // 是否展示主盘页
    private String pankouId   ; // 盘口id
    /**
     * Parallel to pageFragments: the title at index i belongs to the fragment at index i, and this
     * list's size is the pager's page count.
     */
    private List<String> tabTitles  = new ArrayList<>();
    private List<Fragment> pageFragments = new ArrayList<>();
    /**
     * Lets onResume skip the broadcast for the resume that directly follows onCreate, when the
     * pages are loading for the first time anyway.
     */
    private boolean firstResume = true; // 是否是第一次resume
    private boolean showHistory = false; // show analysis tab.
    /**
     * Sent with every tab-selection analytics event. setupFragments fills it with the company id
     * (empty string when absent) and, for types 1 and 3 only, an odds type value.
     */
    private HashMap<String, String> statParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odds_company_detail);
        ViewInjectUtils.inject(this);

        readIntent();

        setupTabs();

        setupFragments();

        setupViews();

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (this.firstResume) {
            this.firstResume = false;
        } else { // not the first appeared
            // Every later resume, such as coming back from another screen, asks the pages to
            // refresh.
            BroadcastUtil.broadcastRefreshOddsCompanyDetail();
        }
    }


    private void readIntent() {
        // When extras are missing they fall back to type -1, isMain true, showHistory false, and
        // null for the string ids and the title.
        if (null != getIntent()) {
            Intent reseivedIntent = getIntent();
            companyOddsType = reseivedIntent.getIntExtra(KEY_COMPANY_ODDS_TYPE, -1);
            matchId = reseivedIntent.getStringExtra(KEY_MATCH_ID);
            companyId = reseivedIntent.getStringExtra(KEY_COMPANY_ID);
            pageTitle = reseivedIntent.getStringExtra(KEY_PAGE_TITLE);
            isMain = reseivedIntent.getBooleanExtra(KEY_IS_MAIN, true);
            pankouId = reseivedIntent.getStringExtra(KEY_PANKOU_ID);
            showHistory = reseivedIntent.getBooleanExtra(KEY_IS_SHOW_HISTORY, false);
        }
    }

    /**
     * 初始化tab标题
     */
    private void setupTabs() {
        // 构建tab标签
        switch (companyOddsType) {
            // Types 1 and 3 get main-line and split-line tabs, and type 2 gets a single odds tab.
            // Any other value adds nothing here, which leaves at most the analysis tab.
            case 1: // 亚赔
            case 3: // 大小球
                tabTitles.add(getResources().getString(R.string.odds_company_tab_zp));
                tabTitles.add(getResources().getString(R.string.odds_company_tab_fp));
                break;
            case 2:  // 欧赔
                tabTitles.add(getResources().getString(R.string.odds_company_tab_pl));
                break;
        }

        // The analysis tab is appended after the type-specific tabs.
        if(showHistory){
            tabTitles.add(getResources().getString(R.string.odds_company_tab_tj));
        }

    }

    /**
     * 构建各tab对应的fragment
     */
    private void setupFragments() {
        // One map is reused for every URL in a branch. Each URL string is built before the map is
        // changed, so the later URL drops isMain and carries its own type value.
        HashMap<String, String> params = new HashMap<>();
        params.put("isMain", "0");
        params.put("oid", pankouId);
        params.put("m_id", matchId);
        params.put("bid", companyId);

        statParams.put("companyId", TextUtils.isEmpty(companyId) ? "" : companyId);

        switch (companyOddsType) {
            // Two fragments are built, but type 2 has only one odds tab. The second fragment, the
            // book page, is reachable only when showHistory adds a second tab.
            case 2:  // 欧赔
                params.put("type", "FOOTBALLOPPAGEURL");
                String companyOddsUrl = WebViewFragment.buildUrlPath(PageUrls.EIRO_URL, params);
                pageFragments.add(WebViewFragment.newInstance(3, companyOddsUrl, false));

                params.remove("isMain");
                params.put("type", "book");
                WebViewFragment ecOddsFragment = WebViewFragment.newInstance(3, WebViewFragment.buildUrlPath(PageUrls.ECASIA_URL, params), false);
                pageFragments.add(ecOddsFragment);
                break;
            // Produces three fragments in tab order: the main-line web page, the split-line native
            // list, and then the asia web page behind the analysis tab.
            case 1:  // 亚赔: 主盘 分盘 基本
                statParams.put("oddsType", "aisa");
                params.put("type", "FOOTBALLYPPAGEURL");
                String asiaOddsUrl = WebViewFragment.buildUrlPath(PageUrls.EIRO_URL, params);
                // When the caller asked for the split-line view (isMain false), the main-line page
                // gets an empty URL instead of the built one.
                pageFragments.add(WebViewFragment.newInstance(3, isMain ? asiaOddsUrl : "", false));

                FPOddsCompanyFragment fpcFragment = FPOddsCompanyFragment.newInstance(companyOddsType, companyId, matchId, pankouId, pageTitle);
                pageFragments.add(fpcFragment);

                params.remove("isMain");
                params.put("type", "asia");
                WebViewFragment awvf = WebViewFragment.newInstance(3, WebViewFragment.buildUrlPath(PageUrls.ECASIA_URL, params), false);
                pageFragments.add(awvf);
                break;
            // Same layout as type 1, but with the over/under page type and the totals page behind
            // the analysis tab.
            case 3:  // 大小球: 主盘 分盘 基本
                statParams.put("oddsType", "dxball");
                params.put("type", "FOOTBALLDXPAGEURL");
                String bs = WebViewFragment.buildUrlPath(PageUrls.EIRO_URL, params);
                WebViewFragment bsf = WebViewFragment.newInstance(3, isMain ? bs : "", false);
                pageFragments.add(bsf);

                FPOddsCompanyFragment fpcFragment1 = FPOddsCompanyFragment.newInstance(companyOddsType, companyId, matchId, pankouId, pageTitle);
                pageFragments.add(fpcFragment1);

                params.remove("isMain");
                params.put("type",  "totals");
                WebViewFragment ecbsfrag = WebViewFragment.newInstance(3, WebViewFragment.buildUrlPath(PageUrls.ECASIA_URL, params), false);
                pageFragments.add(ecbsfrag);

                break;
        }

    }

    /**
     * 初始化视图元素
     */
    private void setupViews() {
        backButton.setImageResource(R.drawable.icon_back);
        backButton.setOnClickListener(this);
        titleView.setText(pageTitle);

        refreshButton.setOnClickListener(this);

        tabStrip.setTextSize(14);
        // The page count comes from tabTitles, so the adapter is only usable once setupTabs and
        // setupFragments have filled both lists.
        viewPager.setAdapter(new OddsCompanyPagerAdapter(getSupportFragmentManager()));
        tabStrip.setViewPager(viewPager);

        // The jump to page 1 is considered only for Asian or over/under odds with isMain false. It
        // happens only if the second tab's title is the split-line title.
        if (tabTitles.size() > 1 && !isMain && companyOddsType != 2) {
            // Example: type 1 with isMain false and showHistory true gives titles [main, split,
            // analysis] and fragments [web page with empty URL, split list, asia page]. This check
            // then matches index 1, so the pager opens on the split list.
            if(tabTitles.get(1).equals(getResources().getString(R.string.odds_company_tab_fp))){
                viewPager.setCurrentItem(1);
            }
        }

        // Only the Asian type shows the tip banner, 30 dp tall with the Asian odds tip. Other
        // types shrink it to an empty 10 dp strip.
        if (companyOddsType == 1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) remindView.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(OddsCompanyDetailActivity.this, 30);
            remindView.setLayoutParams(layoutParams);
            remindView.setText(getResources().getString(R.string.asia_odds_tip));
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) remindView.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(OddsCompanyDetailActivity.this, 10);
            remindView.setLayoutParams(layoutParams);
            remindView.setText("");
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Holder for the banner's layout params; each branch fetches them again from the view
            // before changing the height.
            RelativeLayout.LayoutParams layoutParams;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tabs are matched by title text rather than by index, so the same code serves
                // every tab layout. The main and split tabs each log their own analytics event
                // with statParams.
                if (TextUtils.equals(getResources().getString(R.string.odds_company_tab_zp), tabTitles.get(position))) {
                    Analytics.onEvent(OddsCompanyDetailActivity.this, "match_odds_company_main_click", statParams);
                    if (companyOddsType == 1) {
                        layoutParams = (RelativeLayout.LayoutParams) remindView.getLayoutParams();
                        layoutParams.height = DensityUtil.dip2px(OddsCompanyDetailActivity.this, 30);
                        remindView.setLayoutParams(layoutParams);
                        remindView.setText(getResources().getString(R.string.asia_odds_tip));
                    }
                } else if (TextUtils.equals(getResources().getString(R.string.odds_company_tab_fp), tabTitles.get(position))) {
                    Analytics.onEvent(OddsCompanyDetailActivity.this, "match_odds_company_minor_click", statParams);
                    if (companyOddsType == 1) {
                        layoutParams = (RelativeLayout.LayoutParams) remindView.getLayoutParams();
                        layoutParams.height = DensityUtil.dip2px(OddsCompanyDetailActivity.this, 30);
                        remindView.setLayoutParams(layoutParams);
                        remindView.setText(getResources().getString(R.string.asia_odds_tip));
                    }
                } else {
                    // Any other tab (the odds or the analysis tab) collapses the banner, but only
                    // for type 1. Types 2 and 3 never change the banner after setupViews.
                    if (companyOddsType == 1) {
                        layoutParams = (RelativeLayout.LayoutParams) remindView.getLayoutParams();
                        layoutParams.height = DensityUtil.dip2px(OddsCompanyDetailActivity.this, 10);
                        remindView.setLayoutParams(layoutParams);
                        remindView.setText("");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // For European odds, the selected tab uses the themed colour when the analysis tab exists
        // and plain black when the odds tab is the only one.
        if (companyOddsType == 2) {
            tabStrip.setSelectedTextColor(showHistory ? getResources().getColor(R.color.color_size_a) : Color.BLACK);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.refresh_btn:
                // Same broadcast as a later onResume; the button only sends it and leaves
                // reloading to its listeners.
                BroadcastUtil.broadcastRefreshOddsCompanyDetail();
                break;
        }
    }


    /**
     * Serves the prebuilt fragments from pageFragments. FragmentPagerAdapter calls getItem only
     * when the FragmentManager does not already hold that page's fragment.
     */
    class OddsCompanyPagerAdapter extends FragmentPagerAdapter {
        public OddsCompanyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null when no fragments were built, which happens when the odds type is not
            // 1, 2 or 3.
            if (pageFragments.size() == 0) {
                return null;
            }
            return pageFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Falls back to the base-class title only when there are no tabs, in which case
            // getCount is already 0.
            return tabTitles.size() != 0 ? tabTitles.get(position) : super.getPageTitle(position);
        }
    }
}
