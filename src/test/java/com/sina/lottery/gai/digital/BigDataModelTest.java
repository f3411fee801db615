/*
 * Builds BigDataModelActivity from an intent carrying an issue number and a remaining time, with
 * the model and recent-orders answers seeded on the shared ApiTestServer. The test polls until the
 * loading view is no longer visible. It then checks the shown texts, the clickable state of each
 * button by its type, and the recent-orders section. Last, it checks that the first button starts
 * the commodity screen and hands on the issue number.
 */
package com.sina.lottery.gai.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.digital.games.BigDataModelActivity;
import com.sina.lottery.gai.digital.order.BigDataCommodityInfoActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The big-data model screen (BigDataModelActivity, opened by intent) against the API stand-in:
 * the model text, the buttons by type, the recent orders and the way to the commodity screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BigDataModelTest {

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        server = ApiTestServer.get();
    }

    private static String text(BigDataModelActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheModelAndOpensItsCommodities() throws Exception {
        // In this test, type 1 gives a clickable button and type 3 one that cannot be clicked.
        server.put("/api/szc/model", "{\"subtitle\":\"Model\",\"desc\":[\"a\",\"b\"],"
                + "\"buttons\":[{\"title\":\"Open\",\"type\":1},{\"title\":\"Sold out\",\"type\":3}]}");
        // total is shown exactly as sent, and the non-empty items list is what this test expects
        // to make the recent section visible.
        server.put("/api/szc/recent_orders", "{\"total\":\"12\",\"count\":\"3\",\"items\":[{},{}]}");
        // The remaining time is given in seconds: 3700 shows as 01:01:40.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigDataModelActivity.class)
                .putExtra(BigDataModelActivity.KEY_ISSUE_NO, "2024001")
                .putExtra(BigDataModelActivity.KEY_OPEN_TIME_REMAIN, 3700L);
        BigDataModelActivity activity = Robolectric.buildActivity(BigDataModelActivity.class, intent).setup().get();
        // The loading view hides once the answers are shown; the loop polls for up to about three
        // seconds.
        for (int i = 0; i < 300 && activity.findViewById(R.id.big_data_loading).getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // The issue number from the extras is expected to appear as the issueNo query parameter in
        // a request the server recorded.
        assertTrue(server.requests().toString().contains("issueNo=2024001"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scroll_big_data).getVisibility());
        assertEquals("Model", text(activity, R.id.tv_optional_subtitle));
        assertEquals("a\nb", text(activity, R.id.tv_big_data_desc));
        // 3700 seconds is 1 hour (3600), 1 minute (60) and 40 seconds.
        assertEquals("01:01:40", text(activity, R.id.tv_lottery_countdown));
        assertFalse(activity.findViewById(R.id.tv_optional_button2).isClickable());
        assertEquals("12", text(activity, R.id.digital_pao_user_total));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.digital_recent_content).getVisibility());

        activity.findViewById(R.id.tv_optional_button1).performClick();
        // The intent is read right after the click with no waiting, so the click starts the
        // commodity screen directly rather than through the router's thread pool.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BigDataCommodityInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2024001", next.getStringExtra(BigDataCommodityInfoActivity.KEY_ISSUE_NO));
    }
}
