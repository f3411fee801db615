/*
 * Opens match detail through its /match/matchDetail route and checks the screen built from the
 * detail answer. It covers the score header, the tabs and the live entry, and looks at the
 * forecast, information and web tabs as fragments found in the activity's fragment manager. Every
 * match request goes to a single gateway path, and the server tells answers apart by cat1, such as
 * footballMatchDetail or basketballMatchDetail. Tests that drive the lifecycle, with pause, stop
 * or recreate, keep the ActivityController from controller(). The others use open(). After
 * actions, MatchTestSupport.waitFor or settle gives background answers time to arrive before the
 * assertions.
 */
package com.sina.lottery.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.match.ui.ForecastResultFragmentV2;
import com.sina.lottery.match.ui.MatchDetailActivity;
import com.sina.lottery.match.ui.MatchInformationFragment;
import com.sina.lottery.match.ui.MatchLiveFragment;
import com.sina.lottery.match.ui.WebViewFragment;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Match detail as a match list opens it (/match/matchDetail): the header from the detail request,
 * and its tabs of forecast results, information and live pages, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {
    /**
     * Path of the gateway entry; each answer is keyed as this path plus "?cat1=" and the request
     * kind.
     */
    private static final String GATEWAY = Uri.parse(LotteryUrls.gatewayEntry).getPath();
    private ApiStandIn server;

    /**
     * MatchTestSupport.start(false) runs before the server is taken for the test.
     */
    @Before
    public void setUp() throws Exception {
        MatchTestSupport.start(false);
        server = ApiTestServer.get();
    }

    private static String detail(int status, String liveUrl) {
        return "{\"matchId\":\"m1\",\"league\":\"英超\",\"team1\":\"Arsenal\",\"team2\":\"Chelsea\",\"status\":" + status
                + ",\"score1\":\"2\",\"score2\":\"1\",\"halfScore1\":\"1\",\"halfScore2\":\"0\",\"matchTime\":1765540800,"
                + "\"statusDetail\":\"\",\"statusDesc\":\"\",\"isNeutral\":\"1\",\"team1Position\":\"3\",\"team2Position\":\"\","
                + "\"hasIntelligence\":\"1\",\"hasMLive\":\"" + (liveUrl.isEmpty() ? "0" : "1") + "\",\"mLiveUrl\":\"" + liveUrl + "\"}";
    }

    /**
     * Opens the football route for match m1 and returns the controller after setup, so a test can
     * pause, stop or recreate the same activity.
     */
    private static ActivityController<MatchDetailActivity> controller() throws Exception {
        ARouter.getInstance().build("/match/matchDetail").withString("matchId", "m1").withString("type", "football").navigation();
        Intent intent = Routes.nextStarted();
        return Robolectric.buildActivity(MatchDetailActivity.class, intent).setup();
    }

    private static MatchDetailActivity open() throws Exception {
        return controller().get();
    }

    private static String text(MatchDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void finishedMatchShowsItsScoreAndTabsAndTheForecastWithoutDataIsEmpty() throws Exception {
        // Status 3 with no live URL; no forecast answer is stored, so that request gets no canned
        // data.
        server.put(GATEWAY + "?cat1=footballMatchDetail", detail(3, ""));
        server.put(GATEWAY + "?cat1=heroMatchDetailNews", "[]");
        ActivityController<MatchDetailActivity> controller = controller();
        MatchDetailActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.match_detail_vp);
        MatchTestSupport.waitFor(() -> pager.getAdapter() != null);

        assertEquals("Arsenal", text(activity, R.id.tvTeam1Name));
        // score1 and score2 joined as "2 - 1".
        assertEquals("2 - 1", text(activity, R.id.tvScore));
        // halfScore1 and halfScore2 inside "半场[" and "]" give "半场[1-0]".
        assertEquals("半场[1-0]", text(activity, R.id.tvHalf));
        // team1Position "3" is shown in brackets as "[3]".
        assertEquals("[3]", text(activity, R.id.tvTeam1Position));
        // isNeutral "1" shows the neutral hint; hasMLive "0" leaves the live entry GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNeutralHint).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.matchLiveView).getVisibility());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        // The first tab is titled "预测", and a "情报" tab must also be present somewhere.
        assertEquals("预测", titles.get(0));
        assertTrue(titles.toString(), titles.contains("情报"));

        // Forecast results: no forecast (404) and no hero docs of either kind leave the empty page.
        ForecastResultFragmentV2 forecast = (ForecastResultFragmentV2) fragment(activity, ForecastResultFragmentV2.class);
        View empty = forecast.getView().findViewById(R.id.empty_root_view);
        MatchTestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The forecast request must carry orderType=footballRight.
        assertTrue(server.requests().toString().contains("orderType=footballRight"));

        // Information: the team names head its three pages, which come even when the load fails.
        pager.setCurrentItem(titles.indexOf("情报"));
        MatchInformationFragment info = (MatchInformationFragment) fragment(activity, MatchInformationFragment.class);
        MatchTestSupport.waitFor(() -> info.getChildFragmentManager().getFragments().size() == 3);
        assertEquals("Chelsea", ((TextView) info.getView().findViewById(R.id.tvTeam2)).getText().toString());
        assertEquals(3, info.getChildFragmentManager().getFragments().size());
        // Each child page must have an llContent view, even though no information answer was
        // stored.
        for (Fragment page : info.getChildFragmentManager().getFragments()) {
            assertTrue(page.getView().findViewById(R.id.llContent) != null);
        }
        // Leaving the screen pauses and stops the pages with it.
        controller.pause().stop();
    }

    @Test
    public void liveEntryOpensThePlayerPageAndItsCloseButtonHidesIt() throws Exception {
        // Status 2 with a live URL makes the live entry visible.
        server.put(GATEWAY + "?cat1=footballMatchDetail", detail(2, "https://live.example/m1"));
        MatchDetailActivity activity = open();
        View live = activity.findViewById(R.id.matchLiveView);
        MatchTestSupport.waitFor(() -> live.getVisibility() == View.VISIBLE);
        // tvVSOrScore shows the score "2 - 1" for this status.
        assertEquals("2 - 1", text(activity, R.id.tvVSOrScore));

        // Tapping the entry shows the flLive container, and the live fragment's WebView loads
        // mLiveUrl.
        live.performClick();
        View container = activity.findViewById(R.id.flLive);
        assertEquals(View.VISIBLE, container.getVisibility());
        MatchLiveFragment player = (MatchLiveFragment) fragment(activity, MatchLiveFragment.class);
        WebView web = player.getView().findViewById(R.id.webViewLive);
        assertEquals("https://live.example/m1", shadowOf(web).getLastLoadedUrl());

        // ivReplace closes the player: the container becomes GONE and the header is visible again.
        player.getView().findViewById(R.id.ivReplace).performClick();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ctl_match_detail_header).getVisibility());
    }

    @Test
    public void openHeaderShowsBackAndRetryAndEachHomeAwayLabelOnce() throws Exception {
        // Basketball reads its own cat1 key; team2Position is set to "西部6" so the second label has
        // content.
        server.put(GATEWAY + "?cat1=basketballMatchDetail", detail(3, "").replace("\"team2Position\":\"\"", "\"team2Position\":\"西部6\""));
        ARouter.getInstance().build("/match/matchDetail").withString("matchId", "m1").withString("type", "basketball").navigation();
        MatchDetailActivity activity = Robolectric.buildActivity(MatchDetailActivity.class, Routes.nextStarted()).setup().get();
        MatchTestSupport.waitFor(() -> "[3]".equals(text(activity, R.id.tvTeam1Position)));
        // Requesting layout and idling the looper lets the header lay out before its alpha and
        // visibility are read.
        activity.findViewById(R.id.match_detail_header).requestLayout();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The open header fades the compact title out; back and retry stay drawn over it.
        assertEquals(0f, activity.findViewById(R.id.simple_header_container).getAlpha(), 0.01f);
        assertTrue(shownAbove(activity.findViewById(R.id.back_icon)));
        assertTrue(shownAbove(activity.findViewById(R.id.refresh_btn)));
        // 客 and 主 show once by each team: 客[3] under the first, 主[西部6] under the second.
        assertEquals("客[3]", rowText((android.view.ViewGroup) activity.findViewById(R.id.tvTeam1Position).getParent()));
        assertEquals("主[西部6]", rowText((android.view.ViewGroup) activity.findViewById(R.id.tvTeam2Position).getParent()));
    }

    /**
     * Walks up through every View ancestor, skipping the view itself, and fails if any ancestor
     * has alpha 0 or is not VISIBLE. The walk ends when a parent is not a View, such as the view
     * root.
     */
    private static boolean shownAbove(View view) {
        for (View v = view; v instanceof View; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v != view && (v.getAlpha() == 0f || v.getVisibility() != View.VISIBLE)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins the text of the row's directly VISIBLE TextView children in child order; INVISIBLE and
     * GONE ones are skipped.
     */
    private static String rowText(android.view.ViewGroup row) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                sb.append(((TextView) child).getText());
            }
        }
        return sb.toString();
    }

    @Test
    public void detailAnswerWithoutDataLeavesTheScreenOpen() throws Exception {
        // A result with no match data must not close the screen.
        server.putResult(GATEWAY + "?cat1=footballMatchDetail", "{}");
        MatchDetailActivity activity = open();
        // Waiting for the request and then settling gives the empty answer time to be handled
        // before the check.
        MatchTestSupport.waitFor(() -> server.requests().toString().contains("footballMatchDetail"));
        settle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void informationKeepsItsThreePagesWhenTheScreenIsRecreated() throws Exception {
        server.put(GATEWAY + "?cat1=footballMatchDetail", detail(3, ""));
        ActivityController<MatchDetailActivity> controller = controller();
        ViewPager pager = controller.get().findViewById(R.id.match_detail_vp);
        MatchTestSupport.waitFor(() -> pager.getAdapter() != null);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // contentEquals compares the title as a CharSequence, so non-String page titles match
            // too.
            if ("情报".contentEquals(pager.getAdapter().getPageTitle(i))) {
                pager.setCurrentItem(i);
            }
        }
        MatchInformationFragment info = (MatchInformationFragment) fragment(controller.get(), MatchInformationFragment.class);
        MatchTestSupport.waitFor(() -> info.getChildFragmentManager().getFragments().size() == 3);

        // recreate destroys and rebuilds the activity through the same controller; the information
        // fragment must rebuild its three pages.
        controller.recreate();
        // Two or more FootballMatchIntelligence requests means one before and at least one after
        // the recreation.
        MatchTestSupport.waitFor(() -> server.requests().stream().filter(r -> r.contains("FootballMatchIntelligence")).count() >= 2);
        settle();
        // The fragment is looked up again because recreation replaces the earlier instance.
        MatchInformationFragment again = (MatchInformationFragment) fragment(controller.get(), MatchInformationFragment.class);
        assertEquals(3, again.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void aFailedImageLeavesTheWebTabWithoutTheErrorView() throws Exception {
        server.put(GATEWAY + "?cat1=footballMatchDetail", detail(3, ""));
        MatchDetailActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.match_detail_vp);
        MatchTestSupport.waitFor(() -> pager.getAdapter() != null);
        int tab = 0;
        // Steps through the tab titles until it reaches "竞彩", the tab that holds the web page.
        while (!"竞彩".contentEquals(pager.getAdapter().getPageTitle(tab))) {
            tab++;
        }
        pager.setCurrentItem(tab);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The web page fragment is taken from the adapter's getItem for that tab.
        WebViewFragment page = (WebViewFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        WebView web = page.getView().findViewById(R.id.fragment_webview);
        // A subresource request: isForMainFrame is false, so it stands for an image inside the
        // page rather than the page itself.
        WebResourceRequest image = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://127.0.0.1/logo.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        WebResourceError notFound = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_FILE_NOT_FOUND; }
            public CharSequence getDescription() { return "not found"; }
        };
        // Reports the image error and then page finished straight to the installed client, in the
        // order a WebView would.
        shadowOf(web).getWebViewClient().onReceivedError(web, image, notFound);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // An error on a subresource must leave the network error view hidden.
        assertTrue(page.getView().findViewById(R.id.fl_network_error).getVisibility() != View.VISIBLE);
    }

    /**
     * Runs the main looper for about a second more, so that answers already asked for arrive.
     */
    private static void settle() throws InterruptedException {
        // Twenty rounds of 50 ms looper time add up to 1000 ms of main looper clock, with a 20 ms
        // real sleep each round for background threads.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void detailWithoutAMatchIdCloses() {
        // A matchId of a single space is treated as missing, and the activity is expected to be
        // finishing after setup.
        Intent intent = new Intent().putExtra("type", "football").putExtra("matchId", " ");
        MatchDetailActivity activity = Robolectric.buildActivity(MatchDetailActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }

    /**
     * Searches only the activity's top-level fragments, not child fragments, and returns the first
     * match. It throws AssertionError naming the type when none is found.
     */
    private static Fragment fragment(MatchDetailActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
