/*
 * Robolectric tests for the match tab. Each test adds the fragment from /match/matchHomepage to a
 * plain AppCompatActivity and reads what it renders. setUp starts MatchTestSupport and seeds the
 * tab list for sport type 1 with a follow page and a hot page, and returns an empty list for sport
 * type 2. Tests then seed the hot page's match list, built with the static match and list JSON
 * helpers, and find the results through findText, a recursive search over the shown views. The hot
 * page fragment is found by its tabId, however deeply it is nested in child fragment managers.
 */
package com.sina.lottery.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.base.constants.HostConstants;
import com.sina.lottery.common.bitmap.ToolsSwitchConfig;
import com.sina.lottery.match.entity.League;
import com.sina.lottery.match.ui.MatchRecycleListFragment;
import com.sina.lottery.match.ui.MatchSettingActivity;
import com.sina.lottery.match.ui.SelectLeagueActivityV2;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The match tab as the main screen shows it: /match/matchHomepage with its football page, whose tabs
 * and lists come from the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchTabTest {
    /**
     * The path of the hot page's list. setUp uses it in the tab's apiUrl, and tests use it as the
     * key for that page's response.
     */
    private static final String HOT = "/match/football/hot";
    private ApiStandIn server;
    private AppCompatActivity activity;

    /**
     * Builds the JSON of one match. The status and the two scores vary, while the red cards, the
     * time and the single flag are fixed. A status of 3 with scores "2" and "1" is expected to
     * render as "2-1".
     */
    static String match(String id, String leagueId, String league, String team1, String team2, int status, String score1, String score2) {
        return "{\"matchId\":\"" + id + "\",\"leagueId\":\"" + leagueId + "\",\"league\":\"" + league + "\",\"team1\":\"" + team1
                + "\",\"team2\":\"" + team2 + "\",\"status\":" + status + ",\"score1\":\"" + score1 + "\",\"score2\":\"" + score2
                + "\",\"redCardCount1\":\"0\",\"redCardCount2\":\"0\",\"matchTime\":\"1765540800\",\"isSingle\":\"0\"}";
    }

    /**
     * Wraps any number of match strings in the list response. matchesCount is the argument count,
     * and the same two leagues are always listed, so the league filter has two entries whatever
     * the matches. With no arguments, data is an empty array.
     */
    static String list(String... matches) {
        return "{\"_timestamp\":0,\"curDate\":\"2026-12-12\",\"dates\":[\"2026-12-11\",\"2026-12-12\",\"2026-12-13\"],"
                + "\"issueNos\":[],\"curIssueNo\":\"\",\"matchesCount\":" + matches.length + ","
                + "\"leagues\":[{\"league\":\"英超\",\"leagueId\":\"36\",\"order\":\"90\",\"pinYinIndex\":\"Y\"},"
                + "{\"league\":\"西甲\",\"leagueId\":\"31\",\"order\":\"50\",\"pinYinIndex\":\"X\"}],"
                + "\"data\":[" + String.join(",", matches) + "]}";
    }

    @Before
    public void setUp() throws Exception {
        MatchTestSupport.start(false);
        server = ApiTestServer.get();
        // The tab order is follow, then hot. The two entries give the football page a pager of two
        // pages.
        server.put("/api/match/tabs?sportsType=1", "[{\"apiUrl\":\"" + HostConstants.API_BASE + "/match/football/follow\",\"tabId\":\"myFollowFootballMatches\",\"title\":\"关注\"},"
                + "{\"apiUrl\":\"" + HostConstants.API_BASE + HOT + "\",\"tabId\":\"footballMatchListHot\",\"title\":\"热门\"}]");
        server.put("/api/match/tabs?sportsType=2", "[]");
    }

    /**
     * The route yields a Fragment instance, not an activity. commitNow attaches it synchronously,
     * so its views exist as soon as this method returns.
     */
    private void openTab() throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = (Fragment) ARouter.getInstance().build("/match/matchHomepage").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    /**
     * Searches depth first and returns the first TextView whose text matches exactly and which
     * isShown reports as visible. A hidden copy of the same text therefore does not count. It
     * returns null when no match is found.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits until the text is shown, then searches again to return the view. The result is null if
     * the wait timed out.
     */
    private TextView waitForText(String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        MatchTestSupport.waitFor(() -> findText(root, text) != null);
        return findText(root, text);
    }

    private MatchRecycleListFragment hotPage() {
        return hotPage(activity.getSupportFragmentManager());
    }

    /**
     * Searches each fragment first and then recurses into its child fragment manager, so the hot
     * page is found even inside the football page's pager. It returns null if no
     * MatchRecycleListFragment has the tabId footballMatchListHot.
     */
    private static MatchRecycleListFragment hotPage(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof MatchRecycleListFragment && "footballMatchListHot".equals(((MatchRecycleListFragment) f).getTabId())) {
                return (MatchRecycleListFragment) f;
            }
            MatchRecycleListFragment page = hotPage(f.getChildFragmentManager());
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    @Test
    public void footballTabListsTheMatchesOfItsHotPage() throws Exception {
        server.putResult(HOT, list(match("m1", "36", "英超", "Arsenal", "Chelsea", 1, "", ""),
                match("m2", "31", "西甲", "Sevilla", "Getafe", 3, "2", "1")));
        openTab();

        // Waiting for the first team name also ensures the finished score row has been rendered.
        assertNotNull(waitForText("Arsenal"));
        assertNotNull(findText(activity.getWindow().getDecorView(), "2-1"));
        // The day shown is the one the server calls current.
        assertNotNull(findText(activity.getWindow().getDecorView(), "12-12 星期六"));
    }

    @Test
    public void chosenLeaguesFilterTheList() throws Exception {
        server.putResult(HOT, list(match("m1", "36", "英超", "Arsenal", "Chelsea", 1, "", ""),
                match("m2", "31", "西甲", "Sevilla", "Getafe", 1, "", "")));
        openTab();
        waitForText("Sevilla");

        hotPage().openLeagueSelect();
        // openLeagueSelect starts the picker for a result. Its intent carries the two leagues from
        // the list response.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        List<League> leagues = started.getParcelableArrayListExtra(SelectLeagueActivityV2.KEY_EXTRA_ALL_LEAGUE);
        assertEquals(2, leagues.size());

        // Choosing only league 36 and passing the result straight to onActivityResult replaces the
        // picker screen.
        Intent chosen = new Intent().putStringArrayListExtra(SelectLeagueActivityV2.KEY_SELECTED_IDS, new ArrayList<>(List.of("36")));
        hotPage().onActivityResult(MatchRecycleListFragment.REQUEST_SELECT_LEAGUE, Activity.RESULT_OK, chosen);
        // Waits for the other league's match to disappear, which shows the filter was applied.
        MatchTestSupport.waitFor(() -> findText(activity.getWindow().getDecorView(), "Sevilla") == null);
        assertNotNull(findText(activity.getWindow().getDecorView(), "Arsenal"));
        assertEquals(null, findText(activity.getWindow().getDecorView(), "Sevilla"));
    }

    @Test
    public void aServerErrorOffersARetryThatLoadsTheList() throws Exception {
        server.putHttpError(HOT, 500);
        openTab();
        // After the 500 response the page shows its retry text, and the test taps that view.
        TextView retry = waitForText("加载失败，点击重试");

        // The response is replaced before the tap, so the retry loads one match.
        server.putResult(HOT, list(match("m1", "36", "英超", "Arsenal", "Chelsea", 1, "", "")));
        retry.performClick();
        assertNotNull(waitForText("Arsenal"));
    }

    @Test
    public void footballPagesAreNotRepeatedWhenTheTabIsShownAgain() throws Exception {
        server.putResult(HOT, list(match("m1", "36", "英超", "Arsenal", "Chelsea", 1, "", "")));
        openTab();
        waitForText("Arsenal");
        Fragment football = hotPage().getParentFragment();
        // Detaching and reattaching the football page rebuilds its view, which requests the sport
        // type 1 tab list again.
        football.getParentFragmentManager().beginTransaction().detach(football).commitNow();
        football.getParentFragmentManager().beginTransaction().attach(football).commitNow();
        ViewPager pages = football.getView().findViewById(R.id.vpMatch);
        // Waits until at least two tab requests for sport type 1 have been recorded and the new
        // pager has an adapter. A count of 2 afterwards shows the pages were not added twice.
        MatchTestSupport.waitFor(() -> server.requests().stream().filter(r -> r.contains("/api/match/tabs") && r.contains("sportsType=1")).count() >= 2
                && pages.getAdapter() != null);
        assertEquals(2, pages.getAdapter().getCount());
    }

    @Test
    public void closingTheMatchTabTakesItsPagesWithIt() throws Exception {
        server.putResult(HOT, list(match("m1", "36", "英超", "Arsenal", "Chelsea", 1, "", "")));
        openTab();
        waitForText("Arsenal");
        FragmentManager manager = activity.getSupportFragmentManager();
        // Removing the fragment in the content container must leave the manager with no fragments,
        // child pages included.
        manager.beginTransaction().remove(manager.findFragmentById(android.R.id.content)).commitNow();
        assertTrue(manager.getFragments().isEmpty());
    }

    @Test
    public void aTapOnAStoredOnSettingRowTurnsItOff() throws Exception {
        // All three football switches are stored as on before the tab opens.
        ToolsSwitchConfig.INSTANCE.setScoreSoundFootball(true);
        ToolsSwitchConfig.INSTANCE.setYellowCard(true);
        ToolsSwitchConfig.INSTANCE.setRedCardSound(true);
        openTab();
        activity.findViewById(R.id.ivSwitch).performClick();
        MatchSettingActivity settings = Robolectric.buildActivity(MatchSettingActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();

        // The score sound row turns both the stored value and the row's selected state off.
        settings.findViewById(R.id.llScoreSound).performClick();
        assertFalse(ToolsSwitchConfig.INSTANCE.isScoreSoundFootball());
        assertFalse(settings.findViewById(R.id.ivScoreSound).isSelected());
        settings.findViewById(R.id.llRedCardSound).performClick();
        // Tapping the red card row leaves the yellow card switch on and turns only the red card
        // sound off.
        assertTrue(ToolsSwitchConfig.INSTANCE.getFootballMatchSettings().getYellowCard());
        assertFalse(ToolsSwitchConfig.INSTANCE.getFootballMatchSettings().getRedCardSound());
    }

    @Test
    public void anEmptyDayShowsTheEmptyNotice() throws Exception {
        // An empty data array must show the empty notice, and the request check shows the notice
        // came after the hot page was actually requested.
        server.putResult(HOT, list());
        openTab();
        assertNotNull(waitForText("暂无比赛"));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains(HOT)));
    }
}
