/*
 * Runs the sport VIP recharge page and the member centre from start to finish under Robolectric.
 * Each test first calls start, which installs a logged-in or logged-out TestUser, registers the
 * VIP config answer and waits until VipConfigBiz has cached it, since both screens read that
 * cache. All pay requests go to one gateway path and are told apart by the cat1 form field. The
 * tests read the recorded posts in order to check what was sent, and use waitFor to let the page's
 * chain of requests settle. WeChat answers reach the recharge page as Integer events on the
 * default EventBus, so a page left alive would hear the posts of later tests.
 */
package com.sina.lottery.gai.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.gai.update.service.VipConfigBiz;
import com.sina.lottery.gai.vip.entity.VipStateBean;
import com.sina.lottery.gai.vip.ui.MyVipCenterActivity;
import com.sina.lottery.gai.vip.ui.OpenVipActivity;
import com.sina.lottery.gai.vip.ui.view.OpenVipView;
import com.sina.lottery.gai.vip.ui.view.VipViewBenefit3;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.Map;

/**
 * The sport VIP screens: the recharge page (/member/memberRecharge) sells the products of the VIP
 * config that the start has loaded from the server; WeChat Pay answers unpaid and only the server's
 * pay status makes the purchase paid. The member centre (/member/memberCenter) shows the server's VIP
 * state beside that config.
 */
@RunWith(RobolectricTestRunner.class)
public class VipMemberScreensTest {
    /**
     * Every pay call posts to this one path; canned answers are keyed by this path plus a cat1
     * query, and recorded posts are read back by the path alone.
     */
    private static final String GATEWAY = URI.create(LotteryUrls.gatewayEntry).getPath();
    private static final String VIP_STATE = URI.create(ApiUrls.URL_VIP_STATE).getPath();

    private ApiStandIn server;

    /** Starts the router with a user who is logged in or not, and loads the VIP config as the launcher does. */
    private void start(boolean loggedIn) throws Exception {
        Routes.useTestApplication();
        LogisticsCenter.suspend();
        TestUser.install(loggedIn);
        server = ApiTestServer.get();
        server.put("/api/vip/config", "{\"todayExpertArrowFreeBuyCount\":\"3\",\"arrowSalePrice\":\"18\",\"saveMoney\":\"100\","
                + "\"returnMoney\":\"50\",\"serviceTel\":\"400-100\",\"pdtInfos\":["
                + "{\"pdtId\":\"m1\",\"pdtType\":\"vip\",\"sourcePrice\":\"30\",\"salePrice\":\"25\"},"
                + "{\"pdtId\":\"m3\",\"pdtType\":\"vip\",\"sourcePrice\":\"90\",\"salePrice\":\"68\",\"recommendType\":\"1\"}]}");
        VipConfigBiz launcher = new VipConfigBiz(RuntimeEnvironment.getApplication(), null);
        launcher.requestVipConfig();
        // Waits up to 300 rounds for the config cache; each round sleeps 10 ms and advances the
        // main looper by 100 ms.
        for (int i = 0; i < 300 && launcher.getCachedVipConfig() == null; i++) {
            idle();
        }
    }

    private void idle() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * First polls until at least the given number of posts have reached the gateway, then idles 20
     * more rounds so the answers to those posts are handled before the test asserts.
     */
    private void waitFor(int posts) throws InterruptedException {
        for (int i = 0; i < 300 && server.posts(GATEWAY).size() < posts; i++) {
            idle();
        }
        for (int i = 0; i < 20; i++) {
            idle();
        }
    }

    private Intent open(String route) throws InterruptedException {
        ARouter.getInstance().build(route).navigation();
        Intent intent = Routes.nextStarted();
        assertNotNull(intent);
        return intent;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void rechargeChargesTheChosenProductAndOnlyTheServerMakesItPaid() throws Exception {
        start(true);
        // The order answer's salePrice, 68.0, matches the second product, which is the one the
        // test picks.
        server.put(GATEWAY + "?cat1=payOrder", "{\"orderNo\":\"o-1\",\"salePrice\":68.0}");
        server.put(GATEWAY + "?cat1=payCharge", "{\"chargeNo\":\"c-1\",\"chargeWay\":\"8\",\"payInfo\":\"{}\"}");
        OpenVipActivity activity = Robolectric.buildActivity(OpenVipActivity.class, open("/member/memberRecharge")).setup().get();
        RecyclerView products = activity.findViewById(R.id.recyclerView);
        // Waits up to 50 rounds for both product rows to be drawn before the second one is
        // clicked.
        for (int i = 0; i < 50 && products.getChildCount() < 2; i++) {
            idle();
        }
        assertEquals(2, products.getAdapter().getItemCount());
        // The banner text carries the config's returnMoney, 50.
        assertEquals("开通返50炮弹", text(activity.getWindow().getDecorView(), R.id.returnMoneyText));
        OpenVipView bar = activity.findViewById(R.id.openVipView);
        // Before any pick, the bar shows the first product's salePrice, 25.
        assertEquals("25炮弹", text(bar, R.id.tvPrice));

        // Picking the second row, product m3, moves the bar price to its salePrice, 68.
        products.getChildAt(1).performClick();
        assertEquals("68炮弹", text(bar, R.id.tvPrice));
        // WeChat Pay is chosen and the protocol box is ticked before the buy bar is tapped; the
        // tap is expected to post payOrder and then payCharge.
        activity.findViewById(R.id.llWxPay).performClick();
        bar.findViewById(R.id.ckProtocol).performClick();
        bar.findViewById(R.id.rlBuyBar).performClick();
        waitFor(2);
        Map<String, String> order = server.posts(GATEWAY).get(0);
        assertEquals("payOrder", order.get("cat1"));
        assertEquals("m3", order.get("pdtId"));
        // The charge carries the orderNo from the payOrder answer and chargeWay 8, the same value
        // the payCharge answer returns.
        Map<String, String> charge = server.posts(GATEWAY).get(1);
        assertEquals("o-1", charge.get("orderNo"));
        assertEquals("8", charge.get("chargeWay"));
        // WeChat is not installed: nothing is paid and no pay status is asked.
        assertEquals(activity.getString(R.string.wx_not_install), ShadowToast.getTextOfLatestToast());
        // There are still exactly the order and charge posts, so no payStatus request was made.
        assertEquals(2, server.posts(GATEWAY).size());

        // The test's own WeChat answer (paid) makes the page ask the server, which says not paid.
        server.putError(GATEWAY + "?cat1=payStatus", 40010, "not paid");
        // An Integer 0 on the default EventBus is the same value WXPayEntryActivity posts for
        // ERR_OK, and the page treats it as a paid answer.
        EventBus.getDefault().post(Integer.valueOf(0));
        waitFor(3);
        // The third post is the payStatus query, which carries the charge's chargeNo and the
        // product id.
        assertEquals("c-1", server.posts(GATEWAY).get(2).get("chargeNo"));
        assertEquals("m3", server.posts(GATEWAY).get(2).get("pdtId"));
        // A not-paid status leaves the VIP state unrequested and the page open.
        assertFalse(server.requests().toString().contains(VIP_STATE));
        assertFalse(activity.isFinishing());

        // Only the server's paid answer ends the purchase: the new state is asked and shown, and the
        // page closes with it.
        server.put(GATEWAY + "?cat1=payStatus", "{}");
        // Once payStatus answers with an empty object, the page asks for the VIP state; this
        // expireTime in seconds is expected to show as 2030.01.01.
        server.put(VIP_STATE, "{\"memberId\":\"m-1\",\"status\":\"1\",\"expireTime\":\"1893456000\"}");
        EventBus.getDefault().post(Integer.valueOf(0));
        // Waits for the second payStatus post, then idles so the state request and the success
        // dialog can follow.
        waitFor(4);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        assertEquals(activity.getString(R.string.vip_expire_time, "2030.01.01"),
                ((TextView) success.findViewById(R.id.tvExpire)).getText().toString());
        // Confirming the success dialog finishes the page with RESULT_OK and the new VipStateBean
        // under KEY_VIP_STATE.
        success.findViewById(R.id.tvConfirm).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        VipStateBean state = shadowOf(activity).getResultIntent().getParcelableExtra("KEY_VIP_STATE");
        assertTrue(state.isVip());
    }

    @Test
    public void aWalletTooSmallForTheChosenProductIsNotCharged() throws Exception {
        start(true);
        // Both balance queries get the same answer of 30.
        server.put(GATEWAY + "?cat1=getBalance", "{\"balance\":\"30\",\"deposit\":30}");
        server.put(GATEWAY + "?cat1=getMemberBalance", "{\"balance\":\"30\",\"deposit\":30}");
        server.put(GATEWAY + "?cat1=payOrder", "{\"orderNo\":\"o-1\",\"salePrice\":68.0}");
        server.put(GATEWAY + "?cat1=payCharge", "{\"chargeNo\":\"c-1\",\"chargeWay\":\"8\",\"payInfo\":\"{}\"}");
        ActivityController<OpenVipActivity> page = Robolectric.buildActivity(OpenVipActivity.class, open("/member/memberRecharge")).setup();
        OpenVipActivity activity = page.get();
        RecyclerView products = activity.findViewById(R.id.recyclerView);
        View wallet = activity.findViewById(R.id.ivWalletCheck);
        // Waits up to 100 rounds for both rows to appear and for the wallet option to become
        // selected once the balance has arrived.
        for (int i = 0; i < 100 && (products.getChildCount() < 2 || !wallet.isSelected()); i++) {
            idle();
        }
        // 30 pays the first product (25), so the wallet is chosen; it cannot pay the second (68).
        assertTrue(wallet.isSelected());
        products.getChildAt(1).performClick();
        OpenVipView bar = activity.findViewById(R.id.openVipView);
        bar.findViewById(R.id.ckProtocol).performClick();
        bar.findViewById(R.id.rlBuyBar).performClick();
        waitFor(2);
        // After the switch to the dearer product, the second post is still a payCharge.
        assertEquals("payCharge", server.posts(GATEWAY).get(1).get("cat1"));
        // chargeWay is only required not to be "0"; the test does not pin down which other way is
        // used.
        assertFalse("0".equals(server.posts(GATEWAY).get(1).get("chargeWay")));
        // The page would still hear the next test's WeChat answers.
        page.pause().stop().destroy();
    }

    @Test
    public void memberCentreShowsTheServersStateWithTheConfig() throws Exception {
        start(true);
        // The member's expireTime in seconds is expected to show as "2030.01.01 到期".
        server.put(VIP_STATE, "{\"memberId\":\"m-1\",\"status\":\"1\",\"expireTime\":\"1893456000\"}");
        MyVipCenterActivity activity = Robolectric.buildActivity(MyVipCenterActivity.class, open("/member/memberCenter")).setup().get();
        View bar = activity.findViewById(R.id.open_vip_view);
        // Waits up to 300 rounds for the open-VIP bar to be hidden, which the test takes as the
        // sign that the VIP state has been shown.
        for (int i = 0; i < 300 && bar.getVisibility() != View.GONE; i++) {
            idle();
        }
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frameLayout).getVisibility());
        View root = activity.getWindow().getDecorView();
        // The numbers 18 and 3 are the arrowSalePrice and todayExpertArrowFreeBuyCount of the
        // config loaded at start.
        assertEquals("18位专家", text(root, R.id.tvExpertTip1));
        assertEquals("3场比赛", text(root, R.id.tvExpertTip2));
        assertEquals("2030.01.01 到期", text(root, R.id.tvExpireTime));
        // The service number comes from serviceTel in the config.
        assertEquals("400-100", ((VipViewBenefit3) activity.findViewById(R.id.vipViewBenefit3)).getBinding().serviceText.getText().toString());
    }

    @Test
    public void loggedOutMemberCentreOffersTheFirstProductWithoutAStateRequest() throws Exception {
        start(false);
        // No state answer is registered, because a logged-out centre makes no state request.
        MyVipCenterActivity activity = Robolectric.buildActivity(MyVipCenterActivity.class, open("/member/memberCenter")).setup().get();
        idle();
        View root = activity.getWindow().getDecorView();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.open_vip_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.frameLayout).getVisibility());
        // The tip carries saveMoney, 100, and the bar shows the first product's salePrice, 25.
        assertEquals("开通会员预计每月可省100炮弹", text(root, R.id.tip_text));
        assertEquals("25炮弹", text(activity.findViewById(R.id.open_vip_view), R.id.tvPrice));
        assertFalse(server.requests().toString().contains(VIP_STATE));
    }
}
