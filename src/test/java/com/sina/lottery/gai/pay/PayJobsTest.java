/*
 * Drives the pay request classes against a local test server and checks both the forms they post
 * and what they hand to their callbacks. Each test registers a canned answer or error for one
 * gateway call, fires a request, then polls in await until a callback writes into the shared
 * result field or a toast appears. All three callback objects write into that one field, so a test
 * clears it to null before each request whose outcome it checks. setUp installs the test user with
 * false and clears result before every test.
 */
package com.sina.lottery.gai.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.http.ParamSigner;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.pay.callback.CreateOrderCallback;
import com.sina.lottery.gai.pay.callback.PayCheckCallback;
import com.sina.lottery.gai.pay.callback.PayResultCallback;
import com.sina.lottery.gai.pay.entity.ChargeEntityV2;
import com.sina.lottery.gai.pay.entity.OrderInfoEntityV2;
import com.sina.lottery.gai.pay.service.CreateOrderBiz;
import com.sina.lottery.gai.pay.service.PayOrderDialogBiz;
import com.sina.lottery.gai.pay.service.PayCheckBiz;
import com.sina.lottery.gai.pay.service.PayRequestBiz;
import com.sina.lottery.gai.pay.wxpay.WXPayEntity;
import com.sina.lottery.gai.pay.wxpay.WXPayUtil;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * The pay jobs against the API stand-in: the signed charge request, the pay status check, and the
 * WeChat Pay hand-over (the served opensdk, with no WeChat installed).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PayJobsTest {
    /**
     * Only the path of the gateway entry URL is kept, without scheme, host or query, so a key such
     * as GATEWAY + "?cat1=payCharge" selects one gateway call by its cat1 value.
     */
    private static final String GATEWAY = URI.create(LotteryUrls.gatewayEntry).getPath();

    private Application app;
    private ApiStandIn server;
    /**
     * Shared outcome slot for all callbacks; null means no callback has fired yet, which is also
     * the loop condition in await.
     */
    private String result;

    private final PayResultCallback payCallback = new PayResultCallback() {
        @Override
        public void payFail() {
            result = "fail";
        }

        @Override
        public void paySuccess(ChargeEntityV2 charge) {
            // A successful charge is recorded as chargeNo/payInfo, e.g. "c-1/order-string" for the
            // canned answer in the first charge test.
            result = charge.getChargeNo() + "/" + charge.getPayInfo();
        }
    };

    private final PayCheckCallback checkCallback = new PayCheckCallback() {
        @Override
        public void checkPayFail() {
            result = "unpaid";
        }

        @Override
        public void checkPaySuccess() {
            result = "paid";
        }
    };

    private final CreateOrderCallback orderCallback = new CreateOrderCallback() {
        @Override
        public void createOrderFail() {
            result = "fail";
        }

        @Override
        public void createOrderSuccess(OrderInfoEntityV2 orderInfo) {
            result = orderInfo.getOrderNo();
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ApiTestServer.get();
        TestUser.install(false);
        result = null;
    }

    /** Waits for the callback, or (when none comes) for the answer's toast. */
    private String await(int requests) throws InterruptedException {
        // The toast count is read before polling, so only a toast shown after this point can end
        // the wait.
        int toasts = ShadowToast.shownToastCount();
        // At most 1000 rounds of a 10 ms sleep plus running queued main-looper work, so the wait
        // is bounded near ten seconds and stops as soon as a callback sets result.
        for (int i = 0; i < 1000 && result == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            // When no callback comes, as for error 40031, the wait ends once the server has seen
            // at least the given number of requests and a new toast was shown; result then stays
            // null.
            if (server.requests().size() >= requests && ShadowToast.shownToastCount() > toasts) {
                break;
            }
        }
        return result;
    }

    private String charge() throws InterruptedException {
        result = null;
        // Requests from earlier charges in the same test stay counted by the server, so await is
        // told to wait for exactly one more than are already there.
        int before = server.requests().size();
        // These arguments are what the form assertions check: orderNo "o-1", chargeWay 2 and
        // salePrice 12.0, which is posted as "12.0".
        new PayRequestBiz(app, payCallback).requestPayOrder("vip", "o-1", 2, 0, 12.0, null);
        return await(before + 1);
    }

    @Test
    public void chargePostsASignedFormAndHandsBackTheCharge() throws Exception {
        server.put(GATEWAY + "?cat1=payCharge", "{\"chargeNo\":\"c-1\",\"payInfo\":\"order-string\"}");

        assertEquals("c-1/order-string", charge());

        // The posted form is copied so that sign can be removed; the signature is then rebuilt
        // over the remaining fields and must match the one that was sent.
        HashMap<String, String> form = new HashMap<>(server.posts(GATEWAY).get(0));
        assertEquals("payCharge", form.get("cat1"));
        assertEquals("o-1", form.get("orderNo"));
        assertEquals("2", form.get("chargeWay"));
        assertEquals("12.0", form.get("salePrice"));
        String sign = form.remove("sign");
        assertEquals(ParamSigner.buildSignature(form), sign);
    }

    @Test
    public void chargeErrorsFailTheCharge() throws Exception {
        // Three failure kinds are checked in turn: an API error code, the 40031 code, and an HTTP
        // status error; each put replaces the answer for the same key.
        server.putError(GATEWAY + "?cat1=payCharge", 40001, "order closed");
        assertEquals("fail", charge());

        // 40031: the wallet was charged; the page is told to pay again and no outcome is given.
        server.putError(GATEWAY + "?cat1=payCharge", 40031, "recharged");
        assertNull(charge());
        assertEquals(app.getString(R.string.wallet_balance_recharge_success), ShadowToast.getTextOfLatestToast());

        server.putHttpError(GATEWAY + "?cat1=payCharge", 500);
        assertEquals("fail", charge());
    }

    @Test
    public void payStatusIsPaidOnlyWhenTheServerConfirmsIt() throws Exception {
        String key = GATEWAY + "?cat1=payStatus";
        server.putError(key, 40010, "not paid");
        // The first check passes orderNo "o-1" and the later ones pass null; await(1), await(2)
        // and await(3) count requests across the whole test, not per call.
        new PayCheckBiz(app, checkCallback).requestPayCheck("vip", "p-1", "c-1", "o-1");
        assertEquals("unpaid", await(1));
        Map<String, String> form = server.posts(GATEWAY).get(0);
        assertEquals("c-1", form.get("chargeNo"));
        assertEquals("p-1", form.get("pdtId"));

        result = null;
        server.putHttpError(key, 503);
        new PayCheckBiz(app, checkCallback).requestPayCheck("vip", "p-1", "c-1", null);
        assertEquals("unpaid", await(2));

        result = null;
        // An empty JSON object with no error code is enough for the check to report paid.
        server.put(key, "{}");
        new PayCheckBiz(app, checkCallback).requestPayCheck("vip", "p-1", "c-1", null);
        assertEquals("paid", await(3));
    }

    @Test
    public void anUnansweredChargeFailsAndAnUnansweredPayStatusIsUnpaid() throws Exception {
        // No answer is registered for either call, so the charge must fail and the later status
        // check is the second request, hence await(2).
        assertEquals("fail", charge());
        result = null;
        new PayCheckBiz(app, checkCallback).requestPayCheck("vip", "p-1", "c-1", "o-1");
        assertEquals("unpaid", await(2));
    }

    @Test
    public void orderIsCreatedForAllItsProducts() throws Exception {
        // The pay dialog creates no order for a blank product id.
        new PayOrderDialogBiz().showPayDialog(app, " ", "vip", false);
        // A fixed 100 ms pause gives any stray request time to reach the server before asserting
        // that none arrived.
        Thread.sleep(100);
        assertEquals(0, server.requests().size());

        server.put(GATEWAY + "?cat1=payOrder", "{\"orderNo\":\"o-7\"}");
        new CreateOrderBiz(app, orderCallback).requestCreateOrder("pkg", new String[]{"12", "34"});
        assertEquals("o-7", await(1));
        // The product ids are posted as one comma-joined field: {"12", "34"} becomes "12,34".
        assertEquals("12,34", server.posts(GATEWAY).get(0).get("pdtId"));

        result = null;
        server.putError(GATEWAY + "?cat1=payOrder", 40002, "sold out");
        new CreateOrderBiz(app, orderCallback).requestCreateOrder("pkg", new String[]{"12"});
        assertEquals("fail", await(2));
    }

    @Test
    public void weChatPayWithoutWeChatInstalledOnlyTellsTheUser() {
        // An empty WXPayEntity is enough here; with WeChat absent on the Robolectric device the
        // only checked effect is the not-installed toast.
        new WXPayUtil(app).pay(new WXPayEntity());

        assertEquals(app.getString(R.string.wx_not_install), ShadowToast.getTextOfLatestToast());
    }
}
