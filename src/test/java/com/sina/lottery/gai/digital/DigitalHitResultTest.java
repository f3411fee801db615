/*
 * Opens the hit-result screen for an issue and checks it against canned responses. The open helper
 * polls until the progress view leaves VISIBLE. With a full answer, the container holds the issue
 * row and one list per play that has items; with an empty object, the empty view shows and the
 * scroll area is hidden.
 */
package com.sina.lottery.gai.digital;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.digital.ui.DigitalHitResultActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The hit results of an issue (DigitalHitResultActivity, opened by intent) against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalHitResultTest {

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        server = ApiTestServer.get();
    }

    /**
     * Launches with only the issue number and waits for the progress view to leave VISIBLE, for up
     * to 300 passes of idling and 10 ms sleeps.
     */
    private static DigitalHitResultActivity open(String issueNo) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DigitalHitResultActivity.class)
                .putExtra(DigitalHitResultActivity.KEY_ISSUE_NO, issueNo);
        DigitalHitResultActivity activity = Robolectric.buildActivity(DigitalHitResultActivity.class, intent).setup().get();
        for (int i = 0; i < 300 && activity.findViewById(R.id.digital_hit_result_progress).getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return activity;
    }

    @Test
    public void showsTheIssueAndEachHitList() throws Exception {
        // The issue's draw and a single two-star list with one entry. No other list key is
        // present.
        server.put("/api/szc/hit_result", "{\"issueInfo\":{\"issueNo\":\"2024001\",\"date\":\"2024-01-02\","
                + "\"redResult\":[\"01\",\"05\",\"11\",\"17\",\"23\",\"30\"],\"blueResult\":[\"07\"]},"
                + "\"ssqds_d\":[{\"title\":\"01 05\",\"desc\":\"hit 2\"}]}");
        DigitalHitResultActivity activity = open("2024001");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.scroll_hit_result).getVisibility());
        // The screen composes the title from a fixed prefix and the KEY_ISSUE_NO extra.
        assertEquals("双色球第2024001期", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        LinearLayout container = activity.findViewById(R.id.hit_result_container);
        // the issue row and the two-star list; the three-star list had no items and is not added
        assertEquals(2, container.getChildCount());
        assertEquals("第2024001期", ((TextView) container.findViewById(R.id.item_my_ssq_title)).getText().toString());
        // The group title is not the item's own "01 05" title, so it comes from the list's kind
        // and not from the JSON.
        assertEquals("二星单式", ((TextView) container.findViewById(R.id.group_list_title)).getText().toString());
        ListView list = container.findViewById(R.id.group_list_desc);
        // The item's title and desc feed one adapter row.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void anAnswerWithNothingShowsTheEmptyView() throws Exception {
        // "{}" has no issueInfo and no lists. That is treated as empty, not as an error.
        server.put("/api/szc/hit_result", "{}");
        DigitalHitResultActivity activity = open("2024002");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_root_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scroll_hit_result).getVisibility());
    }
}
