/*
 * Tests third-party login under Robolectric, from SmsCodeLoginActivity through ThirdAuthActivity
 * and back, against the server from ApiTestServer. The main test shares one login screen and one
 * auth result across stages: WeChat's code is traded for a token, then the same result is handed
 * to the login screen twice with different loginThird replies, first sending the user to phone
 * binding and then starting a session. The other two tests check that saving a session host keeps
 * the URL templates, and that Weibo auth without its app closes with a failure toast.
 */
package com.sina.lottery.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.entity.UserCenterEntity;
import com.sina.lottery.user.login.ThirdAuthActivity;
import com.sina.lottery.user.login.ui.SmsCodeLoginActivity;
import com.sina.lottery.user.register.bindphone.BindPhoneNumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.concurrent.TimeUnit;

/**
 * Third-party login from the SMS-code login screen: the auth screen trades the WeChat code for a
 * token and hands the type back; the login with it either starts a session or, for an account
 * the server does not know yet, opens phone binding.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {

    /**
     * Sleeps in 10 ms steps and drains the main looper after each, so async replies get handled;
     * millis under 10 does nothing.
     */
    private static void settle(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 10; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void weChatAuthLogsInAndANewAccountIsSentToBindItsPhone() throws Exception {
        Routes.useTestApplication();
        // The static session fields are cleared so the test starts logged out.
        BaseApplication.sessionToken = null;
        UserSessionManager.loginState = 0;
        Application app = RuntimeEnvironment.getApplication();
        ApiStandIn server = ApiTestServer.get();
        String gateway = URI.create(UserApiConfig.baseUrl).getPath();
        // The userinfo template points at the test server so the lookup after loginThird reaches
        // the "/sns/userinfo" reply.
        UserApiConfig.weixinUserInfoUrl = server.baseUrl() + "/sns/userinfo?access_token=%1s&openid=%2s";

        ARouter.getInstance().build("/user/smsCodeLogin").navigation();
        SmsCodeLoginActivity login = Robolectric.buildActivity(SmsCodeLoginActivity.class, Routes.nextStarted()).setup().get();
        // Nothing opens before the agreement is ticked; WeChat is not installed on the test device.
        login.findViewById(R.id.iv_third_login_weibo).performClick();
        // With the agreement unticked, the Weibo icon starts nothing.
        assertNull(shadowOf(app).peekNextStartedActivity());
        login.findViewById(R.id.checkBox).performClick();
        login.findViewById(R.id.iv_third_login_wechat).performClick();
        // Once the agreement is ticked, WeChat is reported as not installed on the test device, so
        // that icon only shows a toast.
        assertEquals(app.getString(R.string.wx_not_install), ShadowToast.getTextOfLatestToast());
        // Sixty rounds of 10 ms pass before the Weibo click, which then starts the auth screen
        // with type "2".
        settle(600);
        login.findViewById(R.id.iv_third_login_weibo).performClick();
        Intent authIntent = Routes.nextStarted();
        assertEquals(ThirdAuthActivity.class.getName(), authIntent.getComponent().getClassName());
        assertEquals("2", authIntent.getStringExtra(ThirdAuthActivity.KEY_THIRD_TYPE));

        // WeChat answers the auth screen with a code, which the API trades for the user's token.
        server.put(gateway + "?cat1=wechatAccessToken", "{\"openid\":\"open-3\",\"unionid\":\"union-3\",\"access_token\":\"wx-3\"}");
        // The auth screen is built separately with type "1", and the WeChat code arrives as an
        // ACTION_WX_AUTH broadcast carrying error code 110 and "code-3".
        Activity auth = Robolectric.buildActivity(ThirdAuthActivity.class,
                new Intent(app, ThirdAuthActivity.class).putExtra(ThirdAuthActivity.KEY_THIRD_TYPE, "1")).setup().get();
        app.sendBroadcast(new Intent(ThirdAuthActivity.ACTION_WX_AUTH)
                .putExtra(ThirdAuthActivity.KEY_ERROR_CODE, 110).putExtra(ThirdAuthActivity.KEY_WX_CODE, "code-3"));
        // Waits up to 300 rounds, about three seconds, for the auth screen to trade the code and
        // finish.
        for (int i = 0; i < 300 && !auth.isFinishing(); i++) {
            settle(10);
        }
        Intent authResult = shadowOf(auth).getResultIntent();
        assertEquals("weixin", authResult.getStringExtra(ThirdAuthActivity.KEY_THIRD_TYPE));
        // The openid from the wechatAccessToken reply is saved and read back through
        // UserCenterEntity.
        assertEquals("open-3", new UserCenterEntity().getWxUserId(app));

        // A third-party account without a phone is sent to bind one.
        server.putError(gateway + "?cat1=loginThird", 11013, "not registered");
        server.putBody("/sns/userinfo", "{\"openid\":\"open-3\",\"nickname\":\"Wx\",\"headimgurl\":\"\"}");
        shadowOf(login).receiveResult(authIntent, Activity.RESULT_OK, authResult);
        Intent bind = Routes.nextStarted();
        assertEquals(BindPhoneNumActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("weixin", bind.getStringExtra(BindPhoneNumActivity.EXTRA_PARAM_THIRD_TYPE));
        // The first gateway post sends the saved WeChat access_token, "wx-3", as thirdToken.
        assertEquals("wx-3", server.posts(gateway).get(0).get("thirdToken"));

        // A known one logs in and the screen closes.
        server.put(gateway, "{\"refreshToken\":\"refresh-3\",\"accessToken\":\"access-3\",\"refreshAt\":4102444800}");
        server.put(gateway + "?cat1=loginThird", "{\"refreshToken\":\"refresh-3\"}");
        // The same auth result is delivered again; this time loginThird succeeds, a session starts
        // and the login screen finishes within about five seconds.
        shadowOf(login).receiveResult(authIntent, Activity.RESULT_OK, authResult);
        for (int i = 0; i < 500 && !login.isFinishing(); i++) {
            settle(10);
        }
        assertTrue(login.isFinishing());
        assertTrue(UserSessionManager.isLoggedIn());
    }

    @Test
    public void aSavedSessionHostKeepsTheTokenAndAccountRequestsAsTheyWere() {
        String token = UserApiConfig.wechatTokenUrl;
        String info = UserApiConfig.thirdUserInfoUrl;
        String balance = UserApiConfig.balanceUrl;
        // Templates are compared after formatting with the same two arguments, so only their
        // effective form has to stay unchanged after saveSession.
        ThirdPartyAuthManager.getInstance().saveSession(UserApiConfig.baseUrl);
        assertEquals(String.format(token, "code-4", "chnl-4"), String.format(UserApiConfig.wechatTokenUrl, "code-4", "chnl-4"));
        assertEquals(info, UserApiConfig.thirdUserInfoUrl);
        assertEquals(balance, UserApiConfig.balanceUrl);
    }

    @Test
    public void weiboAuthWithoutTheWeiboAppFailsAndCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Type "2" on a device without the Weibo app; advancing the looper clock by 200 ms lets
        // the failure show and the screen finish.
        Activity auth = Robolectric.buildActivity(ThirdAuthActivity.class,
                new Intent(app, ThirdAuthActivity.class).putExtra(ThirdAuthActivity.KEY_THIRD_TYPE, "2")).setup().get();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(auth.isFinishing());
        assertEquals(app.getString(R.string.third_auth_failed), ShadowToast.getTextOfLatestToast());
    }
}
