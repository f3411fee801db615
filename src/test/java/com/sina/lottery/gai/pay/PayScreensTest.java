/*
 * Opens the recharge result and coupon choice activities directly with Robolectric, against
 * answers stored on the shared test server. Each open helper builds an intent with the extras the
 * screen reads, sets the activity up and pumps the main looper until the screen's loading view is
 * gone. The tests then check the views against the stored answer or error, and the coupon test
 * reads back the result the activity sets when a row is tapped.
 */
package com.sina.lottery.gai.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.pay.entity.DiscountsCouponsEntity;
import com.sina.lottery.gai.pay.ui.RechargeSuccessActivity;
import com.sina.lottery.gai.pay.ui.SelectDiscountsActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;
import com.sina.lottery.user.api.UserApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

/**
 * The pay screens on the app's own start: the coupon choice of an order, and the recharge result
 * screen, which asks the server for the balance through the user service and shows it with the
 * amount just recharged.
 */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {
    /**
     * The discounts URL carries a query; splitting on ? keeps the part before it, and its path is
     * the key, with the real query appended per test.
     */
    private static final String COUPONS = URI.create(ApiUrls.ORDER_DISCOUNTS_URL.split("\\?")[0]).getPath();
    /**
     * The balance request is matched on the path of the user API base URL.
     */
    private static final String BALANCE = URI.create(UserApiConfig.baseUrl).getPath();

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        server = ApiTestServer.get();
    }

    /**
     * The amount is passed as the text 30; the balance tip later pairs it with the server's
     * balance.
     */
    private RechargeSuccessActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeSuccessActivity.class)
                .putExtra(RechargeSuccessActivity.KEY_RECHARGE_AMOUNT, "30");
        RechargeSuccessActivity activity = Robolectric.buildActivity(RechargeSuccessActivity.class, intent).setup().get();
        View loading = activity.findViewById(R.id.recharge_success_loading);
        // Up to 300 rounds of a 10 ms sleep and a 100 ms clock step until loading is gone; the
        // check after it holds for both the answered and the error case.
        for (int i = 0; i < 300 && loading.getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recharge_success_content).getVisibility());
        return activity;
    }

    @Test
    public void rechargeSuccessShowsTheAmountAndTheNewBalance() throws Exception {
        // The balance comes back as the text 80.
        server.put(BALANCE, "{\"balance\":\"80\"}");

        RechargeSuccessActivity activity = open();

        TextView balance = activity.findViewById(R.id.recharge_success_balance);
        assertEquals(View.VISIBLE, balance.getVisibility());
        // The tip is the string resource filled with the recharged amount and the balance, here 30
        // and 80.
        assertEquals(activity.getString(R.string.recharge_success_tip, "30", "80"), balance.getText().toString());
        // The first recorded request is a GET on the balance path.
        assertTrue(server.requests().get(0).startsWith("GET " + BALANCE));

        activity.findViewById(R.id.recharge_success_close).performClick();
        // The close button finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void balanceErrorHidesTheBalance() throws Exception {
        // An HTTP 500 for the balance: loading still ends and content is shown, only the balance
        // line is hidden.
        server.putHttpError(BALANCE, 500);

        RechargeSuccessActivity activity = open();

        assertEquals(View.GONE, activity.findViewById(R.id.recharge_success_balance).getVisibility());
    }

    private SelectDiscountsActivity openCoupons() throws InterruptedException {
        // Product id, type and price become the query the coupon answer is stored under.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectDiscountsActivity.class)
                .putExtra(SelectDiscountsActivity.KEY_PDT_ID, "p-1")
                .putExtra(SelectDiscountsActivity.KEY_PDT_TYPE, "vip")
                .putExtra(SelectDiscountsActivity.KEY_PRICE, "30");
        SelectDiscountsActivity activity = Robolectric.buildActivity(SelectDiscountsActivity.class, intent).setup().get();
        View loading = activity.findViewById(R.id.select_discounts_loading);
        for (int i = 0; i < 300 && loading.getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void couponChoiceReturnsAnAvailableCouponOnly() throws Exception {
        // The key holds the query built from the three extras in openCoupons; one coupon is
        // available and one is not.
        server.put(COUPONS + "?pdtId=p-1&pdtType=vip&price=30", "{\"available\":[{\"couponId\":\"c-1\",\"couponValue\":\"5\"}],"
                + "\"unavailable\":[{\"couponId\":\"c-2\",\"unavailableReason\":\"too small\"}]}");
        SelectDiscountsActivity activity = openCoupons();

        RecyclerView list = activity.findViewById(R.id.select_discounts_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Measured and laid out by hand so view holders for rows 1 and 2 exist.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Three items for two coupons, one more than the coupons; row 1 is the available coupon
        // and row 2 the unavailable one.
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 2 is the unavailable coupon: no result.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(!activity.isFinishing());

        // Tapping the available row sets RESULT_OK and a result with the selected-and-use type, an
        // available flag of 1 and coupon c-1 as a Parcelable.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(SelectDiscountsActivity.TYPE_SELECTED_AND_USE, result.getIntExtra(SelectDiscountsActivity.KEY_RESULT_TYPE, 0));
        assertEquals(1, result.getIntExtra(SelectDiscountsActivity.KEY_RESULT_AVAIL, 0));
        assertEquals("c-1", ((DiscountsCouponsEntity) result.getParcelableExtra(SelectDiscountsActivity.KEY_RESULT_COUPON)).getCouponId());
    }

    @Test
    public void couponChoiceErrorShowsTheRetryView() throws Exception {
        // An error answer stored on the path alone, so it answers whatever query the screen sends.
        server.putError(COUPONS, 5001, "busy");

        SelectDiscountsActivity activity = openCoupons();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_network_error).getVisibility());
    }
}
