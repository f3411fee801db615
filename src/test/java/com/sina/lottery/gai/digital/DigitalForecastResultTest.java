/*
 * Opens the forecast result screen with a production type and an issue number, and checks its
 * layout under Robolectric. The response holds the issue's draw plus one play section. The test
 * waits until the result container has two children, the issue row and the section. It then checks
 * the posted forecastType, the titles, and that the section's list has one row per item.
 */
package com.sina.lottery.gai.digital;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.digital.games.DigitalForecastResultActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The forecast result screen (DigitalForecastResultActivity, opened by intent) against the API
 * stand-in: the issue's draw and each play's section.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalForecastResultTest {

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        server = ApiTestServer.get();
    }

    @Test
    public void showsTheDrawAndTheDsSections() throws Exception {
        // Only the ssqds_s section is present, with one item, so exactly one section view is
        // expected after the issue row.
        server.put("/api/szc/forecast_result", "{\"status\":true,"
                + "\"issueInfo\":{\"issueNo\":\"2024001\",\"date\":\"01-02\",\"redResult\":[\"01\",\"02\"],\"blueResult\":[\"03\"]},"
                + "\"ssqds_s\":{\"title\":\"Single\",\"desc\":\"two hits\",\"items\":["
                + "{\"title\":\"line 1\",\"amountTitle\":\"5\",\"detail\":[{\"redResult\":[\"01\"],\"blueResult\":[\"03\"]}]}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DigitalForecastResultActivity.class)
                .putExtra(DigitalForecastResultActivity.PRODUCTION_TYPE, "all")
                .putExtra(DigitalForecastResultActivity.ISSUE_NUM, "2024001");
        DigitalForecastResultActivity activity = Robolectric.buildActivity(DigitalForecastResultActivity.class, intent).setup().get();
        LinearLayout container = activity.findViewById(R.id.result_container);
        // idleFor advances the main looper's clock by 100 ms on each pass, so delayed posts run as
        // well as ready ones. The loop ends at two children or after 300 passes.
        for (int i = 0; i < 300 && container.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }

        // The PRODUCTION_TYPE extra "all" is sent as the forecastType form field.
        assertEquals("all", server.posts("/api/szc/forecast_result").get(0).get("forecastType"));
        // The title is built from the ISSUE_NUM extra, and the same text heads the issue row
        // below.
        assertEquals("第2024001期", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(2, container.getChildCount());
        assertEquals("第2024001期", ((TextView) container.getChildAt(0).findViewById(R.id.item_my_ssq_title)).getText().toString());
        TextView gameName = container.getChildAt(1).findViewById(R.id.game_name);
        // The section view takes its name from the section's title, "Single".
        assertEquals("Single", gameName.getText().toString());
        ListView rows = container.getChildAt(1).findViewById(R.id.result_list);
        // One adapter row for the single entry in items.
        assertEquals(1, rows.getAdapter().getCount());
    }
}
