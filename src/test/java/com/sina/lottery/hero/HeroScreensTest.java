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

import com.sina.lottery.hero.api.HeroUrls;
import com.sina.lottery.hero.navigation.HeroRouter;
import com.sina.lottery.hero.ui.HeroArticleDetailActivity;
import com.sina.lottery.hero.ui.HeroDetailV2Activity;
import com.sina.lottery.hero.ui.HeroFollowHeroListFragment;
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
    private static final String HERO = "{\"heroId\":\"7\",\"name\":\"Hero Seven\",\"type\":\"1\",\"fansCount\":\"12\","
            + "\"summary\":\"Reads the leagues\",\"isFollow\":false,\"leagueRank\":[{\"league\":\"L1\",\"m\":\"5\",\"n\":\"4\",\"rightPct\":\"80\",\"tag\":\"L1 4/5\"}]}";
    private Application app;
    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ApiTestServer.get();
    }

    private static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void heroDetailShowsTheHeroAndOneTabPerKind() throws Exception {
        server.put(key(HeroUrls.heroInfoUrl), HERO);
        server.put(key(HeroUrls.detailTabsUrl), "{\"footballConfig\":[{\"title\":\"All\",\"type\":\"football\"},{\"title\":\"Basket\",\"type\":\"basketball\"}]}");
        server.put(key(HeroUrls.heroDetailNewsUrl), "[]");
        Intent intent = new Intent(app, HeroDetailV2Activity.class).putExtra("expertId", "7").putExtra("name", "Hero Seven");
        HeroDetailV2Activity activity = Robolectric.buildActivity(HeroDetailV2Activity.class, intent).setup().get();

        ViewPager pager = activity.findViewById(R.id.vp_hero_detail);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Hero Seven", ((TextView) activity.findViewById(R.id.hero_name)).getText().toString());
        assertEquals("12", ((TextView) activity.findViewById(R.id.fans_num)).getText().toString());
        assertTrue(server.requests().toString().contains("heroId=7"));
    }

    @Test
    public void heroDetailShowsTheErrorAndRetriesOnTap() throws Exception {
        server.putError(key(HeroUrls.heroInfoUrl), 500, "busy");
        Intent intent = new Intent(app, HeroDetailV2Activity.class).putExtra("expertId", "7");
        HeroDetailV2Activity activity = Robolectric.buildActivity(HeroDetailV2Activity.class, intent).setup().get();
        View error = activity.findViewById(R.id.error_container);
        waitFor(() -> shown(error));
        assertTrue(shown(error));

        server.clear();
        server.put(key(HeroUrls.heroInfoUrl), HERO);
        server.put(key(HeroUrls.detailTabsUrl), "{\"footballConfig\":[{\"title\":\"All\",\"type\":\"football\"}]}");
        error.performClick();
        waitFor(() -> !shown(error));
        assertEquals("Hero Seven", ((TextView) activity.findViewById(R.id.hero_name)).getText().toString());
    }

    @Test
    public void heroDetailWithoutExpertIdCloses() {
        HeroDetailV2Activity activity = Robolectric.buildActivity(HeroDetailV2Activity.class,
                new Intent(app, HeroDetailV2Activity.class)).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void articleShowsItsAuthorAndAsksAGuestToLogInBeforeFollowing() throws Exception {
        server.put(key(HeroUrls.heroInfoUrl), HERO);
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HeroRouter.openArticleDetail(caller, "7", "n-1", "Saturday picks");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        HeroArticleDetailActivity activity = Robolectric.buildActivity(HeroArticleDetailActivity.class, intent).setup().get();

        View follow = activity.findViewById(R.id.tv_doc_detail_hero_follow);
        waitFor(() -> shown(follow));
        assertTrue(shown(activity.findViewById(R.id.cl_doc_detail_hero_info)));
        assertEquals("Saturday picks", ((TextView) activity.findViewById(R.id.doc_detail_title)).getText().toString());

        follow.performClick();
        waitFor(() -> false);
        assertTrue(server.posts(android.net.Uri.parse(com.sina.lottery.common.api.LotteryUrls.gatewayEntry).getPath()).isEmpty());
    }

    @Test
    public void rankingOpensOnePageForEachTab() throws Exception {
        String list = HeroUrls.heroRankUrl;
        server.put(key(HeroUrls.jjcRankingTabsUrl), "[{\"title\":\"Hot\",\"tabId\":\"hot\",\"apiUrl\":\"" + list + "\"},"
                + "{\"title\":\"Week\",\"tabId\":\"week\",\"apiUrl\":\"" + list + "\"}]");
        server.put(key(list), "[{\"heroId\":\"7\",\"name\":\"Hero Seven\"}]");
        Intent intent = new Intent(app, HeroRankingDetailActivity.class).putExtra("tabId", "jjc").putExtra("sub_tabId", "week");
        HeroRankingDetailActivity activity = Robolectric.buildActivity(HeroRankingDetailActivity.class, intent).setup().get();

        ViewPager pager = activity.findViewById(R.id.vp_hero_ranking_content);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void followedHeroesShowTheHotHeroesToAGuest() throws Exception {
        server.put(key(HeroUrls.heroRankUrl), "[{\"heroId\":\"7\",\"name\":\"Hero Seven\"},{\"heroId\":\"8\",\"name\":\"Hero Eight\"}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HeroFollowHeroListFragment fragment = new HeroFollowHeroListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);

        RecyclerView list = fragment.getView().findViewById(R.id.base_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        assertTrue(list.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void sportsIntelligentPageListsItsDocTabs() throws Exception {
        server.put(key(HeroUrls.jjcIndexUrl), "{\"order\":[\"focus\"],\"focus\":[]}");
        server.put(key(HeroUrls.jjcNewsTabsUrl), "[{\"title\":\"Hot\",\"type\":\"hot\"},{\"title\":\"Recommend\",\"type\":\"footballRecommend\"}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SportsLotteryIntelligentFragment fragment = SportsLotteryIntelligentFragment.Factory.create();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ViewPager pager = fragment.getView().findViewById(R.id.vp_common);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals(2, pager.getAdapter().getCount());
    }
}
