/*
 * Shows one football or basketball match: it reads the match id and type from the launching
 * intent, fetches the match detail, and fills a collapsing header (teams, logos, score, status,
 * weather, countdown) and a tab pager of forecast, expert, optional intelligence and web-view
 * pages. Server replies come back through success and mistake, routed by request code: the first
 * load renders everything, and later polls only refresh weather, status and the live entry.
 * Polling is a self-rescheduling Runnable on refreshHandler, started only for unfinished matches
 * and stopped in onStop, when the match finishes, or while the live panel is open. A broadcast
 * receiver reacts to login changes, and a purchase bar fed by updateShoppingVIew drives the pay
 * dialog.
 */
package com.sina.lottery.match.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.CountdownUtilsKtKt;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.common.ui.FollowMatchView;
import com.sina.lottery.common.ui.MatchLiveView;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.common.widget.ExpandableLayout;
import com.sina.lottery.common.widget.PagerSlidingTabStrip;
import com.sina.lottery.gai.pay.service.PdtIdUtilsKt;
import com.sina.lottery.match.R;
import com.sina.lottery.match.config.MatchUrlConfig;
import com.sina.lottery.match.entity.ForecastDataEntity1;
import com.sina.lottery.match.entity.MatchBasicDetail;
import com.sina.lottery.match.util.MatchStatusUtils;
import com.sina.lottery.match.util.StatusTextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/match/matchDetail")
public class MatchDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the intent in onCreate; when true and the API level is above 21, closing the
     * screen resets the header style and finishes with the shared-element return transition.
     */
    private boolean useTransition = false;

    private String matchId;

    /**
     * Derived from the intent's type extra: only "football" gives true, and every other type takes
     * the basketball endpoint, URLs, labels and refresh interval.
     */
    private boolean isFootball;

    private AppBarLayout appBar;
    private CollapsingToolbarLayout collapsingToolbar;
    private ImageView backIcon;

    /**
     * Compact title header that fades in as the app bar collapses, the inverse of matchTopLayout's
     * fade.
     */
    private ConstraintLayout simpleHeader;

    private ConstraintLayout matchTopLayout;

    private TextView leagueName;

    private WeatherView weatherView;

    private TextView neutralHint;

    private TextView team1Position;
    private TextView team2Position;

    private SimpleDraweeView team1Logo;
    private SimpleDraweeView titleTeam1Logo;
    private TextView team1Name;
    private SimpleDraweeView team2Logo;
    private SimpleDraweeView titleTeam2Logo;
    private TextView team2Name;

    private TextView halfScoreText;
    private TextView scoreText;
    private TextView statusText;
    private TextView team1TitleText;
    private TextView team2TitleText;
    private TextView team1HomeAwayLogo;
    private TextView team2HomeAwayLogo;

    private ImageView refreshBtn;
    private TextView vsOrScoreText;
    private TextView matchTimeText;
    private TextView countDown;

    private MatchLiveView matchLiveView;
    private FrameLayout liveContainer;

    private TextView leftHomeAwayText;
    private TextView rightHomeAwayText;

    private FollowMatchView followMatch;

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private BaseFragment forecastFragment;

    private BaseFragment expertFragment;

    private BaseFragment webFragment;

    private LinearLayout purchaseContainer;

    private TextView multidcNumBtn;
    private TextView multidcSalePrice;
    private LinearLayout multidcPurchaseContainer;
    private ExpandableLayout shoppingCart;
    private ConstraintLayout boxContainer;
    private ImageView shopCartBtn;
    private TextView multidcDesc;

    /**
     * Request ids passed to requestDetail and checked in success and mistake: 1 is a full load
     * that re-renders the page, 3 is a background poll.
     */
    public static final int
        REQUEST_CODE_FOR_MATCH_DETAIL = 1,
        REQUEST_CODE_FOR_REFRESH_MATCH = 3;

    private MatchInformationFragment informationFragment;

    private MatchBasicDetail matchDetail;

    /**
     * Pager pages in tab order, filled by addTab; savedTabIndex is an index into this list.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private String matchType = "football";
    private String matchName;

    /**
     * Shared, reused map of analytics values, cleared before each tab-view event and each purchase
     * click.
     */
    private HashMap<String, String> trackParams = new HashMap<>();

    /**
     * Set when a full detail request fails and cleared when one succeeds; while set, any received
     * broadcast retries the full load and a successful poll does a full render instead of a
     * partial one.
     */
    private boolean needRefresh = false;

    /**
     * Keys of the forecasts currently in the purchase bar, set by updateShoppingVIew; its length
     * picks single or multiple purchase in onClick.
     */
    private String[] selectedGameTypes;
    private String purchaseToken;

    private String matchGameType;

    /**
     * Tab id from the intent; addTab compares each tab id with it to choose the page that opens
     * first.
     */
    private String initialTabId = "";

    /**
     * Tab ids given to fragments through addTab and matched against the intent's tabId extra.
     */
    public static final String TAB_BASE = "base";
    public static final String TAB_FORECAST = "forecast";
    public static final String TAB_PL = "pl";
    public static final String TAB_LIVE = "live";
    public static final String TAB_INFO = "information";
    public static final String TAB_EXPERT = "expert";
    public static final String TAB_TJ = "tj";

    // Shows the countdown only when the match starts within the next 24 hours (values in seconds).
    private void setCountDown(long matchTime, long currentTime) {
        long timeDiff = matchTime - currentTime;
        // The window is 86,400 seconds: match at 10,000 and server time 9,400 gives 600 and a
        // visible countdown, while a past or equal start time or one more than a day away hides
        // the view.
        if (timeDiff > 0 && timeDiff <= 24 * 60 * 60) {
            countDown.setVisibility(View.VISIBLE);
            CountdownUtilsKtKt.bindCountdown(countDown, timeDiff);
        } else {
            countDown.setVisibility(View.GONE);
        }
    }

    private BroadcastReceiver receiver;

    {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Runs before the action checks, so any registered broadcast retries the full load
                // after an earlier failure.
                if (needRefresh) {
                    requestDetail(REQUEST_CODE_FOR_MATCH_DETAIL);
                }
                if (intent != null) {
                    // On login change the purchase bar is hidden and collapsed, and the follow
                    // button re-reads its state for this match.
                    if (intent.getAction().equals("login_status_changed")) {
                        updateShoppingVIew(false, null);
                        followMatch.syncFollowState(matchId, isFootball);
                    } else if (intent.getAction().equals("com.sina.lottery.gai_refresh_match_detail")) {

                    }
                }
            }
        };
    }

    private int savedTabIndex = 0;

    /**
     * Builds the expert article list through ARouter with this match id and a sport code of "1"
     * for football and "2" for basketball; the cast assumes the route returns a BaseFragment.
     */
    private BaseFragment createExpertFragment() {
        return (BaseFragment) ARouter.getInstance().build("/qt/fragmentExpertDocList")
                .withString("page_source", "page_match")
                .withString("matchId", matchId)
                .withString("sportsType", isFootball ? "1" : "2")
                .navigation();
    }

    private String joinScores(String score1, String score2) {
        return score1 + " - " + score2;
    }

    /**
     * Needs matchId and isFootball already set, because the follow button is bound here, and it
     * runs before the receiver is registered since the receiver uses followMatch.
     */
    private void bindViews() {
        matchTopLayout = findViewById(R.id.clMatchTop);
        followMatch = findViewById(R.id.followMatch);
        followMatch.bindMatch(matchId, isFootball);
        matchLiveView = findViewById(R.id.matchLiveView);
        liveContainer = findViewById(R.id.flLive);
        // The live container needs the views above, and its layout depends on the status bar
        // height.
        layoutLiveView();

        countDown = findViewById(R.id.tvCountDown);
        halfScoreText = findViewById(R.id.tvHalf);
        statusText = findViewById(R.id.tvStatus);

        appBar = findViewById(R.id.match_detail_header);
        collapsingToolbar = findViewById(R.id.ctl_match_detail_header);
        simpleHeader = findViewById(R.id.simple_header_container);
        tabStrip = findViewById(R.id.match_detail_tab);
        viewPager = findViewById(R.id.match_detail_vp);

        weatherView = findViewById(R.id.weatherView);
        team1Position = findViewById(R.id.tvTeam1Position);
        team2Position = findViewById(R.id.tvTeam2Position);
        neutralHint = findViewById(R.id.tvNeutralHint);

        backIcon = findViewById(R.id.back_icon);
        team1Logo = findViewById(R.id.team1Logo);
        titleTeam1Logo = findViewById(R.id.titleTeam1Logo);
        team1Name = findViewById(R.id.tvTeam1Name);
        team2Logo = findViewById(R.id.team2Logo);
        titleTeam2Logo = findViewById(R.id.titleTeam2Logo);
        team2Name = findViewById(R.id.tvTeam2Name);
        matchTimeText = findViewById(R.id.tvMatchTime);
        scoreText = findViewById(R.id.tvScore);
        leagueName = findViewById(R.id.tvLeagueName);
        rightHomeAwayText = findViewById(R.id.tvRightHomeOrGuest);
        leftHomeAwayText = findViewById(R.id.tvLeftHomeOrGuest);
        team1TitleText = findViewById(R.id.tvTeam1);
        team2TitleText = findViewById(R.id.tvTeam2);
        team1HomeAwayLogo = findViewById(R.id.tvTeam1HomeOrGuestLogo);
        team2HomeAwayLogo = findViewById(R.id.tvTeam2HomeOrGuestLogo);
        vsOrScoreText = findViewById(R.id.tvVSOrScore);
        refreshBtn = findViewById(R.id.refresh_btn);

        purchaseContainer = findViewById(R.id.match_detail_purchase_container);

        multidcNumBtn = findViewById(R.id.multidc_num_btn);
        multidcSalePrice = findViewById(R.id.multidc_sale_price);
        multidcPurchaseContainer = findViewById(R.id.multidc_purchase_container);
        shoppingCart = findViewById(R.id.multidc_shopping_cart_container);
        boxContainer = findViewById(R.id.multidc_box_container);

        shopCartBtn = findViewById(R.id.dc_shop_cart_btn);
        multidcDesc = findViewById(R.id.multidc_desc);

        // Kept hidden until initView makes it visible and attaches the click listener.
        backIcon.setVisibility(View.INVISIBLE);
        // Top padding equal to the status bar height keeps the header content below the status
        // bar, since the activity draws under it.
        appBar.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
    }

    /**
     * Basketball shows the away marker for team 1 on the left and the home marker for team 2 on
     * the right; football hides all four labels.
     */
    private void setHomeAwayLabels() {

        if (isFootball) {
            leftHomeAwayText.setVisibility(View.GONE);
            rightHomeAwayText.setVisibility(View.GONE);
            team1HomeAwayLogo.setVisibility(View.GONE);
            team2HomeAwayLogo.setVisibility(View.GONE);
        } else {
            leftHomeAwayText.setText("客");
            rightHomeAwayText.setText("主");
            team1HomeAwayLogo.setText("客");
            team2HomeAwayLogo.setText("主");
            leftHomeAwayText.setVisibility(View.VISIBLE);
            rightHomeAwayText.setVisibility(View.VISIBLE);
            team1HomeAwayLogo.setVisibility(View.VISIBLE);
            team2HomeAwayLogo.setVisibility(View.VISIBLE);
        }

    }

    private void updateNeutralHint(MatchBasicDetail response) {
        // The neutral-venue hint is shown only for football matches whose isNeutral flag is
        // exactly "1".
        if (isFootball && TextUtils.equals(response.isNeutral(), "1")) {
            neutralHint.setVisibility(View.VISIBLE);
        } else {
            neutralHint.setVisibility(View.GONE);
        }
    }

    /**
     * The live entry appears only when hasMLive is "1" and the stream URL is non-empty; each call
     * replaces any fragment already in the live container so repeated refreshes do not stack
     * players.
     */
    private void setupLive(MatchBasicDetail response) {
        boolean hasMLive = TextUtils.equals(response.getHasMLive(), "1");
        if (!hasMLive || TextUtils.isEmpty(response.getMLiveUrl())) {
            matchLiveView.setVisibility(View.GONE);
        } else {
            matchLiveView.setVisibility(View.VISIBLE);
            MatchLiveFragment liveFragment = MatchLiveFragment.create(response.getMLiveUrl(), true);
            liveFragment.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the player undoes the opening steps: it hides the fragment and
                    // container, restores the header and its scrolling, and resumes polling.
                    FragmentUtils.hide(liveFragment);
                    liveContainer.setVisibility(View.GONE);
                    collapsingToolbar.setVisibility(View.VISIBLE);
                    setToolbarScrollable(true);
                    startRefresh();
                }
            });

            Fragment oldLiveFragment = getSupportFragmentManager().findFragmentById(R.id.flLive);
            if (oldLiveFragment != null) {
                FragmentUtils.remove(oldLiveFragment);
            }
            FragmentUtils.add(getSupportFragmentManager(), liveFragment, R.id.flLive);
            matchLiveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the player hides the collapsing header, locks it from scrolling, and
                    // stops polling while the stream is shown.
                    collapsingToolbar.setVisibility(View.INVISIBLE);
                    setToolbarScrollable(false);
                    liveContainer.setVisibility(View.VISIBLE);
                    // Stops the parent layout from intercepting touches so gestures reach the
                    // player.
                    liveContainer.getParent().requestDisallowInterceptTouchEvent(true);
                    FragmentUtils.show(liveFragment);
                    stopRefresh();
                }
            });
        }
    }

    /**
     * Places the live container at the fixed live height with a top margin equal to the status bar
     * height, matching the app bar's padding.
     */
    private void layoutLiveView() {
        float liveHeight = getResources().getDimension(R.dimen.match_live_height);
        int statusHeight = ScreenUtils.getStatusBarHeight();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (int) liveHeight
        );
        layoutParams.topMargin = statusHeight;
        liveContainer.setLayoutParams(layoutParams);
    }

    /**
     * Full render of a detail reply; the match name must be built first because setupViewPager
     * passes it to the forecast fragment.
     */
    private void renderDetail(MatchBasicDetail response) {
        if (response == null) {
            return;
        }
        if (!TextUtils.isEmpty(response.getTeam1()) && !TextUtils.isEmpty(response.getTeam2())) {
            // Example: teams "A" and "B" give "AVSB"; if either is empty the name is "".
            matchName = response.getTeam1() + "VS" + response.getTeam2();
        } else {
            matchName = "";
        }
        setupViewPager();

        // addTab sets savedTabIndex while tabs are built; index 0 is the pager's default page, so
        // only other indices need moving.
        if (savedTabIndex != 0 && savedTabIndex < fragments.size()) {
            viewPager.setCurrentItem(savedTabIndex);
        }

        // Uses the same hasIntelligence test as buildTabFragments, so informationFragment has been
        // created whenever this branch runs; matchDetail is the same object as response in both
        // callers.
        if (TextUtils.equals("1", response.getHasIntelligence())) {
            informationFragment.setTeamNames(matchDetail.getTeam1(), matchDetail.getTeam2());
        }

        updateTeams(response);

        if (TextUtils.isEmpty(response.getLeague())) {
            leagueName.setText("");
        } else {
            leagueName.setText(response.getLeague());
        }

        updateNeutralHint(response);

        updatePositions(response);

        updateMatchTime(response);

        setHomeAwayLabels();

        refreshDetailViews(response);

        // Decides, after the views are filled, whether background polling should start.
        checkAutoRefresh(response);
    }

    private void setupViewPager() {
        // Fragments must exist before the adapter is built from the list.
        buildTabFragments();
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Keeps every page alive off screen, so switching tabs does not reload the web pages.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabStrip.setViewPager(viewPager);
        tabStrip.setTextSize(16);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (adapter == null) {
                    return;
                }
                trackParams.clear();
                if (matchDetail != null && adapter != null) {
                    // Falls back to the literal "title" when the tab has no title and to
                    // "match_name" when a team name is missing.
                    trackParams.put("matchTabName", TextUtils.isEmpty(adapter.getPageTitle(position)) ? "title" : adapter.getPageTitle(position).toString());
                    trackParams.put("matchName", !TextUtils.isEmpty(matchDetail.getTeam1()) && !TextUtils.isEmpty(matchDetail.getTeam2()) ? matchDetail.getTeam1() + "VS" + matchDetail.getTeam2() : "match_name");
                    trackParams.put("matchId", TextUtils.isEmpty(matchId) ? "" : matchId);
                }
                EventTracker.onEventWithMap(MatchDetailActivity.this, "match_matchdetails_tabview", trackParams);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void requestDetail(int requestCode) {
        // Picks the endpoint name by sport and formats it with matchId into the detail URL; the
        // request code tells success and mistake which kind of load replied.
        String apiUrl = isFootball ? "footballMatchDetail" : "basketballMatchDetail";
        getNewTaskBuilder()
                .setUrl(String.format(MatchUrlConfig.MatchApiUrls.matchIdCatUrl, matchId, apiUrl))
                .setMethod(HttpMethod.GET)
                .setRequestId(requestCode)
                .build()
                .execute();
    }

    /**
     * Measures the purchase button and cart button unconstrained, then gives the description the
     * remaining screen width.
     */
    private void layoutShoppingDesc() {
        int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        multidcPurchaseContainer.measure(unspecifiedSpec, unspecifiedSpec);
        shopCartBtn.measure(unspecifiedSpec, unspecifiedSpec);
        // Example: on a 1080 px screen, if the 58 design px become 90 px, the button is 300 px and
        // the cart 120 px, the description gets 570 px.
        int avilableWidth = ScreenUtils.getScreenWidth(this) - ScreenUtils.designPxToPx(this, 58) - multidcPurchaseContainer.getMeasuredWidth() - shopCartBtn.getMeasuredWidth();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(avilableWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        multidcDesc.setLayoutParams(layoutParams);
    }

    /**
     * Tabs are added in a fixed order: forecast, expert, then intelligence only when
     * hasIntelligence is "1", then three web pages for football or four for basketball;
     * matchDetail must already be set.
     */
    private void buildTabFragments() {
        forecastFragment = ForecastResultFragmentV2.newInstance(matchId, matchType, matchName);
        if (forecastFragment != null) {
            forecastFragment.setTitle(getString(R.string.match_detail_tab_forecast));
            addTab(forecastFragment, MatchDetailActivity.TAB_FORECAST);
        }
        expertFragment = createExpertFragment();
        if (expertFragment != null) {
            expertFragment.setTitle(R.string.expert);
            addTab(expertFragment, MatchDetailActivity.TAB_EXPERT);
        }
        boolean hasIntelligence = TextUtils.equals("1", matchDetail.getHasIntelligence());
        if (hasIntelligence) {
            informationFragment = MatchInformationFragment.MatchInformationFactory.newInstance(isFootball, matchId);
            informationFragment.setTitle("情报");
            addTab(informationFragment, TAB_INFO);
        }
        // Football gets base, odds and live web tabs; every other type gets base, player, live and
        // stats tabs, each URL formatted with matchId.
        if (TextUtils.equals(matchType, "football")) {
            webFragment = WebViewFragment.newInstance(2, String.format(MatchUrlConfig.MatchH5Urls.footballAiUrl, matchId), false);
            webFragment.setTitle(getString(R.string.match_detail_jc));
            if (webFragment != null) {
                addTab(webFragment, TAB_BASE);
            }
            webFragment = WebViewFragment.newInstance(2, String.format(MatchUrlConfig.MatchH5Urls.footballIndicatorsUrl, matchId), false);
            webFragment.setTitle(getString(R.string.match_detail_tab_odds));
            if (webFragment != null) {
                addTab(webFragment, TAB_PL);
            }
            webFragment = WebViewFragment.newInstance(2, String.format(MatchUrlConfig.MatchH5Urls.footballStreamUrl, matchId), false);
            webFragment.setTitle(getString(R.string.match_detail_tab_live));
            if (webFragment != null) {
                addTab(webFragment, TAB_LIVE);
            }
        } else {
            webFragment = WebViewFragment.newInstance(2, String.format(MatchUrlConfig.MatchH5Urls.nbaAiUrl, matchId), false);
            webFragment.setTitle(getString(R.string.match_detail_jc));
            if (webFragment != null) {
                addTab(webFragment, TAB_BASE);
            }
            webFragment = WebViewFragment.newInstance(2, String.format(MatchUrlConfig.MatchH5Urls.nbaPlayerUrl, matchId), false);
            webFragment.setTitle(getString(R.string.match_detail_tab_odds));
            if (webFragment != null) {
                addTab(webFragment, TAB_PL);
            }
            webFragment = WebViewFragment.newInstance(2, String.format(MatchUrlConfig.MatchH5Urls.nbaStreamUrl, matchId), false);
            webFragment.setTitle(getString(R.string.match_detail_tab_live));
            if (webFragment != null) {
                addTab(webFragment, TAB_LIVE);
            }
            webFragment = WebViewFragment.newInstance(2, String.format(MatchUrlConfig.MatchH5Urls.nbaStatsUrl, matchId), false);
            webFragment.setTitle(getString(R.string.match_detail_tab_match_status));
            if (webFragment != null) {
                addTab(webFragment, TAB_TJ);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back with transition on API levels above 21 resets the header so the return animation
        // starts from the plain style.
        if (id == R.id.back_icon) {
            if (Build.VERSION.SDK_INT > 21 && useTransition) {
                resetHeaderStyle();
                finishAfterTransition();
            } else {
                finish();
            }
        } else if (id == R.id.refresh_btn) {
            requestDetail(REQUEST_CODE_FOR_MATCH_DETAIL);
        } else if (id == R.id.multidc_purchase_container) {
            // A logged-out user gets the login dialog instead of the pay dialog.
            if (userService != null && !userService.isLoggedIn()) {
                showLoginDialog();
                return;
            }
            // One selected forecast opens the single purchase dialog, more than one opens the
            // combined purchase dialog, both with the joined product token.
            if (selectedGameTypes.length == 1) {
                RouterUtils.showPayDialog(purchaseToken, "dc");
            } else {
                RouterUtils.showPayDialog(purchaseToken, "multidc");
            }
            trackParams.clear();
            trackParams.put("matchName", TextUtils.isEmpty(matchName) ? "matchName" : matchName);
            trackParams.put("matchGameType", TextUtils.isEmpty(matchGameType) ? "gameType" : matchGameType);
            EventTracker.onEventWithParam(this, "matchdetail_combinationbuy_click", "matchId", "" + matchId);
        } else if (id == R.id.match_detail_purchase_container) {
            // The event name reflects the state before toggling: expanded reports a fold,
            // collapsed an unfold.
            EventTracker.onEvent(this, shoppingCart.isExpanded() ? "matchdetail_combination_fold_click" : "matchdetail_combination_unfold_click");
            toggleShoppingCart();
        }
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A true result means the intent lacks a usable match id or type, so the screen aborts
        // before any layout is inflated.
        if (getIntentDataAndNecessaryParameterCheck()) {
            paramException();
            return;
        }
        ViewMarginKt.applyImmersiveStatus(this);
        setContentView(R.layout.activity_match_detail);
        bindViews();
        BroadcastUtil.getRegisterBuilder().addAction("login_status_changed").addAction(
                "com.sina.lottery.gai_refresh_match_detail").setReceiver(receiver).register();
        // Optional extras from the launching screen prefill logos and names so the header is not
        // empty while the detail request is in flight.
        useTransition = getIntent().getBooleanExtra("useTransition", false);
        String leftIconUrl = getIntent().getStringExtra("leftIconUrl");
        String rightIconUrl = getIntent().getStringExtra("rightIconUrl");
        String leftNameText = getIntent().getStringExtra("leftNameText");
        String rightNameText = getIntent().getStringExtra("rightNameText");
        if (!TextUtils.isEmpty(leftIconUrl)) {
            team1Logo.setImageURI(leftIconUrl);
        }
        if (!TextUtils.isEmpty(rightIconUrl)) {
            team2Logo.setImageURI(rightIconUrl);
        }
        if (!TextUtils.isEmpty(leftNameText)) {
            team1Name.setText(leftNameText);
        }

        if (!TextUtils.isEmpty(rightNameText)) {
            team2Name.setText(rightNameText);
        }
        // Listeners are attached after bindViews, and the first full load starts only after the
        // whole view setup is done.
        initView();
        requestDetail(REQUEST_CODE_FOR_MATCH_DETAIL);
    }

    @Override
    public boolean getIntentDataAndNecessaryParameterCheck() {
        Intent intent = getIntent();
        if (intent == null) {
            return true;
        }
        matchId = intent.getStringExtra("matchId");
        matchType = intent.getStringExtra("type");
        if (TextUtils.equals(matchType, "football")) {
            isFootball = true;
        } else {
            isFootball = false;
        }
        initialTabId = intent.getStringExtra("tabId");
        if (TextUtils.isEmpty(matchId) || TextUtils.isEmpty(matchId.trim()) || TextUtils.isEmpty(matchType)) {
            return true;
        }
        return super.getIntentDataAndNecessaryParameterCheck();
    }

    /**
     * Status color is applied to the score texts and the status label; unstarted and paused
     * matches show "VS", playing and finished matches show scores, and any other status leaves the
     * texts as they were.
     */
    private void updateStatus(MatchBasicDetail response) {
        BaseConstants.MatchDetailStatus status = response.getStatus();
        int color = MatchStatusUtils.getStatusColor(response.getStatus(), response.getStatusDetail(), isFootball);
        vsOrScoreText.setTextColor(color);
        scoreText.setTextColor(color);
        MatchStatusUtils.applyStatusStyle(response.getStatus(), response.getStatusDetail(), isFootball, statusText);
        StatusTextHelper.INSTANCE.setStatusText(response.getStatusDesc(), statusText, color);
        if (BaseConstants.MatchDetailStatus.UNSTARTED == status || BaseConstants.MatchDetailStatus.PAUSE == status) {
            vsOrScoreText.setText("VS");
            scoreText.setText("VS");
        } else if (BaseConstants.MatchDetailStatus.PLAYING == status) {
            updateScore(response);
        } else if (BaseConstants.MatchDetailStatus.FINISHED == status) {
            updateScore(response);
            // A finished match needs no further polling.
            stopRefresh();
        }
    }

    private void updateMatchTime(MatchBasicDetail response) {
        // Match time is in seconds; for example 0 or a negative value clears the text, while a
        // positive value is multiplied by 1000 and shown as month-day hour:minute.
        if (response.getMatchTime() > 0) {
            String time = DateUtil.formatMillis(response.getMatchTime() * 1000L, "MM-dd HH:mm");
            if (!TextUtils.isEmpty(time)) {
                matchTimeText.setText(time);
            } else {
                matchTimeText.setText("");
            }
        } else {
            matchTimeText.setText("");
        }
    }

    /**
     * Scores 2 and 1 give "2 - 1"; the half-time text is built only when both half scores are
     * non-empty, otherwise it is cleared.
     */
    private void updateScore(MatchBasicDetail response) {
        String score = joinScores(response.getScore1(), response.getScore2());
        vsOrScoreText.setText(score);
        scoreText.setText(score);
        String halfScore1 = response.getHalfScore1();
        String halfScore2 = response.getHalfScore2();
        if (TextUtils.isEmpty(halfScore1) || TextUtils.isEmpty(halfScore2)) {
            halfScoreText.setText("");
        } else {
            halfScoreText.setText("半场[" + halfScore1 + "-" + halfScore2 + "]");
        }
    }

    /**
     * An empty logo resets only the large logo, while the title-bar logo keeps its previous image;
     * an empty name becomes a single space in the header and empty text in the title bar.
     */
    private void updateTeams(MatchBasicDetail response) {
        if (!TextUtils.isEmpty(response.getLogo1())) {
            Uri uri = Uri.parse(response.getLogo1());
            team1Logo.setImageURI(uri);
            titleTeam1Logo.setImageURI(uri);
        } else {
            team1Logo.setImageURI(Uri.EMPTY);
        }
        String team1Name = response.getTeam1();
        if (TextUtils.isEmpty(team1Name)) {
            this.team1Name.setText(" ");
            this.team1TitleText.setText("");
        } else {
            this.team1Name.setText(team1Name);
            this.team1TitleText.setText(team1Name);
        }

        if (!TextUtils.isEmpty(response.getLogo2())) {
            Uri uri = Uri.parse(response.getLogo2());
            team2Logo.setImageURI(uri);
            titleTeam2Logo.setImageURI(uri);
        } else {
            team2Logo.setImageURI(Uri.EMPTY);
        }

        String team2Name = response.getTeam2();
        if (TextUtils.isEmpty(team2Name)) {
            this.team2Name.setText(" ");
            team2TitleText.setText("");
        } else {
            this.team2Name.setText(team2Name);
            team2TitleText.setText(team2Name);
        }
    }

    /**
     * Positions are wrapped as "[3]"; an empty position leaves whatever text the view already had.
     */
    private void updatePositions(MatchBasicDetail response) {
        if (!TextUtils.isEmpty(response.getTeam1Position())) {
            team1Position.setText("[" + response.getTeam1Position() + "]");
        }

        if (!TextUtils.isEmpty(response.getTeam2Position())) {
            team2Position.setText("[" + response.getTeam2Position() + "]");
        }
    }

    // Fades the large header out and the compact title header in while the app bar collapses.
    class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // verticalOffset runs from 0 down to minus the total scroll range; with a range of 300
            // and offset -150, percent is 0.5, so both headers sit at half opacity.
            float maxScrollRange = appBarLayout.getTotalScrollRange();
            float percent = Math.abs(verticalOffset) / maxScrollRange;

            matchTopLayout.setAlpha(1 - percent);
            weatherView.setAlpha(1 - percent);
            // The neutral hint fades only when it is shown.
            if (neutralHint.getVisibility() == View.VISIBLE) {
                neutralHint.setAlpha(1 - percent);
            }
            simpleHeader.setAlpha(percent);
        }
    }

    /**
     * Scrollable means the header collapses until its minimum height; otherwise it is pinned; the
     * params must be set back for the new flags to take effect.
     */
    private void setToolbarScrollable(boolean scrollable) {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        if (scrollable) {
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        }
        collapsingToolbar.setLayoutParams(layoutParams);
    }

    /**
     * Weather is shown only when both the weather and environment values are non-empty.
     */
    private void updateWeather(MatchBasicDetail response) {
        if (TextUtils.isEmpty(response.getEnvironment()) || TextUtils.isEmpty(response.getWeather())) {
            weatherView.setVisibility(View.GONE);
        } else {
            weatherView.updateWeather(response.getWeather(), response.getEnvironment());
            weatherView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The partial update used by background polls: weather, status and score, and the live entry.
     */
    private void refreshDetailViews(MatchBasicDetail response) {
        updateWeather(response);
        updateStatus(response);
        setupLive(response);
    }

    /**
     * Attaches the header fade listener and the click handlers, and starts with a scrollable
     * header.
     */
    private void initView() {
        appBar.addOnOffsetChangedListener(new AppBarOffsetListener());
        backIcon.setVisibility(View.VISIBLE);
        backIcon.setOnClickListener(this);
        refreshBtn.setOnClickListener(this);
        multidcPurchaseContainer.setOnClickListener(this);
        purchaseContainer.setOnClickListener(this);
        setToolbarScrollable(true);
    }

    /**
     * The index is recorded before the add, so it equals this fragment's position: with
     * initialTabId "expert", forecast is 0 and expert gets 1.
     */
    private void addTab(BaseFragment f, String tabId) {
        if (fragments != null) {
            if (!TextUtils.isEmpty(tabId)) {
                f.setTabId(tabId);
                if (tabId.equals(initialTabId)) {
                    savedTabIndex = fragments.size();
                }
            }
            fragments.add(f);
        }
    }

    /**
     * Posts the task without delay, so a poll request goes out at once and the task then
     * reschedules itself.
     */
    private void startRefresh() {
        refreshHandler.post(refreshTask);
    }

    private void stopRefresh() {
        LogUtils2.debug("MatchRefresh","stopRefresh");
        // Removes every pending post of refreshTask, ending the polling chain.
        refreshHandler.removeCallbacks(refreshTask);
    }

    /**
     * Finished matches never poll; other matches poll when the start time falls in the
     * auto-refresh window or on today's date; the detail time is in seconds and converted to
     * milliseconds.
     */
    private void checkAutoRefresh(MatchBasicDetail detail) {
        long matchTime = detail.getMatchTime() * 1000L;
        if (BaseConstants.MatchDetailStatus.FINISHED == detail.getStatus()) {
            LogUtils2.debug("MatchRefresh","controlHandler not start");
        } else if (DateUtil.isAutoRefreshTime(matchTime) || TimeUtils.isToday(matchTime)) {
            LogUtils2.debug("MatchRefresh","controlHandler start");
            startRefresh();
        }
    }

    /**
     * Restores the plain header look before a transition back.
     */
    private void resetHeaderStyle() {
        backIcon.setVisibility(View.INVISIBLE);
        collapsingToolbar.setBackgroundResource(R.color.white);
        team1Name.setTextColor(getResources().getColor(R.color.color_size_b));
        team2Name.setTextColor(getResources().getColor(R.color.color_size_b));
    }

    public void login() {
        gotoLogin();
    }

    /**
     * show false or an empty or null map hides the purchase bar and collapses the cart if it is
     * open, leaving the earlier selection in place.
     */
    public void updateShoppingVIew(boolean show, HashMap<String, ForecastDataEntity1> shoppingDatas) {
        if (!show) {
            purchaseContainer.setVisibility(View.GONE);
            if (shoppingCart.isExpanded()) {
                toggleShoppingCart();
            }
            return;
        }

        if (shoppingDatas == null || shoppingDatas.size() == 0) {
            purchaseContainer.setVisibility(View.GONE);
            if (shoppingCart.isExpanded()) {
                toggleShoppingCart();
            }
            return;
        } else {
            purchaseContainer.setVisibility(View.VISIBLE);
        }

        ArrayList<String> gameTypeList = new ArrayList<>();
        int salePrice = 0;
        String allDescStr = "";
        for (Map.Entry<String, ForecastDataEntity1> entry : shoppingDatas.entrySet()) {
            gameTypeList.add(entry.getKey());
            ForecastDataEntity1 entity = entry.getValue();
            // Prices are parsed as integers and summed, so "18" and "28" give 46; a non-numeric
            // price throws NumberFormatException.
            salePrice += Integer.parseInt(entity.salePrice);
            // Game-type names are joined with "/", such as "X/Y", in the HashMap's iteration
            // order, which is unspecified.
            if (!TextUtils.isEmpty(allDescStr)) {
                allDescStr += "/" + entity.gameTypeCn;
            } else {
                allDescStr = entity.gameTypeCn;
            }
        }
        selectedGameTypes = new String[gameTypeList.size()];
        gameTypeList.toArray(selectedGameTypes);
        // The product token is built from the selected game-type keys, and the width is recomputed
        // because the price and count texts change the button width.
        purchaseToken = PdtIdUtilsKt.joinPdtIds(selectedGameTypes);
        multidcNumBtn.setText(String.valueOf(shoppingDatas.size()));
        multidcSalePrice.setText(String.format(getString(R.string.lottery_product_price_unit), salePrice + ""));
        multidcDesc.setText(allDescStr);
        layoutShoppingDesc();
    }

    private void toggleShoppingCart() {
        // The icon is chosen from the state before toggling.
        shopCartBtn.setImageResource(shoppingCart.isExpanded() ? R.drawable.dc_shopcart_open_btn_bg : R.drawable.dc_shopcart_close_btn_bg);
        shoppingCart.toggle();
        // Wait for the expand/collapse animation before updating the box visibility.
        boxContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        boxContainer.setVisibility(shoppingCart.isExpanded() ? View.GONE : View.VISIBLE);
                    }
                });
            }
        }, 200);
    }

    @Override
    public void onBackPressed() {
        // Same transition rule as the back icon, applied to the system back action.
        if (useTransition && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            resetHeaderStyle();
        }
        super.onBackPressed();
    }

    @Override
    public void showLoginDialog() {
        // Clears the base class's logout flag for the dialog before showing it.
        setLoginDialogServiceLogout(false);
        super.showLoginDialog();
    }

    @Override
    public void mistake(int reqCode, LoadResult result, String msg) {
        super.mistake(reqCode, result, msg);
        if (reqCode == REQUEST_CODE_FOR_MATCH_DETAIL) {
            needRefresh = true;
            refreshBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void success(int reqCode, String result) {
        super.success(reqCode, result);
        switch (reqCode) {
            case REQUEST_CODE_FOR_MATCH_DETAIL:
                if (!TextUtils.isEmpty(result)) {
                    ResultEntity.StatusBean statusBean = ParseObj.getStatus(result);
                    // Code 0 means success; anything else leaves the current views untouched.
                    if (statusBean.getCode() == 0) {
                        matchDetail = ParseObj.getObj(result, MatchBasicDetail.class);
                        String timestamp = ParseObj.getTimestamp(result);
                        if (matchDetail != null) {
                            long matchTime = matchDetail.getMatchTime();
                            // The server timestamp, parsed as seconds, is the reference time for
                            // the countdown instead of the device clock.
                            long currentTime = Long.parseLong(timestamp);
                            setCountDown(matchTime, currentTime);
                            renderDetail(matchDetail);
                            // A successful full load disarms the broadcast retry and hides the
                            // retry button.
                            needRefresh = false;
                            refreshBtn.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case REQUEST_CODE_FOR_REFRESH_MATCH:
                if (!TextUtils.isEmpty(result)) {
                    ResultEntity.StatusBean statusBean = ParseObj.getStatus(result);
                    // Pending status-text tasks are cancelled before the new status is applied, so
                    // old timed updates do not overwrite it.
                    StatusTextHelper.INSTANCE.cancelDelayedTasks();
                    if (statusBean.getCode() == 0) {
                        MatchBasicDetail response = ParseObj.getObj(result, MatchBasicDetail.class);
                        matchDetail = response;
                        if (response != null) {
                            // After an earlier failed full load the page was never built, so a
                            // successful poll does the full render instead of the partial one.
                            if (needRefresh) {
                                renderDetail(response);
                            } else {
                                refreshDetailViews(response);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Created on the main thread, so the refresh task and its requests run on the UI looper.
     */
    Handler refreshHandler = new Handler();

    // Polls the match detail and re-schedules itself; the interval is given in seconds.
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            requestDetail(REQUEST_CODE_FOR_REFRESH_MATCH);
            // Interval in seconds from the application settings, chosen by sport; 10 becomes a
            // 10,000 ms delay, and zero or less stops the chain after this one poll.
            int refreshTime = isFootball ? BaseApplication.getFootballRefreshInterval() : BaseApplication.getBasketballRefreshInterval();
            if (refreshTime > 0) {
                refreshHandler.postDelayed(refreshTask, refreshTime * 1000);
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // No polling while the screen is not visible.
        stopRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils2.debug("MatchRefresh","onRestart");
        // Polling resumes only if a detail exists and the live panel is closed, since opening it
        // hides the collapsing header.
        if (matchDetail != null && collapsingToolbar.getVisibility() == View.VISIBLE) {
            checkAutoRefresh(matchDetail);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver, stops polling and cancels status-text tasks, so nothing
        // touches the views after destruction.
        BroadcastUtil.unregisterBroadcast(receiver);
        super.onDestroy();
        stopRefresh();
        StatusTextHelper.INSTANCE.cancelDelayedTasks();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
