/*
 * Drives the profit screens under Robolectric against the shared test HTTP server from
 * ApiTestServer. Each test seeds a response keyed by request path plus query, builds the screen or
 * presenter, and then pumps the paused main looper until the asynchronous load has landed. setUp
 * runs LogisticsCenter.suspend, installs a signed-in TestUser and keeps the server in a field that
 * the instance helpers also use. The static helpers cover the repeated steps: waitFor polls a
 * condition, row lays out a ListView so its children exist, started captures the intent that an
 * IntentUtil call launches, and load gathers the callbacks of a ProfitDetailPresenter.
 */
package com.sina.lottery.gai.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.gai.profit.detail.ProfitDetailListener;
import com.sina.lottery.gai.personal.ui.MyProfitListActivity;
import com.sina.lottery.gai.profit.detail.ProfitDetailPresenter;
import com.sina.lottery.gai.profit.ui.Profit2chuan1DetailActivity;
import com.sina.lottery.gai.profit.ui.ProfitDetailBaseActivity;
import com.sina.lottery.gai.profit.ui.ProfitDoubleDetailActivity;
import com.sina.lottery.gai.profit.ui.ProfitDoubleRecommendActivity;
import com.sina.lottery.gai.profit.ui.ProfitListActivity;
import com.sina.lottery.gai.profit.ui.ProfitPackageDetailActivity;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Profit: the list screen of a product type, the pay state of a profit detail, the 2-chuan-1, double
 * and package details with the double recommend, and my profit list.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfitJobsTest {
    /**
     * Keeps only the path of the URL constant, so tests can add their own "?pdtId=..." query as
     * the key. The split uses an escaped regex because "?" is a quantifier, and index 0 is
     * everything before the first "?". URI.getPath then drops the scheme and the host.
     */
    private static final String DETAIL = URI.create(ApiUrls.URL_GET_PROFIT_DETAIL_NEW.split("\\?")[0]).getPath();

    /**
     * Built the same way from the plain detail URL, which the 2-chuan-1, double and package detail
     * screens request.
     */
    private static final String PLAIN_DETAIL = URI.create(ApiUrls.PROFIT_DETAIL_URL.split("\\?")[0]).getPath();

    /**
     * Reassigned in setUp before each test and read by both the tests and
     * tapTheUnboughtRowOfAProfitList.
     */
    private ApiStandIn server;

    /**
     * Runs at most 300 rounds, and each round checks the condition first, so a condition that is
     * already true returns at once. The 10 ms real sleep lets background threads finish, and
     * idleFor then advances the paused main looper by 100 ms so their posted callbacks run. On
     * timeout it returns without failing, and the caller's assertion reports the problem.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * A ListView creates no children until it has been measured and laid out, so without this step
     * getChildAt would return null. The 720 by 2560 EXACTLY specs make the list tall enough for
     * the header, the rows and any footer used here.
     */
    private static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2560);
        // Children are indexed from the first visible position, and the position counts header
        // views, so position 0 is the header row.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * Builds a bare Activity as the launcher, runs the action against it, and returns the next
     * intent that Robolectric recorded, or null if nothing was started.
     */
    private static Intent started(Consumer<Activity> action) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        action.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    @Before
    public void setUp() throws Exception {
        LogisticsCenter.suspend();
        // Passing true gives the signed-in user that detail loads need.
        // profitDetailAsksNothingOfAGuest installs false to get a guest.
        TestUser.install(true);
        server = ApiTestServer.get();
    }

    @Test
    public void profitListOfDoublePicksShowsItsTitleAndThreeTabs() throws Exception {
        // The pdtType extra picks the product list. For profitDoubleFootball the screen shows the
        // double title and three tabs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfitListActivity.class)
                .putExtra("pdtType", "profitDoubleFootball");
        ProfitListActivity activity = Robolectric.buildActivity(ProfitListActivity.class, intent).setup().get();

        assertEquals(activity.getString(R.string.profit_double_title), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("在售", tabs.getTabAt(1).getText().toString());
    }

    /**
     * Records the name of each listener callback that fires and returns as soon as the list is
     * non-empty, so a result of "[paid]" is the first callback to arrive. The list stays empty if
     * nothing arrives within 300 rounds. Every call loads with pdtType profitPackFootball.
     */
    private static List<String> load(String pdtId) throws InterruptedException {
        List<String> heard = new ArrayList<>();
        new ProfitDetailPresenter(RuntimeEnvironment.getApplication(), new ProfitDetailListener() {
            @Override
            public void onLoadFailed() {
                heard.add("failed");
            }

            @Override
            public void onPending() {
                heard.add("pending");
            }

            @Override
            public void onPaid() {
                heard.add("paid");
            }
        }).loadProfitDetail(pdtId, "profitPackFootball");
        // Works like waitFor, but the condition is the local list still being empty.
        for (int i = 0; i < 300 && heard.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return heard;
    }

    @Test
    public void profitDetailPayStatusTellsPaidFromPending() throws Exception {
        // Per the assertions below, payStatus 1 reaches onPaid, payStatus 2 reaches onPending and
        // an HTTP 500 reaches onLoadFailed.
        server.putResult(DETAIL + "?pdtId=A", "{\"payStatus\":1}");
        server.putResult(DETAIL + "?pdtId=B", "{\"payStatus\":2}");
        server.putHttpError(DETAIL + "?pdtId=C", 500);

        assertEquals("[paid]", load("A").toString());
        assertEquals("[pending]", load("B").toString());
        assertEquals("[failed]", load("C").toString());
    }

    @Test
    public void profitDetailWithAnUnknownPayStatusIsAFailedLoad() throws Exception {
        // A payStatus outside 1 and 2 is reported through onLoadFailed, not through either pay
        // callback.
        server.putResult(DETAIL + "?pdtId=D", "{\"payStatus\":5}");

        assertEquals("[failed]", load("D").toString());
    }

    @Test
    public void twoChuanOneDetailShowsItsTitleMatchesAndHitIcon() throws Exception {
        // The response has forecastResult 1 and no game type field, so the header is expected to
        // show the results icon and hide the game type row.
        server.putResult(PLAIN_DETAIL + "?pdtId=P1", "{\"title1\":\"Two picks\",\"issueNoCn\":\"No.5\",\"forecastResult\":1,"
                + "\"data\":[{\"team1\":\"Lions\",\"team2\":\"Tigers\",\"league\":\"Cup\",\"matchDate\":\"2026-12-01 19:30:00\"}]}");
        // Building the intent through the app's IntentUtil gives it exactly the extras the detail
        // screen reads.
        Intent intent = started(host -> IntentUtil.toProfit2To1Detail(host, "P1", "profit2bind1Football"));

        Activity activity = Robolectric.buildActivity(Profit2chuan1DetailActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_profit_detail_content);
        // The adapter is set only after the response has been parsed, so its presence shows that
        // the load finished.
        waitFor(() -> list.getAdapter() != null);

        View header = row(list, 0);
        assertEquals("Two picks", ((TextView) header.findViewById(R.id.tv_detail_title1)).getText().toString());
        assertEquals("No.5", ((TextView) header.findViewById(R.id.tv_issue_Number)).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.iv_results_statue).getVisibility());
        // no game type: its label and line are hidden
        assertEquals(View.GONE, header.findViewById(R.id.tv_game_type).getVisibility());
        // Position 1 is the first match row, directly under the header.
        assertEquals("Lions", ((TextView) row(list, 1).findViewById(R.id.layout_match_team1_name)).getText().toString());
    }

    @Test
    public void doubleDetailNumbersItsMatchesAndItsFooterOpensTheRecommendPage() throws Exception {
        // Two matches and forecastResult 0. The results icon is expected to be hidden.
        server.putResult(PLAIN_DETAIL + "?pdtId=D1", "{\"title1\":\"Weekend\",\"title2\":\"double\",\"forecastResult\":0,"
                + "\"data\":[{\"team1\":\"Lions\",\"team2\":\"Tigers\",\"matchDate\":\"2026-12-01 19:30:00\"},"
                + "{\"team1\":\"Bears\",\"team2\":\"Wolves\",\"matchDate\":\"2026-12-01 21:00:00\"}]}");
        Intent intent = started(host -> IntentUtil.toProfitDoubleDetail(host, "D1", "profitDoubleFootball"));

        Activity activity = Robolectric.buildActivity(ProfitDoubleDetailActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_profit_detail_content);
        waitFor(() -> list.getAdapter() != null);

        // The header joins title1 and title2 with one space: "Weekend" plus "double" gives
        // "Weekend double".
        assertEquals("Weekend double", ((TextView) row(list, 0).findViewById(R.id.tv_matchname)).getText().toString());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_results_statue).getVisibility());
        // The header sits at position 0, so the second match is at position 2 and its code reads
        // the format string filled with 2.
        View second = row(list, 2);
        assertEquals(activity.getString(R.string.profit_detail_match_num_title, 2), ((TextView) second.findViewById(R.id.tv_profit_match_code)).getText().toString());
        assertEquals("Bears", ((TextView) second.findViewById(R.id.tv_profit_match_team1_tv)).getText().toString());

        // Position 3 comes after the header and the two matches, and it holds the footer with the
        // recommend link.
        row(list, 3).findViewById(R.id.ll_recommand).performClick();
        Intent recommend = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfitDoubleRecommendActivity.class.getName(), recommend.getComponent().getClassName());
        // KEY_FROM carries the class name of the screen that opened the recommend page.
        assertEquals(ProfitDoubleDetailActivity.class.getName(), recommend.getStringExtra(ProfitDoubleRecommendActivity.KEY_FROM));
        Activity page = Robolectric.buildActivity(ProfitDoubleRecommendActivity.class, recommend).setup().get();
        assertEquals(page.getString(R.string.title_profit_recommend), ((TextView) page.findViewById(R.id.title)).getText().toString());
        page.findViewById(R.id.back_icon).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void packageDetailByItsRouteShowsTheErrorViewForAnEmptyDetailAndRetries() throws Exception {
        // Routes.useTestApplication comes first, and the suspend and sign-in steps from setUp are
        // then repeated after it.
        Routes.useTestApplication();
        LogisticsCenter.suspend();
        TestUser.install(true);
        // An empty data array is expected to bring up the network error view, not the list.
        server.putResult(PLAIN_DETAIL + "?pdtId=K1", "{\"data\":[]}");
        // Opening by route checks that this path resolves to ProfitPackageDetailActivity.
        // Routes.nextStarted then hands back the intent ARouter launched.
        ARouter.getInstance().build("/profit/profitPackageDetail").withString("pdtId", "K1").withString("pdtType", "profitPackFootball").navigation();
        Intent intent = Routes.nextStarted();
        assertEquals(ProfitPackageDetailActivity.class.getName(), intent.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(ProfitPackageDetailActivity.class, intent).setup().get();
        View error = activity.findViewById(R.id.fl_network_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());

        // The response is replaced before the tap, so the retry reads a detail with one match.
        // Once the retry succeeds, the list shows and the error view goes away.
        server.putResult(PLAIN_DETAIL + "?pdtId=K1", "{\"data\":[{\"team1\":\"Lions\"}]}");
        error.performClick();
        View list = activity.findViewById(R.id.lv_profit_detail_content);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void profitDetailAsksNothingOfAGuest() throws Exception {
        LogisticsCenter.suspend();
        TestUser.install(false);
        // A request count taken before the screen opens. An equal count afterwards shows that a
        // guest caused no request.
        int asked = server.requests().size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfitPackageDetailActivity.class)
                .putExtra("pdtId", "K1").putExtra("pdtType", "profitPackFootball");

        Activity activity = Robolectric.buildActivity(ProfitPackageDetailActivity.class, intent).setup().get();
        // A single idle runs the tasks already posted, without the sleeps that would give a
        // request time to arrive.
        shadowOf(Looper.getMainLooper()).idle();
        // For a guest the content list is left INVISIBLE and the loading view is GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.lv_profit_detail_content).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.profit_detail_loading).getVisibility());
        assertEquals(asked, server.requests().size());
    }

    @Test
    public void myProfitListShowsItsFourTabs() throws Exception {
        Activity activity = Robolectric.buildActivity(MyProfitListActivity.class).setup().get();

        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        // The fourth page, index 3, is checked against its literal title.
        assertEquals("已退款", pager.getAdapter().getPageTitle(3).toString());
        assertEquals(activity.getString(R.string.my_profit_list), ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    /**
     * Seeds the list path with one row for pdtId and pdtType, and the detail of that pdtId as
     * pending (payStatus 2). It then opens the list screen and taps the first child that contains
     * the white row background. It waits for the activity started on the application and checks
     * that its pdtId extra matches. The pdtType decides which detail class opens, and callers
     * assert that class.
     */
    private Intent tapTheUnboughtRowOfAProfitList(String pdtId, String pdtType) throws Exception {
        String list = URI.create(ApiUrls.RequestUrls.PROFIT_LIST_URL.split("\\?")[0]).getPath();
        server.put(list, "[{\"title1\":\"Row\",\"payStatus\":\"1\",\"pdtInfo\":{\"pdtId\":\"" + pdtId + "\",\"pdtType\":\"" + pdtType + "\"}}]");
        server.putResult(DETAIL + "?pdtId=" + pdtId, "{\"payStatus\":2}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfitListActivity.class)
                .putExtra("pdtType", pdtType);
        ProfitListActivity activity = Robolectric.buildActivity(ProfitListActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.base_recycler_view);
        // Waits for more than one adapter item, not just for the adapter, so the seeded row has
        // arrived.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 2560);

        // The loop stops at the first child that holds the row background. Other children are
        // skipped and leave row null.
        View row = null;
        for (int i = 0; i < rows.getChildCount() && row == null; i++) {
            row = rows.getChildAt(i).findViewById(R.id.winning_data_item_white_root_bg) != null ? rows.getChildAt(i) : null;
        }
        row.performClick();
        // A one-element array, because a lambda cannot assign a local variable. The assignment
        // inside the condition keeps the intent once getNextStartedActivity, which consumes it,
        // returns one.
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(pdtId, opened[0].getStringExtra("pdtId"));
        return opened[0];
    }

    @Test
    public void tappingAnUnboughtPickInTheProfitListOpensItsDetail() throws Exception {
        assertEquals(Profit2chuan1DetailActivity.class.getName(),
                tapTheUnboughtRowOfAProfitList("P1", "profit2bind1Football").getComponent().getClassName());
    }

    @Test
    public void tappingAnUnboughtPackInTheProfitListOpensThePackageDetail() throws Exception {
        // The pack route needs the test application, so setUp's suspend and sign-in steps are
        // repeated after it, as in the package detail test.
        Routes.useTestApplication();
        LogisticsCenter.suspend();
        TestUser.install(true);
        assertEquals(ProfitPackageDetailActivity.class.getName(),
                tapTheUnboughtRowOfAProfitList("K1", "profitPackFootball").getComponent().getClassName());
    }

    @Test
    public void aPaySuccessReloadOfTheTwoChuanOneAndDoubleDetailsKeepsOneHeader() throws Exception {
        server.putResult(PLAIN_DETAIL + "?pdtId=P1", "{\"title1\":\"Two picks\",\"data\":[{\"team1\":\"Lions\",\"matchDate\":\"2026-12-01 19:30:00\"}]}");
        server.putResult(PLAIN_DETAIL + "?pdtId=D1", "{\"title1\":\"Weekend\",\"data\":[{\"team1\":\"Bears\",\"matchDate\":\"2026-12-01 21:00:00\"}]}");
        // Each screen gets its own pdtId, so both seeded responses can be in place before either
        // screen opens.
        reloadKeepsOneHeader(Profit2chuan1DetailActivity.class, started(host -> IntentUtil.toProfit2To1Detail(host, "P1", "profit2bind1Football")));
        reloadKeepsOneHeader(ProfitDoubleDetailActivity.class, started(host -> IntentUtil.toProfitDoubleDetail(host, "D1", "profitDoubleFootball")));
    }

    /**
     * Opens the screen and waits for the first adapter, then sends the pay success action straight
     * to the activity's receiver. It waits for the adapter to be replaced and checks that the
     * reload left exactly one header and a visible first row under it.
     */
    private static void reloadKeepsOneHeader(Class<? extends ProfitDetailBaseActivity> type, Intent intent) throws Exception {
        ProfitDetailBaseActivity activity = Robolectric.buildActivity(type, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_profit_detail_content);
        waitFor(() -> list.getAdapter() != null);
        // Lays the list out so the header is attached before the reload.
        row(list, 0);
        // The current adapter is kept so the wait below can see when the reload installs a new
        // one.
        Object first = list.getAdapter();
        // Calls onReceive directly, so the test does not depend on how or whether the receiver is
        // registered.
        activity.receiver.onReceive(activity, new Intent("com.sina.lottery.gai_pay_success_action"));
        waitFor(() -> list.getAdapter() != first);
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals(View.VISIBLE, row(list, 1).getVisibility());
    }
}
