/*
 * Exercises the discount centre and the coupon package dialog against stubbed answers, counting
 * each POST to the gateway as a claim. Each test clears the server, stubs list paths and gateway
 * answers keyed by their cat1 query, then builds the activities from the intents the app starts.
 * The first test opens the centre by route, claims a coupon once refused and once granted, and
 * opens the history screen. The others let the main-page presenter open the package dialog and
 * check that it claims on opening, or shows the failure and sends a logged-out user to log in.
 */
package com.sina.lottery.gai.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.pay.handle.DisCountsDialogPresenter;
import com.sina.lottery.gai.pay.ui.DiscountCenterActivity;
import com.sina.lottery.gai.pay.ui.DiscountPackageDialog;
import com.sina.lottery.gai.pay.ui.HistoryDiscountCenterActivity;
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
import java.util.function.BooleanSupplier;

/**
 * The discount centre (/app/discountCenter): the user's coupons, the coupon centre whose coupons
 * are claimed by a tap, the history screen; and the coupon package dialog that the main page opens
 * for a logged-in user, which claims its packet only on the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscountCenterTest {
    /**
     * Gateway answers and recorded POSTs are keyed by this path; stubs add a cat1 query to tell
     * claim kinds apart.
     */
    private static final String GATEWAY = URI.create(LotteryUrls.gatewayEntry).getPath();
    /**
     * One coupon worth 5 元; %s takes the coupon id, so each list entry can be told apart.
     */
    private static final String COUPON = "{\"couponId\":\"%s\",\"couponValue\":\"5\",\"couponUnit\":\"元\"}";

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        server = ApiTestServer.get();
        // Clears the server so that only the stubs each test puts define the answers.
        server.clear();
    }

    /**
     * Idles the main looper by 50 ms, then sleeps 10 ms of real time for network threads, for up
     * to 300 rounds; it stops silently when time runs out.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The coupon list of the page's fragment for the page type, once it holds rows. */
    private static RecyclerView list(FragmentActivity activity, String pageType) throws Exception {
        // A one-element array lets the lambda hand the found view out; a fragment counts only once
        // its view exists and its pageType argument matches.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && pageType.equals(f.getArguments().getString("pageType"))) {
                    list[0] = f.getView().findViewById(R.id.base_recycler_view);
                }
            }
            return list[0] != null && !((BaseQuickAdapter<?, ?>) list[0].getAdapter()).getData().isEmpty();
        });
        // An exact width and a bounded height lay out the rows, so
        // findViewHolderForAdapterPosition has view holders to return.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list[0].layout(0, 0, 1080, 1920);
        return list[0];
    }

    /**
     * Wraps list items in the data array, with the timestamp the list answers carry.
     */
    private void putList(String path, String items) {
        server.putResult(path, "{\"_timestamp\":\"1700000000\",\"data\":[" + items + "]}");
    }

    @Test
    public void discountCenterShowsCouponsClaimsFromTheCentreAndOpensTheHistory() throws Exception {
        putList("/api/coupons/mine", String.format(COUPON, "m-1"));
        putList("/api/coupons/center", String.format(COUPON, "c-1") + "," + String.format(COUPON, "c-2"));
        putList("/api/coupons/used", String.format(COUPON, "u-1"));
        // The route carries the page type; Routes.nextStarted hands back the intent it started so
        // the activity can be built from it.
        ARouter.getInstance().build("/app/discountCenter").withString("pageType", "page_coupons_center").navigation();
        Intent intent = Routes.nextStarted();
        assertNotNull(intent);
        DiscountCenterActivity activity = Robolectric.buildActivity(DiscountCenterActivity.class, intent).setup().get();

        RecyclerView centre = list(activity, "page_coupons_center");
        BaseQuickAdapter<?, ?> coupons = (BaseQuickAdapter<?, ?>) centre.getAdapter();
        assertEquals(2, coupons.getData().size());

        // A refused claim keeps the coupon; a claim the server grants removes it from the centre.
        server.putError(GATEWAY + "?cat1=couponReceive", 40003, "gone");
        centre.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.titleView).performClick();
        waitFor(() -> server.posts(GATEWAY).size() == 1);
        // The first row is c-1, so its claim posts that id.
        assertEquals("c-1", server.posts(GATEWAY).get(0).get("couponId"));
        // A condition that never holds runs the full 300 rounds, so a late answer has time to
        // arrive before the list is checked as still holding 2.
        waitFor(() -> false);
        assertEquals(2, coupons.getData().size());
        // The same first row, still c-1, is then claimed against a granting answer.
        server.putBody(GATEWAY + "?cat1=couponReceive", "{\"result\":{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":[\"ok\"]}}");
        centre.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.titleView).performClick();
        waitFor(() -> coupons.getData().size() == 1);
        assertEquals(1, coupons.getData().size());

        // The title bar's right text starts the history screen, which shows the used list.
        activity.findViewById(R.id.right_text).performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryDiscountCenterActivity.class.getName(), history.getComponent().getClassName());
        HistoryDiscountCenterActivity used = Robolectric.buildActivity(HistoryDiscountCenterActivity.class, history).setup().get();
        RecyclerView usedList = list(used, "page_coupons_used");
        assertEquals("u-1", ((com.sina.lottery.gai.pay.entity.DiscountCouponBean) ((BaseQuickAdapter<?, ?>) usedList.getAdapter()).getData().get(0)).getCouponId());
    }

    @Test
    public void couponPackageOpensForALoggedInUserAndClaimsItsPacket() throws Exception {
        LogisticsCenter.suspend();
        TestUser.install(true);
        // The type=1 query matches the page type "1" given to the presenter below.
        server.put("/api/market/discount_packages?type=1", "[{\"id\":\"pk-1\",\"name\":\"新人礼包\",\"detail\":\"三张券\","
                + "\"autoReceive\":\"1\",\"coupons\":[{\"couponId\":\"c-1\",\"couponValue\":\"5\"}]}]");
        server.putBody(GATEWAY + "?cat1=couponPacketReceive", "{\"result\":{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":[\"ok\"]}}");

        // The home page turns the dialog on once it is ready.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The presenter is built on a plain FragmentActivity standing in for the home page.
        DisCountsDialogPresenter presenter = new DisCountsDialogPresenter(home, () -> false);
        Bundle page = new Bundle();
        page.putString(DisCountsDialogPresenter.FRAGMENT_TYPE_KEY, "1");
        // The page type is restored before the dialog is enabled, so enabling loads the packages
        // of that type.
        presenter.restoreState(page);
        presenter.setDialogEnabled(true);
        Intent[] started = new Intent[1];
        // Assigning inside the lambda keeps the started intent, because getNextStartedActivity
        // consumes it.
        waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(DiscountPackageDialog.class.getName(), started[0].getComponent().getClassName());

        // An auto-received package is claimed on opening; a later tap leads to the user's coupons.
        DiscountPackageDialog dialog = Robolectric.buildActivity(DiscountPackageDialog.class, started[0]).setup().get();
        assertEquals("新人礼包", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        TextView receive = dialog.findViewById(R.id.tv_receive);
        // autoReceive "1" makes the dialog claim on opening; the button text turns to the
        // completed string only on the granting answer.
        waitFor(() -> dialog.getString(R.string.discounts_receive_complete).equals(receive.getText().toString()));
        assertEquals(dialog.getString(R.string.discounts_receive_complete), receive.getText().toString());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST " + GATEWAY)));
        // After a completed claim, a tap closes the dialog and opens the user's coupon centre.
        receive.performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(DiscountCenterActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void couponPackageClaimErrorIsShownAndALoggedOutUserIsSentToLogIn() throws Exception {
        LogisticsCenter.suspend();
        // A logged-out user is installed, and the packet claim is stubbed to fail with code 40004.
        TestUser.install(false);
        server.putError(GATEWAY + "?cat1=couponPacketReceive", 40004, "closed");
        // The package is handed to the dialog directly as a Gson-parsed entity extra, with no
        // presenter involved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscountPackageDialog.class)
                .putExtra(DiscountPackageDialog.KEY_DISCOUNT_PACKAGE_INFO, new com.google.gson.Gson().fromJson(
                        "{\"packageId\":\"pk-2\",\"name\":\"礼包\",\"autoReceive\":\"1\",\"coupons\":[{\"couponId\":\"c-1\"}]}",
                        com.sina.lottery.gai.pay.entity.DiscountPackageEntity.class));
        DiscountPackageDialog dialog = Robolectric.buildActivity(DiscountPackageDialog.class, intent).setup().get();
        TextView receive = dialog.findViewById(R.id.tv_receive);
        // The failed claim leaves the failure text on the button.
        waitFor(() -> dialog.getString(R.string.discounts_receive_fail).equals(receive.getText().toString()));
        assertEquals(dialog.getString(R.string.discounts_receive_fail), receive.getText().toString());

        // Tapping after a failure, with no user logged in, routes to the one-key login screen.
        receive.performClick();
        Intent login = Routes.nextStarted();
        assertNotNull(login);
        assertEquals("com.sina.lottery.user.login.onekeylogin.OneKeyLoginActivity", login.getComponent().getClassName());
    }
}
