/*
 * Opens the login screens through ARouter and drives them the way a user would, under Robolectric.
 * nextStarted and settle run the main looper between short sleeps, so work done on other threads,
 * such as route interceptors and server answers, can land before the assertions. The SMS test
 * checks, in order, that nothing is posted while the agreement is unticked or a field is empty,
 * that requesting a code posts the bare number, and that logging in posts the code, shows the
 * success toast and closes the page. Tests that use the server take ApiTestServer.get() freshly,
 * so answers from earlier tests are gone.
 */
package com.sina.lottery.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.base.ui.WebViewActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.login.ui.SmsCodeLoginActivity;
import com.sina.lottery.user.login.onekeylogin.OneKeyLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.Map;

/**
 * The login route: the one-key page asks the carrier SDK for a token and, when the device cannot
 * give one, closes and hands over to SMS-code login, which checks its fields before it logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    /**
     * Routes pass the interceptors on ARouter's own threads before the activity starts on the
     * main thread.
     */
    private static Intent nextStarted(Application app) throws InterruptedException {
        // Checked once before polling, then up to 500 rounds of 10 ms each with a main-looper
        // idle; returns null if nothing started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        for (int i = 0; i < 500 && intent == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void loginRouteOpensTheOneKeyPageWhichClosesWithoutACarrierToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/user/login").navigation(app);
        Intent started = nextStarted(app);
        assertEquals(OneKeyLoginActivity.class.getName(), started.getComponent().getClassName());

        // The routed intent is passed in so the activity gets its extras; setup() takes it through
        // resume.
        OneKeyLoginActivity activity = Robolectric.buildActivity(OneKeyLoginActivity.class, started).setup().get();
        // Lets callbacks posted during start-up run before the check.
        shadowOf(Looper.getMainLooper()).idle();

        // The stand-in SDK answers 600008 (not 700000, a cancel), so the page closes and opens
        // SMS-code login.
        assertTrue(activity.isFinishing());
    }

    private static void settle(int millis) throws InterruptedException {
        // Runs millis / 10 rounds, so settle(200) gives 20 sleeps of 10 ms, each followed by an
        // idle.
        for (int i = 0; i < millis / 10; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void smsLoginChecksItsFieldsThenLogsInAndCloses() throws Exception {
        Routes.useTestApplication();
        // Resets the static login state so the final isLoggedIn check reflects this login.
        UserSessionManager.loginState = 0;
        ApiStandIn server = ApiTestServer.get();
        String gateway = URI.create(UserApiConfig.baseUrl).getPath();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/user/smsCodeLogin").navigation(app);
        Intent started = nextStarted(app);
        SmsCodeLoginActivity activity = Robolectric.buildActivity(SmsCodeLoginActivity.class, started).setup().get();
        EditText phone = activity.findViewById(R.id.etPhone);
        EditText code = activity.findViewById(R.id.etCode);
        View getCode = activity.findViewById(R.id.tvGetCode);
        View login = activity.findViewById(R.id.loginButton);

        // The number is grouped 3-4-4 as it is typed, and sent without the spaces.
        phone.setText("13800000000");
        assertEquals("138 0000 0000", phone.getText().toString());
        code.setText("1234");
        // Nothing is sent before the agreement is ticked.
        login.performClick();
        settle(200);
        assertTrue(server.posts(gateway).isEmpty());

        activity.findViewById(R.id.checkBox).performClick();
        code.setText("");
        // With the agreement ticked, an empty code is refused with a toast; with the code filled,
        // an empty phone is refused next.
        login.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        phone.setText("");
        code.setText("1234");
        login.performClick();
        assertEquals(app.getString(R.string.input_phone_num_tip), ShadowToast.getTextOfLatestToast());
        settle(200);
        // Neither refused click reached the server.
        assertTrue(server.posts(gateway).isEmpty());

        // The code request and the login share the gateway path, so this one answer serves both.
        server.put(gateway, "{\"refreshToken\":\"refresh-5\",\"memberId\":\"m-5\",\"expireAt\":4102444800,\"accessToken\":\"access-5\",\"refreshAt\":4102444800}");
        phone.setText("13800000000");
        getCode.performClick();
        // The code button turning disabled marks the request as sent; the loop allows up to 500
        // short settles.
        for (int i = 0; i < 500 && getCode.isEnabled(); i++) {
            settle(10);
        }
        // The first post is the code request, and its number carries none of the display spaces.
        Map<String, String> sent = server.posts(gateway).get(0);
        assertEquals("13800000000", sent.get("phone"));
        assertEquals("86", sent.get("areaCode"));

        login.performClick();
        // Loops until the activity finishes after a successful login, at most 500 short settles.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            settle(10);
        }
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.login_success_tip), ShadowToast.getTextOfLatestToast());
        // The second post is the login itself, carrying the typed code.
        assertEquals("1234", server.posts(gateway).get(1).get("code"));
        assertTrue(UserSessionManager.isLoggedIn());
    }

    @Test
    public void smsCodeNeedsANumberAndAMalformedOneIsRefused() throws Exception {
        Routes.useTestApplication();
        ApiStandIn server = ApiTestServer.get();
        String gateway = URI.create(UserApiConfig.baseUrl).getPath();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/user/smsCodeLogin").navigation(app);
        SmsCodeLoginActivity activity = Robolectric.buildActivity(SmsCodeLoginActivity.class, nextStarted(app)).setup().get();
        View getCode = activity.findViewById(R.id.tvGetCode);

        getCode.performClick();
        // An empty number is refused before any request is made.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        settle(200);
        assertTrue(server.posts(gateway).isEmpty());

        // The server judges the number; a malformed one gets its notice.
        server.putError(gateway, 14006, "bad number");
        ((EditText) activity.findViewById(R.id.etPhone)).setText("1380000");
        getCode.performClick();
        // Polls up to 300 settles until that toast appears.
        for (int i = 0; i < 300 && !app.getString(R.string.phone_num_format_error).equals(ShadowToast.getTextOfLatestToast()); i++) {
            settle(10);
        }
        assertEquals(app.getString(R.string.phone_num_format_error), ShadowToast.getTextOfLatestToast());
        assertEquals("1380000", server.posts(gateway).get(0).get("phone"));
    }

    @Test
    public void privacyLinkOpensTheWebPageWithItsTitle() throws Exception {
        Routes.useTestApplication();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/user/smsCodeLogin").navigation(app);
        SmsCodeLoginActivity activity = Robolectric.buildActivity(SmsCodeLoginActivity.class, nextStarted(app)).setup().get();

        activity.findViewById(R.id.tvPrivacyPolicy).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        // The intent is resolved through the package manager, so the check holds whether or not it
        // names the class directly.
        assertEquals(WebViewActivity.class.getName(), app.getPackageManager().resolveActivity(web, 0).activityInfo.name);
        // The web page gets its title as an intent extra.
        assertEquals("隐私协议", web.getStringExtra("title"));
    }
}
