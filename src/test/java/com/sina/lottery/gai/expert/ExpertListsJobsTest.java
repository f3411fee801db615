/*
 * Robolectric tests for the experts screens. Each screen is reached through an ARouter route or
 * hosted in a bare FragmentActivity, and its replies are registered by path, and sometimes by
 * query, on the test server. start() resets the test application, routing, login state, image
 * loading and the server, in that order. setUp uses a logged-in user, and a test can call
 * start(false) again to switch to a logged-out one. Loads complete away from the main thread, so
 * each check first polls through waitFor. The helpers count, list, docs and fragment return 0 or
 * null while views are missing, so they can be polled safely.
 */
package com.sina.lottery.gai.expert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.common.entity.ItemExpertDocEntity;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.api.ApiConfig;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.expert.entity.RankingTabEntity;
import com.sina.lottery.gai.expert.ui.ExpertHomeDocListFragment;
import com.sina.lottery.gai.expert.ui.ExpertListActivity;
import com.sina.lottery.gai.expert.ui.ExpertMatchHomePageActivity;
import com.sina.lottery.gai.expert.ui.ExpertRankingListFragment;
import com.sina.lottery.gai.expert.ui.FreeDocListActivity;
import com.sina.lottery.gai.expert.ui.MatchListForExpertFragment;
import com.sina.lottery.gai.expert.ui.ZcMatchListForExpertFragment;
import com.sina.lottery.gai.match.SportsLotteryFragment;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;
import com.sina.lottery.user.login.onekeylogin.OneKeyLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The experts tab with its doc list, the expert list (with follow and unfollow), the expert match home page with its match lists,
 * the free doc list and the expert home's ranking list, opened by their routes against the API
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ExpertListsJobsTest {
    /**
     * Only the path of the gateway URL is kept, because the server is keyed by path. The
     * follow-status, follow and unfollow calls are told apart by their cat1 query or POST fields.
     */
    private static final String GATEWAY = Uri.parse(LotteryUrls.gatewayEntry).getPath();
    private static final String TABS = Uri.parse(ApiUrls.Urls.EXPERT_LIST_TABS).getPath();
    /**
     * Two experts whose ids e1 and e2 match the keys of the follow-status reply used in
     * openExpertList.
     */
    private static final String EXPERTS = "[{\"expertId\":\"e1\",\"name\":\"Wang\"},{\"expertId\":\"e2\",\"name\":\"Li\"}]";
    /**
     * One doc with price 0 and an empty result. It serves as the recommended doc in the experts
     * tab and as the free doc list's single row.
     */
    private static final String DOC = "{\"newsId\":\"n1\",\"expertId\":\"e1\",\"name\":\"Wang\",\"title\":\"Free pick\",\"price\":0,\"typeInfo\":{\"sportsType\":\"1\"},"
            + "\"result\":{\"result\":\"\"},\"pdtInfo\":{\"pdtId\":\"p1\",\"pdtType\":\"doc\",\"pdtTypeCn\":\"Pick\"}}";

    private ApiStandIn server;

    /**
     * The order matters. The application and routing are reset before the user is installed, and
     * the server is fetched last so the replies registered afterwards land on the instance the
     * screens use.
     */
    private void start(boolean loggedIn) throws Exception {
        Routes.useTestApplication();
        LogisticsCenter.suspend();
        TestUser.install(loggedIn);
        FrescoHelper.initFresco(RuntimeEnvironment.getApplication());
        server = ApiTestServer.get();
    }

    @Before
    public void setUp() throws Exception {
        // Every test starts logged in. followFromTheExpertListWhenLoggedOutAsksToLogIn calls
        // start(false) to replace this setup.
        start(true);
    }

    /**
     * Polls for at most 10 s of wall time. Each round moves the main looper's clock 50 ms, so
     * delayed posts and the next layout pass run, then sleeps 20 ms so background requests can
     * finish. It never fails by itself; a condition still false after the deadline shows up in the
     * assertions that follow. The last idle lets one more frame run after the condition holds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The clock moves on too: lists load on delayed posts and lay out on the next frame.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /**
     * Gives 0 for a missing list or an adapter not yet set, so it can be polled before the screen
     * has built its views.
     */
    private static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Navigates by route and takes the intent the route started from Routes.nextStarted. It checks
     * that the intent targets the expected class, then builds that activity from the intent and
     * runs it through setup. The raw Class cast is needed because buildActivity needs an Activity
     * subclass and T is unbounded; the result is an unchecked cast back to T.
     */
    private static <T> T open(String route, Class<T> type) throws Exception {
        ARouter.getInstance().build(route).navigation();
        android.content.Intent intent = Routes.nextStarted();
        assertNotNull(route, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity((Class) type, intent).setup().get();
    }

    // --- the experts tab ---

    @Test
    public void expertsTabShowsTheServerTabsAndTheDocsOfTheFirstSaleType() throws Exception {
        // The tabs reply lists only football, so the docs fragment asks for the football header,
        // sale types and recommended docs registered below.
        server.put(Uri.parse(ApiUrls.SPORTS_LOTTERY_TABS).getPath(), "[{\"type\":\"football\",\"title\":\"Football\",\"ifShow\":1}]");
        server.put("/api/expert/header?type=football", "{\"order\":[],\"nav\":[]}");
        server.put(Uri.parse(ApiUrls.Url.EXPERT_SALE_TYPES).getPath(),
                "[{\"type\":\"football\",\"title\":\"F\",\"subTab\":[{\"type\":\"football\",\"title\":\"All\"}]}]");
        server.put("/api/expert/recommend_docs?type=football", "[" + DOC + "]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and creates its view at once, so the lookups below can
        // start immediately.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SportsLotteryFragment()).commitNow();

        // The docs fragment sits inside child fragment managers, so docs() searches down through
        // them until the list has rows.
        waitFor(() -> count(list(docs(host.getSupportFragmentManager()))) > 0);
        RecyclerView docs = list(docs(host.getSupportFragmentManager()));
        // The adapter's data is read directly, to check the row holds the parsed DOC and not just
        // that the row count is above zero.
        assertEquals("Free pick", ((com.chad.library.adapter.base.BaseQuickAdapter<ItemExpertDocEntity, ?>) docs.getAdapter()).getData().get(0).getTitle());
        assertTrue(server.requests().toString().contains("recommend_docs"));
    }

    @Test
    public void expertsTabAskedForBeforeTheTabsLoadIsTheOneShown() throws Exception {
        server.put(Uri.parse(ApiUrls.SPORTS_LOTTERY_TABS).getPath(), "[{\"type\":\"football\",\"title\":\"Football\",\"ifShow\":1},"
                + "{\"type\":\"basketball\",\"title\":\"Basketball\",\"ifShow\":1}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SportsLotteryFragment fragment = new SportsLotteryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The tab is asked for right after the fragment is added, before the tabs reply has been
        // handled. The pager must still open on basketball, index 1 of the 2 tabs.
        fragment.setCurrentTab(new com.sina.lottery.common.event.SportsLotteryTabEventMessage("basketball"));

        androidx.viewpager.widget.ViewPager pager = fragment.getView().findViewById(R.id.content_view_pager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * Depth-first search through the fragment tree. A fragment is returned only if it already has
     * a view, and only added fragments have their children searched, because
     * getChildFragmentManager throws on a fragment that is not attached.
     */
    private static ExpertHomeDocListFragment docs(androidx.fragment.app.FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof ExpertHomeDocListFragment && f.getView() != null) {
                return (ExpertHomeDocListFragment) f;
            }
            ExpertHomeDocListFragment inner = f.isAdded() ? docs(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    // --- the expert list ---

    private ExpertListActivity openExpertList() throws Exception {
        // The tab's url points at the server's own base URL, so the list request for the hot tab
        // reaches the reply registered on the next line.
        server.put(TABS, "[{\"tabId\":\"hot\",\"title\":\"Hot\",\"url\":\"" + server.baseUrl() + "/api/expert/list?kind=hot\"}]");
        server.put("/api/expert/list?kind=hot", EXPERTS);
        // e1 is reported as followed ("1") and e2 as not followed ("0").
        server.put(GATEWAY + "?cat1=expertFollowStatus", "{\"e1\":\"1\",\"e2\":\"0\"}");
        // An empty object is enough for the follow and unfollow POSTs to count as answered.
        server.put(GATEWAY + "?cat1=expertMemberFollow", "{}");
        return open("/qt/expertList", ExpertListActivity.class);
    }

    private static RecyclerView experts(ExpertListActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * Goes by child position, which only covers rows already laid out. That is why the tests wait
     * until getChildCount() is 2 before calling this.
     */
    private static TextView followButton(ExpertListActivity activity, int row) {
        return experts(activity).getChildAt(row).findViewById(R.id.expert_follow_view);
    }

    @Test
    public void expertListShowsTheExpertsOfItsTabWithTheirFollowState() throws Exception {
        ExpertListActivity activity = openExpertList();
        waitFor(() -> count(experts(activity)) == 2 && experts(activity).getChildCount() == 2);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_layout).getVisibility());
        assertEquals(2, count(experts(activity)));
        // e1, followed on the server, shows a selected button. e2 shows the plain follow label.
        assertTrue(followButton(activity, 0).isSelected());
        assertEquals(activity.getString(R.string.follow), followButton(activity, 1).getText().toString());
    }

    @Test
    public void expertListOpensOnTheTabOfItsTabIdExtra() throws Exception {
        server.put(TABS, "[{\"tabId\":\"hot\",\"title\":\"Hot\",\"url\":\"" + server.baseUrl() + "/api/expert/list?kind=hot\"},"
                + "{\"tabId\":\"new\",\"title\":\"New\",\"url\":\"" + server.baseUrl() + "/api/expert/list?kind=new\"}]");
        // The tabId extra "new" names the second of the two tabs, so the pager must open at index
        // 1.
        ARouter.getInstance().build("/qt/expertList").withString("tabId", "new").navigation();
        ExpertListActivity activity = Robolectric.buildActivity(ExpertListActivity.class, Routes.nextStarted()).setup().get();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.viewpager_expert_tabs);
        waitFor(() -> pager.getAdapter() != null);

        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void expertListShowsNoEmptyNoteAboveItsExpertsAndTheFollowButtonInTheNameRow() throws Exception {
        ExpertListActivity activity = openExpertList();
        waitFor(() -> experts(activity) != null && experts(activity).getChildCount() == 2);

        // The empty message must not be visible while the list has experts.
        assertTrue(!activity.findViewById(R.id.text_empty_msg).isShown());
        View row = experts(activity).getChildAt(0);
        int[] name = new int[2];
        int[] follow = new int[2];
        row.findViewById(R.id.expertView).getLocationOnScreen(name);
        followButton(activity, 0).getLocationOnScreen(follow);
        // The follow button stands beside the name, not above it.
        assertTrue(follow[0] > name[0]);
        assertTrue(follow[1] < name[1] + row.findViewById(R.id.expertView).getHeight());
        assertTrue(follow[1] + followButton(activity, 0).getHeight() > name[1]);
    }

    @Test
    public void followAndUnfollowFromTheExpertList() throws Exception {
        ExpertListActivity activity = openExpertList();
        waitFor(() -> experts(activity) != null && experts(activity).getChildCount() == 2);

        followButton(activity, 1).performClick();
        waitFor(() -> followButton(activity, 1).isSelected());
        assertTrue(followButton(activity, 1).isSelected());
        // The last POST to the gateway is the follow call: type "1" with the expert id as
        // followId.
        Map<String, String> follow = last(server.posts(GATEWAY));
        assertEquals("1", follow.get("type"));
        assertEquals("e2", follow.get("followId"));

        // A followed expert asks first; the confirmed dialog unfollows.
        followButton(activity, 0).performClick();
        // Following e1 again asks for confirmation first. Pressing button1 of that dialog sends
        // the unfollow, with type "-1" and followId e1.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.common_dialog_button1_v2).performClick();
        waitFor(() -> !followButton(activity, 0).isSelected());
        assertEquals(false, followButton(activity, 0).isSelected());
        Map<String, String> unfollow = last(server.posts(GATEWAY));
        assertEquals("-1", unfollow.get("type"));
        assertEquals("e1", unfollow.get("followId"));
    }

    @Test
    public void followFromTheExpertListWhenLoggedOutAsksToLogIn() throws Exception {
        // Resets everything under a logged-out user. The follow click must then show the login
        // dialog, whose button1 opens OneKeyLoginActivity, and no POST may reach the gateway.
        start(false);
        ExpertListActivity activity = openExpertList();
        waitFor(() -> experts(activity) != null && experts(activity).getChildCount() == 2);

        followButton(activity, 1).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        assertNotNull(login);
        assertTrue(login.isShowing());
        login.findViewById(R.id.common_dialog_button1_v2).performClick();
        assertEquals(OneKeyLoginActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());
        assertTrue(server.posts(GATEWAY).isEmpty());
    }

    @Test
    public void expertListShowsErrorOnAFailedTabLoadAndEmptyOnAnEmptyPage() throws Exception {
        // A 500 on the tabs request must show the error layout. The second half registers a
        // working tab that returns an empty list and expects the empty layout instead.
        server.putHttpError(TABS, 500);
        ExpertListActivity failed = open("/qt/expertList", ExpertListActivity.class);
        waitFor(() -> failed.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.error_layout).getVisibility());

        server.put(TABS, "[{\"tabId\":\"hot\",\"title\":\"Hot\",\"url\":\"" + server.baseUrl() + "/api/expert/list?kind=none\"}]");
        server.put("/api/expert/list?kind=none", "[]");
        ExpertListActivity activity = open("/qt/expertList", ExpertListActivity.class);
        // The empty layout belongs to the tab page inside the pager, so it is looked up there and
        // may not exist until the page is built.
        View empty = activity.findViewById(R.id.viewpager_expert_tabs);
        waitFor(() -> empty.findViewById(R.id.empty_layout) != null
                && empty.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_layout).getVisibility());
    }

    // --- the expert match home page ---

    @Test
    public void matchHomeShowsTheMatchesOfEachSaleTypeAndTheZcIssue() throws Exception {
        // Two sale types: football gets a MatchListForExpertFragment and zc gets a
        // ZcMatchListForExpertFragment.
        server.put(Uri.parse(ApiUrls.Expert.SALE_TYPE_LIST).getPath(),
                "[{\"type\":\"football\",\"title\":\"Football\"},{\"type\":\"zc\",\"title\":\"ZC\"}]");
        // The newest zc doc carries issue 24001, which the zc list must then ask for in the
        // zc_matches query registered below.
        server.putResult("/api/expert/docs?type=zc", "{\"data\":[{\"newsId\":\"n9\",\"issueNo\":\"24001\"}],"
                + "\"pagination\":{\"totalCount\":5}}");
        // Two football matches in two leagues. The test only needs at least 2 rows to appear.
        server.putResult("/api/expert/matches?type=football", "{\"data\":[{\"matchId\":\"m1\",\"team1\":\"A\",\"team2\":\"B\",\"league\":\"L1\"},"
                + "{\"matchId\":\"m2\",\"team1\":\"C\",\"team2\":\"D\",\"league\":\"L2\"}],"
                + "\"allLeagueTypes\":[{\"leagueId\":\"1\",\"league\":\"L1\"},{\"leagueId\":\"2\",\"league\":\"L2\"}]}");
        server.put("/api/expert/zc_matches?issueNo=24001", "{\"issueNo\":\"24001\",\"endTime\":\"\","
                + "\"matches\":[{\"matchId\":\"z1\",\"team1\":\"E\",\"team2\":\"F\"}]}");
        ExpertMatchHomePageActivity activity = open("/qt/matchList", ExpertMatchHomePageActivity.class);

        waitFor(() -> fragment(activity, MatchListForExpertFragment.class) != null
                && count(list(fragment(activity, MatchListForExpertFragment.class))) >= 2);
        MatchListForExpertFragment football = fragment(activity, MatchListForExpertFragment.class);
        assertTrue(String.valueOf(count(list(football))), count(list(football)) >= 2);
        assertTrue(server.requests().toString().contains("type=football"));

        // The zc tab opens once the newest zc doc has told the issue; its list asks for that issue.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_strip)).getChildAt(0);
        // The tab strip's first child holds the tab views, and child 1 is the ZC tab.
        tabs.getChildAt(1).performClick();
        waitFor(() -> fragment(activity, ZcMatchListForExpertFragment.class) != null
                && count(list(fragment(activity, ZcMatchListForExpertFragment.class))) >= 1);
        ZcMatchListForExpertFragment zc = fragment(activity, ZcMatchListForExpertFragment.class);
        assertTrue(count(list(zc)) >= 1);
        assertTrue(server.requests().toString().contains("issueNo=24001"));
        // The issue text is searched from the root view, because it may sit outside the fragment's
        // own layout.
        TextView issue = zc.getView().getRootView().findViewById(R.id.text_issue_no);
        assertNotNull(issue);
        assertTrue(issue.getText().toString().contains("24001"));
    }

    /**
     * Looks only at the activity's direct fragments, and only at those that already have a view,
     * so it returns null until the tab's page is built.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Null in, null out, so count() of the result is 0 while the fragment is missing.
     */
    private static RecyclerView list(Fragment fragment) {
        return fragment == null ? null : fragment.getView().findViewById(R.id.base_recycler_view);
    }

    // --- the free doc list ---

    @Test
    public void freeDocListShowsTheFreeDocsOrItsEmptyView() throws Exception {
        String path = Uri.parse(ApiConfig.ApiUrls.FREE_DOC_LIST).getPath();
        // Page 1 of the free doc list, requested with free=1, holds the single DOC.
        server.put(path + "?free=1&page=1", "[" + DOC + "]");
        FreeDocListActivity activity = open("/qt/freeDocList", FreeDocListActivity.class);
        RecyclerView docs = activity.findViewById(R.id.doc_recycler_view);
        waitFor(() -> count(docs) > 0);
        assertEquals(1, count(docs));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.refresh_view).getVisibility());
        assertEquals(false, activity.findViewById(R.id.empty_text).isShown());

        // A tap on the doc's title reaches the row's click, which opens the doc.
        View title = docs.getChildAt(0).findViewById(R.id.tvDocTitle);
        // The title view itself may not be clickable, so this walks up to the first clickable
        // ancestor. That ancestor is the row, and its click opens the doc detail screen.
        while (!title.isClickable()) {
            title = (View) title.getParent();
        }
        title.performClick();
        assertEquals("com.sina.lottery.gai.expert.ui.ExpertDocDetailActivityV2",
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Registering an empty page and opening the screen again must show the empty view.
        server.put(path + "?free=1&page=1", "[]");
        FreeDocListActivity empty = open("/qt/freeDocList", FreeDocListActivity.class);
        waitFor(() -> empty.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void freeDocListShowsItsErrorViewOnAServerError() throws Exception {
        String path = Uri.parse(ApiConfig.ApiUrls.FREE_DOC_LIST).getPath();
        // Registered on the path without a query, unlike the page-1 reply above.
        server.putHttpError(path, 500);
        FreeDocListActivity failed = open("/qt/freeDocList", FreeDocListActivity.class);
        waitFor(() -> failed.findViewById(R.id.error_view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.error_view).getVisibility());
    }

    // --- the expert home's ranking list ---

    @Test
    public void expertRankingListShowsTheExpertsOfItsFirstTabOrItsErrorView() throws Exception {
        server.put("/api/expert/ranking_list?kind=hit", "[{\"expertId\":\"e1\",\"name\":\"Wang\"},{\"expertId\":\"e2\",\"name\":\"Li\"}]");
        ExpertRankingListFragment ok = hostRanking("/api/expert/ranking_list?kind=hit");
        RecyclerView experts = ok.getView().findViewById(R.id.rankingRecycler);
        waitFor(() -> count(experts) == 2);
        assertEquals(2, count(experts));
        assertEquals(View.VISIBLE, experts.getVisibility());

        // The second fragment asks the same kind=hit URL, and a 500 from the server must bring up
        // its error view.
        server.putHttpError("/api/expert/ranking_list", 500);
        ExpertRankingListFragment failed = hostRanking("/api/expert/ranking_list?kind=hit");
        View error = failed.getView().findViewById(R.id.error_view);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void expertRankingListAddedAgainShowsItsSubTabs() throws Exception {
        server.put("/api/expert/ranking_list?kind=hit", EXPERTS);
        ExpertRankingListFragment fragment = hostRanking("/api/expert/ranking_list?kind=hit");
        // The fragment is removed and then added to a new host. It keeps its arguments, so the
        // sub-tab list must come back with its one tab.
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(1, count(fragment.getView().findViewById(R.id.subTabRecycler)));
    }

    /**
     * Builds one ranking tab whose apiUrl points at the server, passes it as a one-item list under
     * "ranking_list", and adds the fragment to a fresh host with commitNow.
     */
    private ExpertRankingListFragment hostRanking(String path) {
        RankingTabEntity tab = new RankingTabEntity();
        tab.setTitle("Hit rate");
        tab.setTab3Id("d7");
        tab.setApiUrl(server.baseUrl() + path);
        ArrayList<RankingTabEntity> tabs = new ArrayList<>();
        tabs.add(tab);
        Bundle args = new Bundle();
        args.putParcelableArrayList("ranking_list", tabs);
        ExpertRankingListFragment fragment = new ExpertRankingListFragment();
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Returns the most recent POST. It throws IndexOutOfBoundsException if none were made, which
     * fails the test.
     */
    private static Map<String, String> last(List<Map<String, String>> posts) {
        return posts.get(posts.size() - 1);
    }
}
