/*
 * Opens the double colour ball screen for a logged-in test user and checks the not-drawn tab's
 * first page: a header with the server's remaining-count text, then one period row with its issue
 * and the not-open text. The response is put on the shared server before the activity is built.
 * The test then pumps the main looper until the rows arrive and lays the list out so its rows can
 * be found by id.
 */
package com.sina.lottery.gai.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.gai.personal.ui.MySSQActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.time.Duration;

/**
 * My double colour ball: the not-drawn tab lists the user's periods with the remaining count.
 */
@RunWith(RobolectricTestRunner.class)
public class MySsqTest {
    /**
     * Keeps only the path of the configured list URL, cut at its first '?'. The test appends its
     * own query, so the key reads SSQ_ORDERS?openStatus=0&page=1.
     */
    private static final String SSQ_ORDERS = URI.create(ApiUrls.Paths.MY_SSQ_LIST.split("\\?")[0]).getPath();

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        LogisticsCenter.suspend();
        TestUser.install(true);
        server = ApiTestServer.get();
    }

    @Test
    public void notDrawnTabListsThePeriodsUnderTheRemainingCount() throws Exception {
        server.put(SSQ_ORDERS + "?openStatus=0&page=1", "{\"remain\":\"2 picks left\",\"totalPages\":1,"
                + "\"items\":[{\"issueNo\":\"2026140\",\"date\":\"2026-12-10\",\"redResult\":[\"01\"],\"blueResult\":[\"09\"]}]}");
        MySSQActivity activity = Robolectric.buildActivity(MySSQActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.base_recycler_view);
        // Runs up to 300 rounds of a 10 ms real sleep plus 100 ms of main-looper time. It stops
        // once the adapter holds two items: the header and one period.
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Rows are only created by a layout pass; without it the findViewById calls below would
        // find no row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);

        assertEquals(activity.getString(R.string.personal_my_ssq), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("2 picks left", ((TextView) list.findViewById(R.id.tv_header_my_ssq_list)).getText().toString());
        assertEquals("第2026140期", ((TextView) list.findViewById(R.id.tv_ssq_issue)).getText().toString());
        assertEquals(activity.getString(R.string.my_ssq_not_open), ((TextView) list.findViewById(R.id.tv_ssq_result)).getText().toString());
    }
}
