/*
 * Opens three personal record screens for a logged-in test user, each after putting its responses
 * on the shared server, and reads what their lists render. Each test pumps the main looper in
 * bounded rounds until rows or a view state appear. It then lays the list out at 720 by 1280 so
 * row views exist, and checks the requests the server recorded, in order. The expense and order
 * screens share waitForRows. The account detail screen has its own list id and needs both a
 * balance and a wallet-log response, and the balance is requested first.
 */
package com.sina.lottery.gai.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.gai.personal.ui.AccountDetailActivity;
import com.sina.lottery.gai.personal.ui.ExpenseRecyclerActivity;
import com.sina.lottery.gai.personal.ui.MyOrderActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;
import com.sina.lottery.user.api.UserApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The personal tab's record screens against the API stand-in: expense records, the order tabs and the
 * account detail with its balance.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalRecordsTest {
    /**
     * Path-only keys: each configured URL is cut at its first '?' and reduced to its path. The
     * requests checked below start with GET plus this path.
     */
    private static final String EXPENSES = URI.create(ApiUrls.Url.URL_EXPENSE_RECORD_LIST_V2.split("\\?")[0]).getPath();
    private static final String ORDERS = URI.create(ApiUrls.Url.URL_ORDER_RECORD_LIST_V2.split("\\?")[0]).getPath();

    private static final String ACCOUNT_LOG = URI.create(ApiUrls.ACCOUNT_LIST_URL.split("\\?")[0]).getPath();

    private ApiStandIn server;

    /** The balance request's key: the gateway path and its cat1. */
    private static String balanceKey() {
        // Takes the first cat1 value from the balance URL and appends only that to the URL's path.
        // For a query of cat1=a&b=c, the key ends in ?cat1=a and b is dropped.
        Matcher cat1 = Pattern.compile("cat1=([^&]+)").matcher(UserApiConfig.balanceUrl);
        cat1.find();
        return URI.create(UserApiConfig.balanceUrl.split("\\?")[0]).getPath() + "?cat1=" + cat1.group(1);
    }

    @Before
    public void setUp() throws Exception {
        LogisticsCenter.suspend();
        TestUser.install(true);
        server = ApiTestServer.get();
    }

    /**
     * Polls up to 300 rounds until the adapter exists and holds any item, then runs measure and
     * layout so findViewByPosition can return rows. It looks up the first base_recycler_view in
     * the activity, so it must be called after that view exists.
     */
    private static RecyclerView waitForRows(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.base_recycler_view);
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    @Test
    public void expenseRecordsListTheChargesWithTheirStatus() throws Exception {
        // The second record has only a number and a name, so it shows the screen's defaults for
        // the missing amount and status.
        server.put(EXPENSES, "[{\"chargeNo\":\"C100\",\"chargeName\":\"Expert doc\",\"chargeDesc\":\"One tip\","
                + "\"createTime\":\"2026-12-01 10:00\",\"thirdAmount\":\"12.5\",\"chargeStatus\":{\"statusCn\":\"Paid\",\"status\":\"1\"}},"
                + "{\"chargeNo\":\"C101\",\"chargeName\":\"Recharge\"}]");

        Activity activity = Robolectric.buildActivity(ExpenseRecyclerActivity.class).setup().get();
        RecyclerView list = waitForRows(activity);
        assertEquals(activity.getString(R.string.order_expense_record), ((TextView) activity.findViewById(R.id.title)).getText().toString());

        View row = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(row);
        // The title is the order_no_tip string formatted with the charge number.
        assertEquals(activity.getString(R.string.order_no_tip, "C100"), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Expert doc", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("12.5", ((TextView) row.findViewById(R.id.tv_bean_tips)).getText().toString());
        // With status 1 and a statusCn, the status text goes to tv_fail while tv_success is
        // hidden.
        assertEquals("Paid", ((TextView) row.findViewById(R.id.tv_fail)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_success).getVisibility());
        // a missing amount shows as 0.0
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("0.0", ((TextView) second.findViewById(R.id.tv_bean_tips)).getText().toString());
        // The expense list must be the first request the server saw.
        assertTrue(server.requests().get(0).startsWith("GET " + EXPENSES));
    }

    @Test
    public void myOrdersShowFourTabsAndListTheOrdersOfTheFirst() throws Exception {
        // One order whose status is -1, the failure case checked below.
        server.put(ORDERS, "[{\"orderNo\":\"A7\",\"orderName\":\"Match tip\",\"orderDesc\":\"desc\",\"chargeAmount\":\"8\","
                + "\"orderStatus\":{\"status\":\"-1\"}}]");

        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // The pager's adapter reports four tabs before any row has loaded.
        assertEquals(4, pager.getAdapter().getCount());
        RecyclerView list = null;
        // The first tab's list is inflated after setup, so this loop idles the looper until
        // base_recycler_view exists. Otherwise waitForRows would call getAdapter on a null view.
        for (int i = 0; i < 300 && list == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list = activity.findViewById(R.id.base_recycler_view);
        }
        list = waitForRows(activity);

        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Match tip", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // status -1 shows the failure text and hides the success one
        assertEquals(activity.getString(R.string.me_pay_status_failed), ((TextView) row.findViewById(R.id.tv_fail)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_success).getVisibility());
        // the first tab (status 1) asks for every order: an empty status
        assertTrue(server.requests().get(0), server.requests().get(0).contains("payStatus=&"));
    }

    @Test
    public void accountDetailShowsTheBalanceAndTheWalletLog() throws Exception {
        // The balance goes under balanceKey and the wallet log under its path. The first log entry
        // carries every field; the second has only a number and an amount.
        server.put(balanceKey(), "{\"balance\":\"12.50\",\"deposit\":2,\"gift\":1.5}");
        server.put(ACCOUNT_LOG, "[{\"walletLogNo\":\"W1\",\"transTypeCn\":\"Recharge\",\"happenAmount\":\"5\",\"amountFlag\":true,"
                + "\"createTime\":\"2026-12-01 10:00:30\"},{\"walletLogNo\":\"W2\",\"happenAmount\":\"3\"}]");

        Activity activity = Robolectric.buildActivity(AccountDetailActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.account_detail_list);
        // Three items are expected: the balance header first, then the two log rows.
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);

        // the balance header comes first
        View header = list.getLayoutManager().findViewByPosition(0);
        assertEquals("12.50", ((TextView) header.findViewById(R.id.tv_account_balance)).getText().toString());
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Recharge", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // amountFlag true puts a plus sign before the amount, so 5 becomes +5.
        assertEquals("+5", ((TextView) row.findViewById(R.id.amount)).getText().toString());
        // The create time is shown without its seconds field.
        assertEquals("2026-12-01 10:00", ((TextView) row.findViewById(R.id.time)).getText().toString());
        // no flag: the plain amount format
        View second = list.getLayoutManager().findViewByPosition(2);
        // The trailing space is part of the expected text.
        assertEquals("3 ", ((TextView) second.findViewById(R.id.amount)).getText().toString());
        // the list is asked for from its first page, after the balance
        assertTrue(server.requests().get(1), server.requests().get(1).startsWith("GET " + ACCOUNT_LOG) && server.requests().get(1).endsWith("&lastId="));
    }

    @Test
    public void accountDetailShowsTheErrorViewWhenTheServerFailsAndTheEmptyViewForNoRecords() throws Exception {
        // This test puts no response, and the screen is expected to reach its network error view
        // within the polling bound.
        Activity failed = Robolectric.buildActivity(AccountDetailActivity.class).setup().get();
        View error = failed.findViewById(R.id.fl_network_error);
        for (int i = 0; i < 300 && error.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, error.getVisibility());
        // a failed balance hides the balance block yet the list is still asked for
        assertTrue(server.requests().get(1).startsWith("GET " + ACCOUNT_LOG));

        // An empty log is then put and the error view clicked to retry. The empty view should
        // appear and the error view should go away.
        server.put(ACCOUNT_LOG, "[]");
        error.performClick();
        View empty = failed.findViewById(R.id.empty_root_view);
        for (int i = 0; i < 300 && empty.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }
}
