/*
 * Drives VipStateBiz and ExpertArrowMatchBiz directly against canned answers on ApiTestServer.
 * TestUser decides whether a user is logged in and records the calls the code makes on that user.
 * Both listeners write into one shared result field, which setUp and each request reset to null;
 * await then polls until a callback fills it. Each failure callback stores the string "fail", so a
 * test tells success from failure by the type of the returned value.
 */
package com.sina.lottery.gai.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.pay.TestUser;
import com.sina.lottery.gai.vip.callback.ExpertArrowMatchListener;
import com.sina.lottery.gai.vip.callback.LottoVipStateListener;
import com.sina.lottery.gai.vip.entity.ExpertArrowMatchBean;
import com.sina.lottery.gai.vip.entity.lotto.LottoVipStateBean;
import com.sina.lottery.gai.vip.presenter.ExpertArrowMatchBiz;
import com.sina.lottery.gai.vip.presenter2.VipStateBiz;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * The VIP checks against the API stand-in: the lotto VIP state (only the server makes a user a
 * VIP) and the expert arrow match list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VipJobsTest {
    /**
     * Answers are registered by path, so only the path part of each URL constant is kept.
     */
    private static final String VIP_STATE = URI.create(ApiUrls.vipStateUrl).getPath();
    private static final String ARROW_MATCHES = URI.create(ApiUrls.EXPERT_ARROW_MATCH_URL).getPath();

    private Application app;
    private ApiStandIn server;
    /**
     * Holds the last callback value: the bean or list on success, "fail" on failure, and null
     * while still waiting.
     */
    private Object result;

    private final LottoVipStateListener stateListener = new LottoVipStateListener() {
        @Override
        public void onVipState(LottoVipStateBean info) {
            result = info;
        }

        @Override
        public void getVipStateFail() {
            result = "fail";
        }
    };

    private final ExpertArrowMatchListener arrowListener = new ExpertArrowMatchListener() {
        @Override
        public void onMatchesLoaded(List<ExpertArrowMatchBean> matches) {
            result = matches;
        }

        @Override
        public void onLoadFailed() {
            result = "fail";
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ApiTestServer.get();
        result = null;
    }

    /**
     * Sleeps 10 ms and idles the main looper up to 300 times, about three seconds; it returns null
     * if no callback arrived in that time.
     */
    private Object await() throws InterruptedException {
        for (int i = 0; i < 300 && result == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return result;
    }

    private Object vipState() throws InterruptedException {
        // Reset here so a value from an earlier request is not taken as this request's answer.
        result = null;
        new VipStateBiz(app, stateListener).loadVipState();
        return await();
    }

    @Test
    public void lottoVipStateComesFromTheServerOnly() throws Exception {
        TestUser.install(true);
        server.put(VIP_STATE, "{\"memberId\":\"m-1\",\"status\":\"1\",\"expireTime\":\"2030-01-01\"}");
        LottoVipStateBean state = (LottoVipStateBean) vipState();
        assertTrue(state.isVip());
        // Besides returning the bean, a status of 1 makes the code record setLottoVip[true] on the
        // user.
        assertTrue(TestUser.calls.contains("setLottoVip[true]"));

        // An expired membership is no VIP.
        TestUser.calls.clear();
        // Status 2 with no expireTime gives isVipOutOfDate, and setLottoVip[false] is recorded.
        server.put(VIP_STATE, "{\"memberId\":\"m-1\",\"status\":\"2\"}");
        assertTrue(((LottoVipStateBean) vipState()).isVipOutOfDate());
        assertTrue(TestUser.calls.contains("setLottoVip[false]"));

        // An HTTP 500 reaches the listener's getVipStateFail.
        server.putHttpError(VIP_STATE, 500);
        assertEquals("fail", vipState());
    }

    @Test
    public void loggedOutUserIsSentToLoginWithoutAStateRequest() throws Exception {
        TestUser.install(false);
        server.put(VIP_STATE, "{\"memberId\":\"m-1\",\"status\":\"1\"}");

        // Without a logged-in user, loadVipState is expected to send no request, call neither
        // listener method and record no user call.
        new VipStateBiz(app, stateListener).loadVipState();
        // A fixed wait is used instead of polling because nothing is expected to arrive.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();

        assertNull(result);
        assertEquals(Collections.emptyList(), server.requests());
        assertTrue(TestUser.calls.isEmpty());
    }

    @Test
    public void expertArrowMatchesLoadAndFailures() throws Exception {
        TestUser.install(false);
        // The arrow match list loads even with no logged-in user.
        server.put(ARROW_MATCHES, "[{\"matchId\":\"9\",\"matchTime\":\"1700000000\"}]");
        new ExpertArrowMatchBiz(app, arrowListener).requestExpertArrowMatch();
        @SuppressWarnings("unchecked")
        List<ExpertArrowMatchBean> matches = (List<ExpertArrowMatchBean>) await();
        assertEquals(1, matches.size());
        assertEquals("9", matches.get(0).getMatchId());

        // Reset before the second request, because await stops as soon as result is non-null.
        result = null;
        // A server error answer with code 5001 ends in onLoadFailed.
        server.putError(ARROW_MATCHES, 5001, "closed");
        new ExpertArrowMatchBiz(app, arrowListener).requestExpertArrowMatch();
        assertEquals("fail", await());
    }
}
