/*
 * Drives SmsCodeLoginBiz, OneKeyLoginBiz and ThirdLoginBiz against the shared test server, which
 * answers every login call on one gateway path. The callback turns each outcome into a string in
 * result, and await polls until it is set. The tests then check that string, the form fields the
 * server received and the saved session. setUp resets the static login state and result so no test
 * sees another's login.
 */
package com.sina.lottery.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.entity.UserCenterEntity;
import com.sina.lottery.user.login.LoginCallback;
import com.sina.lottery.user.login.onekeylogin.OneKeyLoginBiz;
import com.sina.lottery.user.login.quicklogin.SmsCodeLoginBiz;
import com.sina.lottery.user.login.thirdlogin.ThirdLoginBiz;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.util.Map;

/**
 * The login requests against the API stand-in, and how the server's answers reach the login
 * callback.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {
    /**
     * The server keys answers and recorded posts by path, so only the path of
     * UserApiConfig.baseUrl is kept.
     */
    private static final String GATEWAY = URI.create(UserApiConfig.baseUrl).getPath();

    private Application app;
    private ApiStandIn server;
    private String result;

    private final LoginCallback callback = new LoginCallback() {
        @Override
        public void loginSuccess() {
            result = "success";
        }

        @Override
        public void loginFailed(int code, String message) {
            // Failures become "code:message"; code 8000 with an empty message, for example, gives
            // "8000:".
            result = code + ":" + message;
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ApiTestServer.get();
        UserSessionManager.loginState = 0;
        result = null;
    }

    /**
     * Runs up to 500 rounds of a 10 ms sleep plus a main-looper idle, about five seconds; if no
     * callback came it returns null, which fails the comparison.
     */
    private String await() throws InterruptedException {
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return result;
    }

    private String smsLogin() throws InterruptedException {
        // Cleared so a second login in the same test waits for its own answer.
        result = null;
        new SmsCodeLoginBiz(app).loginWithSms("86", "13800000000", "1234",
                UserApiConfig.SmsBizType.PHONE_LOGIN, callback);
        return await();
    }

    @Test
    public void smsLoginPostsPhoneAndCodeAndSavesTheSession() throws Exception {
        server.put(GATEWAY, "{\"refreshToken\":\"refresh-9\",\"memberId\":\"m-9\",\"expireAt\":4102444800}");

        assertEquals("success", smsLogin());

        // The first recorded form; phone, area code, code and scene are sent as separate fields.
        Map<String, String> form = server.posts(GATEWAY).get(0);
        assertEquals("13800000000", form.get("phone"));
        assertEquals("86", form.get("areaCode"));
        assertEquals("1234", form.get("code"));
        assertEquals(UserApiConfig.SmsBizType.PHONE_LOGIN.getValue(), form.get("scene"));
        assertTrue(UserSessionManager.isLoggedIn());
        // A fresh UserCenterEntity reads the refresh token, so the token was stored and not only
        // held by the login object.
        assertEquals("refresh-9", new UserCenterEntity().getRefreshToken());
    }

    @Test
    public void smsLoginMapsServerAndTransportErrors() throws Exception {
        server.putError(GATEWAY, 14002, "bad code");
        // Server code 14002 becomes 7000 with the app's verification-code text.
        assertEquals("7000:" + app.getString(R.string.varify_code_error), smsLogin());

        server.putError(GATEWAY, 11043, "locked");
        // 11043 becomes 8000 with an empty message.
        assertEquals("8000:", smsLogin());

        server.putError(GATEWAY, 11000, "other");
        // Any other server code keeps its number but gets the generic login-failed text instead of
        // the server's message.
        assertEquals("11000:" + app.getString(R.string.login_failed_tip), smsLogin());

        // Drops the registered error answer so only the HTTP failure applies.
        server.clear();
        server.putHttpError(GATEWAY, 500);
        // A transport failure becomes 5000 with no message and leaves the user logged out.
        assertEquals("5000:", smsLogin());
        assertFalse(UserSessionManager.isLoggedIn());
    }

    @Test
    public void oneKeyLoginSendsTheCarrierTokenAndPassesOtherCodesOn() throws Exception {
        server.put(GATEWAY, "{\"refreshToken\":\"refresh-1\"}");
        new OneKeyLoginBiz(app).loginWithToken("carrier-token", callback);
        assertEquals("success", await());
        assertEquals("carrier-token", server.posts(GATEWAY).get(0).get("token"));

        server.putError(GATEWAY, 12000, "server says no");
        result = null;
        new OneKeyLoginBiz(app).loginWithToken("carrier-token", callback);
        // One-key login passes the server's code and message through unchanged, unlike SMS login.
        assertEquals("12000:server says no", await());
    }

    @Test
    public void thirdLoginOfANewAccountAsksForPhoneBinding() throws Exception {
        UserCenterEntity entity = new UserCenterEntity();
        // The wx type, user id and token are saved in the entity first; ThirdLoginBiz sends them
        // as thirdId and thirdToken.
        entity.setWxType(app);
        entity.setWxUserId(app, "open-1");
        entity.setWxAccessToken(app, "wx-token");
        server.putError(GATEWAY, 11013, "not registered");

        new ThirdLoginBiz(app).login("weixin", callback);

        // Code 11013 becomes 3000, with the platform name as the message.
        assertEquals("3000:weixin", await());
        Map<String, String> form = server.posts(GATEWAY).get(0);
        assertEquals("open-1", form.get("thirdId"));
        assertEquals("wx-token", form.get("thirdToken"));
    }
}
