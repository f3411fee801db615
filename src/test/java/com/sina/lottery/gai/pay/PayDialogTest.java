/*
 * Drives the pay dialog, built by the router on a fixed order, and checks the gateway posts and
 * pay-success broadcasts it causes. setUp readies the router with a logged-in user and stores the
 * charge answer. open builds the order from JSON, shows the dialog, idles the main looper and then
 * registers a receiver that collects pay-success intents into paid. waitFor pumps the looper until
 * the server has seen a given number of gateway posts. The tests then tap views, post on the
 * default EventBus and read server.posts(GATEWAY) by index, so they depend on posts being recorded
 * in the order they were sent.
 */
package com.sina.lottery.gai.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.pay.entity.OrderInfoEntityV2;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The pay dialog (/app/showPayDialog) on an order: WeChat Pay answers unpaid (no WeChat here), so
 * the order stays unpaid and no pay status is asked; only the test's own WeChat answer makes the
 * dialog ask the server, and only the server's paid answer finishes the purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class PayDialogTest {
    /**
     * Only the path of the gateway entry is kept: answers are stored under this path plus a cat1
     * query, and posts are read back under it.
     */
    private static final String GATEWAY = URI.create(LotteryUrls.gatewayEntry).getPath();

    private ApiStandIn server;
    /**
     * Pay-success intents caught by the receiver from open; JUnit makes a fresh instance per test,
     * so the list starts empty in each test.
     */
    private final List<Intent> paid = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        // The user service goes in on a router started again (TestUser), so the index is loaded once.
        LogisticsCenter.suspend();
        // Restarts ARouter on the test Application and puts a logged-in user service under
        // /user/userService, with no VIP and no coupons, so the routed dialog sees that user.
        TestUser.install(true);
        server = ApiTestServer.get();
        // The charge answer every test needs: chargeNo c-1 is what the later payStatus post must
        // carry back.
        server.put(GATEWAY + "?cat1=payCharge", "{\"chargeNo\":\"c-1\",\"chargeWay\":\"8\",\"payInfo\":\"{}\"}");
    }

    private BottomSheetDialogFragment open(FragmentActivity activity) {
        // Coupons are off by default; only aChosenCouponSetsWhatTheOrderPays opens with them on.
        return open(activity, false);
    }

    private BottomSheetDialogFragment open(FragmentActivity activity, boolean coupons) {
        // Built through Gson from JSON text; the boolean is concatenated in as the literal true or
        // false, so the JSON stays valid.
        OrderInfoEntityV2 order = new Gson().fromJson(
                "{\"orderNo\":\"o-1\",\"orderDesc\":\"专家方案\",\"salePrice\":12.0,\"sourcePrice\":\"15\",\"walletEnabled\":false,\"couponEnabled\":" + coupons + "}",
                OrderInfoEntityV2.class);
        // For a fragment route, navigation returns the built fragment with the product id, type,
        // VIP flag and serialized order as arguments; the cast fails if the route yields another
        // type.
        BottomSheetDialogFragment dialog = (BottomSheetDialogFragment) ARouter.getInstance().build("/app/showPayDialog")
                .withString("pdt_id", "p-1")
                .withString("pdtType", "doc")
                .withBoolean("KEY_SHOW_LOTTO_VIP", false)
                .withSerializable("KEY_ORDER_INFO", order)
                .navigation();
        assertNotNull(dialog);
        // Shown through the activity's fragment manager, then the looper is idled so the dialog
        // and its views exist before any findViewById.
        dialog.show(activity.getSupportFragmentManager(), "PayDialog");
        shadowOf(Looper.getMainLooper()).idle();
        // Registered only after the dialog is up, so paid holds just the broadcasts caused by the
        // test's later taps and events.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                paid.add(intent);
            }
        }, new IntentFilter("com.sina.lottery.gai_pay_success_action"));
        return dialog;
    }

    /**
     * Loops up to 300 rounds until the gateway has seen at least posts requests; each round sleeps
     * 10 ms for background work and moves the looper clock 100 ms. A post that never comes only
     * ends the loop and leaves the assertions to fail. The second loop pumps 30 more rounds so the
     * answer to the last post reaches the UI.
     */
    private void waitFor(int posts) throws InterruptedException {
        for (int i = 0; i < 300 && server.posts(GATEWAY).size() < posts; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Picks WeChat Pay and taps the price bar, as the user pays. */
    private void payWithWeChat(Dialog dialog) throws InterruptedException {
        // The point-pay row is tapped first to pick the pay way, then the price bar sends the
        // charge; waitFor(1) holds until that payCharge post is in.
        dialog.findViewById(R.id.pointPayLayout).performClick();
        dialog.findViewById(R.id.priceView).performClick();
        waitFor(1);
    }

    @Test
    public void weChatPayAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        // setup() brings the activity to resumed, so its fragment manager can show the dialog.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomSheetDialogFragment fragment = open(activity);
        Dialog dialog = fragment.getDialog();
        // The unlock text carries the order description from the JSON, showing the order reached
        // the dialog.
        assertTrue(((TextView) dialog.findViewById(R.id.unlockDesc)).getText().toString().contains("专家方案"));

        payWithWeChat(dialog);

        // Index 0 is the charge, carrying the order number o-1 and the chargeWay of the picked
        // row.
        Map<String, String> charge = server.posts(GATEWAY).get(0);
        assertEquals("payCharge", charge.get("cat1"));
        assertEquals("o-1", charge.get("orderNo"));
        assertEquals("8", charge.get("chargeWay"));
        // With no WeChat under Robolectric, the pay step ends in the not-installed toast.
        assertEquals(activity.getString(R.string.wx_not_install), ShadowToast.getTextOfLatestToast());
        // No pay status is asked and nothing is bought.
        assertEquals(1, server.posts(GATEWAY).size());
        assertTrue(paid.isEmpty());
        // An unpaid result leaves the dialog added.
        assertTrue(fragment.isAdded());
    }

    @Test
    public void onlyTheServersPaidAnswerFinishesThePurchase() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomSheetDialogFragment fragment = open(activity);
        // After this the only gateway post is the payCharge at index 0.
        payWithWeChat(fragment.getDialog());

        // The test's own WeChat answer (paid) makes the dialog ask the server; the server says not paid.
        server.putError(GATEWAY + "?cat1=payStatus", 40010, "not paid");
        // The Integer posted on the default bus acts as the WeChat result the dialog subscribes
        // to; it makes the dialog post payStatus, index 1.
        EventBus.getDefault().post(Integer.valueOf(0));
        waitFor(2);
        // The check carries c-1 from the charge answer stored in setUp, tying the check to that
        // charge.
        Map<String, String> check = server.posts(GATEWAY).get(1);
        assertEquals("payStatus", check.get("cat1"));
        assertEquals("c-1", check.get("chargeNo"));
        // The error answer keeps the purchase open: no broadcast, and the dialog is still added.
        assertTrue(paid.isEmpty());
        assertTrue(fragment.isAdded());

        // Replacing the stored answer with an empty success object makes the next check pass; the
        // same event is posted again, giving index 2.
        server.put(GATEWAY + "?cat1=payStatus", "{}");
        EventBus.getDefault().post(Integer.valueOf(0));
        waitFor(3);
        // Exactly one broadcast, with the product id passed as pdt_id in open, and the dialog has
        // dismissed itself.
        assertEquals(1, paid.size());
        assertEquals("p-1", paid.get(0).getStringExtra("key_pdt_id"));
        assertFalse(fragment.isAdded());
    }

    @Test
    public void aChosenCouponSetsWhatTheOrderPays() throws Exception {
        // Stored before opening, as the dialog asks for coupons while it starts; the URL is
        // formatted with placeholder arguments only to take its path as the key.
        server.put(URI.create(String.format(ApiUrls.URL_ORDER_CHOOSE_COUPON, "p", "d", "1")).getPath(), "{\"available\":[{\"couponId\":\"k-1\","
                + "\"salePrice\":\"9.0\",\"priceCalDesc\":\"立减3炮弹\"}],\"unavailable\":[]}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomSheetDialogFragment fragment = open(activity, true);
        Dialog dialog = fragment.getDialog();
        TextView discount = dialog.findViewById(R.id.discountText);
        // Polls for up to 300 rounds, idling the looper each time, until the discount text shows
        // the one-available-coupon count.
        for (int i = 0; i < 300 && !"1张可用".equals(discount.getText().toString()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1张可用", discount.getText().toString());

        // The user taps the count, which the coupon line holds.
        View line = discount;
        // Walks up from the text to the first clickable ancestor, which is the view that takes the
        // tap.
        while (!line.isClickable()) {
            line = (View) line.getParent();
        }
        line.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The choice opens as a child fragment tagged discountDialog; the root view of its own
        // first child fragment is the coupon list.
        DialogFragment choice = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("discountDialog");
        RecyclerView coupons = (RecyclerView) choice.getChildFragmentManager().getFragments().get(0).getView();
        // Robolectric does no real layout pass here, so the list is measured and laid out at
        // 720x1280 by hand; only then does it have a row to click.
        coupons.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        coupons.layout(0, 0, 720, 1280);
        // Tapping row 0 picks coupon k-1; the discount text then shows that coupon's price note
        // and the choice closes.
        coupons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("立减3炮弹", discount.getText().toString());
        assertFalse(choice.isAdded());

        payWithWeChat(dialog);
        // Read from the end, so earlier gateway posts cannot shift the index; the charge sends k-1
        // and the coupon's price 9.0, not the order's 12.0.
        Map<String, String> charge = server.posts(GATEWAY).get(server.posts(GATEWAY).size() - 1);
        assertEquals("payCharge", charge.get("cat1"));
        assertEquals("k-1", charge.get("couponId"));
        assertEquals("9.0", charge.get("salePrice"));
        // Closed, the dialog leaves the event bus, so a later WeChat answer reaches no stale dialog.
        fragment.dismiss();
        // Idling runs the dismissal before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
