/*
 * Exercises the expert screens under Robolectric against a local test server that returns canned
 * JSON for a given path and query. Before each test, setUp logs a user in and registers answers
 * for expert e1 and for follow requests. Each test builds an activity, then polls with waitFor,
 * because answers arrive off the main thread and their callbacks run only when the main looper is
 * idled. The shared server also records requests and posted forms, so the pay and follow tests can
 * check what the screens sent.
 */
package com.sina.lottery.gai.expert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.common.jsbridge.JsBridge;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.expert.ui.ExpertDetailActivity;
import com.sina.lottery.gai.expert.ui.ExpertDocDetailActivityV2;
import com.sina.lottery.gai.expert.ui.RankingListActivity;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;
import com.sina.lottery.user.base.UserSessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The expert page with its docs, a doc handing its pay call on to pay, the rankings, and following
 * and unfollowing an expert, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ExpertPageJobsTest {
    /**
     * Only the path of the gateway URL is kept, because answers are registered as path plus query
     * and the cat1 query picks the operation, as in GATEWAY + "?cat1=expertInfo&expertId=e1".
     */
    private static final String GATEWAY = Uri.parse(LotteryUrls.gatewayEntry).getPath();
    private static final String DOCS = Uri.parse(ApiUrls.URL_EXPERT_DETAIL_DOC_LIST).getPath();
    /**
     * The fansCount of 12345 and redCountJczq of 3 are the values the first test checks in their
     * formatted form on screen.
     */
    private static final String EXPERT = "{\"expertId\":\"e1\",\"name\":\"Wang\",\"fansCount\":\"12345\",\"summary\":\"Reads the derbies\","
            + "\"zhanJi\":{\"footballZhanJiTag\":\"7 of 10\",\"redZhanJiTag\":\"5\",\"redCount\":{\"redCountJczq\":\"3\",\"redCountJclq\":\"1\",\"redCountSfdc\":\"0\"}}}";
    /**
     * This is a single doc n1 whose product is p1 of type doc, which is the product the pay test
     * expects to see in the order form.
     */
    private static final String DOC = "{\"newsId\":\"n1\",\"expertId\":\"e1\",\"title\":\"Derby pick\",\"price\":8,"
            + "\"result\":{\"result\":\"\"},\"pdtInfo\":{\"pdtId\":\"p1\",\"pdtType\":\"doc\",\"pdtTypeCn\":\"Pick\"}}";

    /**
     * This is the instance returned by ApiTestServer.get(); setUp adds answers to it, and tests
     * add more or replace them by key.
     */
    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        // A logged-in user.
        BaseApplication.sessionToken = "session";
        UserSessionManager.loginState = 0;
        Routes.useTestApplication();
        // Fresco is initialised before any activity is built, so Fresco image views in these
        // layouts can inflate.
        FrescoHelper.initFresco(RuntimeEnvironment.getApplication());
        server = ApiTestServer.get();
        // Only expert e1 gets an answer here, so the error test uses e2 with its own HTTP 500.
        server.put(GATEWAY + "?cat1=expertInfo&expertId=e1", EXPERT);
        server.put(GATEWAY + "?cat1=expertMemberFollow", "{}");
    }

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms so posted network callbacks
     * run. On timeout it returns without failing and leaves the failure to the assertions that
     * follow. The last idle runs anything posted during the final sleep.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns 0 while the list or its adapter does not exist yet, so conditions can be polled
     * before the page is built.
     */
    private static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Registers the doc list for type=1, the list that saleDocs reads, before setup() runs create,
     * start and resume.
     */
    private ExpertDetailActivity openExpert() throws Exception {
        server.put(DOCS + "?expertId=e1&type=1", "[" + DOC + "]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertDetailActivity.class).putExtra("expertId", "e1");
        return Robolectric.buildActivity(ExpertDetailActivity.class, intent).setup().get();
    }

    /**
     * Returns null until the ViewPager has added its first page, and count treats that null as 0.
     */
    private RecyclerView saleDocs(ExpertDetailActivity activity) {
        View page = ((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(0);
        return page == null ? null : page.findViewById(R.id.base_recycler_view);
    }

    private ExpertDocDetailActivityV2 openDoc() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertDocDetailActivityV2.class)
                .putExtra("expertId", "e1").putExtra("newsId", "n1").putExtra("title", "Derby pick");
        return Robolectric.buildActivity(ExpertDocDetailActivityV2.class, intent).setup().get();
    }

    @Test
    public void expertPageShowsTheExpertAndItsDocsOnSale() throws Exception {
        ExpertDetailActivity activity = openExpert();
        TextView name = activity.findViewById(R.id.name);
        // The expert info and the doc list are separate requests that can finish in either order,
        // so the test waits for both.
        waitFor(() -> "Wang".contentEquals(name.getText()) && count(saleDocs(activity)) > 0);

        assertEquals("Wang", name.getText().toString());
        // 12345 fans are shown in units of ten thousand with two decimals: 12345 / 10000 = 1.2345,
        // shown as 1.23万.
        assertEquals("1.23万", ((TextView) activity.findViewById(R.id.fans_count)).getText().toString());
        assertEquals("3单", ((TextView) activity.findViewById(R.id.jczq_red_view).findViewById(R.id.firstText)).getText().toString());
        // The pager is expected to hold three pages, and saleDocs reads the first of them.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        RecyclerView docs = saleDocs(activity);
        assertEquals(1, count(docs));
        assertEquals("Derby pick", ((TextView) docs.getChildAt(0).findViewById(R.id.doc_title)).getText().toString());
    }

    @Test
    public void aSummaryReloadedAfterExpandingFitsItsNewText() throws Exception {
        // The escaped \n sequences become real newlines once the JSON is parsed, so the summary
        // has five lines, which is enough to show the expand toggle.
        server.put(GATEWAY + "?cat1=expertInfo&expertId=e1", EXPERT.replace("Reads the derbies", "one\\ntwo\\nthree\\nfour\\nfive"));
        server.put(DOCS + "?expertId=e1&type=1", "[" + DOC + "]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertDetailActivity.class).putExtra("expertId", "e1");
        org.robolectric.android.controller.ActivityController<ExpertDetailActivity> page =
                Robolectric.buildActivity(ExpertDetailActivity.class, intent).setup();
        View summary = page.get().findViewById(R.id.summaryView);
        View toggle = summary.findViewById(R.id.expand_collapse);
        waitFor(() -> toggle.getVisibility() == View.VISIBLE);
        toggle.performClick();
        // Advancing the looper by a second lets the expand step finish, leaving a fixed pixel
        // height in the layout params.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(summary.getLayoutParams().height > 0);

        server.put(GATEWAY + "?cat1=expertInfo&expertId=e1", EXPERT.replace("Reads the derbies", "Short now"));
        // The test requires resume to fetch the expert again. A short text must then reset the
        // height to WRAP_CONTENT rather than keep the expanded height.
        page.pause().resume();
        TextView text = summary.findViewById(R.id.expandable_text);
        waitFor(() -> "Short now".contentEquals(text.getText()));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, summary.getLayoutParams().height);
    }

    @Test
    public void expertPageShowsItsErrorViewWhenTheExpertCannotBeLoaded() throws Exception {
        server.putHttpError(GATEWAY + "?cat1=expertInfo&expertId=e2", 500);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertDetailActivity.class).putExtra("expertId", "e2");
        ExpertDetailActivity activity = Robolectric.buildActivity(ExpertDetailActivity.class, intent).setup().get();
        View error = activity.findViewById(R.id.errorView);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
        // When loading fails, the error view replaces the pager.
        assertEquals(View.GONE, activity.findViewById(R.id.viewPager).getVisibility());
    }

    @Test
    public void docOpensFromTheExpertPageAndHandsItsPayCallToPay() throws Exception {
        ExpertDetailActivity expert = openExpert();
        waitFor(() -> count(saleDocs(expert)) > 0);
        saleDocs(expert).getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching the activity, so the same
        // intent can be built into the doc screen below.
        Intent intent = shadowOf(expert).getNextStartedActivity();
        assertEquals(ExpertDocDetailActivityV2.class.getName(), intent.getComponent().getClassName());
        assertEquals("n1", intent.getStringExtra("newsId"));

        ExpertDocDetailActivityV2 doc = Robolectric.buildActivity(ExpertDocDetailActivityV2.class, intent).setup().get();
        WebView page = doc.findViewById(R.id.web_article_detail_content);
        // The URL itself is the failure message, so a mismatch shows what was loaded.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("news_id=n1"));

        // The page asks to pay for the doc: pay is asked for an order of the doc's product (the
        // order is refused here, so no pay dialog follows).
        server.putError(GATEWAY + "?cat1=payOrder", 1, "closed");
        // The shadow returns the object the page registered under the name NativeAPI, and the test
        // calls it the way page script would.
        JsBridge bridge = (JsBridge) shadowOf(page).getJavascriptInterface("NativeAPI");
        bridge.sendToNative("{\"method\":\"startPay\",\"id\":\"j1\",\"params\":{\"type\":\"doc\",\"pdtIds\":\"p1\",\"pdtType\":\"doc\"}}");
        // Only the request log is polled. The posted forms are then read from the same server.
        waitFor(() -> server.requests().toString().contains("payOrder"));
        // Takes the first gateway post whose cat1 is payOrder, or null when none was sent. The
        // assertNotNull below then prints all posts.
        Map<String, String> order = server.posts(GATEWAY).stream().filter(p -> "payOrder".equals(p.get("cat1"))).findFirst().orElse(null);
        assertNotNull(server.posts(GATEWAY).toString(), order);
        assertEquals("p1", order.get("pdtId"));
        assertEquals("doc", order.get("pdtType"));
    }

    @Test
    public void rankingsShowFootballAndBasketballAndTheExpertsOfTheChosenList() throws Exception {
        // The ranking list URL is absolute, because the tab data hands the client an apiUrl to
        // call as given.
        String list = server.baseUrl() + "/api/expert/ranking_list?kind=hit";
        // The football group has two period items that point at the same list, and basketball is
        // empty.
        server.put(Uri.parse(ApiUrls.Api.RANKING_LIST_TAB).getPath(), "{\"football\":[{\"title\":\"Hit rate\",\"type\":\"hit\","
                + "\"items\":[{\"title\":\"7 days\",\"tab3Id\":\"d7\",\"apiUrl\":\"" + list + "\"},"
                + "{\"title\":\"30 days\",\"tab3Id\":\"d30\",\"apiUrl\":\"" + list + "\"}]}],\"basketball\":[]}");
        server.put("/api/expert/ranking_list?kind=hit", "[{\"expertId\":\"e1\",\"name\":\"Wang\",\"rankValue\":\"80%\"},"
                + "{\"expertId\":\"e2\",\"name\":\"Li\",\"rankValue\":\"75%\"}]");
        ARouter.getInstance().build("/qt/rankingList").withString("selectTab1", "football").navigation();
        // The ARouter navigation above only records an intent, which Routes.nextStarted returns so
        // Robolectric can build it.
        RankingListActivity activity = Robolectric.buildActivity(RankingListActivity.class, Routes.nextStarted()).setup().get();

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Two tabs are expected even though the basketball list is empty.
        waitFor(() -> tabs.getTabCount() == 2 && activity.findViewById(R.id.rv_expert) != null
                && count(activity.findViewById(R.id.rv_expert)) >= 2);
        assertEquals(activity.getString(R.string.tab_football), tabs.getTabAt(0).getText().toString());
        assertTrue(count(activity.findViewById(R.id.rv_expert)) >= 2);
        assertTrue(server.requests().toString().contains("kind=hit"));
        // Both period chips sit side by side in the tab row, none needs a swipe.
        RecyclerView periods = activity.findViewById(R.id.rv_ranking_tab);
        assertEquals(2, periods.getChildCount());
        // The second chip's right edge must lie inside the list's width, so both chips are visible
        // without scrolling.
        assertTrue(periods.getChildAt(1).getRight() <= periods.getWidth());
    }

    @Test
    public void rankingsLoadTheNextPageOnceAndStopAsking() throws Exception {
        String list = server.baseUrl() + "/api/expert/ranking_list?kind=hit";
        server.put(Uri.parse(ApiUrls.Api.RANKING_LIST_TAB).getPath(), "{\"football\":[{\"title\":\"Hit rate\",\"type\":\"hit\","
                + "\"items\":[{\"title\":\"7 days\",\"tab3Id\":\"d7\",\"apiUrl\":\"" + list + "\"}]}],\"basketball\":[]}");
        // A full first page of 200 lets the list ask for more.
        StringBuilder page = new StringBuilder("[");
        // This writes 200 entries, e0 to e199, with commas between them and none before the first.
        for (int i = 0; i < 200; i++) {
            page.append(i == 0 ? "" : ",").append("{\"expertId\":\"e").append(i).append("\",\"name\":\"Wang\",\"rankValue\":\"80%\"}");
        }
        server.put("/api/expert/ranking_list?kind=hit", page.append("]").toString());
        // Page 2 holds a single entry and page 3 is empty, so the test can tell whether paging
        // went on after page 2.
        server.put("/api/expert/ranking_list?kind=hit&page=2", "[{\"expertId\":\"x2\",\"name\":\"Li\",\"rankValue\":\"75%\"}]");
        server.put("/api/expert/ranking_list?kind=hit&page=3", "[]");
        ARouter.getInstance().build("/qt/rankingList").withString("selectTab1", "football").navigation();
        RankingListActivity activity = Robolectric.buildActivity(RankingListActivity.class, Routes.nextStarted()).setup().get();

        waitFor(() -> count(activity.findViewById(R.id.rv_expert)) >= 200);
        RecyclerView experts = activity.findViewById(R.id.rv_expert);
        // Scrolling to the last row is what asks for the next page.
        experts.scrollToPosition(count(experts) - 1);
        waitFor(() -> count(experts) >= 202);
        // Showing the end again asks no further page.
        for (int i = 0; i < 10; i++) {
            experts.scrollToPosition(count(experts) - 1);
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(server.requests().toString(), server.requests().toString().contains("page=2"));
        // The short second page must end paging, so page 3 is never requested.
        assertFalse(server.requests().toString(), server.requests().toString().contains("page=3"));
    }

    @Test
    public void rankingMoreOpensTheRankingsOnItsSport() throws Exception {
        // Only basketball has a group here, and the ranking screen is expected to open on it.
        server.put(Uri.parse(ApiUrls.Api.RANKING_LIST_TAB).getPath(), "{\"football\":[],\"basketball\":[{\"title\":\"Hit rate\",\"type\":\"hit\","
                + "\"items\":[{\"title\":\"7 days\",\"tab3Id\":\"d7\",\"apiUrl\":\"" + server.baseUrl() + "/api/expert/ranking_list?kind=hit\"}]}]}");
        // A bare Activity is enough to start from, since the started intent is taken from Routes.
        IntentUtil.toRankingList(Robolectric.buildActivity(Activity.class).setup().get(), "hit", "basketball");
        RankingListActivity activity = Robolectric.buildActivity(RankingListActivity.class, Routes.nextStarted()).setup().get();

        ViewPager sports = activity.findViewById(R.id.view_pager);
        waitFor(() -> sports.getAdapter() != null && sports.getAdapter().getCount() == 2);
        // Item 1 is basketball, the second of the two sport pages.
        assertEquals(1, sports.getCurrentItem());
    }

    @Test
    public void followAndUnfollowTheExpertOfADoc() throws Exception {
        ExpertDocDetailActivityV2 doc = openDoc();
        TextView follow = doc.findViewById(R.id.btn_expert_follow);
        // The follow button becomes visible only after the expert info for e1 has loaded.
        waitFor(() -> follow.getVisibility() == View.VISIBLE);

        follow.performClick();
        // The selected state marks the expert as followed.
        waitFor(() -> follow.isSelected());
        assertTrue(follow.isSelected());

        // Tapping a followed expert asks first; the confirmed dialog unfollows.
        Thread.sleep(600); // past the fast-click guard
        follow.performClick();
        // Calling doc.onClick() directly plays the part of the confirm button in the dialog that
        // the tap opened.
        doc.onClick();
        waitFor(() -> !follow.isSelected());
        List<Map<String, String>> posts = server.posts(GATEWAY);
        // The last two gateway posts are the follow, with type 1, and then the unfollow, with type
        // -1 and followId e1.
        assertEquals("1", posts.get(posts.size() - 2).get("type"));
        assertEquals("-1", posts.get(posts.size() - 1).get("type"));
        assertEquals("e1", posts.get(posts.size() - 1).get("followId"));
    }
}
