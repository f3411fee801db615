/*
 * Drives the hero screens under Robolectric against a local API server. Most tests first load
 * canned JSON into the server under keys from HeroTestSupport.key. Each test then opens an
 * activity or fragment in one of three ways: a direct intent, HeroRouter, or an ARouter route
 * whose intent is captured with Routes.nextStarted. It polls with waitFor until the background
 * load has reached the main looper, then asserts on views and on the requests the server recorded.
 * HERO is the hero info answer for most tests, and one test splices more into it. When a test
 * needs a different answer partway through, it calls server.clear first so the earlier one is no
 * longer served.
 */
package com.sina.lottery.hero;

import static com.sina.lottery.hero.HeroTestSupport.key;
import static com.sina.lottery.hero.HeroTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.gai.Routes;

import com.sina.lottery.hero.api.HeroUrls;
import com.sina.lottery.hero.navigation.HeroRouter;
import com.sina.lottery.hero.ui.HeroAdvantageMatchActivity;
import com.sina.lottery.hero.ui.HeroArticleDetailActivity;
import com.sina.lottery.hero.ui.HeroDetailV2Activity;
import com.sina.lottery.hero.ui.HeroDocRecordRuleActivity;
import com.sina.lottery.hero.ui.HeroExpertListActivity;
import com.sina.lottery.hero.ui.HeroFollowHeroListFragment;
import com.sina.lottery.hero.ui.HeroGloryRecordActivity;
import com.sina.lottery.hero.ui.HeroRankingDetailActivity;
import com.sina.lottery.hero.ui.SportsLotteryIntelligentFragment;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The hero screens opened as the app opens them, each against the API stand-in filled with the
 * run's data.
 */
@RunWith(RobolectricTestRunner.class)
public class HeroScreensTest {
    /**
     * Hero info answer with heroId 7, a fans count of 12 and a single league rank whose m is 5 and
     * n is 4. The advantage-league test inserts text just before the leagueRank array, so that
     * marker must stay in this string.
     */
    private static final String HERO = "{\"heroId\":\"7\",\"name\":\"Hero Seven\",\"type\":\"1\",\"fansCount\":\"12\","
            + "\"summary\":\"Reads the leagues\",\"isFollow\":false,\"leagueRank\":[{\"league\":\"L1\",\"m\":\"5\",\"n\":\"4\",\"rightPct\":\"80\",\"tag\":\"L1 4/5\"}]}";
    /**
     * Robolectric's application, used as the context for intents and string lookups.
     */
    private Application app;
    /**
     * Server that answers the app's requests; tests fill it with put, putError or putHttpError and
     * read back requests() and posts().
     */
    private ApiStandIn server;

    /**
     * Runs before every test, so each test takes the server from ApiTestServer.get rather than
     * holding one across tests.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ApiTestServer.get();
    }

    /**
     * Checks only the view's own visibility, not its parents'. A null view counts as not shown, so
     * it is safe to use inside waitFor before a view exists.
     */
    private static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void heroDetailShowsTheHeroAndOneTabPerKind() throws Exception {
        // Keys are the URL path plus its cat1 parameter, so each hero URL with its own cat1 gets
        // its own answer. For example, a URL with path /p and cat1=x is keyed "/p?cat1=x".
        server.put(key(HeroUrls.heroInfoUrl), HERO);
        // Two entries in footballConfig make the detail pager build two pages, which is what the
        // count assertion below expects.
        server.put(key(HeroUrls.detailTabsUrl), "{\"footballConfig\":[{\"title\":\"All\",\"type\":\"football\"},{\"title\":\"Basket\",\"type\":\"basketball\"}]}");
        server.put(key(HeroUrls.heroDetailNewsUrl), "[]");
        // The expertId extra is what the screen sends as heroId; the request check at the end of
        // the test depends on it.
        Intent intent = new Intent(app, HeroDetailV2Activity.class).putExtra("expertId", "7").putExtra("name", "Hero Seven");
        HeroDetailV2Activity activity = Robolectric.buildActivity(HeroDetailV2Activity.class, intent).setup().get();

        ViewPager pager = activity.findViewById(R.id.vp_hero_detail);
        // waitFor gives up silently after about ten seconds and does not fail on its own, so the
        // assertion that follows is the real check.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Hero Seven", ((TextView) activity.findViewById(R.id.hero_name)).getText().toString());
        assertEquals("12", ((TextView) activity.findViewById(R.id.fans_num)).getText().toString());
        // The server's request log is searched as text, so this only confirms that some request
        // carried heroId=7.
        assertTrue(server.requests().toString().contains("heroId=7"));
    }

    @Test
    public void heroDetailShowsTheErrorAndRetriesOnTap() throws Exception {
        // With a 500 error answer for hero info, the screen should show its error container rather
        // than the hero.
        server.putError(key(HeroUrls.heroInfoUrl), 500, "busy");
        Intent intent = new Intent(app, HeroDetailV2Activity.class).putExtra("expertId", "7");
        HeroDetailV2Activity activity = Robolectric.buildActivity(HeroDetailV2Activity.class, intent).setup().get();
        View error = activity.findViewById(R.id.error_container);
        waitFor(() -> shown(error));
        assertTrue(shown(error));

        // Clearing first removes the stored error answer, so the retry below receives the hero and
        // the tab list.
        server.clear();
        server.put(key(HeroUrls.heroInfoUrl), HERO);
        server.put(key(HeroUrls.detailTabsUrl), "{\"footballConfig\":[{\"title\":\"All\",\"type\":\"football\"}]}");
        // Tapping the error container is the retry; the test then waits for the container to hide
        // and checks that the name was filled.
        error.performClick();
        waitFor(() -> !shown(error));
        assertEquals("Hero Seven", ((TextView) activity.findViewById(R.id.hero_name)).getText().toString());
    }

    @Test
    public void heroDetailWithoutExpertIdCloses() {
        // With no expertId extra at all, the activity is expected to be finishing right after
        // setup.
        HeroDetailV2Activity activity = Robolectric.buildActivity(HeroDetailV2Activity.class,
                new Intent(app, HeroDetailV2Activity.class)).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void articleShowsItsAuthorAndAsksAGuestToLogInBeforeFollowing() throws Exception {
        server.put(key(HeroUrls.heroInfoUrl), HERO);
        // A plain FragmentActivity stands in as the caller, so the intent HeroRouter builds can be
        // captured and replayed.
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HeroRouter.openArticleDetail(caller, "7", "n-1", "Saturday picks");
        // getNextStartedActivity returns the intent HeroRouter started. Building the article
        // screen from it means its extras are exactly the router's.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        HeroArticleDetailActivity activity = Robolectric.buildActivity(HeroArticleDetailActivity.class, intent).setup().get();

        View follow = activity.findViewById(R.id.tv_doc_detail_hero_follow);
        // The follow button appears only after the author's hero info has loaded, so waiting on it
        // also waits for that answer.
        waitFor(() -> shown(follow));
        assertTrue(shown(activity.findViewById(R.id.cl_doc_detail_hero_info)));
        assertEquals("Saturday picks", ((TextView) activity.findViewById(R.id.doc_detail_title)).getText().toString());

        follow.performClick();
        // The condition never holds, so this runs the main looper for the whole ten seconds,
        // giving any follow request time to reach the server.
        waitFor(() -> false);
        // No POST may reach the gateway path; a follow from this screen with no login must send
        // nothing.
        assertTrue(server.posts(android.net.Uri.parse(com.sina.lottery.common.api.LotteryUrls.gatewayEntry).getPath()).isEmpty());
    }

    @Test
    public void rankingOpensOnePageForEachTab() throws Exception {
        // Both ranking tabs point at the same list URL, so a single answer below serves the list
        // of either page.
        String list = HeroUrls.heroRankUrl;
        server.put(key(HeroUrls.jjcRankingTabsUrl), "[{\"title\":\"Hot\",\"tabId\":\"hot\",\"apiUrl\":\"" + list + "\"},"
                + "{\"title\":\"Week\",\"tabId\":\"week\",\"apiUrl\":\"" + list + "\"}]");
        server.put(key(list), "[{\"heroId\":\"7\",\"name\":\"Hero Seven\"}]");
        // sub_tabId "week" matches the second tab's tabId, so the pager should open on index 1.
        Intent intent = new Intent(app, HeroRankingDetailActivity.class).putExtra("tabId", "jjc").putExtra("sub_tabId", "week");
        // visible() is added to setup so the pager has a window and lays out its pages, letting
        // them create their lists.
        HeroRankingDetailActivity activity = Robolectric.buildActivity(HeroRankingDetailActivity.class, intent).setup().visible().get();

        ViewPager pager = activity.findViewById(R.id.vp_hero_ranking_content);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // The page shown lists the heroes it loads.
        RecyclerView[] rows = new RecyclerView[1];
        waitFor(() -> {
            // Each poll also advances the main looper clock by 500 ms, so delayed tasks posted by
            // the pages get to run.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView r = pager.getChildAt(i).findViewById(R.id.base_recycler_view);
                // Keeps the last child page whose list has at least one item, and otherwise keeps
                // the earlier find.
                rows[0] = r.getAdapter() != null && r.getAdapter().getItemCount() > 0 ? r : rows[0];
            }
            return rows[0] != null;
        });
        // The list is laid out first because findViewHolderForAdapterPosition returns null until
        // layout has created view holders.
        assertTrue(laidOut(rows[0]).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.heroView) != null);
    }

    @Test
    public void followedHeroesShowTheHotHeroesToAGuest() throws Exception {
        // Two hot heroes are served; the test then expects the list to hold at least these two
        // rows.
        server.put(key(HeroUrls.heroRankUrl), "[{\"heroId\":\"7\",\"name\":\"Hero Seven\"},{\"heroId\":\"8\",\"name\":\"Hero Eight\"}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HeroFollowHeroListFragment fragment = new HeroFollowHeroListFragment();
        // commitNow attaches the fragment synchronously, so its view exists when the next lines
        // look it up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Calls the visibility hook after the view exists, as a pager would when the fragment
        // becomes the shown page.
        fragment.setUserVisibleHint(true);

        RecyclerView list = fragment.getView().findViewById(R.id.base_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        assertTrue(list.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void sportsIntelligentPageListsItsDocTabs() throws Exception {
        // The index answer names one section, "focus", with an empty list, which is just enough
        // for the page to load without content.
        server.put(key(HeroUrls.jjcIndexUrl), "{\"order\":[\"focus\"],\"focus\":[]}");
        // Two news tabs are served, so the pager is expected to hold exactly two pages.
        server.put(key(HeroUrls.jjcNewsTabsUrl), "[{\"title\":\"Hot\",\"type\":\"hot\"},{\"title\":\"Recommend\",\"type\":\"footballRecommend\"}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SportsLotteryIntelligentFragment fragment = SportsLotteryIntelligentFragment.Factory.create();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ViewPager pager = fragment.getView().findViewById(R.id.vp_common);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals(2, pager.getAdapter().getCount());
    }

    /**
     * Reads a TextView's text by id; it throws if the id is missing or is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Measures at an exact width of 1080 px and a height of at most 1920 px, then lays the list
     * out at its measured height so its rows become view holders.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void heroDetailOpensItsAdvantageLeaguesAndItsGloryRecord() throws Exception {
        // Routes.useTestApplication is called before opening screens whose next screen is read
        // back with Routes.nextStarted.
        Routes.useTestApplication();
        // The splice adds a football history and puts league L2 (m 3, n 3) ahead of L1 (m 5, n 4).
        // That gives two rows, with L2 first.
        server.put(key(HeroUrls.heroInfoUrl), HERO.replace("\"leagueRank\":[", "\"history\":{\"football\":{\"prizeTitle\":\"Titles\"}},"
                + "\"leagueRank\":[{\"league\":\"L2\",\"m\":\"3\",\"n\":\"3\",\"rightPct\":\"100\"},"));
        server.put(key(HeroUrls.detailTabsUrl), "{\"footballConfig\":[{\"title\":\"All\",\"type\":\"football\"}]}");
        server.put(key(HeroUrls.heroRewardUrl), "[{\"newsId\":\"n-1\",\"title\":\"Won the week\",\"remark\":\"Prize 500\"},"
                + "{\"newsId\":\"n-2\",\"title\":\"Won again\"}]");
        HeroDetailV2Activity detail = Robolectric.buildActivity(HeroDetailV2Activity.class,
                new Intent(app, HeroDetailV2Activity.class).putExtra("expertId", "7")).setup().get();
        // Polls until the hero name appears, which means the hero info answer has been bound.
        waitFor(() -> "Hero Seven".equals(text(detail, R.id.hero_name)));

        // Every league rank of the hero, "3 of 3" as a streak.
        detail.findViewById(R.id.open_advantage_list).performClick();
        HeroAdvantageMatchActivity leagues = Robolectric.buildActivity(HeroAdvantageMatchActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // tv_title of the league screen must read "优势联赛".
        assertEquals("优势联赛", text(leagues, R.id.tv_title));
        RecyclerView rows = laidOut(leagues.findViewById(R.id.matchRv));
        // Two rows, one per leagueRank entry from the spliced answer.
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 0 is L2 with m 3 and n 3, shown as "3连红". Row 1 is L1 with m 5 and n 4, shown as
        // "近5中4".
        assertEquals("3连红", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.match_zhanji)).getText().toString());
        assertEquals("近5中4", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.match_zhanji)).getText().toString());

        // The glory record of a sports hero asks for its football ("zc") prizes.
        detail.findViewById(R.id.hero_index).performClick();
        // The glory record intent is read with Routes.nextStarted, not from the detail activity's
        // shadow.
        Intent glory = Routes.nextStarted();
        assertEquals(HeroGloryRecordActivity.class.getName(), glory.getComponent().getClassName());
        HeroGloryRecordActivity record = Robolectric.buildActivity(HeroGloryRecordActivity.class, glory).setup().get();
        RecyclerView list = record.findViewById(R.id.base_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        // The adapter's data holds exactly the two reward entries served, one with a remark and
        // one without.
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // The record request must carry heroId=7 and type=zc together, in that order, for this
        // football hero.
        assertTrue(server.requests().toString().contains("heroId=7&type=zc"));

        // Without leagues the league page closes; without a hero the record does.
        assertTrue(Robolectric.buildActivity(HeroAdvantageMatchActivity.class).create().get().isFinishing());
        // A type extra without a hero id also finishes the glory record screen.
        assertTrue(Robolectric.buildActivity(HeroGloryRecordActivity.class,
                new Intent(app, HeroGloryRecordActivity.class).putExtra("type", "football")).create().get().isFinishing());
    }

    @Test
    public void docRecordRuleShowsTheRuleOfItsKind() throws Exception {
        Routes.useTestApplication();
        // Kind 2 is expected to show the hero_number_zj_rule text under the title "战绩规则".
        HeroRouter.openDocRecordRule(2);
        HeroDocRecordRuleActivity rule = Robolectric.buildActivity(HeroDocRecordRuleActivity.class, Routes.nextStarted()).setup().get();
        assertEquals("战绩规则", text(rule, R.id.title));
        assertEquals(app.getString(R.string.hero_number_zj_rule), text(rule, R.id.tv_hero_doc_record_rule));
        // The left button closes the screen.
        rule.findViewById(R.id.left_button).performClick();
        assertTrue(rule.isFinishing());

        // With no kind extra the screen falls back to hero_match_zj_rule.
        HeroDocRecordRuleActivity byDefault = Robolectric.buildActivity(HeroDocRecordRuleActivity.class).setup().get();
        assertEquals(app.getString(R.string.hero_match_zj_rule), text(byDefault, R.id.tv_hero_doc_record_rule));
    }

    @Test
    public void expertListTakesItsTabsFromTheServerTheCallerOrItsOwnThree() throws Exception {
        Routes.useTestApplication();
        // When the tabs fail, football, basketball and numbers stand in.
        server.putHttpError(key(HeroUrls.allHeroTabsUrl), 500);
        // The route is opened with no tabList or tabId extras, so the tabs must come from the
        // server or the built-in three.
        ARouter.getInstance().build("/hero/expertList").navigation();
        HeroExpertListActivity fallback = Robolectric.buildActivity(HeroExpertListActivity.class, Routes.nextStarted()).setup().get();
        ViewPager three = fallback.findViewById(R.id.vp_hero_dc);
        waitFor(() -> three.getAdapter() != null);
        assertEquals(3, three.getAdapter().getCount());
        assertEquals("数字彩", three.getAdapter().getPageTitle(2).toString());

        // Clearing drops the HTTP error so the next screen receives the served list of two tabs.
        server.clear();
        String tabs = "[{\"title\":\"Football\",\"tabId\":\"footballAll\"},{\"title\":\"Numbers\",\"tabId\":\"szcAll\"}]";
        server.put(key(HeroUrls.allHeroTabsUrl), tabs);
        // Built without an intent, so nothing is handed over and the two tabs come from the
        // server, with "Numbers" at index 1.
        HeroExpertListActivity fromServer = Robolectric.buildActivity(HeroExpertListActivity.class).setup().get();
        ViewPager pager = fromServer.findViewById(R.id.vp_hero_dc);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Numbers", pager.getAdapter().getPageTitle(1).toString());

        // Tabs handed over by the caller open on the tab asked for.
        Intent handed = new Intent(app, HeroExpertListActivity.class).putExtra("tabList", tabs).putExtra("tabId", "szcAll");
        HeroExpertListActivity fromCaller = Robolectric.buildActivity(HeroExpertListActivity.class, handed).setup().get();
        // The pager opens on index 1, the position of tabId "szcAll" in the handed list.
        assertEquals(1, ((ViewPager) fromCaller.findViewById(R.id.vp_hero_dc)).getCurrentItem());
    }
}
