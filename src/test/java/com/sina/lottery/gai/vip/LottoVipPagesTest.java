/*
 * Drives the lotto VIP pages through Robolectric. Each test registers JSON answers or HTTP errors
 * on the test server by path, sets a logged-in user or a guest, navigates the page's ARouter
 * route, and builds the started activity from the captured intent. Answers arrive asynchronously,
 * so every check first polls the main looper through waitFor until the expected row or view state
 * appears. settle gives requests that nothing waits on time to land. The helpers text, page and
 * docList read bound list rows and fragment bindings, and toast reads the latest toast however it
 * was shown.
 */
package com.sina.lottery.gai.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.databinding.FragmentNumberDistributionBinding;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.gai.pay.ui.DiscountCenterActivity;
import com.sina.lottery.gai.vip.entity.lotto.VipQuestionAndAnswerBean;
import com.sina.lottery.gai.vip.ui.lotto.LottoNumberDistributionActivity;
import com.sina.lottery.gai.vip.ui.lotto.LottoTypeNumberFragment;
import com.sina.lottery.gai.vip.ui.lotto.LottoVipCouponListActivity;
import com.sina.lottery.gai.vip.ui.lotto.LottoVipFreeDocListActivity;
import com.sina.lottery.gai.vip.ui.lotto.QuestionAndAnswerActivity;
import com.sina.lottery.gai.vip.ui.lotto.VipDocRefreshTimeAndCountView;
import com.sina.lottery.lotto.expert.ui.DigitalExpertArticleDetailActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * The lotto VIP pages opened by their routes: the number distribution, the coupon packets, the
 * free documents and the questions. Only the server's VIP state (/szc/vip/state) makes a user a VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class LottoVipPagesTest {
    /**
     * Paths only: getPath drops the scheme, host and query of each URL. The tests register answers
     * under these keys and append their own query strings, as with NUMBERS + "?lottoType=101".
     */
    private static final String STATE = URI.create(ApiUrls.vipStateUrl).getPath();
    /**
     * The format arguments are empty strings so the template yields a URL whose path can be taken.
     */
    private static final String NUMBERS = URI.create(String.format(ApiUrls.URL_LOTTO_VIP_NUMBER, "", "")).getPath();
    private static final String PACKETS = URI.create(ApiUrls.vipPacketsUrl).getPath();
    private static final String TABS = URI.create(ApiUrls.vipTabsUrl).getPath();
    private static final String FREE_DOCS = URI.create(String.format(ApiUrls.Api.URL_LOTTO_VIP_FREE_LIST, "")).getPath();
    private static final String FREE_COUNT = URI.create(ApiUrls.Url.URL_GET_LOTTO_VIP_FREE_BUY_COUNT).getPath();
    private static final String GATEWAY = URI.create(LotteryUrls.gatewayEntry).getPath();
    /**
     * One ball row of the number response; the arguments are the number, the displayed share and
     * the raw share. isOpenNumber is "0" in every row built here, and the expired-member test
     * passes "?" for both shares.
     */
    private static final String BALL = "{\"number\":\"%s\",\"votePct\":\"%s\",\"originalVotePct\":\"%s\",\"isOpenNumber\":\"0\"}";
    /**
     * One coupon packet product; the arguments are pdtId and orderDesc. orderDesc becomes the row
     * title, while sourcePrice and expireDays feed the value line asserted as "价值30炮弹，有效期30天".
     */
    private static final String PACKET = "{\"pdtId\":\"%s\",\"pdtType\":\"lottoVipCoupon\",\"sourcePrice\":\"30\",\"salePrice\":\"20\","
            + "\"orderName\":\"券包\",\"orderDesc\":\"%s\",\"isRecommend\":\"0\",\"expireDays\":\"30\",\"marketDesc\":\"\",\"isVip\":false}";

    /**
     * Tests replace an answer mid-test by registering the same key again, as the coupon test does
     * with STATE before the pay-success broadcast.
     */
    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        // Each test relies on this set-up before it navigates a route and reads the started intent
        // with Routes.nextStarted.
        Routes.useTestApplication();
        server = ApiTestServer.get();
    }

    /**
     * Chooses a logged-in user or a guest before the next activity is built. Tests call it again
     * mid-test to build a second activity as another user, and LogisticsCenter.suspend runs before
     * the new user is installed.
     */
    private static void user(boolean loggedIn) throws Exception {
        LogisticsCenter.suspend();
        TestUser.install(loggedIn);
    }

    /**
     * Polls done up to 300 times; each round advances the main looper by 50 ms and sleeps 10 ms of
     * real time so background threads can deliver. That gives at most 15 s of looper time and
     * about 3 s of real sleep. It returns silently on timeout, so each caller asserts the same
     * condition afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Lets answers that are not awaited (the VIP state) come in. */
    private static void settle() throws InterruptedException {
        // Unlike waitFor it has no condition: it always runs 30 rounds, 1.5 s of looper time and
        // 300 ms of real sleep. This lets the VIP state answer, requested alongside the awaited
        // content, apply before the page is checked.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The text of the last toast (the utilcode toasts show their text in their own view). */
    private static String toast() {
        // Runs pending main-thread tasks first so a toast posted by the click just performed is
        // already shown.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // A toast without a custom view keeps its text in the shadow, so that text is returned
        // directly.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View view = toast.getView();
        // The custom view is either the text view itself or a layout holding one with
        // android.R.id.message; if neither is found, the shadow's text is the fallback.
        TextView text = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    private static Intent open(String route) throws Exception {
        // Every page here is opened with KEY_VIP_STATE_STR set to "-1". The tests hand the
        // captured intent to Robolectric.buildActivity, so the activity runs with the extras the
        // route gave it.
        ARouter.getInstance().build(route).withString("KEY_VIP_STATE_STR", "-1").navigation();
        Intent intent = Routes.nextStarted();
        // A null intent means the route started no activity, which fails the test here rather than
        // later in buildActivity.
        assertNotNull(intent);
        return intent;
    }

    private static String text(RecyclerView list, int position, int id) {
        // Returns null while the row at that position is not laid out or bound, so waitFor
        // conditions can poll it before the data arrives.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static String numbers(String issueNo, String red, String blue) {
        // Builds a number response for one issue with a personCount of 1234, which the first test
        // finds at the end of the title, and a fixed issue list of 2024002 then 2024001. An empty
        // blue argument yields an empty blueBalls array.
        return "{\"data\":{\"redBalls\":[" + red + "],\"blueBalls\":[" + blue + "]},\"personCount\":\"1234\",\"issueNo\":\"" + issueNo
                + "\",\"issueNoList\":[{\"issueNo\":\"2024002\",\"weekCn\":\"周二\"},{\"issueNo\":\"2024001\",\"weekCn\":\"周日\"}]}";
    }

    private static FragmentNumberDistributionBinding page(LottoNumberDistributionActivity activity, int index) {
        // Index 0 is the tab loaded with lottoType=101 and index 1 the one loaded with
        // lottoType=201, as the first test shows.
        return ((LottoTypeNumberFragment) activity.getFragments().get(index)).getBinding();
    }

    @Test
    public void numberDistributionShowsTheServersBallsAndSwitchesSortIssueAndType() throws Exception {
        user(true);
        // status "1" is the VIP state under which this test expects shares and sorting.
        server.put(STATE, "{\"memberId\":\"m-1\",\"status\":\"1\"}");
        // Balls 01, 02 and 03 get shares of 10%, 30% and 20%. Sorting by share then puts 02 first
        // and 03 second, while the server order keeps 01 first.
        server.putResult(NUMBERS + "?lottoType=101", numbers("2024002", String.format(BALL, "01", "10%", "10")
                + "," + String.format(BALL, "02", "30%", "30") + "," + String.format(BALL, "03", "20%", "20"), String.format(BALL, "16", "5%", "5")));
        // This key also carries issueNo, so the selector's request must send both queries to get
        // ball 07; its blue list is empty.
        server.putResult(NUMBERS + "?lottoType=101&issueNo=2024001", numbers("2024001", String.format(BALL, "07", "40%", "40"), ""));
        server.putResult(NUMBERS + "?lottoType=201", numbers("2024002", String.format(BALL, "35", "12%", "12"), String.format(BALL, "12", "6%", "6")));

        LottoNumberDistributionActivity activity = Robolectric.buildActivity(LottoNumberDistributionActivity.class,
                open("/lottoVip/lottoVipXuanHaoPage")).setup().get();
        FragmentNumberDistributionBinding ssq = page(activity, 0);
        // The openVip check also waits for the VIP state, which arrives separately from the
        // numbers.
        waitFor(() -> "01".equals(text(ssq.firstRecyclerView, 0, R.id.tvNumber)) && activity.getBinding().openVip.getVisibility() == View.GONE);
        assertEquals("01", text(ssq.firstRecyclerView, 0, R.id.tvNumber));
        assertEquals("10%", text(ssq.firstRecyclerView, 0, R.id.tvPercent));
        assertEquals("16", text(ssq.secondRecyclerView, 0, R.id.tvNumber));
        assertEquals("红球", ssq.firstRankCheckView.getBinding().firstTextView.getText().toString());
        assertTrue(ssq.titleText.getText().toString().endsWith("1234"));
        assertEquals(View.GONE, activity.getBinding().openVip.getVisibility());

        // A VIP sorts the balls by their share.
        ssq.firstRankCheckView.getBinding().thirdTextView.performClick();
        waitFor(() -> "02".equals(text(ssq.firstRecyclerView, 0, R.id.tvNumber)));
        assertEquals("02", text(ssq.firstRecyclerView, 0, R.id.tvNumber));
        assertEquals("03", text(ssq.firstRecyclerView, 1, R.id.tvNumber));

        // The next issue of the selector loads that issue's balls.
        TextView issue = ssq.selectView.findViewById(R.id.titleText);
        assertEquals("2024002期 周二", issue.getText().toString());
        // middleLayout comes from the common module's layout, hence the qualified R.
        ssq.selectView.findViewById(com.sina.lottery.common.R.id.middleLayout).performClick();
        waitFor(() -> "07".equals(text(ssq.firstRecyclerView, 0, R.id.tvNumber)));
        assertEquals("07", text(ssq.firstRecyclerView, 0, R.id.tvNumber));
        assertEquals("2024001期 周日", issue.getText().toString());

        // The second tab is the other lottery, with front and back zones.
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Switching tabs triggers the lottoType=201 request for the second fragment.
        pager.setCurrentItem(1);
        FragmentNumberDistributionBinding dlt = page(activity, 1);
        waitFor(() -> "35".equals(text(dlt.firstRecyclerView, 0, R.id.tvNumber)));
        assertEquals("35", text(dlt.firstRecyclerView, 0, R.id.tvNumber));
        assertEquals("前区", dlt.firstRankCheckView.getBinding().firstTextView.getText().toString());
        assertEquals("后区", dlt.secondRankCheckView.getBinding().firstTextView.getText().toString());
    }

    @Test
    public void numberDistributionOfAnExpiredMemberHidesTheSharesAndDoesNotSort() throws Exception {
        user(true);
        // status "2" is the expired member, and the balls carry "?" shares.
        server.put(STATE, "{\"memberId\":\"m-1\",\"status\":\"2\"}");
        server.putResult(NUMBERS + "?lottoType=101", numbers("2024002", String.format(BALL, "01", "?", "?")
                + "," + String.format(BALL, "02", "?", "?"), String.format(BALL, "16", "?", "?")));

        LottoNumberDistributionActivity activity = Robolectric.buildActivity(LottoNumberDistributionActivity.class,
                open("/lottoVip/lottoVipXuanHaoPage")).setup().get();
        FragmentNumberDistributionBinding ssq = page(activity, 0);
        // Waits until the state request has at least been sent; settle then lets its answer apply
        // before openVip is checked.
        waitFor(() -> "01".equals(text(ssq.firstRecyclerView, 0, R.id.tvNumber)) && server.requests().stream().anyMatch(r -> r.contains(STATE)));
        settle();
        assertEquals(View.VISIBLE, activity.getBinding().openVip.getVisibility());
        View ball = ssq.firstRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvNumber);
        // An alpha of 0.4 on the number is how the page marks a hidden share.
        assertEquals(0.4f, ball.getAlpha(), 0.01f);

        TextView sorted = ssq.firstRankCheckView.getBinding().thirdTextView;
        sorted.performClick();
        // The sort is refused with a toast, and the sort option stays unselected.
        assertEquals("尚未开通会员", toast());
        assertFalse(sorted.isSelected());
    }

    @Test
    public void numberDistributionShowsTheErrorPageAndRetries() throws Exception {
        // As a guest, the page is expected never to ask for the VIP state.
        user(false);
        // The 500 makes the first load fail, so the fragment's content turns invisible.
        server.putHttpError(NUMBERS + "?lottoType=101", 500);

        LottoNumberDistributionActivity activity = Robolectric.buildActivity(LottoNumberDistributionActivity.class,
                open("/lottoVip/lottoVipXuanHaoPage")).setup().get();
        FragmentNumberDistributionBinding ssq = page(activity, 0);
        waitFor(() -> ssq.getRoot().getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, ssq.getRoot().getVisibility());
        // A guest is asked for no VIP state and is offered the membership.
        assertTrue(server.requests().stream().noneMatch(r -> r.contains(STATE)));
        assertEquals(View.VISIBLE, activity.getBinding().openVip.getVisibility());

        // The success answer is registered before the retry click, so the retried request gets it.
        server.putResult(NUMBERS + "?lottoType=101", numbers("2024002", String.format(BALL, "01", "10%", "10"), ""));
        ViewGroup frame = (ViewGroup) ssq.getRoot().getParent();
        // The retry view is taken as the last child of the content's parent frame, which the test
        // assumes is the error page.
        frame.getChildAt(frame.getChildCount() - 1).performClick();
        waitFor(() -> "01".equals(text(ssq.firstRecyclerView, 0, R.id.tvNumber)));
        assertEquals(View.VISIBLE, ssq.getRoot().getVisibility());
        assertEquals("01", text(ssq.firstRecyclerView, 0, R.id.tvNumber));
    }

    @Test
    public void couponPacketsOfAVipAreBoughtOncePerMonth() throws Exception {
        user(true);
        // The test expects ab1 and ab2 to match packets a-b-1 and a-b-2. ab1 has 1 left, so a-b-1
        // shows the buy label at full alpha; ab2 has 0, so a-b-2 shows as bought.
        server.put(STATE, "{\"memberId\":\"m-1\",\"status\":\"1\",\"lottoVipCurrentMonthCouponPacketRemainCanBuyCount\":{\"ab1\":\"1\",\"ab2\":\"0\"}}");
        server.put(PACKETS, "{\"pdtInfos\":[" + String.format(PACKET, "a-b-1", "十元券三张") + "," + String.format(PACKET, "a-b-2", "五元券五张") + "]}");
        // The payOrder answer lets the pay dialog open after the order request.
        server.put(GATEWAY + "?cat1=payOrder", "{\"orderNo\":\"o-1\",\"orderName\":\"券包\",\"orderDesc\":\"十元券三张\","
                + "\"salePrice\":20.0,\"sourcePrice\":\"30\",\"walletEnabled\":false,\"couponEnabled\":false}");

        LottoVipCouponListActivity activity = Robolectric.buildActivity(LottoVipCouponListActivity.class,
                open("/lottoVip/lottoVipCouponPackagePage")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> "立即购买".equals(text(list, 0, R.id.buyButton)));
        assertEquals("十元券三张", text(list, 0, R.id.titleText));
        assertEquals("价值30炮弹，有效期30天", text(list, 0, R.id.valueText));
        assertEquals("立即购买", text(list, 0, R.id.buyButton));
        assertEquals(1f, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buyButton).getAlpha(), 0.01f);
        assertEquals("已购买", text(list, 1, R.id.buyButton));

        // The packet still to buy this month is ordered; the bought one is not.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The order goes out as a POST to the gateway, and the first post's fields carry cat1 and
        // the chosen pdtId.
        waitFor(() -> !server.posts(GATEWAY).isEmpty());
        assertEquals("payOrder", server.posts(GATEWAY).get(0).get("cat1"));
        assertEquals("a-b-1", server.posts(GATEWAY).get(0).get("pdtId"));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("PayDialog") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PayDialog"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("该券包已购买", toast());

        activity.getBinding().titleText.performClick();
        // The coupon center intent is read from the activity's shadow rather than from
        // Routes.nextStarted.
        Intent coupons = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiscountCenterActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals("page_user_coupons", coupons.getStringExtra("pageType"));
    }

    @Test
    public void couponPacketsAreForMembersAndAGuestIsSentToLogIn() throws Exception {
        user(true);
        // status "2" shows the member-only label even with a packet left to buy this month.
        server.put(STATE, "{\"memberId\":\"m-1\",\"status\":\"2\",\"lottoVipCurrentMonthCouponPacketRemainCanBuyCount\":{\"ab1\":\"1\"}}");
        server.put(PACKETS, "{\"pdtInfos\":[" + String.format(PACKET, "a-b-1", "十元券三张") + "]}");
        LottoVipCouponListActivity activity = Robolectric.buildActivity(LottoVipCouponListActivity.class,
                open("/lottoVip/lottoVipCouponPackagePage")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> "会员专属".equals(text(list, 0, R.id.buyButton)) && server.requests().stream().anyMatch(r -> r.contains(STATE)));
        settle();
        assertEquals("会员专属", text(list, 0, R.id.buyButton));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("请先开通会员", toast());
        // A non-member's click must not post any order to the gateway.
        assertTrue(server.posts(GATEWAY).isEmpty());

        // Once the membership is paid, the page asks for the state again and the packet is offered.
        server.put(STATE, "{\"memberId\":\"m-1\",\"status\":\"1\",\"lottoVipCurrentMonthCouponPacketRemainCanBuyCount\":{\"ab1\":\"1\"}}");
        // The action string must match the one the page listens on for payment success.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.sina.lottery.gai_pay_success_action"));
        waitFor(() -> "立即购买".equals(text(list, 0, R.id.buyButton)));
        assertEquals("立即购买", text(list, 0, R.id.buyButton));
        assertEquals(1f, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buyButton).getAlpha(), 0.01f);

        // Switches to a guest for a second activity on the same packets answer.
        user(false);
        LottoVipCouponListActivity guest = Robolectric.buildActivity(LottoVipCouponListActivity.class,
                open("/lottoVip/lottoVipCouponPackagePage")).setup().get();
        RecyclerView guestList = guest.findViewById(R.id.recyclerView);
        waitFor(() -> "会员专属".equals(text(guestList, 0, R.id.buyButton)));
        guestList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A guest's tap goes through the router to the one-key login page instead of ordering.
        Intent login = Routes.nextStarted();
        assertNotNull(login);
        assertEquals("com.sina.lottery.user.login.onekeylogin.OneKeyLoginActivity", login.getComponent().getClassName());
    }

    /**
     * A single doc priced 8; a guest sees it as "8炮弹", and a VIP with free unlocks left sees it as
     * free.
     */
    private static final String DOCS = "[{\"newsId\":\"n-1\",\"title\":\"红球看好\",\"expertId\":\"e-1\",\"expertName\":\"老王\",\"price\":\"8\","
            + "\"issueNo\":\"2024001\",\"typeInfo\":{\"gameTypeCn\":\"双色球\"}}]";

    private static RecyclerView docList(LottoVipFreeDocListActivity activity) throws InterruptedException {
        // A one-element array lets the lambda store the list, since captured locals must be
        // effectively final.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            list[0] = activity.findViewById(com.sina.lottery.common.R.id.base_recycler_view);
            // Waits until the first row's title is bound, not just until the list exists, so
            // callers can read row 0 at once.
            return list[0] != null && text(list[0], 0, com.sina.lottery.common.R.id.tvDocTitle) != null;
        });
        assertNotNull(list[0]);
        return list[0];
    }

    @Test
    public void freeDocsOfAVipWithFreeUnlocksAreFreeAndOpen() throws Exception {
        user(true);
        // Two free unlocks remain today; they appear in the title and make the doc free.
        server.put(STATE, "{\"memberId\":\"m-1\",\"status\":\"1\",\"lottoVipTodayRemainLottoExpertNewsFreeBuyCount\":\"2\"}");
        // The 103 tab has ifShow 0, so only one page is expected in the pager.
        server.put(TABS, "[{\"title\":\"双色球\",\"type\":\"101\",\"ifShow\":1},{\"title\":\"福彩3D\",\"type\":\"103\",\"ifShow\":0}]");
        server.put(FREE_DOCS + "?type=101", DOCS);

        LottoVipFreeDocListActivity activity = Robolectric.buildActivity(LottoVipFreeDocListActivity.class,
                open("/lottoVip/lottoVipFreeDocsPage")).setup().get();
        RecyclerView list = docList(activity);
        assertEquals("今日剩余免费解锁方案：2篇（每日0点刷新）", activity.getBinding().titleText.getText().toString());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("红球看好", text(list, 0, com.sina.lottery.common.R.id.tvDocTitle));
        assertEquals("免费", text(list, 0, com.sina.lottery.common.R.id.tvDocPrice));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent doc = Routes.nextStarted();
        assertNotNull(doc);
        assertEquals(DigitalExpertArticleDetailActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals("n-1", doc.getStringExtra("newsId"));
    }

    @Test
    public void freeDocsOfAGuestShowTheirPriceAndTheUnlockCount() throws Exception {
        user(false);
        // The guest title shows this count in place of the remaining unlocks.
        server.put(FREE_COUNT, "{\"count\":\"88\"}");
        server.put(TABS, "[{\"title\":\"双色球\",\"type\":\"101\",\"ifShow\":1}]");
        server.put(FREE_DOCS + "?type=101", DOCS);

        LottoVipFreeDocListActivity activity = Robolectric.buildActivity(LottoVipFreeDocListActivity.class,
                open("/lottoVip/lottoVipFreeDocsPage")).setup().get();
        RecyclerView list = docList(activity);
        // The title depends on a separate request, so it is awaited on its own after the list.
        waitFor(() -> activity.getBinding().titleText.getVisibility() == View.VISIBLE);
        assertEquals("今日已有 88 人免费解锁了方案", activity.getBinding().titleText.getText().toString());
        assertEquals("8炮弹", text(list, 0, com.sina.lottery.common.R.id.tvDocPrice));
        assertTrue(server.requests().stream().noneMatch(r -> r.contains(STATE)));

        // A logged-in user whose state request fails gets the guest's page too.
        user(true);
        // The failed state request must fall back to the guest's price and title; FREE_COUNT is
        // still registered from above.
        server.putHttpError(STATE, 500);
        LottoVipFreeDocListActivity failed = Robolectric.buildActivity(LottoVipFreeDocListActivity.class,
                open("/lottoVip/lottoVipFreeDocsPage")).setup().get();
        assertEquals("8炮弹", text(docList(failed), 0, com.sina.lottery.common.R.id.tvDocPrice));
        assertEquals("今日已有 88 人免费解锁了方案", failed.getBinding().titleText.getText().toString());
    }

    @Test
    public void freeDocsShowFiveOfTheDayAndANewBatchOnRequest() throws Exception {
        user(false);
        server.put(TABS, "[{\"title\":\"双色球\",\"type\":\"101\",\"ifShow\":1}]");
        StringBuilder docs = new StringBuilder();
        // Seven docs, n-1 to n-7, each priced 8, so the server sends two more than the five the
        // page shows.
        for (int i = 1; i <= 7; i++) {
            docs.append(i == 1 ? "[" : ",").append("{\"newsId\":\"n-").append(i).append("\",\"title\":\"方案").append(i).append("\",\"price\":\"8\"}");
        }
        server.put(FREE_DOCS + "?type=101", docs.append("]").toString());

        LottoVipFreeDocListActivity activity = Robolectric.buildActivity(LottoVipFreeDocListActivity.class,
                open("/lottoVip/lottoVipFreeDocsPage")).setup().get();
        // Array holder for the adapter, for the same reason as in docList.
        BaseQuickAdapter<?, ?>[] adapter = new BaseQuickAdapter<?, ?>[1];
        waitFor(() -> {
            RecyclerView list = activity.findViewById(com.sina.lottery.common.R.id.base_recycler_view);
            adapter[0] = list == null ? null : (BaseQuickAdapter<?, ?>) list.getAdapter();
            return adapter[0] != null && !adapter[0].getData().isEmpty();
        });
        assertEquals(5, adapter[0].getData().size());
        // The single header is the refresh view holding the remaining count.
        assertEquals(1, adapter[0].getHeaderLayoutCount());
        VipDocRefreshTimeAndCountView refresh = (VipDocRefreshTimeAndCountView) adapter[0].getHeaderLayout().getChildAt(0);
        assertEquals("3次", refresh.getBinding().countText.getText().toString());

        // A new batch drops the count from "3次" to "2次" and still shows five docs.
        refresh.getBinding().container.performClick();
        assertEquals("换一批成功", toast());
        assertEquals("2次", refresh.getBinding().countText.getText().toString());
        assertEquals(5, adapter[0].getData().size());
    }

    @Test
    public void questionsShowTheirAnswerOnATap() throws Exception {
        // The questions travel in the route's extras as parcelables, so no server answer is needed
        // and no user is set.
        ArrayList<VipQuestionAndAnswerBean> questions = new ArrayList<>();
        questions.add(new VipQuestionAndAnswerBean("如何开通会员？", "在会员中心开通。", false));
        questions.add(new VipQuestionAndAnswerBean("会员有效期多久？", "一个月。", false));
        ARouter.getInstance().build("/lottoVip/questionAndAnswer").withParcelableArrayList("KEY_QUESTION_LIST_KEY", questions).navigation();
        Intent intent = Routes.nextStarted();
        assertNotNull(intent);
        QuestionAndAnswerActivity activity = Robolectric.buildActivity(QuestionAndAnswerActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waiting for row 1 ensures both rows are bound.
        waitFor(() -> text(list, 1, R.id.questionText) != null);
        assertEquals("如何开通会员？", text(list, 0, R.id.questionText));
        assertEquals("会员有效期多久？", text(list, 1, R.id.questionText));
        View group = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.answerGroup);
        assertEquals(View.GONE, group.getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Each tap toggles the answer: the first shows the group and selects the arrow, and the
        // second hides it again.
        waitFor(() -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.answerGroup).getVisibility() == View.VISIBLE);
        View open = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, open.findViewById(R.id.answerGroup).getVisibility());
        assertEquals("在会员中心开通。", ((TextView) open.findViewById(R.id.answerText)).getText().toString());
        assertTrue(open.findViewById(R.id.arrowTag).isSelected());

        open.performClick();
        waitFor(() -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.answerGroup).getVisibility() == View.GONE);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.answerGroup).getVisibility());

        // The toolbar layout acts as the back control and finishes the page.
        activity.findViewById(R.id.toolbarLayout).performClick();
        assertTrue(activity.isFinishing());
    }
}
