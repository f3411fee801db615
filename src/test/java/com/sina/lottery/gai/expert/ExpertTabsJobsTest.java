/*
 * Loads the sports-lottery tabs through SportsLotteryTabBiz and the expert home header and sale
 * types through ExpertHomePresenter, against a local API server. The fake tab listener and fake
 * header view both append a short string per callback to the shared calls list, so each test
 * asserts on that list's content and, where it matters, its order. await pumps the main looper
 * until enough entries arrive or about three seconds pass. Request paths come from the app's own
 * URL constants, so the seeded answers sit exactly where the code asks.
 */
package com.sina.lottery.gai.expert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.expert.entity.ExpertHeaderEntity;
import com.sina.lottery.gai.expert.entity.ExpertSaleType;
import com.sina.lottery.gai.expert.handle.ExpertHeaderView;
import com.sina.lottery.gai.expert.handle.ExpertHomePresenter;
import com.sina.lottery.gai.match.entity.SportLotteryTabEntity;
import com.sina.lottery.gai.match.tabs.OnSportsLotteryTabListener;
import com.sina.lottery.gai.match.tabs.SportsLotteryTabBiz;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * The sports-lottery tabs and the expert home page's header and sale types, loaded from the API
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ExpertTabsJobsTest {
    /**
     * URI.getPath drops scheme, host and query, keeping only the path under which the answers are
     * seeded.
     */
    private static final String TABS = URI.create(ApiUrls.SPORTS_LOTTERY_TABS).getPath();
    private static final String HEADER = URI.create(ApiUrls.Urls.EXPERT_HEADER_BASKETBALL).getPath();
    private static final String SALE_TYPES = URI.create(ApiUrls.Url.EXPERT_SALE_TYPES).getPath();

    private Application app;
    private ApiStandIn server;
    /**
     * One entry per callback, such as "init", "error" or "tabs expert+ intelligent-"; each test
     * clears it between phases so the later checks see only the new entries.
     */
    private final List<String> calls = new ArrayList<>();

    private final OnSportsLotteryTabListener tabListener = new OnSportsLotteryTabListener() {
        @Override
        public void onTabsLoaded(List<? extends SportLotteryTabEntity> tabs) {
            // Builds "tabs" followed by each tab's type and + when shown or - when hidden; the two
            // seeded tabs give "tabs expert+ intelligent-".
            StringBuilder sb = new StringBuilder("tabs");
            for (SportLotteryTabEntity tab : tabs) {
                sb.append(' ').append(tab.getType()).append(tab.ifShow() ? "+" : "-");
            }
            calls.add(sb.toString());
        }

        @Override
        public void onTabsFailed() {
            calls.add("failed");
        }
    };

    /**
     * Only the callbacks the tests check record anything; addHeader, setHeaderVisible,
     * setSelectedTab and showProgress do nothing.
     */
    private final ExpertHeaderView headerView = new ExpertHeaderView() {
        @Override public void addHeader(View header) { }
        @Override public void setHeaderVisible(boolean show) { }
        @Override public void showSaleType(ExpertSaleType saleType) {
            // Records the type and sub-tab count, so the seeded basketball entry with one subTab
            // gives "sale basketball 1".
            calls.add("sale " + saleType.getType() + " " + saleType.getSubTab().size());
        }
        @Override public void showHeaderInfo(ExpertHeaderEntity headerInfo) {
            calls.add("header " + headerInfo.getOrder());
        }
        @Override public void showLoading() { calls.add("loading"); }
        @Override public void setSelectedTab(int selectedTab) { }
        @Override public void initView() { calls.add("init"); }
        @Override public void showProgress(String message) { }
        @Override public void hideProgress() { calls.add("hide"); }
        @Override public void showError(String message) { calls.add("error"); }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUser.install(false);
        server = ApiTestServer.get();
    }

    /**
     * Stops after 300 rounds of 10 ms even if fewer entries came, so a missing callback makes the
     * following assertion fail instead of hanging the test.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 300 && calls.size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void sportsLotteryTabsLoadAndEmptyOrFailedAnswersCountAsFailure() throws Exception {
        // ifShow 1 on the first tab and 0 on the second produce the + and - in the recorded
        // string.
        server.put(TABS, "[{\"type\":\"expert\",\"title\":\"Experts\",\"ifShow\":1},"
                + "{\"type\":\"intelligent\",\"title\":\"AI\",\"ifShow\":0}]");
        new SportsLotteryTabBiz(app, tabListener).requestTabs();
        await(1);
        assertEquals("tabs expert+ intelligent-", calls.get(0));

        calls.clear();
        // An empty tab list must reach onTabsFailed, just as the HTTP 500 below does.
        server.put(TABS, "[]");
        new SportsLotteryTabBiz(app, tabListener).requestTabs();
        await(1);
        // Only the last entry is checked, so anything recorded before the failure does not matter.
        assertEquals("failed", calls.get(calls.size() - 1));

        calls.clear();
        server.putHttpError(TABS, 500);
        new SportsLotteryTabBiz(app, tabListener).requestTabs();
        await(1);
        assertEquals("failed", calls.get(calls.size() - 1));
    }

    @Test
    public void expertHomeShowsHeaderAndTheSaleTypeOfItsOwnType() throws Exception {
        server.put(HEADER, "{\"order\":[\"nav\",\"match\"],\"nav\":[]}");
        // Only basketball, the presenter's own type, has a subTab, so "sale basketball 1" proves
        // the presenter picked the entry matching its type and not the first one.
        server.put(SALE_TYPES, "[{\"type\":\"football\",\"title\":\"F\"},"
                + "{\"type\":\"basketball\",\"title\":\"B\",\"subTab\":[{\"type\":\"b1\",\"title\":\"b1\"}]}]");
        ExpertHomePresenter presenter = new ExpertHomePresenter(app, "basketball", headerView);
        presenter.refreshData();
        // Waits for up to five entries; only "init" is checked by position, and the rest with
        // contains, because their order is not fixed here.
        await(5);
        assertEquals("init", calls.get(0));
        // getOrder's list prints as "[nav, match]", matching the order array seeded above.
        assertTrue(calls.toString(), calls.contains("header [nav, match]"));
        assertTrue(calls.toString(), calls.contains("sale basketball 1"));

        // A failed header with nothing cached shows the error page.
        calls.clear();
        // Only the zc header path fails; the presenter is built for "zc" so it asks that path.
        server.putHttpError(URI.create(ApiUrls.Urls.EXPERT_HEADER_ZC).getPath(), 500);
        new ExpertHomePresenter(app, "zc", headerView).refreshData();
        await(2);
        assertTrue(calls.toString(), calls.contains("error"));
    }
}
