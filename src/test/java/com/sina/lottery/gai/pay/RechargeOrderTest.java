/*
 * Drives a card recharge through the router and RechargeOrderActivity. The activity first asks the
 * charge status URL for the card's name and prices, which fill the order views; pay then posts
 * payChargeCard to the gateway, and each onAlipaySuccess posts payStatus. waitFor holds until the
 * status request is in the server's request log and the gateway has seen a given number of posts,
 * so a count of 0 waits only for the screen to load. A refused status leaves the content hidden
 * and posts nothing.
 */
package com.sina.lottery.gai.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.pay.ui.RechargeOrderActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A recharge order (/app/rechargeOrder): the charge status gives the prices, the card is charged
 * with Alipay, and the recharge counts as done only when, after the test's own Alipay success
 * answer, the server says it is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeOrderTest {
    private static final String GATEWAY = URI.create(LotteryUrls.gatewayEntry).getPath();
    /**
     * The placeholders x and y only make a valid URL to take the path from; each test adds the
     * real query or none.
     */
    private static final String STATUS = URI.create(String.format(ApiUrls.CHARGE_STATUS_URL, "x", "y")).getPath();

    private ApiStandIn server;
    private final List<Intent> paid = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        server = ApiTestServer.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.put(GATEWAY + "?cat1=payChargeCard", "{\"chargeNo\":\"c-1\",\"chargeWay\":\"2\",\"payInfo\":\"order-string\"}");
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                paid.add(intent);
            }
        }, new IntentFilter("com.sina.lottery.gai_pay_success_action"));
    }

    /**
     * PDT_ID becomes the card id, sent as chargeNo in the status query and as pdtId in the charge;
     * AMOUNT 30 returns in the success broadcast.
     */
    private RechargeOrderActivity open() throws InterruptedException {
        ARouter.getInstance().build("/app/rechargeOrder")
                .withString(RechargeOrderActivity.PDT_ID, "card-1")
                .withString(RechargeOrderActivity.AMOUNT, "30")
                .withString("pdtType", "vip")
                .navigation();
        Intent intent = Routes.nextStarted();
        assertNotNull(intent);
        return Robolectric.buildActivity(RechargeOrderActivity.class, intent).setup().get();
    }

    /** Waits for the charge status to be asked and for the given number of gateway posts. */
    private void waitFor(int posts) throws InterruptedException {
        // The request log is searched as text for the status path, so any query matches; with
        // posts 0 only that part counts.
        for (int i = 0; i < 300 && (!server.requests().toString().contains(STATUS) || server.posts(GATEWAY).size() < posts); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void rechargeIsDoneOnlyWhenTheServerSaysPaid() throws Exception {
        // Sale price 30 and source price 45 come as text, with walletEnabled 0.
        server.put(STATUS + "?chargeNo=card-1&pdtType=vip", "{\"name\":\"月卡\",\"detail\":\"30天\",\"salePrice\":\"30\","
                + "\"sourcePrice\":\"45\",\"walletEnabled\":0,\"balanceType\":1,\"hdCode\":0,\"payStatus\":0,\"expireTime\":\"\"}");
        RechargeOrderActivity activity = open();
        waitFor(0);
        assertEquals("月卡", ((TextView) activity.findViewById(R.id.order_name)).getText().toString());
        // The sale price is shown as a number, so "30" becomes 30.0, while the source price 45 is
        // shown as given.
        assertEquals("¥ 30.0", ((TextView) activity.findViewById(R.id.agreement)).getText().toString());
        TextView source = activity.findViewById(R.id.tip);
        assertEquals("¥ 45", source.getText().toString());
        // The source price is struck through.
        assertTrue((source.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Coupon and wallet rows are hidden for this card.
        assertEquals(View.GONE, activity.findViewById(R.id.coupon_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.wallet_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_layout).getVisibility());

        activity.findViewById(R.id.alipay_layout).performClick();
        activity.findViewById(R.id.pay).performClick();
        waitFor(1);
        // The charge is gateway post 0: card id, the route's pdtType and the chargeWay of the
        // Alipay row.
        Map<String, String> charge = server.posts(GATEWAY).get(0);
        assertEquals("payChargeCard", charge.get("cat1"));
        assertEquals("card-1", charge.get("pdtId"));
        assertEquals("vip", charge.get("pdtType"));
        assertEquals("2", charge.get("chargeWay"));
        // Alipay has answered nothing paid: no status is asked and nothing is recharged.
        assertEquals(1, server.posts(GATEWAY).size());
        assertTrue(paid.isEmpty());

        // The test's own Alipay success answer; the server says not paid.
        server.putError(GATEWAY + "?cat1=payStatus", 40010, "not paid");
        // Alipay's success answer called directly; the check carries the card id as pdtIds and the
        // charge number c-1.
        activity.onAlipaySuccess();
        waitFor(2);
        Map<String, String> check = server.posts(GATEWAY).get(1);
        assertEquals("payStatus", check.get("cat1"));
        assertEquals("card-1", check.get("pdtIds"));
        assertEquals("c-1", check.get("chargeNo"));
        assertTrue(paid.isEmpty());
        assertFalse(activity.isFinishing());

        server.put(GATEWAY + "?cat1=payStatus", "{}");
        activity.onAlipaySuccess();
        waitFor(3);
        assertEquals(1, paid.size());
        // The broadcast gives the type custom_recharge, not the route's vip, and the amount 30
        // from open.
        assertEquals("custom_recharge", paid.get(0).getStringExtra("key_pdt_type"));
        assertEquals("30", paid.get(0).getStringExtra("key_amount"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedChargeStatusShowsTheServersWordAndNoOrder() throws Exception {
        // Stored on the path alone, so it answers the status request whatever its query; its
        // message should appear as the toast.
        server.putError(STATUS, 40060, "卡已失效");
        RechargeOrderActivity activity = open();
        waitFor(0);
        assertEquals("卡已失效", ShadowToast.getTextOfLatestToast());
        // Content stays invisible rather than gone, and no gateway post is made.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.content_layout).getVisibility());
        assertTrue(server.posts(GATEWAY).isEmpty());
    }
}
