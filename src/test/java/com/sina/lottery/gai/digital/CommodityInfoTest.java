/*
 * Drives the big-data commodity screen through Robolectric against canned API answers. Each test
 * registers a JSON body or an HTTP error for the commodities path, opens the activity with an
 * issue number, and then checks what is shown. The happy path goes from the posted request,
 * through the header texts and the price of the default product, to a grid choice and the intent
 * that is handed to ProductOrderActivity. The failure path checks that the error view replaces the
 * purchase area.
 */
package com.sina.lottery.gai.digital;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.digital.order.BaseCommodityInfoActivity;
import com.sina.lottery.gai.digital.order.BigDataCommodityInfoActivity;
import com.sina.lottery.gai.pay.ui.ProductOrderActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The commodity screen of the big-data game (BigDataCommodityInfoActivity, opened by intent)
 * against the API stand-in: options, price, choice and the way to the pay screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CommodityInfoTest {

    /**
     * Answers are registered on this per path before the activity opens, and posts(path) later
     * returns the forms the screen sent, in the order they were sent.
     */
    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        server = ApiTestServer.get();
    }

    /**
     * Builds the launch intent with type "1" and the given issue, then waits for loading to end,
     * so callers can assert on the settled screen.
     */
    private static BigDataCommodityInfoActivity open(String issueNo) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigDataCommodityInfoActivity.class)
                .putExtra(BaseCommodityInfoActivity.KEY_TYPE, "1")
                .putExtra(BigDataCommodityInfoActivity.KEY_ISSUE_NO, issueNo);
        // setup() takes the activity through create, start, resume and visible, so the screen has
        // begun loading before polling starts.
        BigDataCommodityInfoActivity activity = Robolectric.buildActivity(BigDataCommodityInfoActivity.class, intent).setup().get();
        // Each pass runs the queued main-looper tasks and then sleeps 10 ms. The loop stops once
        // the loading view is no longer VISIBLE, or after 300 passes. It never fails by itself, so
        // a timeout shows up as a failed assertion afterwards.
        for (int i = 0; i < 300 && activity.findViewById(R.id.base_commodity_loading).getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return activity;
    }

    @Test
    public void showsTheOptionsAndBuysTheChosenOne() throws Exception {
        // Two products of the same pdtType: p1 at price 5 for one bet, and p2 at price 20 for five
        // bets.
        server.put("/api/szc/commodities", "{\"title\":\"Big data\",\"multipleCount\":2,\"simplexCount\":5,"
                + "\"pdtDesc\":[{\"desc\":\"five lines\"}],"
                + "\"pdtInfo\":[{\"pdtId\":\"p1\",\"pdtType\":\"ssqauto\",\"price\":\"5\",\"count\":1},"
                + "{\"pdtId\":\"p2\",\"pdtType\":\"ssqauto\",\"price\":\"20\",\"count\":5}]}");
        BigDataCommodityInfoActivity activity = open("2024001");

        assertEquals("2024001", server.posts("/api/szc/commodities").get(0).get("issueNo"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scroll_base_commodities_root).getVisibility());
        // The response title is "Big data", yet this assertion expects another text, so the header
        // title does not come from the JSON title.
        assertEquals("大数据选号", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // Built from multipleCount 2 and simplexCount 5 in the response.
        assertEquals("复式2注，单式5注", ((TextView) activity.findViewById(R.id.tv_commodity_info_subtitle)).getText().toString());
        // With no choice made, the price shown is that of the first pdtInfo entry, "5".
        assertEquals("5 元", ((TextView) activity.findViewById(R.id.current_price)).getText().toString());

        GridView grid = activity.findViewById(R.id.grid_commodity_layout);
        assertEquals(2, grid.getAdapter().getCount());
        // Position 1 is the second product, p2, so the price changes to 20.
        grid.performItemClick(null, 1, 1);
        assertEquals("20 元", ((TextView) activity.findViewById(R.id.current_price)).getText().toString());

        activity.findViewById(R.id.purchase).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("ssqauto", pay.getStringExtra("pdtType"));
        // Only the chosen product's id is passed on, as a one-element array.
        assertArrayEquals(new String[]{"p2"}, pay.getStringArrayExtra("pdtIds"));
    }

    @Test
    public void aFailedRequestShowsTheReloadView() throws Exception {
        // HTTP 500 instead of a body. open() still returns once the loading view has left VISIBLE.
        server.putHttpError("/api/szc/commodities", 500);
        BigDataCommodityInfoActivity activity = open("2024002");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_network_error).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.market_purchase_container).getVisibility());
    }
}
