/*
 * Tests the number-lottery tab in four parts: DigitalLotteryTabBiz's tab list and its failure
 * path, the DigitalLotteryFragment pager built from that list, the draw and trend region loaders,
 * and the ranking tabs of DigitalLotteryExpertFragment across a refresh. Fragments are hosted in a
 * plain AppCompatActivity under android.R.id.content. Results are awaited by sleeping 20 ms and
 * idling the main looper until a condition holds or a round limit runs out. Listener callbacks
 * collect in answers, either as the received list or as a string such as "failed".
 */
package com.sina.lottery.gai.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.event.EventBusHelper;
import com.sina.lottery.common.event.DigitalLotteryTabEventMessage;
import com.sina.lottery.gai.lotto.entity.DigitalLotteryTabEntity;
import com.sina.lottery.gai.lotto.handle.DigitalLotteryTabBiz;
import com.sina.lottery.gai.lotto.handle.DigitalLotteryTabListener;
import com.sina.lottery.common.entity.OpenLotteryItem;
import com.sina.lottery.common.entity.ZSTItem;
import com.sina.lottery.common.ui.TabTitleAndListView;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.lotto.expert.entity.RegionBean;
import com.sina.lottery.lotto.expert.handle.OpenRegionCallback;
import com.sina.lottery.lotto.expert.handle.RegionOpenBiz;
import com.sina.lottery.lotto.expert.handle.ZstBiz;
import com.sina.lottery.lotto.expert.handle.ZstRegionCallback;
import com.sina.lottery.lotto.expert.ui.DigitalLotteryExpertFragment;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sina.lottery.gai.R;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The number-lottery tab's page list: the tabs the server gives, or the failure path (which falls
 * back to the expert page) when the list is empty or the request fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DigitalLotteryTabTest {
    private static final String TABS = "/api/szc/tabs";

    /**
     * Cleared at each load, so the last entry always belongs to the latest request.
     */
    private final List<Object> answers = new ArrayList<>();

    /**
     * Builds a fresh loader each call and waits up to 500 rounds of 20 ms for its first answer.
     */
    private void load() throws InterruptedException {
        answers.clear();
        new DigitalLotteryTabBiz(RuntimeEnvironment.getApplication(), new DigitalLotteryTabListener() {
            @Override
            public void onGetTabsSuccess(@NotNull List<DigitalLotteryTabEntity> tabsList) {
                answers.add(tabsList);
            }

            @Override
            public void onGetTabsFailed() {
                answers.add("failed");
            }
        }).getDigitalLotteryTab();
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void tabShowsThePagesTheServerListsAndShows() throws Exception {
        TestUser.install(false);
        ApiStandIn server = ApiTestServer.get();
        server.clear();
        // The third tab has ifShow 0, so only two pages are expected, titled in the server's
        // order.
        server.put(TABS, "[{\"title\":\"开奖\",\"type\":\"open\",\"ifShow\":1},"
                + "{\"title\":\"走势\",\"type\":\"zst\",\"ifShow\":1},"
                + "{\"title\":\"预测推荐\",\"type\":\"expert\",\"ifShow\":0}]");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DigitalLotteryFragment fragment = new DigitalLotteryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ViewPager pager = fragment.getView().findViewById(R.id.view_pager);
        // The adapter is set only once the tab answer is handled, so its presence marks the end of
        // loading.
        for (int i = 0; i < 100 && pager.getAdapter() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        TabLayout tabs = fragment.getView().findViewById(R.id.sliding_tab);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("开奖", tabs.getTabAt(0).getText());
        assertEquals("走势", tabs.getTabAt(1).getText());
    }

    @Test
    public void aTabAskedForBeforeLoadingOpensItsPagePastAHiddenTab() throws Exception {
        TestUser.install(false);
        ApiStandIn server = ApiTestServer.get();
        server.clear();
        // The hidden expert tab comes first here, so the visible tabs must shift down by one when
        // it is dropped.
        server.put(TABS, "[{\"title\":\"预测推荐\",\"type\":\"expert\",\"ifShow\":0},"
                + "{\"title\":\"开奖\",\"type\":\"open\",\"ifShow\":1},"
                + "{\"title\":\"走势\",\"type\":\"zst\",\"ifShow\":1}]");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DigitalLotteryFragment fragment = new DigitalLotteryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // asked for while the tab list is still loading
        EventBusHelper.getInstance().post(new DigitalLotteryTabEventMessage("open", null));

        ViewPager pager = fragment.getView().findViewById(R.id.view_pager);
        for (int i = 0; i < 100 && pager.getAdapter() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, pager.getAdapter().getCount());
        // After the hidden tab is removed, "open" sits at position 0; the title check ties the
        // current item to the page that was asked for.
        assertEquals(0, pager.getCurrentItem());
        assertEquals("开奖", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }

    @Test
    public void emptyListOrServerErrorTakesTheFailurePath() throws Exception {
        TestUser.install(false);
        ApiStandIn server = ApiTestServer.get();
        server.clear();
        server.put(TABS, "[]");
        load();
        assertEquals("failed", answers.get(answers.size() - 1));

        server.putHttpError(TABS, 500);
        load();
        assertEquals("failed", answers.get(answers.size() - 1));
    }

    @Test
    public void drawsOrTrendsAnsweredWithoutAStatusTakeTheFailurePath() throws Exception {
        TestUser.install(false);
        ApiStandIn server = ApiTestServer.get();
        // Raw bodies with result.data as an empty list and no status, one for each region
        // endpoint.
        server.putBody("/api/szc/region/game_open_info", "{\"result\":{\"data\":[]}}");
        server.putBody("/api/szc/region/zst", "{\"result\":{\"data\":[]}}");
        answers.clear();
        new RegionOpenBiz(RuntimeEnvironment.getApplication(), new OpenRegionCallback() {
            @Override
            public void onRegionData(@NotNull List<RegionBean> regions, @NotNull String country, @NotNull List<OpenLotteryItem> data) {
                answers.add("draws");
            }

            @Override
            public void onFail() {
                answers.add("draws failed");
            }
        }).requestOpenLottery("");
        new ZstBiz(RuntimeEnvironment.getApplication(), new ZstRegionCallback() {
            @Override
            public void onZstData(@NotNull List<RegionBean> regions, @NotNull String country, @NotNull List<ZSTItem> data) {
                answers.add("trends");
            }

            @Override
            public void onFail() {
                answers.add("trends failed");
            }
        }).requestZstLottery("");
        // Waits until both the draw loader and the trend loader have answered, up to 500 rounds.
        for (int i = 0; i < 500 && answers.size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Exactly two entries means each loader answered once and neither called back twice.
        assertEquals(2, answers.size());
        assertTrue(answers.contains("draws failed"));
        assertTrue(answers.contains("trends failed"));
    }

    /**
     * Builds an index answer whose order lists only "ranking", with count entries whose titles end
     * in the index and whose tabIds are t0, t1 and so on. Each apiUrl points at /api/rank on the
     * server's base URL with cat1 set to r plus the index; for example, count 2 gives t0 and t1.
     */
    private static String rankings(ApiStandIn server, int count) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < count; i++) {
            list.append(i == 0 ? "" : ",").append("{\"title\":\"榜").append(i).append("\",\"tabId\":\"t").append(i)
                    .append("\",\"apiUrl\":\"").append(server.baseUrl()).append("/api/rank?cat1=r").append(i).append("\"}");
        }
        return "{\"order\":[\"ranking\"],\"ranking\":[" + list + "]}";
    }

    /**
     * Polls up to 250 rounds of 20 ms until the fragment has a tabTitleAndList view that is a
     * different object from old, so after a refresh it returns the rebuilt view; passing null just
     * waits for the first one.
     */
    private static TabTitleAndListView rankingTabs(DigitalLotteryExpertFragment fragment, View old) throws InterruptedException {
        View found = null;
        for (int i = 0; i < 250 && (found == null || found == old); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            found = fragment.getView().findViewById(com.sina.lottery.lotto.R.id.tabTitleAndList);
        }
        return (TabTitleAndListView) found;
    }

    /**
     * Under Robolectric the list has no view holders until it is measured and laid out, so it
     * scrolls, measures and lays out at 1080 by 200 first; without that,
     * findViewHolderForAdapterPosition would find nothing to click.
     */
    private static void clickTab(TabTitleAndListView view, int position) {
        RecyclerView tabs = view.getBinding().tabList;
        tabs.scrollToPosition(position);
        tabs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 1080, 200);
        tabs.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aRankingTabStillSwitchesAfterARefreshBringsFewerRankings() throws Exception {
        TestUser.install(false);
        ApiStandIn server = ApiTestServer.get();
        server.put("/api/szc/index", rankings(server, 3));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DigitalLotteryExpertFragment fragment = DigitalLotteryExpertFragment.createInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TabTitleAndListView tabs = rankingTabs(fragment, null);
        // Selects index 2, a ranking that the refresh below removes.
        clickTab(tabs, 2);

        // The refresh brings two rankings, so the earlier selection of index 2 no longer exists
        // when index 1 is clicked.
        server.put("/api/szc/index", rankings(server, 2));
        fragment.onRefresh();
        clickTab(rankingTabs(fragment, tabs), 1);
        // only the two new rankings stay in the page, the three earlier ones are gone
        assertEquals(2, fragment.getChildFragmentManager().getFragments().size());
    }
}
