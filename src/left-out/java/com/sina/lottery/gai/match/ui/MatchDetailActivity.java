/*
 * Shows one match's detail screen. onCreate reads the match id, sport type and league type from
 * the launching intent, builds a tabbed pager of forecast, web and odds fragments, and requests
 * the full detail, which fills a collapsible header. Results arrive through the BaseActivity
 * success/mistake callbacks, keyed by request code. A Handler re-posts a lighter refresh request
 * every 30 seconds; its response patches only the scores and status of the stored matchDetail, and
 * updateStatus then redraws them. A failed detail load sets loadFailed, so a later login or
 * refresh broadcast retries it, and a bottom purchase bar, fed through updateShoppingVIew, totals
 * the selected items and opens payment.
 */
package com.sina.lottery.gai.match.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnolio.analytics.Analytics;
import com.velnolio.utils.display.DensityUtil;
import com.velnolio.json.BaseConstants;
import com.velnolio.requestdata.RequestMethod;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.gai.ClientApplication;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.BaseActivity;
import com.sina.lottery.gai.base.widget.ExpandableLayout;
import com.sina.lottery.gai.base.widget.PagerSlidingTabStrip;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.match.entity.ForecastDataEntity;
import com.sina.lottery.gai.match.entity.MatchDetailEntity;
import com.sina.lottery.gai.match.entity.MatchListEntity;
import com.sina.lottery.gai.share.ShareHelper;
import com.sina.lottery.gai.utils.frame.BroadcastUtil;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.system_user.navigation.UserNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One onClick handles the back, share, refresh, purchase-bar and buy clicks by switching on the
 * view id, so each view that gets this listener needs a matching case there.
 */
public class MatchDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed to the task builder and switched on in success and mistake. Code 1 loads the full
     * detail and code 3 fetches the periodic score and status refresh. Each code must stay
     * distinct so the responses are routed correctly.
     */
    public static final int REQUEST_CODE_FOR_MATCH_DETAIL = 1;

    public static final int REQUEST_CODE_FOR_MATCH_PRICE = 2;

    public static final int REQUEST_CODE_FOR_REFRESH_MATCH = 3;

    /**
     * Intent extra key for the match id. onCreate stops before building any tabs when this extra
     * is absent.
     */
    public static String MATCH_DETAIL_MID = "match_detail_mid";

    /**
     * Intent extra key for the sport type. It is compared with "football" throughout to choose the
     * tab set and the refresh-button behaviour.
     */
    public static String MATCH_DETAIL_TYPE = "match_detail_type";

    /**
     * Intent extra key for the league type. createFragments uses it to decide whether the football
     * model tab is added.
     */
    public static String MATCH_DETAIL_LEAGUE_TYPE = "match_detail_league_type";

    /**
     * Overwritten in onCreate by the intent extra, which may be null. TextUtils.equals(null,
     * "football") is false, so a missing extra leads to the non-football tab layout.
     */
    private String sportsType = "football";

    /**
     * Its scroll offset drives ScrollOffsetListener, which cross-fades the full header containers
     * against the compact simpleHeaderContainer.
     */
    @ViewInject(R.id.match_detail_header)
    private AppBarLayout header;
    @ViewInject(R.id.header_left_cantainer)
    private LinearLayout headerLeftContainer;
    @ViewInject(R.id.header_right_cantainer)
    private LinearLayout headerRightContainer;
    @ViewInject(R.id.header_center_container)
    private LinearLayout headerCenterContainer;
    /**
     * Compact header that fades in as the app bar collapses. It mirrors the team names and a
     * one-line status in the simple* views.
     */
    @ViewInject(R.id.simple_header_container)
    private RelativeLayout simpleHeaderContainer;

    @ViewInject(R.id.match_detail_tab)
    private PagerSlidingTabStrip tabStrip;
    @ViewInject(R.id.match_detail_vp)
    private ViewPager viewPager;

    @ViewInject(R.id.back_icon)
    private ImageView backIcon;
    @ViewInject(R.id.share_icon)
    private ImageView shareIcon;

    @ViewInject(R.id.match_left_team_icon)
    private SimpleDraweeView leftTeamIcon;
    @ViewInject(R.id.match_left_team_name)
    private TextView leftTeamName;
    @ViewInject(R.id.match_right_team_icon)
    private SimpleDraweeView rightTeamIcon;
    @ViewInject(R.id.match_right_team_name)
    private TextView rightTeamName;
    @ViewInject(R.id.match_time)
    private TextView matchTime;
    /**
     * Visible only while the match status is PLAYING, together with simpleLiveIcon in the compact
     * header.
     */
    @ViewInject(R.id.match_status_live)
    private ImageView statusLiveIcon;

    @ViewInject(R.id.match_left_team_score)
    private TextView leftScore;
    @ViewInject(R.id.match_right_team_score)
    private TextView rightScore;

    @ViewInject(R.id.match_type)
    private TextView matchType;

    /**
     * Home or guest markers beside each team. bindMatchDetail picks their images, and the status
     * switch moves them by setting raw pixel margins.
     */
    @ViewInject(R.id.right_situation_icon)
    private ImageView rightSituationIcon;
    @ViewInject(R.id.left_situation_icon)
    private ImageView leftSituationIcon;

    /**
     * Compact-header copies of the team names and status line, filled alongside the full header in
     * bindMatchDetail and updateStatus.
     */
    @ViewInject(R.id.simple_left_team_name)
    private TextView simpleLeftTeamName;
    @ViewInject(R.id.simple_right_team_name)
    private TextView simpleRightTeamName;
    @ViewInject(R.id.simple_match_des)
    private TextView simpleMatchDesc;
    @ViewInject(R.id.simple_match_live_icon)
    private ImageView simpleLiveIcon;

    /**
     * Last full detail from a successful detail request. Refresh responses change its scores and
     * status in place. It stays null until the first detail success, so refreshes that arrive
     * before then are dropped.
     */
    private MatchDetailEntity matchDetail;

    /**
     * Taken from matchDetail on each detail success. The share icon is shown only when this info
     * carries a URL, and the share click reads its fields.
     */
    private MatchDetailEntity.MatchShareInfo shareInfo;
    /**
     * Holds "Team1VSTeam2", or an empty string when a name is missing, and is set in
     * bindMatchDetail. It has not been assigned yet when setupViews passes it to the forecast
     * fragment.
     */
    private String matchTitle;

    /**
     * Backs the pager: the list order is the tab order, and DetailPagerAdapter reads items, count
     * and titles from it by position. It is filled once, in createFragments, before the adapter is
     * set.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ForecastResultFragment forecastFragment;
    /**
     * Reassigned for every web tab that createFragments builds, so afterwards it refers only to
     * the last web fragment created.
     */
    private WebViewFragment webViewFragment;

    /**
     * Shows how many forecast items are selected, set from map.size() in updateShoppingVIew.
     */
    @ViewInject(R.id.multidc_num_btn)
    private TextView multidcNumBtn;
    /**
     * Looked up inside the purchase container rather than the whole layout, via the parentId
     * attribute of the injection.
     */
    @ViewInject(parentId = R.id.match_detail_purchase_container, value = R.id.multidc_sale_price)
    private TextView multidcSalePrice;
    @ViewInject(R.id.multidc_purchase_container)
    private LinearLayout multidcPurchaseContainer;
    @ViewInject(R.id.match_detail_purchase_container)
    private LinearLayout purchaseContainer;


    /**
     * Holds the expandable cart. Its isExpanded state decides the cart-button image, the click
     * analytics name and whether the box container is shown.
     */
    @ViewInject(R.id.multidc_shopping_cart_container)
    private ExpandableLayout shoppingCartContainer;

    /**
     * Hidden while the cart is expanded and shown while it is collapsed. The change is applied 200
     * ms after each toggle.
     */
    @ViewInject(R.id.multidc_box_container)
    private FrameLayout multidcBoxContainer;

    @ViewInject(R.id.dc_shop_cart_btn)
    private ImageView shopCartBtn;

    @ViewInject(R.id.multidc_desc)
    private TextView multidcDesc;

    @ViewInject(R.id.refresh_btn)
    private ImageView refreshBtn;

    // 购物车展开时选中的比赛场次Mid
    private String[] selectedMatches;
    private String matchId;
    private String gameType;

    // 是否需要获取联赛名称
    private String leagueType;

    /**
     * Shared scratch map for analytics parameters. The page listener, bindMatchDetail and the
     * click handlers each clear it and refill it before sending an event, so no stale keys leak
     * between events.
     */
    private HashMap<String, String> trackParams = new HashMap<>();

    // 数据加载失败标识 true 为加载失败
    private boolean loadFailed = false;

    /**
     * Registered in onCreate for the login-change and refresh-detail actions. It re-requests the
     * detail only after a failed load, so a screen that has already loaded ignores these
     * broadcasts.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (loadFailed) {
                requestMatchDetail();
            }
        }
    };

    /**
     * verticalOffset runs from 0 when fully expanded to minus the total scroll range when
     * collapsed, so the weight runs from 0 to 1. For example, with a range of 300 and an offset of
     * -150 the weight is 0.5, and both the full and compact headers sit at 0.5 alpha.
     */
    class ScrollOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            float totalRange = (float) appBarLayout.getTotalScrollRange();
            float offsetWeight = Math.abs(verticalOffset) / totalRange;
            headerLeftContainer.setAlpha(1.0f - offsetWeight);
            headerRightContainer.setAlpha(1.0f - offsetWeight);
            headerCenterContainer.setAlpha(1.0f - offsetWeight);
            simpleHeaderContainer.setAlpha(offsetWeight);
        }
    }

    /**
     * Adapter over the activity's fragments list. Its count, items and titles come straight from
     * that list, so tabs can only be added or removed through createFragments.
     */
    class DetailPagerAdapter extends FragmentPagerAdapter {
        public DetailPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Each known fragment type supplies its own title, and any other type yields null.
         * onPageSelected then tracks a null title as "title".
         */
        @Override
        public CharSequence getPageTitle(int position) {
            Fragment fragment = fragments.get(position);
            CharSequence pageTitle = null;
            if (fragment instanceof ForecastResultFragment) {
                pageTitle = ((ForecastResultFragment) fragment).getTitle();
            } else if (fragment instanceof WebViewFragment) {
                pageTitle = ((WebViewFragment) fragment).getTitle();
            } else if (fragment instanceof CustomOddsFragment) {
                pageTitle = ((CustomOddsFragment) fragment).getTitle();
            }
            return pageTitle;
        }
    }

    /**
     * 跳转到注册A对账号选择界面
     */
    public void gotoRegisterActivity() {
        UserNavigator.toRegister();
    }

    /**
     * 跳转到登陆界
     */
    public void login() {
        UserNavigator.toLogin();
    }

    /**
     * 更新购物车按钮信息
     *
     * @param hasData 列表里是否有数据
     */
    public void updateShoppingVIew(boolean hasData, HashMap<String, ForecastDataEntity> map) {
        // An empty list and an empty selection are handled the same way: the purchase bar is
        // hidden and an expanded cart is collapsed, so the cart is never left open with nothing to
        // buy.
        if (!hasData) {
            purchaseContainer.setVisibility(View.GONE);
            if (shoppingCartContainer.isExpanded()) {
                toggleShoppingCart();
            }
            return;
        } else if (map == null || map.size() == 0) {
            purchaseContainer.setVisibility(View.GONE);
            if (shoppingCartContainer.isExpanded()) {
                toggleShoppingCart();
            }
            return;
        }
        // Shows the bar again before the totals are rebuilt from the current selection.
        purchaseContainer.setVisibility(View.VISIBLE);
        List<String> mIdArr = new ArrayList<>();
        String description = "";
        int price = 0;
        // For each selected entry, the key is collected as a match id, salePrice is parsed and
        // summed, and gameType_cn is joined with "/". For example, prices "8" and "12" with types
        // A and B give a total of 20 and "A/B", in HashMap iteration order. A non-numeric
        // salePrice throws NumberFormatException.
        for (Map.Entry<String, ForecastDataEntity> entry : map.entrySet()) {
            mIdArr.add(entry.getKey());
            ForecastDataEntity entity = entry.getValue();
            price += Integer.parseInt(entity.salePrice);
            if (TextUtils.isEmpty(description)) {
                description = entity.gameType_cn;
            } else {
                description += "/" + entity.gameType_cn;
            }
        }
        // Replaced wholesale on every update. The buy click sends exactly this array to payment.
        selectedMatches = new String[mIdArr.size()];
        mIdArr.toArray(selectedMatches);
        multidcNumBtn.setText(String.valueOf(map.size()));
        // The summed integer price is formatted into the price-unit string resource.
        multidcSalePrice.setText(String.format(getString(R.string.lottery_product_price_unit), "" + price));
        multidcDesc.setText(description);
        // Runs after the texts are set, because the description width depends on the measured
        // widths of the buy button and the cart button.
        adjustInfoWidth();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail);
        // Must follow setContentView, because the annotated fields are looked up in the inflated
        // layout.
        ViewInjectUtils.inject(this);
        Intent intent = getIntent();
        // Both early returns leave the screen without tabs, broadcast registration, requests or
        // the refresh timer.
        if (intent == null) {
            return;
        }
        matchId = intent.getStringExtra(MATCH_DETAIL_MID);
        sportsType = intent.getStringExtra(MATCH_DETAIL_TYPE);
        leagueType = intent.getStringExtra(MATCH_DETAIL_LEAGUE_TYPE);
        if (matchId == null) {
            return;
        }
        // Views and fragments are set up before the first request, so the response callbacks can
        // bind into existing views.
        setupViews();
        // Listens for login-status changes and explicit detail-refresh broadcasts. Both only
        // matter after a failed load, as refreshReceiver checks loadFailed.
        BroadcastUtil.getRegisterBuilder().addAction("login_status_changed")
                .addAction("com.sina.lottery.gai_refresh_match_detail")
                .setReceiver(refreshReceiver)
                .builder();
        // The full detail is requested now, and the first lighter refresh is posted 30 seconds
        // later by startRefreshTimer.
        requestMatchDetail();
        startRefreshTimer();
    }

    private void setupViews() {
        // Registers the cross-fade between the full and compact headers as the app bar scrolls.
        header.addOnOffsetChangedListener(new ScrollOffsetListener());
        backIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        refreshBtn.setOnClickListener(this);
        createFragments();
        final DetailPagerAdapter pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, so every tab stays alive on either side of the current
        // page and switching tabs does not recreate the web pages.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabStrip.setViewPager(viewPager);
        tabStrip.setTextSize(16);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (pagerAdapter == null) {
                    return;
                }
                // Match fields are tracked only once the detail has loaded. Before that, the event
                // carries an empty parameter map.
                trackParams.clear();
                if (matchDetail != null && pagerAdapter != null) {
                    trackParams.put("matchTabName", TextUtils.isEmpty(pagerAdapter.getPageTitle(position)) ? "title" :
                            pagerAdapter.getPageTitle(position).toString());
                    trackParams.put("matchName", !TextUtils.isEmpty(matchDetail.getTeam1())
                            && !TextUtils.isEmpty(matchDetail.getTeam2()) ?
                            matchDetail.getTeam1() + "VS" + matchDetail.getTeam2() : "match_name");
                    trackParams.put("matchId", TextUtils.isEmpty(matchId) ? "" : matchId);
                }
                // The refresh button appears only for football, and only on the three odds tabs.
                // It finds them by comparing the page title with the same string resources
                // createFragments used, so changing those titles changes when the button shows.
                if (TextUtils.equals(sportsType, "football")) {
                    if (TextUtils.equals(pagerAdapter.getPageTitle(position), getResources().getString(R.string.match_detail_yp))
                            || TextUtils.equals(pagerAdapter.getPageTitle(position), getResources().getString(R.string.match_detail_op))
                            || TextUtils.equals(pagerAdapter.getPageTitle(position), getResources().getString(R.string.match_detail_dx))) {
                        refreshBtn.setVisibility(View.VISIBLE);
                    } else {
                        refreshBtn.setVisibility(View.GONE);
                    }
                } else {
                    refreshBtn.setVisibility(View.GONE);
                }
                Analytics.trackEvent(MatchDetailActivity.this, "match_matchdetails_tabview", trackParams);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Both containers route to onClick. The outer bar toggles the cart and the inner one
        // starts payment.
        multidcPurchaseContainer.setOnClickListener(this);
        purchaseContainer.setOnClickListener(this);
    }

    private void createFragments() {
        // Loop positions 0 to 4 for football, or 0 to 2 otherwise, come after the always-present
        // forecast tab. Football gets forecast, an optional model tab, then the jc tab and the
        // three odds tabs, for 5 or 6 tabs. Other sports get forecast, model data, basic data and
        // odds, for 4 tabs.
        int count = TextUtils.equals(sportsType, "football") ? 5 : 3;
        forecastFragment = ForecastResultFragment.newInstance(matchId, sportsType, matchTitle);
        forecastFragment.setTitle(getString(R.string.match_detail_tab_forecast));
        fragments.add(forecastFragment);
        // buildUrlPath attaches these match id and sport parameters to each web tab's page URL.
        HashMap<String, String> params = new HashMap<>();
        params.put("m_id", matchId);
        params.put("sports_type", sportsType);
        for (int pagerPos = 0; pagerPos < count; pagerPos++) {
            if (pagerPos == 0) {
                if (TextUtils.equals(sportsType, "football")) {
                    // With no league type the football model tab is always added. With a league
                    // type it is added only when that league is in
                    // ClientApplication.selectedLeagues, and an empty set skips it.
                    if (TextUtils.isEmpty(leagueType)) {
                        webViewFragment = WebViewFragment.newInstance(2,
                                WebViewFragment.buildUrlPath(ApiUrls.PageUrls.footballModelUrl, params), true);
                        webViewFragment.setTitle(getString(R.string.match_detail_mx));
                        if (webViewFragment != null) {
                            fragments.add(webViewFragment);
                        }
                    } else {
                        if (ClientApplication.selectedLeagues.size() > 0) {
                            if (ClientApplication.selectedLeagues.contains(leagueType)) {
                                webViewFragment = WebViewFragment.newInstance(2,
                                        WebViewFragment.buildUrlPath(ApiUrls.PageUrls.footballModelUrl, params), true);
                                webViewFragment.setTitle(getString(R.string.match_detail_mx));
                                if (webViewFragment != null) {
                                    fragments.add(webViewFragment);
                                }
                            }
                        }
                    }
                } else {
                    webViewFragment = WebViewFragment.newInstance(2,
                            WebViewFragment.buildUrlPath(ApiUrls.PageUrls.modelDataUrl, params), true);
                    webViewFragment.setTitle(getString(R.string.match_detail_tab_model_data));
                    if (webViewFragment != null) {
                        fragments.add(webViewFragment);
                    }
                }
            } else if (pagerPos == 1) {
                // Position 1 builds a web tab in both cases. Football uses the jc page and other
                // sports use the basic-data page, each with a matching title.
                webViewFragment = WebViewFragment.newInstance(2,
                        WebViewFragment.buildUrlPath(TextUtils.equals(sportsType, "football") ?
                                ApiUrls.PageUrls.footballJcUrl : ApiUrls.PageUrls.basicDataUrl, params), false);
                webViewFragment.setTitle(getString(TextUtils.equals(sportsType, "football") ?
                        R.string.match_detail_jc : R.string.match_detail_tab_basic_data));
                if (webViewFragment != null) {
                    fragments.add(webViewFragment);
                }
            } else if (pagerPos == 2) {
                if (TextUtils.equals(sportsType, "football")) {
                    // The three football odds tabs are CustomOddsFragment types 1, 2 and 3, titled
                    // yp, op and dx. These titles are exactly what onPageSelected matches to show
                    // the refresh button.
                    CustomOddsFragment fragment = CustomOddsFragment.newInstance(1, matchId);
                    fragment.setTitle(getResources().getString(R.string.match_detail_yp));
                    fragments.add(fragment);
                } else {
                    webViewFragment = WebViewFragment.newInstance(2,
                            WebViewFragment.buildUrlPath(ApiUrls.PageUrls.oddsUrl, params), false);
                    webViewFragment.setTitle(getString(R.string.match_detail_tab_odds));
                    if (webViewFragment != null) {
                        fragments.add(webViewFragment);
                    }
                }
            } else if (pagerPos == 3) {
                CustomOddsFragment fragment = CustomOddsFragment.newInstance(2, matchId);
                fragment.setTitle(getResources().getString(R.string.match_detail_op));
                fragments.add(fragment);
            } else if (pagerPos == 4) {
                CustomOddsFragment fragment = CustomOddsFragment.newInstance(3, matchId);
                fragment.setTitle(getResources().getString(R.string.match_detail_dx));
                fragments.add(fragment);
            }
        }
    }

    /**
     * Redraws only the scores and the status block after a refresh. Its logic is identical to the
     * tail of bindMatchDetail, so a change to either block should be made in both.
     */
    private void updateStatus(MatchDetailEntity entity) {
        if (TextUtils.isEmpty(entity.getScore1())) {
            leftScore.setText("-");
        } else {
            leftScore.setText(entity.getScore1());
        }
        if (TextUtils.isEmpty(entity.getScore2())) {
            rightScore.setText("-");
        } else {
            rightScore.setText(entity.getScore2());
        }
        // The layout params are edited in place. The casts require both situation icons to sit
        // directly inside a LinearLayout.
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) leftSituationIcon.getLayoutParams();
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) rightSituationIcon.getLayoutParams();
        // For example, a refresh that turns PLAYING into FINISHED with scores 2 and 1 shows "2 -
        // 1" in the compact line, hides both live icons, keeps the scores at 22 sp white and
        // reduces the icon margins from 35 to 20 pixels. Statuses not listed leave the previous
        // styling unchanged.
        switch (entity.getStatus()) {
            case UNSTARTED:
                statusLiveIcon.setVisibility(View.GONE);
                matchTime.setVisibility(View.VISIBLE);
                simpleMatchDesc.setVisibility(View.VISIBLE);
                simpleLiveIcon.setVisibility(View.GONE);
                // 第一行 "-", 第二行 比赛时间
                simpleMatchDesc.setText("-");
                if (!TextUtils.isEmpty(entity.getMatchTime())) {
                    matchTime.setText(entity.getMatchTime());
                } else {
                    matchTime.setText("");
                }
                // Before kick-off, the score text set just above is overridden with a dash in a
                // smaller grey style.
                leftScore.setText("—");
                rightScore.setText("—");
                leftScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                leftScore.setTextColor(getResources().getColor(R.color.color_size_f));
                rightScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                rightScore.setTextColor(getResources().getColor(R.color.color_size_f));
                leftParams.setMargins(0, 0, 20, 0);
                rightParams.setMargins(20, 0, 0, 0);
                break;
            case PLAYING:
                // 第一行 比赛时间, 第二行 隐藏
                simpleMatchDesc.setVisibility(View.GONE);
                simpleLiveIcon.setVisibility(View.VISIBLE);
                statusLiveIcon.setVisibility(View.VISIBLE);
                matchTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(entity.getMatchTime())) {
                    matchTime.setText(entity.getMatchTime());
                } else {
                    matchTime.setText("");
                }
                leftScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                leftScore.setTextColor(getResources().getColor(R.color.white));
                rightScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                rightScore.setTextColor(getResources().getColor(R.color.white));
                leftParams.setMargins(0, 0, 35, 0);
                rightParams.setMargins(35, 0, 0, 0);
                break;
            case FINISHED:
                // 第一行 比分, 第二部 比赛时间
                simpleMatchDesc.setVisibility(View.VISIBLE);
                simpleLiveIcon.setVisibility(View.GONE);
                simpleMatchDesc.setText(entity.getScore1() + " - " + entity.getScore2());
                statusLiveIcon.setVisibility(View.GONE);
                matchTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(entity.getMatchTime())) {
                    matchTime.setText(entity.getMatchTime());
                } else {
                    matchTime.setText("");
                }
                leftScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                leftScore.setTextColor(getResources().getColor(R.color.white));
                rightScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                rightScore.setTextColor(getResources().getColor(R.color.white));
                leftParams.setMargins(0, 0, 20, 0);
                rightParams.setMargins(20, 0, 0, 0);
                break;
        }
    }

    /**
     * Fills the whole header from a full detail response and logs a detail-view analytics event
     * each time a detail load succeeds.
     */
    private void bindMatchDetail(MatchDetailEntity entity) {
        if (entity == null) {
            return;
        }
        trackParams.clear();
        trackParams.put("matchName", !TextUtils.isEmpty(entity.getTeam1())
                && !TextUtils.isEmpty(entity.getTeam2()) ? entity.getTeam1() + "VS" + entity.getTeam2() : "matchTitle");
        trackParams.put("matchId", TextUtils.isEmpty(matchId) ? "null" : matchId);
        Analytics.trackEvent(this, "match_matchdetails", trackParams);
        // Stored for the share and buy analytics, which fall back to "matchName" when it is empty.
        if (!TextUtils.isEmpty(entity.getTeam1()) && !TextUtils.isEmpty(entity.getTeam2())) {
            matchTitle = entity.getTeam1() + "VS" + entity.getTeam2();
        } else {
            matchTitle = "";
        }
        // Uri.EMPTY is set when there is no flag, so a stale image from an earlier bind is
        // replaced.
        if (!TextUtils.isEmpty(entity.getFlag1())) {
            leftTeamIcon.setImageURI(Uri.parse(entity.getFlag1()));
        } else {
            leftTeamIcon.setImageURI(Uri.EMPTY);
        }
        // A missing name shows a single space in the full header but an empty string in the
        // compact header.
        if (TextUtils.isEmpty(entity.getTeam1())) {
            leftTeamName.setText(" ");
            simpleLeftTeamName.setText("");
        } else {
            leftTeamName.setText(entity.getTeam1());
            simpleLeftTeamName.setText(entity.getTeam1());
        }
        if (TextUtils.isEmpty(entity.getScore1())) {
            leftScore.setText("-");
        } else {
            leftScore.setText(entity.getScore1());
        }
        if (!TextUtils.isEmpty(entity.getFlag2())) {
            rightTeamIcon.setImageURI(Uri.parse(entity.getFlag2()));
        } else {
            rightTeamIcon.setImageURI(Uri.EMPTY);
        }
        if (TextUtils.isEmpty(entity.getTeam2())) {
            rightTeamName.setText(" ");
            simpleRightTeamName.setText("");
        } else {
            rightTeamName.setText(entity.getTeam2());
            simpleRightTeamName.setText(entity.getTeam2());
        }
        if (TextUtils.isEmpty(entity.getScore2())) {
            rightScore.setText("-");
        } else {
            rightScore.setText(entity.getScore2());
        }
        if (TextUtils.isEmpty(entity.getLeagueTitle())) {
            matchType.setText("");
        } else {
            matchType.setText(entity.getLeagueTitle());
        }
        // An icon shows the home marker only when the team's description equals
        // BaseConstants.MatchGround.HOME. Any other value, including null, shows the guest marker.
        leftSituationIcon.setImageResource(BaseConstants.MatchGround.HOME.equals(entity.getTeam1Desc()) ?
                R.drawable.matchedetail_icon_hometeam_yellow : R.drawable.matchedetail_icon_guestteam_yellow);
        rightSituationIcon.setImageResource(BaseConstants.MatchGround.HOME.equals(entity.getTeam2Desc()) ?
                R.drawable.matchedetail_icon_hometeam_yellow : R.drawable.matchedetail_icon_guestteam_yellow);
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) leftSituationIcon.getLayoutParams();
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) rightSituationIcon.getLayoutParams();
        // Same three-state styling as updateStatus. Keep the two blocks in step.
        switch (entity.getStatus()) {
            case UNSTARTED:
                statusLiveIcon.setVisibility(View.GONE);
                matchTime.setVisibility(View.VISIBLE);
                simpleMatchDesc.setVisibility(View.VISIBLE);
                simpleLiveIcon.setVisibility(View.GONE);
                // 第一行 "-", 第二行 比赛时间
                simpleMatchDesc.setText("-");
                if (!TextUtils.isEmpty(entity.getMatchTime())) {
                    matchTime.setText(entity.getMatchTime());
                } else {
                    matchTime.setText("");
                }
                leftScore.setText("—");
                rightScore.setText("—");
                leftScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                leftScore.setTextColor(getResources().getColor(R.color.color_size_f));
                rightScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                rightScore.setTextColor(getResources().getColor(R.color.color_size_f));
                leftParams.setMargins(0, 0, 20, 0);
                rightParams.setMargins(20, 0, 0, 0);
                break;
            case PLAYING:
                // 第一行 比赛时间, 第二行 隐藏
                simpleMatchDesc.setVisibility(View.GONE);
                simpleLiveIcon.setVisibility(View.VISIBLE);
                statusLiveIcon.setVisibility(View.VISIBLE);
                matchTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(entity.getMatchTime())) {
                    matchTime.setText(entity.getMatchTime());
                } else {
                    matchTime.setText("");
                }
                leftScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                leftScore.setTextColor(getResources().getColor(R.color.white));
                rightScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                rightScore.setTextColor(getResources().getColor(R.color.white));
                leftParams.setMargins(0, 0, 35, 0);
                rightParams.setMargins(35, 0, 0, 0);
                break;
            case FINISHED:
                // 第一行 比分, 第二部 比赛时间
                simpleMatchDesc.setVisibility(View.VISIBLE);
                simpleLiveIcon.setVisibility(View.GONE);
                simpleMatchDesc.setText(entity.getScore1() + " - " + entity.getScore2());
                statusLiveIcon.setVisibility(View.GONE);
                matchTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(entity.getMatchTime())) {
                    matchTime.setText(entity.getMatchTime());
                } else {
                    matchTime.setText("");
                }
                leftScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                leftScore.setTextColor(getResources().getColor(R.color.white));
                rightScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                rightScore.setTextColor(getResources().getColor(R.color.white));
                leftParams.setMargins(0, 0, 20, 0);
                rightParams.setMargins(20, 0, 0, 0);
                break;
        }
    }

    private void requestMatchDetail() {
        // The detail URL is formatted with the match id first and then the sport type. The refresh
        // URL below uses the opposite order, so each argument order must match its own template.
        getNewTaskBuilder().url(String.format(ApiUrls.ApiPaths.matchDetailUrl, matchId, sportsType))
                .method(RequestMethod.HttpMethod.GET)
                .requestCode(REQUEST_CODE_FOR_MATCH_DETAIL)
                .build()
                .execute();

    }

    private void requestMatchRefresh() {
        getNewTaskBuilder().url(String.format(ApiUrls.ApiPaths.matchRefreshUrl, sportsType, matchId))
                .method(RequestMethod.HttpMethod.GET)
                .requestCode(REQUEST_CODE_FOR_REFRESH_MATCH)
                .build()
                .execute();
    }

    /**
     * Created while the activity is constructed, so it uses the main thread's Looper, and
     * refreshRunnable touches views on the UI thread.
     */
    Handler handler = new Handler();

    /**
     * Each run sends one refresh request and then re-posts itself 30000 ms later, without waiting
     * for the previous response. The loop continues until stopRefreshTimer removes the pending
     * callback.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            requestMatchRefresh();
            handler.postDelayed(refreshRunnable, 30 * 1000);
        }
    };

    private void startRefreshTimer() {
        // The first tick comes 30 seconds after onCreate, not immediately, because a full detail
        // request has just been sent.
        handler.postDelayed(refreshRunnable, 30 * 1000);
    }

    private void stopRefreshTimer() {
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For football, every resume sends the same odds-refresh broadcast as the refresh button.
        if (TextUtils.equals(sportsType, "football")) {
            BroadcastUtil.broadcastOddsRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver and cancels the pending refresh tick, so no further refresh
        // requests are posted after destruction.
        BroadcastUtil.unregisterBroadcast(refreshReceiver);
        super.onDestroy();
        stopRefreshTimer();
    }

    @Override
    public void success(int requestCode, String cacheKey) {
        super.success(requestCode, cacheKey);
        switch (requestCode) {
            case REQUEST_CODE_FOR_MATCH_DETAIL:
                // The response body is not passed in. It is read back from Dao by this cache key,
                // so a null key or a null parsed entity ends handling silently.
                if (cacheKey == null) {
                    return;
                }
                matchDetail = Dao.getMatchDetailEntity(cacheKey);
                if (matchDetail == null) {
                    return;
                }
                shareInfo = matchDetail.shareInfo;
                // Visible only with a non-empty share URL. The share click reads shareInfo and
                // relies on the icon being hidden until this point.
                if (shareInfo != null && !TextUtils.isEmpty(shareInfo.url)) {
                    shareIcon.setVisibility(View.VISIBLE);
                } else {
                    shareIcon.setVisibility(View.GONE);
                }
                bindMatchDetail(matchDetail);
                // Cleared only after a successful bind, so broadcasts keep retrying until a detail
                // response both arrives and parses.
                loadFailed = false;
                break;
            case REQUEST_CODE_FOR_REFRESH_MATCH:
                if (cacheKey == null) {
                    return;
                }
                MatchListEntity entity = Dao.getMatchList(cacheKey);
                if (entity == null) {
                    return;
                }
                // Each guard returns silently. Only the first list element is used, and only when
                // it carries a non-empty refreshId.
                if (entity.getResult() == null) {
                    return;
                }
                if (entity.getResult().getData() == null) {
                    return;
                }
                List<MatchDetailEntity> list = entity.getResult().getData();
                if (list.size() <= 0) {
                    return;
                }
                if (list.get(0) == null) {
                    return;
                }
                if (TextUtils.isEmpty(list.get(0).refreshId)) {
                    return;
                }
                MatchDetailEntity rEntity = list.get(0);
                // Only score1, score2 and status are copied over. Team names, flags and time keep
                // their values from the detail, and updateStatus redraws just the parts those
                // fields drive.
                if (matchDetail != null) {
                    matchDetail.setScore1(rEntity.getScore1());
                    matchDetail.setScore2(rEntity.getScore2());
                    matchDetail.setStatus(rEntity.getStatus());
                    updateStatus(matchDetail);
                }
                break;
        }
    }

    @Override
    public void mistake(int requestCode, RequestMethod.RequestError.ErrorType errorType, String message) {
        super.mistake(requestCode, errorType, message);
        switch (requestCode) {
            // Only detail failures set loadFailed. Refresh failures are ignored, and the next
            // 30-second tick tries again.
            case REQUEST_CODE_FOR_MATCH_DETAIL:
                loadFailed = true;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.match_detail_purchase_container:
                // The event name reflects the state before the toggle, so a click on an expanded
                // cart is logged as a fold.
                Analytics.trackSimpleEvent(this,
                        shoppingCartContainer.isExpanded() ? "matchdetail_combination_fold_click" : "matchdetail_combination_unfold_click");
                toggleShoppingCart();
                break;
            case R.id.multidc_purchase_container:
                // A single selected id is paid as "dc" and several ids as "multidc". The array
                // comes from the latest updateShoppingVIew call.
                if (selectedMatches.length == 1) {
                    IntentUtil.toOrderPayV2(this, "dc", selectedMatches);
                } else {
                    IntentUtil.toOrderPayV2(this, "multidc", selectedMatches);
                }
                trackParams.clear();
                trackParams.put("matchName", TextUtils.isEmpty(matchTitle) ? "matchName" : matchTitle);
                trackParams.put("matchGameType", TextUtils.isEmpty(gameType) ? "gameType" : gameType);
                Analytics.trackEventWithValue(this, "matchdetail_combinationbuy_click", "matchId", "" + matchId);
                break;
            case R.id.refresh_btn:
                // Sends the same odds-refresh broadcast as onResume. The button is visible only on
                // the football odds tabs.
                BroadcastUtil.broadcastOddsRefresh();
                break;
            case R.id.share_icon:
                // 比赛头部分享
                trackParams.clear();
                trackParams.put("matchName", TextUtils.isEmpty(matchTitle) ? "matchName" : matchTitle);
                trackParams.put("matchId", TextUtils.isEmpty(matchId) ? "mid" : matchId);
                Analytics.trackEvent(this, "match_matchdetails_share_click", trackParams);
                // The title, description and URL come from shareInfo, which is set whenever this
                // icon is visible.
                new ShareHelper().share(this, shareInfo.title, shareInfo.desc, shareInfo.url, "", 0,
                        trackParams);
                break;
        }
    }


    private void toggleShoppingCart() {
        // The image is chosen from the state before the toggle: an expanded cart gets the open
        // background as it closes, and a collapsed cart gets the close background.
        shopCartBtn.setImageResource(shoppingCartContainer.isExpanded() ?
                R.drawable.dc_shopcart_open_btn_bg : R.drawable.dc_shopcart_close_btn_bg);
        shoppingCartContainer.toggle();
        // After 200 ms the post-toggle state is read: an expanded cart hides the box container and
        // a collapsed one shows it. runOnUiThread runs the update on the UI thread.
        multidcBoxContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        multidcBoxContainer.setVisibility(shoppingCartContainer.isExpanded() ? View.GONE : View.VISIBLE);
                    }
                });
            }
        }, 200);
    }

    private void adjustInfoWidth() {
        // A size and mode of 0 produce an UNSPECIFIED spec, so both views report their natural
        // width, unconstrained by the screen.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        multidcPurchaseContainer.measure(widthMeasureSpec, heightMeasureSpec);
        shopCartBtn.measure(widthMeasureSpec, heightMeasureSpec);
        // For example, a 1080 px screen at density 3 gives 58 dp = 174 px. With a 300 px buy
        // container and a 120 px cart button, the description width is 1080 - 174 - 300 - 120 =
        // 486 px.
        int w = DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 58) - multidcPurchaseContainer.getMeasuredWidth() -
                shopCartBtn.getMeasuredWidth();
        // New FrameLayout params replace the description's existing ones, so any margins or
        // gravity set in the layout are dropped. The cast-free construction requires the
        // description's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        multidcDesc.setLayoutParams(layoutParams);
    }


}
