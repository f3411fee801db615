/*
 * Robolectric tests for the home tab, the news list, single news pages and the article screen.
 * Each test seeds endpoint responses on the local API server and opens the screen the way the app
 * reaches it: through the main activity, an ARouter route or an intent. It then pumps the main
 * looper with await until asynchronous content arrives and checks the shown text or which activity
 * was started. setUp routes navigation through Routes.useTestApplication, empties the server and
 * drains already-started intents, so started() only sees screens launched by the current test. The
 * helpers texts, withText and tap find views by their displayed text rather than by id.
 */
package com.sina.lottery.gai.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.common.entity.NewsOpenEntity;
import com.sina.lottery.common.ui.HorizontalRvAndIndicatorView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.expert.ui.ExpertDetailActivity;
import com.sina.lottery.gai.lotto.ui.LottoSelectNumberActivity;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.news.adapter.NewsRecyclerAdapter;
import com.sina.lottery.gai.news.adapter.NewsV2PagerAdapter;
import com.sina.lottery.gai.news.entity.HomeExpertItemBean;
import com.sina.lottery.gai.news.ui.HomeExpertBannerAndDocBanner;
import com.sina.lottery.gai.news.ui.NewsContentActivity;
import com.sina.lottery.gai.news.ui.NewsListActivity;
import com.sina.lottery.gai.news.ui.NewsRecyclerFragmentV2;
import com.sina.lottery.match.ui.MatchDetailActivity;
import com.sina.lottery.user.login.onekeylogin.OneKeyLoginActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The home tab, the news list and the article screen, each opened as the app opens it and fed by
 * the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    /**
     * Home payload whose orderAll names three sections in display order, each with data, so
     * openHome(3) waits for three section views. The nav entries carry routes the tests follow,
     * the second with a lottoType query, and the result has hasReplay set for the replay test.
     */
    private static final String HOME = "{\"orderAll\":[\"navAll\",\"open\",\"newsAll\"],"
            + "\"navAll\":[{\"title\":\"News list\",\"openRoute\":\"/app/newsList\"},"
            + "{\"title\":\"Pick numbers\",\"openRoute\":\"/lottoTool/selectNumTool?lottoType=101\"}],"
            + "\"open\":{\"title\":\"Results\",\"moreTitle\":\"All results\",\"data\":[{\"lottoType\":\"101\","
            + "\"lottoTypeCn\":\"Double\",\"issueNo\":\"2026101\",\"openTime\":\"2026-12-10 21:15:00\","
            + "\"redResults\":[\"01\",\"02\"],\"blueResults\":[\"07\"],\"poolMoney\":\"1234567890\","
            + "\"hasReplay\":\"1\",\"openRoute\":\"/app/newsList\",\"replayOpenRoute\":\"/app/newsList\"}]},"
            + "\"newsAll\":{\"title\":\"Hot news\",\"defaultShowNum\":\"5\","
            + "\"data\":[{\"lid\":\"7\",\"title\":\"Top\",\"type\":\"common\"}]}}";

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        server = ApiTestServer.get();
        // Cleared so responses seeded by an earlier test cannot answer this one.
        server.clear();
        // The loop body is empty on purpose: each getNextStartedActivity call pops one intent, so
        // this drains the queue until it returns null.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before this test
        }
    }

    /** The next screen the app starts that is of the given class (other screens are passed over). */
    private static Intent started(Class<?> screen) throws InterruptedException {
        // Consumes intents from Routes.nextStarted until one names the wanted class. Intents of
        // other classes are dropped on the way, so a later call cannot see them, and the order of
        // taps and started() calls has to match. It returns null when the queue runs out.
        for (Intent intent = Routes.nextStarted(); intent != null; intent = Routes.nextStarted()) {
            if (screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Same polling as the message tests: up to 300 rounds of a 10 ms real sleep followed by 100 ms
     * of main-looper time. It ends quietly on timeout and leaves failure to the asserts.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Depth-first, recording a parent before its children. A view that is both a TextView and a
     * ViewGroup is recorded and also descended.
     */
    private static void texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * Returns the first TextView, in depth-first order, whose text equals the given string
     * exactly, or null when none does.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Builds a feed of count items numbered from 'from'; from 1 and count 3 gives docids d1, d2
     * and d3 titled News 1 to News 3. The comma goes before every item except the first so the
     * array stays valid, and a count of 0 gives an empty data array.
     */
    private static String feed(int from, int count) {
        StringBuilder items = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            items.append(i > from ? "," : "").append("{\"docid\":\"d").append(i).append("\",\"title\":\"News ").append(i).append("\"}");
        }
        return "{\"feed\":{\"data\":[" + items + "]}}";
    }

    /** The home tab as the app starts it: the first tab of the main screen. */
    private HomeFragmentV2 openHome(int sections) throws InterruptedException {
        // setup() creates and resumes the main activity, whose first tab is the fragment tagged
        // news.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragmentV2 home = (HomeFragmentV2) main.getSupportFragmentManager().findFragmentByTag("news");
        LinearLayout content = home.getView().findViewById(R.id.linearlayout);
        // Callers pass the number of sections their payload can fill, and the wait ends once the
        // content layout holds that many children.
        await(() -> content.getChildCount() >= sections);
        return home;
    }

    private static void tap(View view, String text) {
        View entry = withText(view, text);
        // The matched text view may not handle clicks itself, so the walk climbs to the nearest
        // ancestor with a click listener and clicks that.
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
    }

    @Test
    public void homeTabShowsTheServerSectionsAndAResultOpensItsScreen() throws Exception {
        server.put("/api/news/main", HOME);
        // The hot news section names lid 7, so its first page is seeded too; the pager rows
        // checked below come from it.
        server.put("/api/news/list?lid=7&page=1", feed(1, 3));

        HomeFragmentV2 home = openHome(3);

        LinearLayout content = home.getView().findViewById(R.id.linearlayout);
        assertEquals(3, content.getChildCount());
        List<String> shown = new ArrayList<>();
        texts(content, shown);
        assertTrue(shown.toString(), shown.contains("Results"));
        assertTrue(shown.toString(), shown.contains("Double"));
        // The issue text is expected to be the issueNo with the suffix shown here appended.
        assertTrue(shown.toString(), shown.contains("2026101期"));
        assertTrue(shown.toString(), shown.contains("Hot news"));
        // the hot news pager has the room of its rows
        await(() -> withText(content, "News 1") != null && withText(content, "News 1").getHeight() > 0);
        assertTrue(withText(content, "News 1").getHeight() > 0);

        // Tapping the result's lottery name follows its openRoute, which points at the news list.
        tap(content, "Double");
        assertNotNull(started(NewsListActivity.class));
    }

    @Test
    public void homeNavigationEntryOpensItsScreen() throws Exception {
        server.put("/api/news/main", HOME);
        HomeFragmentV2 home = openHome(3);
        tap(home.getView(), "News list");
        assertNotNull(started(NewsListActivity.class));
        // a tool opens for a result, on the screen on top
        ((RecyclerView) home.getView().findViewById(R.id.navRv)).scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(home.getView(), "Pick numbers");
        Intent tool = started(LottoSelectNumberActivity.class);
        // The route's lottoType query parameter is expected to arrive as a string extra.
        assertEquals("101", tool.getStringExtra("lottoType"));
    }

    @Test
    public void navigationListPassesTheTappedEntryToItsListener() throws Exception {
        // A bare host activity is enough, since the nav view is built directly with no server or
        // route involved.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewsOpenEntity entry = new NewsOpenEntity();
        entry.setTitle("News list");
        entry.setOpenRoute("/app/newsList");
        List<NewsOpenEntity> tapped = new ArrayList<>();
        // tapped::add records every entry the view reports, so the assert checks both which entry
        // was passed and that it was passed once.
        View nav = new HorizontalRvAndIndicatorView(host).populateNavItems(List.of(entry), false, tapped::add);
        host.setContentView(nav);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(nav, "News list");
        assertEquals(List.of(entry), tapped);
    }

    @Test
    public void homeBannerHotMatchAndExpertRankOpenTheirScreens() throws Exception {
        // One section of each kind; the expert section holds a single football tab with one ranked
        // expert and one recommended doc.
        server.put("/api/news/main", "{\"orderAll\":[\"focusAll\",\"match\",\"expertAll\"],"
                + "\"focusAll\":{\"items\":[{\"title\":\"Banner one\",\"openRoute\":\"/app/newsList\"}]},"
                + "\"match\":{\"title\":\"Hot matches\",\"moreTitle\":\"More\",\"data\":[{\"matchId\":\"m1\","
                + "\"sportsType\":\"1\",\"matchNo\":\"Mon001\",\"team1\":\"Lions\",\"team2\":\"Tigers\"}]},"
                + "\"expertAll\":[{\"title\":\"Football\",\"type\":\"football\","
                + "\"expertListRank\":[{\"expertId\":\"e1\",\"name\":\"Ann\",\"onlineNewsCount\":2}],"
                + "\"recommendNewsList\":[{\"expertId\":\"e1\",\"newsId\":\"n1\",\"title\":\"Doc one\",\"showTitle\":\"Doc one\"}]}]}");
        HomeFragmentV2 home = openHome(3);
        List<String> shown = new ArrayList<>();
        texts(home.getView(), shown);
        for (String text : new String[] {"Banner one", "Hot matches", "Mon001", "Football", "Ann", "Doc one"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        tap(home.getView(), "Banner one");
        assertNotNull(started(NewsListActivity.class));
        // Each tap is followed by started() for its screen, so intents from the previous tap have
        // already been consumed.
        tap(home.getView(), "Mon001");
        assertEquals("m1", started(MatchDetailActivity.class).getStringExtra("matchId"));
        tap(home.getView(), "Ann");
        assertEquals("e1", started(ExpertDetailActivity.class).getStringExtra("expertId"));
    }

    @Test
    public void homeSectionsListedWithoutTheirDataArePassedOver() throws Exception {
        // Five sections are named but only navAll has data, so a single view is expected and the
        // others are skipped.
        server.put("/api/news/main", "{\"orderAll\":[\"bannerAdAll\",\"match\",\"open\",\"newsAll\",\"navAll\"],"
                + "\"navAll\":[{\"title\":\"News list\",\"openRoute\":\"/app/newsList\"}]}");
        HomeFragmentV2 home = openHome(1);
        LinearLayout content = home.getView().findViewById(R.id.linearlayout);
        assertEquals(1, content.getChildCount());
        assertNotNull(withText(content, "News list"));
    }

    @Test
    public void replayOfAResultAsksALoggedOutUserToLogIn() throws Exception {
        server.put("/api/news/main", HOME);
        // The tapped label belongs to the result's replay control. No user is installed in this
        // class, so the tap is expected to lead to the login screen.
        tap(openHome(3).getView(), "回放");
        assertNotNull(started(OneKeyLoginActivity.class));
    }

    @Test
    public void newsListShowsAPageRefreshesAndLoadsMore() throws Exception {
        // The menu maps news_all to one channel, lid 1, whose pages are seeded: ten items on page
        // 1 and three on page 2.
        server.put("/api/news/menu", "{\"news_all\":[{\"lid\":\"1\",\"title\":\"All\",\"type\":\"common\"}]}");
        server.put("/api/news/list?lid=1&page=1", feed(1, 10));
        server.put("/api/news/list?lid=1&page=2", feed(11, 3));

        // Navigation goes through ARouter as in the app, and the intent it produced is then used
        // to build the activity.
        ARouter.getInstance().build("/app/newsList").withString("keyNewsType", "news_all").navigation();
        Intent intent = started(NewsListActivity.class);
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
        // The recycler view, its adapter and the ten items arrive at different times, so each is
        // checked in turn before the next is read.
        await(() -> list.findViewById(R.id.news_recycler_recycler_view) != null
                && ((RecyclerView) list.findViewById(R.id.news_recycler_recycler_view)).getAdapter() != null
                && ((NewsRecyclerAdapter) ((RecyclerView) list.findViewById(R.id.news_recycler_recycler_view)).getAdapter()).getData().size() == 10);
        NewsRecyclerAdapter adapter = (NewsRecyclerAdapter) ((RecyclerView) list.findViewById(R.id.news_recycler_recycler_view)).getAdapter();
        assertEquals(10, adapter.getData().size());
        assertEquals("News 1", adapter.getData().get(0).getTitle());
        assertTrue(list.findViewById(R.id.news_recycler_recycler_view).getHeight() > 0);

        NewsRecyclerFragmentV2 page = null;
        // The last NewsRecyclerFragmentV2 among the fragments is kept; with one channel there is a
        // single one.
        for (Object f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsRecyclerFragmentV2) {
                page = (NewsRecyclerFragmentV2) f;
            }
        }
        // Load-more is called directly and page 2 is expected to be appended, giving 10 + 3 = 13
        // items with News 13 at index 12.
        page.onLoadMoreRequested();
        await(() -> adapter.getData().size() == 13);
        assertEquals("News 13", adapter.getData().get(12).getTitle());

        // Page 1 is reseeded before the refresh so the refresh shows replacement rather than
        // appending: 2 items starting at News 21.
        server.put("/api/news/list?lid=1&page=1", feed(21, 2));
        page.onRefresh();
        await(() -> adapter.getData().size() == 2);
        assertEquals("News 21", adapter.getData().get(0).getTitle());
    }

    @Test
    public void newsListOfAnUnknownTypeOrAFailedMenuShowsTheErrorView() throws Exception {
        // The menu request fails and the type is not news_all, so the error view is expected
        // either way.
        server.putHttpError("/api/news/menu", 500);
        Intent intent = new Intent().putExtra("keyNewsType", "news_other");
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
        View error = list.findViewById(R.id.error_view);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    private NewsRecyclerFragmentV2 openPage(String lid, int onlySize, boolean useOnlySize) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The last two arguments are expected to cap the page at onlySize items when useOnlySize
        // is true, as the next test checks.
        NewsRecyclerFragmentV2 page = NewsRecyclerFragmentV2.newInstance(lid, "Top", null, true, onlySize, useOnlySize);
        // commitNow attaches the fragment at once so its view exists when the caller reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void homeNewsPageKeepsOnlyItsSizeAndAFailedPageRetriesFromTheErrorView() throws Exception {
        server.put("/api/news/list?lid=7&page=1", feed(1, 10));
        // Ten items are served, but the page is expected to keep only the first 5.
        NewsRecyclerFragmentV2 capped = openPage("7", 5, true);
        RecyclerView rv = capped.getView().findViewById(R.id.news_recycler_recycler_view);
        await(() -> rv.getAdapter() != null && ((NewsRecyclerAdapter) rv.getAdapter()).getData().size() > 0);
        assertEquals(5, ((NewsRecyclerAdapter) rv.getAdapter()).getData().size());

        server.putHttpError("/api/news/list?lid=8&page=1", 500);
        NewsRecyclerFragmentV2 failing = openPage("8", 0, false);
        View error = failing.getView().findViewById(R.id.dynamic_error);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());

        // Cleared before reseeding lid 8 so the earlier error response no longer answers.
        server.clear();
        server.put("/api/news/list?lid=8&page=1", feed(1, 2));
        // Clicking the error view retries the load; once the two items arrive, the error view is
        // expected hidden.
        error.performClick();
        RecyclerView list = failing.getView().findViewById(R.id.news_recycler_recycler_view);
        await(() -> ((NewsRecyclerAdapter) list.getAdapter()).getData().size() == 2);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(2, ((NewsRecyclerAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void newsPagerAdapterShowsItsPagesInAPager() {
        server.put("/api/news/list?lid=7&page=1", feed(1, 2));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<NewsRecyclerFragmentV2> pages = new ArrayList<>();
        pages.add(NewsRecyclerFragmentV2.newInstance("7", "Top", null, true, 0, false));
        ViewPager pager = new ViewPager(host);
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        pager.setAdapter(new NewsV2PagerAdapter(host.getSupportFragmentManager(), pages, 1) {});
        // Idling lets the pager create its page fragment, which isAdded then confirms.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(pages.get(0).isAdded());
    }

    @Test
    public void articleIsParsedAndShown() throws Exception {
        // The content has two parts separated by line breaks. The comment channel, id and style
        // combine into the id cp:c1:0 used by the count request seeded next.
        server.put("/api/news/detail?newsId=9", "{\"title\":\"Short\",\"longTitle\":\"Draw notice\","
                + "\"source\":\"Lottery centre\",\"content\":\"First part<br/><br/>Second part\","
                + "\"commentid\":\"c1\",\"commentStyle\":\"0\",\"commentChannel\":\"cp\"}");
        // The count response is keyed by the same combined id, and its total of 12 is what the
        // comments label should show.
        server.put("/api/news/comment_count?id=cp:c1:0", "{\"count\":{\"cp:c1:0\":{\"total\":\"12\"}},"
                + "\"wapCommentUrl\":\"http://127.0.0.1/comments\"}");

        ARouter.getInstance().build("/app/newsDetail").withString("newsId", "9").navigation();
        Intent intent = started(NewsContentActivity.class);
        NewsContentActivity article = Robolectric.buildActivity(NewsContentActivity.class, intent).setup().get();
        // The WebView is the first child of the content container; its last loadDataWithBaseURL
        // call holds the rendered HTML.
        WebView page = (WebView) ((ViewGroup) article.findViewById(R.id.news_content_container)).getChildAt(0);
        await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);

        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Draw notice"));
        assertTrue(html.contains("Second part"));
        TextView comments = article.findViewById(R.id.tv_comments);
        await(() -> "12".equals(comments.getText().toString()));
        assertEquals("12", comments.getText().toString());
    }

    @Test
    public void articleWithoutIdIsEmptyAndAFailedArticleShowsTheError() throws Exception {
        // Without a newsId extra, the empty view is expected straight after setup, with no wait.
        NewsContentActivity noId = Robolectric.buildActivity(NewsContentActivity.class).setup().get();
        assertEquals(View.VISIBLE, noId.findViewById(R.id.empty_root_view).getVisibility());

        // The error is seeded on the bare detail path, and the request for newsId 10 is expected
        // to get it.
        server.putHttpError("/api/news/detail", 500);
        Intent intent = new Intent().putExtra("newsId", "10");
        NewsContentActivity failed = Robolectric.buildActivity(NewsContentActivity.class, intent).setup().get();
        View error = failed.findViewById(R.id.network_error_content);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void homeExpertBannerOnTheThirdTabReboundWithOneEntryShowsThatEntry() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeExpertBannerAndDocBanner banner = new HomeExpertBannerAndDocBanner(host);
        List<HomeExpertItemBean> three = new ArrayList<>();
        for (String type : new String[]{"football", "basketball", "number"}) {
            three.add(new HomeExpertItemBean(type, type, null, null, null, null));
        }
        // Three entries show three type tabs, and the third is then selected by a click.
        banner.bind(three);
        banner.findViewById(R.id.tvType3).performClick();
        assertTrue(banner.findViewById(R.id.tvType3).isSelected());

        // Rebinding with a fresh one-entry list is expected to move the selection back to the
        // first tab and hide the third.
        banner.bind(new ArrayList<>(three.subList(0, 1)));
        assertTrue(banner.findViewById(R.id.tvType1).isSelected());
        assertEquals(View.GONE, banner.findViewById(R.id.tvType3).getVisibility());
    }
}
