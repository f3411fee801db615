/*
 * Checks the filter-condition picker under Robolectric with a canned condition list. The test
 * opens the activity with a condition type and a lottery type, and waits for the grid to fill. It
 * checks that the recommended entry starts checked, taps another entry, and confirms. The chosen
 * Condition must come back as a serializable extra on a RESULT_OK result while the activity
 * finishes.
 */
package com.sina.lottery.gai.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.digital.ui.DigitalCustomDialogActivity;
import com.sina.lottery.lotto.ai.entity.Condition;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The filter-condition picker (DigitalCustomDialogActivity, opened by intent) against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalCustomDialogTest {

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        server = ApiTestServer.get();
    }

    @Test
    public void picksAConditionAndHandsItBack() throws Exception {
        // Two conditions. Only the first has is_recommend set, which decides the initial check.
        server.put("/api/szc/filter_conditions", "[{\"desc\":\"1:2:3\",\"is_recommend\":true},"
                + "{\"desc\":\"2:2:2\",\"is_recommend\":false}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DigitalCustomDialogActivity.class)
                .putExtra(DigitalCustomDialogActivity.KEY_TYPE, "1")
                .putExtra(DigitalCustomDialogActivity.KEY_LOTTERY_TYPE, "ssq");
        DigitalCustomDialogActivity activity = Robolectric.buildActivity(DigitalCustomDialogActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.digital_condition_grid);
        // Polls until the grid is VISIBLE, with up to 300 passes that each idle the main looper
        // and then sleep 10 ms.
        for (int i = 0; i < 300 && grid.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // The response has no title field, so this text is set by the screen itself.
        assertEquals("三区比", ((TextView) activity.findViewById(R.id.digital_condition_dialog_title)).getText().toString());
        assertEquals(2, grid.getAdapter().getCount());
        // the recommended condition starts checked; tapping the other moves the check
        assertTrue(((Condition) grid.getAdapter().getItem(0)).getChecked());
        // Position 1 picks "2:2:2", and the check moves off the recommended entry.
        grid.performItemClick(null, 1, 1);
        activity.findViewById(R.id.digital_condition_dialog_confirm).performClick();

        ShadowActivity shadow = shadowOf(activity);
        // Confirming finishes the picker with RESULT_OK. The result intent carries the checked
        // Condition under KEY_CONDITION.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Condition picked = (Condition) shadow.getResultIntent().getSerializableExtra(DigitalCustomDialogActivity.KEY_CONDITION);
        assertEquals("2:2:2", picked.getDesc());
    }
}
