/*
 * Robolectric tests for two match screens, SelectLeagueActivityV2 and MatchRankingActivity. The
 * league picker is opened with three fixed leagues, and the tests check its list, its letter
 * index, its layout, and the choices returned by confirm after the invert and reset buttons. The
 * rankings screen is opened by /match/dcRanking with gateway responses keyed by cat1. The tests
 * check its pages, its rows, the error view when the gateway returns 500, and the more row that
 * loads page 2. Taps are spaced so the screen's guard against fast clicks does not drop them.
 */
package com.sina.lottery.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.match.adapter.IndexAdapter;
import com.sina.lottery.match.adapter.MatchRankingListAdapter;
import com.sina.lottery.match.entity.ItemRankingEntity;
import com.sina.lottery.match.entity.League;
import com.sina.lottery.match.ui.MatchRankingActivity;
import com.sina.lottery.match.ui.SelectLeagueActivityV2;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The league filter screen that a match page opens: leagues listed with the hot ones first, and
 * the buttons that choose all, invert, reset and confirm; and the rankings (/match/dcRanking).
 */
@RunWith(RobolectricTestRunner.class)
public class SelectLeagueTest {

    @Before
    public void setUp() throws Exception {
        MatchTestSupport.start(false);
    }

    /**
     * Leagues 36 and 34 are built with true and order 90 and 40, and league 31 with false and
     * order 50. The pinyin letters are Y, X and Y.
     */
    private SelectLeagueActivityV2 open() {
        ArrayList<League> leagues = new ArrayList<>(Arrays.asList(
                new League("英超", "36", "90", true, "Y"),
                new League("西甲", "31", "50", false, "X"),
                new League("意甲", "34", "40", true, "Y")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectLeagueActivityV2.class)
                .putParcelableArrayListExtra(SelectLeagueActivityV2.KEY_EXTRA_ALL_LEAGUE, leagues);
        ActivityController<SelectLeagueActivityV2> controller = Robolectric.buildActivity(SelectLeagueActivityV2.class, intent).setup();
        return controller.get();
    }

    /**
     * Taps within half a second of the last one count as one (FastClickGuard), so each tap waits.
     */
    private static void tap(Activity activity, int id) {
        try {
            // 510 ms is just over the half second window, so each tap is counted.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
    }

    /**
     * Taps confirm, checks that the screen finished with RESULT_OK, and returns the chosen league
     * ids from the result intent.
     */
    private ArrayList<String> confirm(SelectLeagueActivityV2 activity) {
        tap(activity, R.id.tv_select_league_confirm);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringArrayListExtra(SelectLeagueActivityV2.KEY_SELECTED_IDS);
    }

    @Test
    public void confirmReturnsTheChosenLeagues() {
        SelectLeagueActivityV2 activity = open();
        RecyclerView list = activity.findViewById(R.id.rl_select_league_list);
        // The hot section (order 80 and up) with its header, then the grouped leagues with theirs.
        assertEquals(7, list.getAdapter().getItemCount());
        // Without any tap, confirm returns the two leagues built with true, in the order they were
        // given.
        assertEquals(Arrays.asList("36", "34"), confirm(activity));
    }

    @Test
    public void leaguesAreIndexedByTheirPinYinLetter() {
        RecyclerView index = open().findViewById(R.id.rvIndex);
        // "*" comes first, then the distinct letters in alphabetical order, so the two Y leagues
        // share one entry.
        assertEquals(Arrays.asList("*", "X", "Y"), ((IndexAdapter) index.getAdapter()).getData());
    }

    @Test
    public void theListFillsTheScreenUnderTheTitleBar() {
        SelectLeagueActivityV2 activity = open();
        View list = activity.findViewById(R.id.rl_select_league_list);
        View bar = (View) activity.findViewById(R.id.toolbar).getParent();
        // The list must take more than half the window height, the confirm button must have a real
        // height, and the bar must end no lower than where the list's parent begins.
        assertTrue(list.getHeight() > activity.getWindow().getDecorView().getHeight() / 2);
        assertTrue(activity.findViewById(R.id.tv_select_league_confirm).getHeight() > 0);
        assertTrue(bar.getBottom() <= ((View) list.getParent()).getTop());
    }

    @Test
    public void invertAndResetChangeTheChoice() {
        SelectLeagueActivityV2 activity = open();
        // Inverting the two preselected leagues leaves only 31.
        tap(activity, R.id.tv_select_league_other);
        assertEquals(Arrays.asList("31"), confirm(activity));

        SelectLeagueActivityV2 again = open();
        // A fresh screen after reset confirms an empty list, not null.
        tap(again, R.id.tv_select_league_remove);
        assertEquals(new ArrayList<String>(), confirm(again));
    }

    @Test
    public void withoutLeaguesTheScreenCloses() {
        // The intent has no league list extra, and the screen must finish during setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectLeagueActivityV2.class);
        SelectLeagueActivityV2 activity = Robolectric.buildActivity(SelectLeagueActivityV2.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        // Passes when the confirm view is missing or is not a TextView.
        assertEquals(null, activity.findViewById(R.id.tv_select_league_confirm) instanceof TextView ? "shown" : null);
    }

    /**
     * Routes.nextStarted hands back the intent ARouter launched for the route, and the screen is
     * built from it.
     */
    private static MatchRankingActivity openRankings() throws Exception {
        ARouter.getInstance().build("/match/dcRanking").navigation();
        return Robolectric.buildActivity(MatchRankingActivity.class, Routes.nextStarted()).setup().get();
    }

    @Test
    public void rankingsListTodaysLeagueAndTeamRankingsOrShowTheError() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        // Only the path of the gateway URL is kept, so each cat1 query can be added as its own
        // response key.
        String gateway = Uri.parse(LotteryUrls.gatewayEntry).getPath();
        server.putResult(gateway + "?cat1=footballPaoStatsLeagueListRank", "{\"data\":[{\"leagueName\":\"英超\",\"rightPct\":\"80\"}],"
                + "\"pagination\":{\"totalPage\":1},\"lastModified\":\"2026-12-12 10:00:00\"}");
        server.putResult(gateway + "?cat1=footballPaoStatsTeamListRank", "{\"data\":[{\"teamName\":\"Arsenal\",\"rightPct\":\"75\"},"
                + "{\"teamName\":\"Chelsea\",\"rightPct\":\"60\"}],\"pagination\":{\"totalPage\":1}}");
        MatchRankingActivity activity = openRankings();
        ViewPager days = activity.findViewById(R.id.vp_match_dc_ranking);
        assertEquals(2, days.getAdapter().getCount());
        assertEquals("今日榜单", days.getAdapter().getPageTitle(0).toString());

        // The first page, today's win-draw-loss, lists the league title and row, then the team ones.
        RecyclerView list = activity.findViewById(R.id.rv_match_dc_ranking_list);
        // Five rows: the league title, one league, the team title and two teams.
        MatchTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 5);
        assertEquals(5, list.getAdapter().getItemCount());
        // The first page requests with gameType=spf and type=24.
        assertTrue(server.requests().toString().contains("gameType=spf&type=24"));

        // Starts again from an empty server so that the 500 applies to the second screen.
        server.clear();
        server.putHttpError(gateway, 500);
        MatchRankingActivity failed = openRankings();
        View error = failed.findViewById(R.id.fl_network_error);
        MatchTestSupport.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void theLeagueMoreRowAddsTheNextLeaguesUnderTheLeagues() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        String gateway = Uri.parse(LotteryUrls.gatewayEntry).getPath();
        String league = "{\"leagueName\":\"英超\",\"rightPct\":\"80\"}";
        // Five leagues with totalPage 2 make page 1 end with a more row.
        server.putResult(gateway + "?cat1=footballPaoStatsLeagueListRank", "{\"data\":[" + String.join(",", Collections.nCopies(5, league))
                + "],\"pagination\":{\"totalPage\":2}}");
        // The response for page 2, requested through the same cat1 with page=2.
        server.putResult(gateway + "?cat1=footballPaoStatsLeagueListRank&page=2", "{\"data\":[{\"leagueName\":\"德甲\",\"rightPct\":\"70\"}],"
                + "\"pagination\":{\"totalPage\":2}}");
        server.putResult(gateway + "?cat1=footballPaoStatsTeamListRank", "{\"data\":[{\"teamName\":\"Arsenal\",\"rightPct\":\"75\"}],"
                + "\"pagination\":{\"totalPage\":1}}");
        RecyclerView list = openRankings().findViewById(R.id.rv_match_dc_ranking_list);
        // the league title, five leagues and their more row, then the team title and its team
        MatchTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 9);
        // A 4000 px tall layout creates a holder for every one of the nine rows, including the
        // more row at position 6.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        // Position 6 follows the title at 0 and the five leagues at 1 to 5.
        list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.tv_item_match_ranking_more).performClick();

        List<ItemRankingEntity> rows = ((MatchRankingListAdapter) list.getAdapter()).getData();
        // Polls until the item at position 6 has another type, meaning page 2 has filled that slot
        // with its league.
        MatchTestSupport.waitFor(() -> rows.get(6).getItemType() != 17476);
        assertEquals("德甲", rows.get(6).getContentEntity().getLeagueName());
        // The list is still nine rows: the title, six leagues, the team title and one team. The
        // more row is gone and the page 2 league has taken its place.
        assertEquals("type_team", rows.get(7).getTitleEntity().getModuleType());
        assertEquals(9, rows.size());
    }
}
