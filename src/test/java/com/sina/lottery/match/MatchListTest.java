/*
 * Loads a tab's football match list through MatchListNewPresenter against the shared test server
 * and records what the presenter hands to a MatchDetailView that only stores values into fields.
 * Each test registers JSON answers built by match() and list(), then calls load(), which starts a
 * refresh and waits for a title, an empty state or an error before the test checks the fields. The
 * view's fields are shared, so tests reset title or empty before a second load so the wait sees
 * the new outcome. The last two tests call MatchDataCompareUtils and MatchListFilter directly on
 * parsed beans, without the presenter.
 */
package com.sina.lottery.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sina.lottery.base.constants.HostConstants;
import com.sina.lottery.match.entity.MatchDetailBean;
import com.sina.lottery.match.entity.MatchDataCompareUtils;
import com.sina.lottery.match.handle.MatchDetailView;
import com.sina.lottery.match.handle.MatchListNewPresenter;
import com.sina.lottery.match.util.MatchListFilter;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;
import com.sina.lottery.base.json.GsonObjectDeserializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The match list of one tab page as its presenter loads it from the API stand-in: the day's
 * matches, the days before and after, the league filter and the server's failures.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchListTest {
    private static final String LIST = "/match/football/list";
    private ApiStandIn server;
    /**
     * Holds only the last list passed to showMatchDetails or showHistory; houseData is dropped, so
     * assertions see referData alone.
     */
    private final List<MatchDetailBean> shown = new ArrayList<>();
    private String title;
    private boolean empty;
    private boolean error;
    /**
     * Boxed so that null means the presenter has not set that button's state yet.
     */
    private Boolean previous;
    private Boolean next;

    private final MatchDetailView view = new MatchDetailView() {
        @Override public void initView() { }
        @Override public void showProgress(String message) { }
        @Override public void hideProgress() { }
        // The view sets error and empty but never clears them; tests reset them themselves.
        @Override public void showError(String message) { error = true; }
        @Override public void showMessage(String msg) { title = msg; }
        @Override public void showMatchDetails(List<MatchDetailBean> referData, List<MatchDetailBean> houseData) {
            shown.clear();
            shown.addAll(referData);
        }
        @Override public void showHistory(List<MatchDetailBean> historyData) {
            shown.clear();
            shown.addAll(historyData);
        }
        @Override public void setNextEnabled(boolean enabled) { next = enabled; }
        @Override public void setPreviousEnabled(boolean enabled) { previous = enabled; }
        @Override public void setDatePickerOpen(boolean open) { }
        @Override public void onRetry() { }
        @Override public void showEmpty() { empty = true; }
    };

    /**
     * Builds one match object as JSON: team1 is "T" plus the id and matchNo is the id without its
     * first character, so match("m10", ...) gives team1 "Tm10" and matchNo "10".
     */
    static String match(String id, String leagueId, int status, String score1, String score2) {
        return "{\"matchId\":\"" + id + "\",\"leagueId\":\"" + leagueId + "\",\"league\":\"L" + leagueId + "\",\"team1\":\"T" + id
                + "\",\"team2\":\"U" + id + "\",\"status\":" + status + ",\"score1\":\"" + score1 + "\",\"score2\":\"" + score2
                + "\",\"matchNo\":\"" + id.substring(1) + "\",\"isSingle\":\"0\"}";
    }

    /**
     * Wraps the matches in a list answer with a fixed three-day dates array, two leagues (36 and
     * 31) and matchesCount equal to the number of matches; with no matches, data is an empty
     * array.
     */
    static String list(String curDate, String... matches) {
        return "{\"_timestamp\":0,\"curDate\":\"" + curDate + "\",\"dates\":[\"2026-12-11\",\"2026-12-12\",\"2026-12-13\"],"
                + "\"issueNos\":[],\"curIssueNo\":\"\",\"matchesCount\":" + matches.length + ","
                + "\"leagues\":[{\"league\":\"L36\",\"leagueId\":\"36\",\"order\":\"90\",\"pinYinIndex\":\"Y\"},"
                + "{\"league\":\"L31\",\"leagueId\":\"31\",\"order\":\"50\",\"pinYinIndex\":\"X\"}],"
                + "\"data\":[" + String.join(",", matches) + "]}";
    }

    @Before
    public void setUp() throws Exception {
        // Registers the routes and a user service that reports logged out before any presenter is
        // built.
        MatchTestSupport.start(false);
        // get() also clears answers left by the previous test.
        server = ApiTestServer.get();
    }

    private MatchListNewPresenter load() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Answers reach the view through the main looper, so load waits with
        // MatchTestSupport.waitFor, which runs that looper.
        MatchListNewPresenter presenter = new MatchListNewPresenter(context, HostConstants.API_BASE + LIST, view, false, true, false);
        presenter.startRefresh();
        // A successful load ends in showMessage with the day title, an empty day in showEmpty and
        // a failed one in showError; whichever comes first ends the wait, which gives up after 250
        // steps.
        MatchTestSupport.waitFor(() -> title != null || empty || error);
        return presenter;
    }

    @Test
    public void theDaysMatchesLoadAndTheNextDayIsAsked() throws Exception {
        server.putResult(LIST, list("2026-12-12", match("m1", "36", 1, "", ""), match("m2", "31", 3, "2", "1")));
        MatchListNewPresenter presenter = load();
        presenter.stopRefresh();

        assertEquals("12-12 星期六", title);
        assertEquals(Arrays.asList("Tm1", "Tm2"), Arrays.asList(shown.get(0).getTeam1(), shown.get(1).getTeam1()));

        // Moving to another day requests the list with a date query, so its answer is registered
        // under the path plus that query rather than the bare path.
        server.putResult(LIST + "?date=2026-12-13", list("2026-12-13", match("m3", "36", 1, "", "")));
        // Cleared so the wait below matches only the new day's title.
        title = null;
        // One step forward from the middle of the three listed dates reaches the last one.
        assertTrue(presenter.selectOffset(1));
        MatchTestSupport.waitFor(() -> "12-13 星期日".equals(title));
        presenter.stopRefresh();
        assertEquals("12-13 星期日", title);
        assertEquals("Tm3", shown.get(0).getTeam1());
        // The last day has a day before it and none after it.
        assertEquals(Boolean.TRUE, previous);
        assertEquals(Boolean.FALSE, next);
    }

    @Test
    public void theLeagueFilterKeepsTheChosenLeagues() throws Exception {
        server.putResult(LIST, list("2026-12-12", match("m1", "36", 1, "", ""), match("m2", "31", 1, "", "")));
        MatchListNewPresenter presenter = load();
        presenter.stopRefresh();

        // Filtering works on the loaded list without a new request: only m2 of league 31 stays,
        // and league 31 is marked selected.
        presenter.setLeagueFilter(Arrays.asList("31"));
        assertEquals(1, shown.size());
        assertEquals("Tm2", shown.get(0).getTeam1());
        assertTrue(presenter.getFilteredLeagues().stream().anyMatch(l -> l.getLeagueId().equals("31") && l.isSelected()));
        // null clears the filter, so both matches show again.
        presenter.setLeagueFilter(null);
        assertEquals(2, shown.size());
    }

    @Test
    public void anotherLeagueChosenAfterAFilteredLoadShowsItsMatches() throws Exception {
        server.putResult(LIST, list("2026-12-12", match("m1", "36", 1, "", ""), match("m2", "31", 1, "", "")));
        MatchListNewPresenter presenter = load();
        presenter.stopRefresh();
        presenter.setLeagueFilter(Arrays.asList("31"));
        // After a refresh the filter must act on the full reloaded list; choosing league 36 finds
        // m1 only if it is not applied to the earlier filtered result.
        title = null;
        presenter.startRefresh();
        MatchTestSupport.waitFor(() -> title != null);
        presenter.stopRefresh();

        presenter.setLeagueFilter(Arrays.asList("36"));
        assertEquals(1, shown.size());
        assertEquals("Tm1", shown.get(0).getTeam1());
    }

    @Test
    public void anEmptyDayAndAServerErrorReachTheView() throws Exception {
        // A list with no matches, so the presenter calls showEmpty instead of showMessage.
        server.putResult(LIST, list("2026-12-12"));
        load().stopRefresh();
        assertTrue(empty);

        // Both are reset so the second load waits for its own outcome.
        empty = false;
        title = null;
        // With a 500 for the list path, the load ends in showError.
        server.putHttpError(LIST, 500);
        load().stopRefresh();
        assertTrue(error);
    }

    @Test
    public void onlyPlayingMatchesWhoseScoreOrCardsChangedAreMarked() {
        // Between before and after, only m1's score changes, from 0-0 to 1-0, while m2 and m3 stay
        // equal; markData therefore returns m1 alone, with only team1's score marked.
        List<MatchDetailBean> before = parse(match("m1", "36", 2, "0", "0"), match("m2", "36", 2, "1", "0"), match("m3", "36", 1, "", ""));
        List<MatchDetailBean> after = parse(match("m1", "36", 2, "1", "0"), match("m2", "36", 2, "1", "0"), match("m3", "36", 1, "", ""));
        List<MatchDetailBean> marked = MatchDataCompareUtils.Companion.markData(true, before, after);
        assertEquals(1, marked.size());
        assertTrue(marked.get(0).isTeam1ScoreChanged());
        assertEquals(false, marked.get(0).isTeam2ScoreChanged());
    }

    @Test
    public void anIssueListAddsTheRunningMatchesInNumberOrder() {
        // m2 is in both lists but appears once in the result, and the order is numeric by matchNo,
        // so "10" comes after "3".
        List<MatchDetailBean> issue = parse(match("m2", "36", 1, "", ""), match("m10", "36", 1, "", ""));
        List<MatchDetailBean> running = parse(match("m3", "36", 2, "0", "0"), match("m2", "36", 2, "0", "0"));
        List<MatchDetailBean> merged = MatchListFilter.INSTANCE.mergeMatchLists(issue, running);
        assertEquals(Arrays.asList("2", "3", "10"), Arrays.asList(merged.get(0).getMatchNo(), merged.get(1).getMatchNo(), merged.get(2).getMatchNo()));
    }

    private static List<MatchDetailBean> parse(String... matches) {
        // Joins the objects into one JSON array and reads it with GsonObjectDeserializer's Gson
        // into MatchDetailBean entries.
        return Arrays.asList(GsonObjectDeserializer.produceGson().fromJson("[" + String.join(",", matches) + "]", MatchDetailBean[].class));
    }
}
