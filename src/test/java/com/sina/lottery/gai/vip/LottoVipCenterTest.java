/*
 * Drives the lotto VIP centre, its purchase page and its service page through router paths against
 * the test server. The server serves the VIP config in every test and, per test, the VIP state and
 * the gateway's order, charge and pay-status answers. Helpers log a test user in or out, open a
 * route, keep each controller for tearDown and poll the main looper until a condition holds.
 * Purchase tests tick the agreement and post an order, then a charge. Only a successful pay-status
 * answer broadcasts success and shows the expiry dialog.
 */
package com.sina.lottery.gai.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.gai.vip.ui.TwoVipActivity;
import com.sina.lottery.gai.vip.ui.lotto.LottoVipCenterActivity;
import com.sina.lottery.gai.vip.ui.lotto.LottoVipKeFuActivity;
import com.sina.lottery.gai.vip.ui.lotto.LottoVipPayActivity;
import com.sina.lottery.gai.vip.ui.lotto.QuestionAndAnswerActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.login.onekeylogin.OneKeyLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The lotto VIP centre (/lottoVip/lottoVipHomePage), its purchase page and its service page, opened
 * by their routes against the API stand-in: the VIP state comes from the server only, and paying
 * goes through WeChat Pay, which answers unpaid here.
 */
@RunWith(RobolectricTestRunner.class)
public class LottoVipCenterTest {
    /**
     * Paths of the state, config and gateway URLs; gateway answers are further told apart by their
     * cat1 query parameter.
     */
    private static final String VIP_STATE = URI.create(ApiUrls.vipStateUrl).getPath();
    private static final String VIP_CONFIG = URI.create(ApiUrls.vipConfigUrl).getPath();
    private static final String GATEWAY = URI.create(LotteryUrls.gatewayEntry).getPath();
    /**
     * Template for one product; its six slots are id, source price, sale price, order name,
     * isRecommend and market text.
     */
    private static final String PDT = "{\"pdtId\":\"%s\",\"pdtType\":\"lottoVip\",\"sourcePrice\":\"%s\",\"salePrice\":\"%s\","
            + "\"orderName\":\"%s\",\"orderDesc\":\"\",\"isRecommend\":\"%s\",\"expireDays\":\"30\",\"marketDesc\":\"%s\","
            + "\"isVip\":false,\"vipCanBuy\":true}";
    /**
     * Template for one question and answer; both slots get the same number.
     */
    private static final String QA = "{\"question\":\"Q%d\",\"answer\":\"A%d\"}";
    /**
     * Config with two products and four questions: p-month at 25 of 30, and p-season at 68 of 90,
     * the recommended one and the only one with a market text.
     */
    private static final String CONFIG = "{\"todayLottoExpertNewsFreeBuyCount\":\"3\",\"currentMonthCouponPacketCanBuy\":\"1\","
            + "\"lottoVipProduceExampleUrl\":\"\",\"serviceTel\":\"4001234567\",\"pdtInfos\":["
            + String.format(PDT, "p-month", "30", "25", "月卡", "0", "")
            + "," + String.format(PDT, "p-season", "90", "68", "季卡", "1", "省22元")
            + "],\"questionList\":["
            + String.format(QA, 1, 1) + "," + String.format(QA, 2, 2) + ","
            + String.format(QA, 3, 3) + "," + String.format(QA, 4, 4) + "]}";
    /**
     * State template whose only slot is status; tests use "1" for a member and "2" for a
     * non-member, and the expireTime in epoch seconds is what the screens show as 2030.01.01.
     */
    private static final String STATE = "{\"memberId\":\"m-1\",\"status\":\"%s\",\"expireTime\":\"1893470400\","
            + "\"lottoVipTodayRemainLottoExpertNewsFreeBuyCount\":\"3\",\"lottoVipTodayTotalLottoExpertNewsCount\":\"5\","
            + "\"lottoVipCurrentMonthCouponPacketRemainCanBuyCount\":{\"ssq\":\"1\"},"
            + "\"lottoVipCurrentMonthCouponPacketTotalCount\":{\"ssq\":\"2\"}}";

    private ApiStandIn server;
    /**
     * Controllers of every screen built through open, torn down in tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Intents received by the pay-success receiver that payWithWeChat registers.
     */
    private final List<Intent> paid = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        // The user service goes in on a router started again (TestUser), so the index is loaded once.
        LogisticsCenter.suspend();
        server = ApiTestServer.get();
        // The config is registered for every test; single tests replace it or add state and
        // gateway answers.
        server.put(VIP_CONFIG, CONFIG);
    }

    @After
    public void tearDown() {
        // A pay page left open would still hear the next test's WeChat answers.
        for (ActivityController<?> controller : opened) {
            // Each controller goes through pause, stop and destroy in that order, the order
            // Android's lifecycle expects.
            controller.pause().stop().destroy();
        }
        // Resets the static session so a logged-in test does not carry over into the next.
        BaseApplication.sessionToken = null;
        UserSessionManager.loginState = 0;
    }

    /** A logged-in user, for the router's user service and for the session the pay views ask. */
    private static void logIn(boolean loggedIn) throws Exception {
        TestUser.install(loggedIn);
        // The token is set only for a logged-in user, while loginState goes to 0 either way.
        BaseApplication.sessionToken = loggedIn ? "session" : null;
        UserSessionManager.loginState = 0;
    }

    /**
     * Polls up to 300 times with 10 ms sleeps, about 3 s, idling the main looper each time, then
     * idles once more so work posted by the last answer runs; a timeout does not fail here and is
     * left to the assertions that follow.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads the text of the TextView with the given id under a view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The Activity form searches the window's decor view.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Navigates by route through ARouter and builds whatever screen the router started, so the
     * route table itself is exercised.
     */
    private <T extends Activity> T open(String route, Class<T> screen) throws InterruptedException {
        ARouter.getInstance().build(route).navigation();
        return open(Routes.nextStarted(), screen);
    }

    private <T extends Activity> T open(Intent intent, Class<T> screen) {
        assertNotNull(intent);
        // Fails when the intent targets a different screen than expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume; the controller is kept so tearDown can destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private LottoVipCenterActivity openCentre() throws Exception {
        LottoVipCenterActivity centre = open("/lottoVip/lottoVipHomePage", LottoVipCenterActivity.class);
        RecyclerView questions = centre.findViewById(R.id.rvQuestion);
        // The question list gets its adapter only once the config answer is handled, so this wait
        // marks the centre as loaded.
        waitFor(() -> questions.getAdapter() != null);
        return centre;
    }

    @Test
    public void centreShowsTheServersStateAndConfigAndOpensItsEntries() throws Exception {
        logIn(true);
        // Status "1" makes this user a member.
        server.put(VIP_STATE, String.format(STATE, "1"));
        LottoVipCenterActivity centre = openCentre();
        // The expiry text is filled only after the state answer, so the checks wait for it.
        waitFor(() -> text(centre, R.id.vipDateTextView).length() > 0);

        assertEquals("2030.01.01 到期", text(centre, R.id.vipDateTextView));
        assertEquals("去续费", text(centre, R.id.payTextView));
        assertEquals(View.GONE, centre.findViewById(R.id.userNumTextView).getVisibility());
        // A member is offered no purchase at the foot of the page.
        assertEquals(View.GONE, centre.findViewById(R.id.openVipPayView).getVisibility());
        // Three of the four questions are shown; "more" hands on all four.
        RecyclerView questions = centre.findViewById(R.id.rvQuestion);
        assertEquals(3, questions.getAdapter().getItemCount());
        centre.findViewById(R.id.moreQuestion).performClick();
        Intent more = Routes.nextStarted();
        assertEquals(QuestionAndAnswerActivity.class.getName(), more.getComponent().getClassName());
        // The more page receives all four questions as parcelables, not only the three shown.
        assertEquals(4, more.getParcelableArrayListExtra("KEY_QUESTION_LIST_KEY").size());

        centre.findViewById(R.id.keFuEntry).performClick();
        Intent keFu = Routes.nextStarted();
        assertEquals(LottoVipKeFuActivity.class.getName(), keFu.getComponent().getClassName());
        // The service page is handed the status string from the state answer as KEY_VIP_STATE_STR.
        assertEquals("1", keFu.getStringExtra("KEY_VIP_STATE_STR"));

        centre.findViewById(R.id.payTextView).performClick();
        assertEquals(LottoVipPayActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());
    }

    @Test
    public void centreShowsAListOfTwoQuestions() throws Exception {
        logIn(false);
        // Cuts questions three and four out of the config, leaving two, which the centre shows in
        // full.
        server.put(VIP_CONFIG, CONFIG.replace("," + String.format(QA, 3, 3) + "," + String.format(QA, 4, 4), ""));
        LottoVipCenterActivity centre = openCentre();
        RecyclerView questions = centre.findViewById(R.id.rvQuestion);
        assertNotNull(questions.getAdapter());
        assertEquals(2, questions.getAdapter().getItemCount());
    }

    @Test
    public void loggedOutCentreAsksNoStateAndOffersTheRecommendedPriceBehindLogin() throws Exception {
        logIn(false);
        // The state is served, but a logged-out centre must not request it, which the request log
        // checks below.
        server.put(VIP_STATE, String.format(STATE, "1"));
        LottoVipCenterActivity centre = openCentre();
        View offer = centre.findViewById(R.id.openVipPayView);
        waitFor(() -> text(offer, R.id.tvSalePrice).length() > 0);

        // The request log is searched as text for the state path.
        assertFalse(server.requests().toString().contains(VIP_STATE));
        assertEquals("去登录", text(centre, R.id.userNameVta));
        assertEquals("去开通", text(centre, R.id.payTextView));
        assertEquals(View.VISIBLE, offer.getVisibility());
        // The offer shows the recommended p-season product: sale price 68 and source price 90.
        assertEquals("￥68", text(offer, R.id.tvSalePrice));
        assertEquals("原价：￥90", text(offer, R.id.tvOldPrice));
        // Measures and lays out the content at the display size so getLocationInWindow gives real
        // positions; the button must have a height and its bottom must lie within the screen
        // height.
        View content = centre.findViewById(android.R.id.content);
        int w = content.getResources().getDisplayMetrics().widthPixels, h = content.getResources().getDisplayMetrics().heightPixels;
        content.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, w, h);
        View open = offer.findViewById(R.id.btnOpen);
        int[] at = new int[2];
        open.getLocationInWindow(at);
        assertTrue("立即开通 is on the screen", open.getHeight() > 0 && at[1] + open.getHeight() <= h);

        offer.findViewById(R.id.btnOpen).performClick();
        // Without a session the open button goes to one-key login.
        assertEquals(OneKeyLoginActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());
    }

    @Test
    public void stateErrorMakesNoMemberAndLeavesTheOffer() throws Exception {
        logIn(true);
        // The state request answers with error code 5001.
        server.putError(VIP_STATE, 5001, "state closed");
        LottoVipCenterActivity centre = openCentre();
        waitFor(() -> server.requests().toString().contains(VIP_STATE));
        // Once the request is seen, 30 more rounds of 10 ms give the error answer time to be
        // handled before the checks.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        // The error makes no member: nothing is recorded and the offer stays.
        assertTrue(TestUser.calls.isEmpty());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.openVipPayView).getVisibility());
        assertEquals("去开通", text(centre, R.id.payTextView));
    }

    /**
     * Waits until the gateway has at least the given number of posts, then idles 30 more rounds so
     * their answers are handled.
     */
    private void waitForPosts(int posts) throws InterruptedException {
        waitFor(() -> server.posts(GATEWAY).size() >= posts);
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Opens the purchase page for a logged-in user and pays the recommended product with WeChat Pay. */
    private LottoVipPayActivity payWithWeChat() throws Exception {
        logIn(true);
        // Order and charge answers are registered by cat1; the order number o-1 and the charge
        // number c-1 are what the later posts must carry.
        server.put(GATEWAY + "?cat1=payOrder", "{\"orderNo\":\"o-1\",\"salePrice\":68.0,\"sourcePrice\":\"90\"}");
        server.put(GATEWAY + "?cat1=payCharge", "{\"chargeNo\":\"c-1\",\"chargeWay\":\"8\",\"payInfo\":\"{}\"}");
        LottoVipPayActivity page = open("/lottoVip/lottoVipPurchasePage", LottoVipPayActivity.class);
        // Records every pay-success broadcast sent on the page's LocalBroadcastManager into paid.
        LocalBroadcastManager.getInstance(page).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                paid.add(intent);
            }
        }, new IntentFilter("com.sina.lottery.gai_pay_success_action"));
        RecyclerView products = page.findViewById(R.id.recyclerView);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        // Measuring with zero specs and laying out at 1080 by 1920 makes the RecyclerView bind its
        // view holders, so position 1 has a view.
        products.measure(0, 0);
        products.layout(0, 0, 1080, 1920);

        assertEquals(2, products.getAdapter().getItemCount());
        // Position 1 is p-season, the second product in the config.
        View season = products.findViewHolderForAdapterPosition(1).itemView;
        // The sale price 68 is shown with its unit, and the saving comes from marketDesc.
        assertEquals("68 元", text(season, R.id.tvNewPrice));
        assertEquals("省22元", text(season, R.id.tvMarket));
        // The recommended product is chosen first and priced in the pay bar.
        assertTrue(season.findViewById(R.id.container).isSelected());
        View payBar = page.findViewById(R.id.payWithAgreement);
        assertEquals("￥68", text(payBar, R.id.tvSalePrice));

        // WeChat Pay, without the agreement ticked: the agreement is shown and nothing is ordered.
        page.findViewById(R.id.llWxPay).performClick();
        payBar.findViewById(R.id.btnOpen).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertEquals("数字彩会员用户协议", text(agreement.getWindow().getDecorView(), R.id.tvTitle));
        // No post reaches the gateway while the agreement is unticked.
        assertTrue(server.posts(GATEWAY).isEmpty());

        // Agreeing ticks the agreement and pays: the order, then the charge.
        agreement.findViewById(R.id.confirm).performClick();
        assertTrue(payBar.findViewById(R.id.agreementIcon).isSelected());
        // Two posts are expected: the order, then the charge.
        waitForPosts(2);
        return page;
    }

    @Test
    public void purchaseListsTheProductsAndPaysOnlyAfterTheAgreementAndThePayAnswersUnpaid() throws Exception {
        LottoVipPayActivity page = payWithWeChat();

        List<Map<String, String>> posts = server.posts(GATEWAY);
        assertEquals("payOrder", posts.get(0).get("cat1"));
        // The order names the chosen p-season product.
        assertTrue(posts.get(0).toString().contains("p-season"));
        assertEquals("payCharge", posts.get(1).get("cat1"));
        // The charge posts the order number from the order answer and chargeWay "8" after the
        // WeChat Pay choice.
        assertEquals("o-1", posts.get(1).get("orderNo"));
        assertEquals("8", posts.get(1).get("chargeWay"));
        // WeChat (not installed here) answers unpaid: no pay status is asked and nothing is bought.
        assertEquals(page.getString(R.string.wx_not_install), ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.posts(GATEWAY).size());
        assertFalse(server.requests().toString().contains(VIP_STATE));
        assertTrue(paid.isEmpty());
        assertFalse(page.isFinishing());
    }

    @Test
    public void onlyTheServersPaidAnswerMakesTheMembership() throws Exception {
        LottoVipPayActivity page = payWithWeChat();
        // The state is served as a member so that the success dialog has an expiry to show once
        // payment is confirmed.
        server.put(VIP_STATE, String.format(STATE, "1"));

        // The test's own WeChat answer (paid) makes the page ask the server; the server says not paid.
        server.putError(GATEWAY + "?cat1=payStatus", 40010, "not paid");
        // The Integer 0 posted on the default EventBus reaches the page, and a third gateway post
        // must follow.
        EventBus.getDefault().post(Integer.valueOf(0));
        waitForPosts(3);
        Map<String, String> check = server.posts(GATEWAY).get(2);
        assertEquals("payStatus", check.get("cat1"));
        assertEquals("c-1", check.get("chargeNo"));
        // The refusal stops the flow before any state request or success broadcast.
        assertFalse(server.requests().toString().contains(VIP_STATE));
        assertTrue(paid.isEmpty());

        // An empty answer to the pay-status check counts as paid on the second try.
        server.put(GATEWAY + "?cat1=payStatus", "{}");
        EventBus.getDefault().post(Integer.valueOf(0));
        waitFor(() -> !paid.isEmpty());
        assertEquals(1, paid.size());
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        // The dialog wraps the vip_expire_time string, filled with the state's 2030.01.01, in
        // dashes.
        assertEquals("- " + page.getString(R.string.vip_expire_time, "2030.01.01") + " -",
                text(success.getWindow().getDecorView(), R.id.open_lotto_vip_time));

        // Closing it opens the VIP page on its lotto side.
        success.findViewById(R.id.open_lotto_vip_close).performClick();
        Intent vip = Routes.nextStarted();
        assertEquals(TwoVipActivity.class.getName(), vip.getComponent().getClassName());
        // isSportVip "false" picks the lotto side, and the pay page finishes.
        assertEquals("false", vip.getStringExtra("isSportVip"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void loggedOutPurchaseSendsToLoginAndOrdersNothing() throws Exception {
        logIn(false);
        LottoVipPayActivity page = open("/lottoVip/lottoVipPurchasePage", LottoVipPayActivity.class);
        View payBar = page.findViewById(R.id.payWithAgreement);
        waitFor(() -> text(payBar, R.id.tvSalePrice).length() > 0);

        page.findViewById(R.id.llWxPay).performClick();
        // The agreement is ticked directly, which skips its dialog, so only the login check stands
        // between the click and an order.
        payBar.findViewById(R.id.agreementIcon).performClick();
        payBar.findViewById(R.id.btnOpen).performClick();

        assertEquals(OneKeyLoginActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());
        // Waits 200 ms and idles, so any order post would have had time to arrive before checking
        // that none did.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertTrue(server.posts(GATEWAY).isEmpty());
    }

    @Test
    public void keFuGivesTheServiceLineToTheMemberTheServerNamed() throws Exception {
        logIn(true);
        server.put(VIP_STATE, String.format(STATE, "1"));
        LottoVipCenterActivity centre = openCentre();
        waitFor(() -> text(centre, R.id.vipDateTextView).length() > 0);
        centre.findViewById(R.id.keFuEntry).performClick();
        LottoVipKeFuActivity keFu = open(Routes.nextStarted(), LottoVipKeFuActivity.class);
        // The phone row gets its click listener only once the page has loaded, so its presence
        // marks the page as ready.
        waitFor(() -> keFu.findViewById(R.id.serviceTelLayout).hasOnClickListeners());

        assertEquals("会员专属权益", text(keFu, R.id.rightText));
        // A member's service page hides the offer to open membership.
        assertEquals(View.GONE, keFu.findViewById(R.id.openVip).getVisibility());
        keFu.findViewById(R.id.serviceTelLayout).performClick();
        Intent dial = shadowOf(keFu).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the config's serviceTel as a tel: URI.
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void keFuOffersMembershipToANonMember() throws Exception {
        logIn(true);
        // Status "2" makes this user a non-member.
        server.put(VIP_STATE, String.format(STATE, "2"));
        LottoVipCenterActivity centre = openCentre();
        waitFor(() -> text(centre, R.id.vipDateTextView).length() > 0);
        centre.findViewById(R.id.keFuEntry).performClick();
        LottoVipKeFuActivity keFu = open(Routes.nextStarted(), LottoVipKeFuActivity.class);
        View offer = keFu.findViewById(R.id.openVip);
        waitFor(() -> text(offer, R.id.tvSalePrice).length() > 0);

        assertEquals(View.VISIBLE, offer.getVisibility());
        assertEquals("￥68", text(offer, R.id.tvSalePrice));
        keFu.findViewById(R.id.serviceTelLayout).performClick();
        // A non-member's tap on the phone row only shows a toast and starts no activity.
        assertEquals("尚未开通会员", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(keFu).getNextStartedActivity());
    }
}
