/*
 * Opens the professor forecast purchase screen and checks its request, its subtitle and what a
 * payment broadcast does. After loading ends, the test sends the pay-success action through the
 * local broadcast manager. The screen must then start DigitalForecastResultActivity with the
 * issue, the professor id, a production type and the close flag, and finish itself.
 */
package com.sina.lottery.gai.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.digital.games.DigitalForecastResultActivity;
import com.sina.lottery.gai.digital.games.ProfessorOrderActivity;
import com.sina.lottery.gai.digital.order.BaseCommodityInfoActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The professor's forecast purchase screen (ProfessorOrderActivity, opened by intent) against the API
 * stand-in: it asks for the issue's forecast and, once paid, opens the forecast result.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfessorOrderTest {

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        server = ApiTestServer.get();
    }

    @Test
    public void showsTheIssueAndOpensTheResultWhenPaid() throws Exception {
        // A single product, so there is nothing to choose before paying.
        server.put("/api/szc/professor_forecast", "{\"title\":\"Professor\","
                + "\"pdtDesc\":[{\"desc\":\"one line\"}],"
                + "\"pdtInfo\":[{\"pdtId\":\"p1\",\"pdtType\":\"ssqexp\",\"price\":\"5\",\"count\":1}]}");
        // KEY_TYPE is "5" on launch, and the issue and professor id are the values checked on the
        // result intent later.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfessorOrderActivity.class)
                .putExtra(BaseCommodityInfoActivity.KEY_TYPE, "5")
                .putExtra(ProfessorOrderActivity.ISSUE_NUMBER, "2024001")
                .putExtra(ProfessorOrderActivity.PROFESSOR_ID, "e7");
        ProfessorOrderActivity activity = Robolectric.buildActivity(ProfessorOrderActivity.class, intent).setup().get();
        // Polls up to 300 times, idling the main looper and then sleeping 10 ms, until the loading
        // view leaves VISIBLE.
        for (int i = 0; i < 300 && activity.findViewById(R.id.base_commodity_loading).getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("2024001", server.posts("/api/szc/professor_forecast").get(0).get("issueNo"));
        // Built from the ISSUE_NUMBER extra, not from the response title "Professor".
        assertEquals("双色球第2024001期", ((TextView) activity.findViewById(R.id.tv_commodity_info_subtitle)).getText().toString());

        // sendBroadcastSync delivers to receivers on the calling thread before returning, so the
        // started activity can be read right after.
        BroadcastUtil.localBroadcastManager.sendBroadcastSync(new Intent("com.sina.lottery.gai_pay_success_action"));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(DigitalForecastResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen gets type "4", while the purchase screen was opened with KEY_TYPE "5".
        assertEquals("4", result.getStringExtra(DigitalForecastResultActivity.PRODUCTION_TYPE));
        assertEquals("2024001", result.getStringExtra(DigitalForecastResultActivity.ISSUE_NUM));
        assertEquals("e7", result.getStringExtra(DigitalForecastResultActivity.PROFESSOR_ID));
        // Both CLOSE_OTHER_PAGE and the screen's own finish follow from the one broadcast.
        assertTrue(result.getBooleanExtra(DigitalForecastResultActivity.CLOSE_OTHER_PAGE, false));
        assertTrue(activity.isFinishing());
    }
}
