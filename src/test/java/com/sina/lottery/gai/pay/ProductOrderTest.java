/*
 * Walks a product order through the router and ProductOrderActivity against stored gateway
 * answers. setUp grants phone and storage permissions, stores the order and charge answers, and
 * registers a receiver that records pay-success intents. The test routes to /app/productOrder,
 * takes the intent the router started and builds the activity from it. waitFor then holds until a
 * given count of gateway posts, read by index in order: order, charge, then each status check.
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
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.pay.ui.ProductOrderActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A product order (/app/productOrder): the order is created, Alipay is chosen and charged; the order
 * is bought only when, after the test's own Alipay success answer, the server says it is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductOrderTest {
    /**
     * Only the gateway path is kept, as the key answers and posts are stored under.
     */
    private static final String GATEWAY = URI.create(LotteryUrls.gatewayEntry).getPath();

    private ApiStandIn server;
    private final List<Intent> paid = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        server = ApiTestServer.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The order answer; orderName is the text the test expects in the order name view.
        server.put(GATEWAY + "?cat1=payOrder", "{\"orderNo\":\"o-1\",\"orderName\":\"专家方案\",\"orderDesc\":\"一篇\","
                + "\"salePrice\":12.0,\"sourcePrice\":\"15\",\"walletEnabled\":false,\"couponEnabled\":false}");
        // chargeNo c-1 must come back in every payStatus post.
        server.put(GATEWAY + "?cat1=payCharge", "{\"chargeNo\":\"c-1\",\"chargeWay\":\"2\",\"payInfo\":\"order-string\"}");
        // Registered on the Application's manager before any activity exists, so every pay-success
        // broadcast in the test is caught.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                paid.add(intent);
            }
        }, new IntentFilter("com.sina.lottery.gai_pay_success_action"));
    }

    /**
     * Up to 300 rounds until the gateway has at least posts requests, then 20 more rounds so the
     * last answer reaches the UI.
     */
    private void waitFor(int posts) throws InterruptedException {
        for (int i = 0; i < 300 && server.posts(GATEWAY).size() < posts; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void orderIsBoughtOnlyWhenTheServerSaysPaid() throws Exception {
        Bundle extras = new Bundle();
        // Two product ids as an array; the order post joins them as 12,34 and the broadcast
        // carries the same joined id.
        extras.putStringArray(ProductOrderActivity.PDT_IDS, new String[]{"12", "34"});
        ARouter.getInstance().build("/app/productOrder")
                .with(extras)
                .withString("pdtType", "doc")
                .navigation();
        // The intent the router started is taken and the activity built from it, so the route's
        // extras reach the activity.
        Intent intent = Routes.nextStarted();
        assertNotNull(intent);
        ProductOrderActivity activity = Robolectric.buildActivity(ProductOrderActivity.class, intent).setup().get();
        // Waits for the payOrder post the activity makes as it starts.
        waitFor(1);
        Map<String, String> order = server.posts(GATEWAY).get(0);
        assertEquals("payOrder", order.get("cat1"));
        assertEquals("12,34", order.get("pdtId"));
        assertEquals("专家方案", ((TextView) activity.findViewById(R.id.order_name)).getText().toString());

        // Alipay is picked first, then pay sends the charge, index 1.
        activity.findViewById(R.id.alipay_layout).performClick();
        activity.findViewById(R.id.pay).performClick();
        waitFor(2);
        Map<String, String> charge = server.posts(GATEWAY).get(1);
        assertEquals("payCharge", charge.get("cat1"));
        assertEquals("2", charge.get("chargeWay"));
        // Alipay has answered nothing paid: no status is asked and nothing is bought.
        assertEquals(2, server.posts(GATEWAY).size());
        assertTrue(paid.isEmpty());

        // The test's own Alipay success answer; the server says not paid.
        server.putError(GATEWAY + "?cat1=payStatus", 40010, "not paid");
        // Called directly as Alipay's success answer; the activity then posts payStatus, index 2,
        // with chargeNo c-1.
        activity.onAlipaySuccess();
        waitFor(3);
        assertEquals("payStatus", server.posts(GATEWAY).get(2).get("cat1"));
        assertEquals("c-1", server.posts(GATEWAY).get(2).get("chargeNo"));
        assertTrue(paid.isEmpty());
        // Not paid: no broadcast and the activity stays open.
        assertFalse(activity.isFinishing());

        // With a success answer, the next check, index 3, broadcasts once and finishes the
        // activity.
        server.put(GATEWAY + "?cat1=payStatus", "{}");
        activity.onAlipaySuccess();
        waitFor(4);
        assertEquals(1, paid.size());
        assertEquals("12,34", paid.get(0).getStringExtra("key_pdt_id"));
        assertTrue(activity.isFinishing());
    }
}
