/*
 * Exercises the custom-condition model screen under Robolectric with canned model, recent-orders,
 * open and button responses. setUp registers a model with five typed conditions, default simplex
 * (6+1) and multiple (7+1) counts, and two buttons. Tests select and deselect conditions, switch
 * between single and multiple counts, and press a button. Pressing "Open" posts open_number and
 * moves on to the forecast result. Pressing "Buy" moves to the DIY commodity screen with the
 * chosen conditions. Editing a condition goes through DigitalCustomDialogActivity and its result.
 * A refused open reloads the buttons, and a failed recent-orders request must not hide the page.
 */
package com.sina.lottery.gai.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.digital.games.DigitalForecastResultActivity;
import com.sina.lottery.gai.digital.games.OptionalModelActivity;
import com.sina.lottery.gai.digital.order.DiyCommodityInfoActivity;
import com.sina.lottery.gai.digital.ui.DigitalCustomDialogActivity;
import com.sina.lottery.gai.share.ConditionParams;
import com.sina.lottery.lotto.ai.entity.Condition;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The custom-condition model screen (OptionalModelActivity, opened by intent) against the API
 * stand-in: the conditions it offers, the limit of three, single or multiple counts, the open
 * request it posts and the way to the custom commodities.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionalModelTest {

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        server = ApiTestServer.get();
        // Shared by all tests. The conditions are types 1 to 5, in the order sqb, job, dxb, hzfw,
        // lhs as the later form keys show. The buttons are Buy (type 1) and Open (type 5), and
        // they fill button1 and button2.
        server.put("/api/szc/model", "{\"subtitle\":\"Pick\",\"desc\":[\"a\",\"b\"],"
                + "\"defaultGrp\":{\"simplex\":{\"redCount\":6,\"blueCount\":1},"
                + "\"multiple\":{\"redCount\":7,\"blueCount\":1,\"label\":\"7+1\"}},"
                + "\"conditions\":[{\"type\":\"1\",\"desc\":\"2:2:2\",\"value\":\"222\",\"cdt_desc\":\"tip\",\"is_recommend\":true},"
                + "{\"type\":\"2\",\"desc\":\"3:3\",\"value\":\"33\"},{\"type\":\"3\",\"desc\":\"4:2\",\"value\":\"42\"},"
                + "{\"type\":\"4\",\"desc\":\"90-110\",\"value\":\"90\"},{\"type\":\"5\",\"desc\":\"1\",\"value\":\"1\"}],"
                + "\"buttons\":[{\"title\":\"Buy\",\"type\":1},{\"title\":\"Open\",\"type\":5}]}");
        // The counts are strings here. The single empty item is enough for the recent-orders
        // section to have content.
        server.put("/api/szc/recent_orders", "{\"total\":\"12\",\"count\":\"3\",\"items\":[{}]}");
    }

    /**
     * Opens for issue 2024001 and waits until the scroll root is VISIBLE, which marks the model as
     * loaded.
     */
    private OptionalModelActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionalModelActivity.class)
                .putExtra(OptionalModelActivity.KEY_ISSUE_NO, "2024001");
        OptionalModelActivity activity = Robolectric.buildActivity(OptionalModelActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.scroll_optional_model).getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Polling with a predicate: up to 300 passes, each advancing the main looper's clock by 100 ms
     * and sleeping 10 ms. It returns silently on timeout, so the following assertions report the
     * failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * Casts the view to TextView, so it is only for ids that name TextViews.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithTheChosenConditionsAndSingleCounts() throws Exception {
        server.put("/api/szc/open_number", "{}");
        OptionalModelActivity activity = open();

        assertEquals("双色球第2024001期", text(activity, R.id.title));
        assertEquals("Pick", text(activity, R.id.tv_optional_subtitle));
        // The desc array ["a","b"] is joined with a newline.
        assertEquals("a\nb", text(activity, R.id.tv_optional_desc));
        // Shows the multiple group's label, "7+1".
        assertEquals("7+1", text(activity, R.id.tv_diy_multi_condition));
        assertEquals("2:2:2", text(activity, R.id.tv_sqb_condition));
        // The sqb condition is recommended in the model, so its hint is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_sqb_recommend_hint).getVisibility());
        // a buy button (type 1) starts the first two conditions chosen
        assertTrue(activity.findViewById(R.id.iv_sqb).isSelected());
        assertTrue(activity.findViewById(R.id.iv_job).isSelected());
        assertFalse(activity.findViewById(R.id.iv_dxb).isSelected());

        // Choosing dxb makes three conditions chosen: sqb, job and dxb.
        activity.findViewById(R.id.tv_dxb).performClick();
        // Switches to single counts, so the simplex 6+1 is used in place of the multiple 7+1.
        activity.findViewById(R.id.check_single_model).performClick();
        activity.findViewById(R.id.tv_optional_button2).performClick();
        // Waits for both effects: the post recorded by the server and an activity started by the
        // screen.
        waitFor(() -> !server.posts("/api/szc/open_number").isEmpty() && shadowOf(activity).peekNextStartedActivity() != null);

        Map<String, String> form = server.posts("/api/szc/open_number").get(0);
        assertEquals("2024001", form.get("issueNo"));
        // 6 and 1 come from the simplex group after the single-model click.
        assertEquals("6", form.get("redCount"));
        assertEquals("1", form.get("blueCount"));
        assertEquals("222", form.get("sqb"));
        assertEquals("33", form.get("job"));
        assertEquals("42", form.get("dxb"));
        // The two conditions that are not chosen, hzfw and lhs, are sent as "0" instead of their
        // values.
        assertEquals("0", form.get("hzfw"));
        assertEquals("0", form.get("lhs"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DigitalForecastResultActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void keepsToThreeConditionsAndBuysWithTheEditedOnes() throws Exception {
        OptionalModelActivity activity = open();

        // Selecting hzfw brings the count to three, so the next selection is refused.
        activity.findViewById(R.id.tv_hz).performClick();
        activity.findViewById(R.id.iv_lh).performClick();
        assertTrue(activity.findViewById(R.id.iv_hz).isSelected());
        // A fourth condition is not selected, and a toast states the limit.
        assertFalse(activity.findViewById(R.id.iv_lh).isSelected());
        assertEquals("最多可选择3个条件", ShadowToast.getTextOfLatestToast());

        // editing a chosen condition goes through the condition picker and comes back by result
        activity.findViewById(R.id.sqb_diy_condition).performClick();
        // The picker is started for a result with the condition type and the current desc.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DigitalCustomDialogActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("1", picker.getStringExtra(DigitalCustomDialogActivity.KEY_TYPE));
        assertEquals("2:2:2", picker.getStringExtra(DigitalCustomDialogActivity.KEY_CONDITION_VALUE));
        Condition picked = new Condition();
        picked.setDesc("1:2:3");
        picked.setValue("123");
        picked.setCdt_desc("new tip");
        picked.setIs_recommend(false);
        // Delivers the picker's result directly, in the same shape DigitalCustomDialogActivity
        // returns on confirm.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra(DigitalCustomDialogActivity.KEY_TYPE, "1")
                .putExtra(DigitalCustomDialogActivity.KEY_CONDITION, picked));
        assertEquals("1:2:3", text(activity, R.id.tv_sqb_condition));
        assertEquals("new tip", text(activity, R.id.sqb_condition_tip));
        // is_recommend false hides the hint as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_sqb_recommend_hint).getVisibility());

        // Buy (type 1) opens the DIY commodity screen and does not expect an open_number answer.
        activity.findViewById(R.id.tv_optional_button1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiyCommodityInfoActivity.class.getName(), next.getComponent().getClassName());
        // No single-model click in this test, so the multiple red count 7 is passed.
        assertEquals("7", next.getStringExtra(DiyCommodityInfoActivity.KEY_RED_COUNT));
        Map<String, String> params = ((ConditionParams) next.getSerializableExtra(DiyCommodityInfoActivity.KEY_CONDITION_PARAMS)).getParams();
        assertEquals("123", params.get("sqb"));
        // The chosen hzfw carries its value 90, the edited sqb carries 123, and the unchosen lhs
        // carries "0".
        assertEquals("90", params.get("hzfw"));
        assertEquals("0", params.get("lhs"));
        // The list holds only the three chosen conditions.
        assertEquals(3, ((List<?>) next.getSerializableExtra(DiyCommodityInfoActivity.KEY_CONDITIONS)).size());
    }

    @Test
    public void aRefusedOpenShowsTheMessageAndReloadsTheButtons() throws Exception {
        // A business error with code 1 and a message, instead of an HTTP failure.
        server.putError("/api/szc/open_number", 1, "本期已开启");
        server.put("/api/szc/model/buttons", "{\"subtitle\":\"Opened\",\"buttons\":[{\"title\":\"View\",\"type\":2}]}");
        OptionalModelActivity activity = open();

        activity.findViewById(R.id.tv_optional_button2).performClick();
        // Waits until the reloaded buttons response has replaced the subtitle.
        waitFor(() -> "Opened".equals(text(activity, R.id.tv_optional_subtitle)));

        // The server's message is shown as the toast, and no next screen is started.
        assertEquals("本期已开启", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("View", text(activity, R.id.tv_optional_button1));
        // The reloaded response has only one button, so the second slot is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_optional_button2).getVisibility());
    }

    @Test
    public void aFailedFirstRecentOrdersRequestStillShowsThePage() throws Exception {
        // Only recent_orders fails, and the model still loads.
        server.putHttpError("/api/szc/recent_orders", 500);
        OptionalModelActivity activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.scroll_optional_model).getVisibility());
        assertEquals("Pick", text(activity, R.id.tv_optional_subtitle));
        // The recent-orders block stays INVISIBLE, and the rest of the page shows.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.digital_recent_content).getVisibility());
    }
}
