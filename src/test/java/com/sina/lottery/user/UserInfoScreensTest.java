/*
 * Drives three account screens under Robolectric against the ApiStandIn server. The server answers
 * the user API gateway path with whatever put, putError or putHttpError last set, and it records
 * each post's parameters, which posts returns. Each test calls Routes.useTestApplication,
 * navigates through ARouter and builds the activity from Routes.nextStarted(), so the screen gets
 * the intent the router produced. Replies are handled on the main thread after background work, so
 * the tests poll with settle until a visible effect appears or a cap of polls runs out. Static
 * session state (BaseApplication.sessionToken, UserSessionManager.loginState) is shared, so a test
 * resets it where its screen depends on it.
 */
package com.sina.lottery.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.changeinfo.ModifyNickNameActivity;
import com.sina.lottery.user.changeinfo.UserInfoSettingActivity;
import com.sina.lottery.user.security.ui.ResetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

/**
 * The account screens of user info against the API stand-in: the info screen shows the account and
 * opens its editors; the nickname is checked, sent, and handed back to the info screen; a forgotten password is set again after an SMS-code login.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoScreensTest {

    /**
     * Waits about millis milliseconds in 10 ms steps and idles the main looper after each sleep,
     * so callbacks posted to the main thread by background work get to run. A millis below 10 runs
     * no step at all; settle(200) gives 20 sleeps and 20 idles.
     */
    private static void settle(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 10; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Takes the nickname editor through four cases: an empty name, a name with a forbidden
     * character, a server rejection and a success. After each one it checks whether anything was
     * posted to the gateway.
     */
    @Test
    public void nicknameIsCheckedSentAndHandedBack() throws Exception {
        Routes.useTestApplication();
        Application app = RuntimeEnvironment.getApplication();
        ApiStandIn server = ApiTestServer.get();
        // Posts and replies are keyed by the path part of the base URL only, so the host plays no
        // part in matching.
        String gateway = URI.create(UserApiConfig.baseUrl).getPath();
        ARouter.getInstance().build("/user/modifyNickName").navigation();
        // nextStarted yields the intent that the ARouter navigation just started, so the activity
        // is built with the extras the route added.
        ModifyNickNameActivity activity = Robolectric.buildActivity(ModifyNickNameActivity.class, Routes.nextStarted()).setup().get();
        EditText name = activity.findViewById(R.id.nickname_modify_content);

        // With the field empty, the save button only shows the empty-name toast.
        activity.findViewById(R.id.right_text).performClick();
        assertEquals(app.getString(R.string.modify_empty_remind), ShadowToast.getTextOfLatestToast());
        // Letters, digits, Chinese and '*' only: anything else gets the notice and is not sent.
        name.setText("Lucky 7!");
        activity.findViewById(R.id.right_text).performClick();
        // The notice is kept so a later check can tell a newer dialog from this one.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // After 200 ms of idling, no post has been recorded, which shows the local check stopped
        // the request.
        settle(200);
        assertTrue(server.posts(gateway).isEmpty());

        // A name the server finds sensitive gets its notice, and the screen stays.
        server.putError(gateway, 11030, "sensitive");
        name.setText("Lucky7");
        activity.findViewById(R.id.right_text).performClick();
        // Polls at most 300 times until the post is recorded, then settles 300 ms more so the
        // error reply is handled on the main thread.
        for (int i = 0; i < 300 && server.posts(gateway).isEmpty(); i++) {
            settle(10);
        }
        settle(300);
        // The server error opens a second dialog, a CommonDialog, rather than reusing the earlier
        // notice.
        assertNotSame(notice, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertEquals("Lucky7", server.posts(gateway).get(0).get("nickname"));
        assertFalse(activity.isFinishing());

        // An empty JSON object is enough for a success reply; the field still holds Lucky7 from
        // the step before.
        server.put(gateway, "{}");
        activity.findViewById(R.id.right_text).performClick();
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            settle(10);
        }
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.modify_nickname_success), ShadowToast.getTextOfLatestToast());
        // This is the result the info screen receives: RESULT_OK and the new name under
        // NICK_NAME_KEY, the same key the third test feeds back.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Lucky7", shadowOf(activity).getResultIntent().getStringExtra("NICK_NAME_KEY"));
    }

    /**
     * Runs the password screen with no session, so it opens in its forgotten-password form with
     * the phone row visible.
     */
    @Test
    public void forgottenPasswordIsCheckedThenSetAfterAnSmsLogin() throws Exception {
        // Both session fields are static, so they are cleared to keep a session left by another
        // test from changing the screen's form.
        BaseApplication.sessionToken = null;
        UserSessionManager.loginState = 0;
        Routes.useTestApplication();
        Application app = RuntimeEnvironment.getApplication();
        ApiStandIn server = ApiTestServer.get();
        String gateway = URI.create(UserApiConfig.baseUrl).getPath();
        ARouter.getInstance().build("/user/setLoginPassword").navigation();
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, Routes.nextStarted()).setup().get();
        assertEquals("找回密码", ((android.widget.TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flPhone).getVisibility());
        EditText pwd = activity.findViewById(R.id.etPwd1);
        EditText again = activity.findViewById(R.id.etPwd2);
        View reset = activity.findViewById(R.id.btnReset);

        ((EditText) activity.findViewById(R.id.etPhone)).setText("13800000000");
        pwd.setText("abc123");
        // With only the phone and one password filled, the button stays disabled. It enables once
        // the code and the second field are filled, even though the two passwords differ at that
        // point.
        assertFalse(reset.isEnabled());
        ((EditText) activity.findViewById(R.id.etCode)).setText("5678");
        again.setText("abc124");
        assertTrue(reset.isEnabled());
        // A mismatch, a short one and one with other characters than letters and digits send nothing.
        for (String[] wrong : new String[][]{{"abc123", "abc124"}, {"abc12", "abc12"}, {"abc12!x", "abc12!x"}}) {
            pwd.setText(wrong[0]);
            again.setText(wrong[1]);
            reset.performClick();
        }
        settle(200);
        assertTrue(server.posts(gateway).isEmpty());

        // The flow posts more than once. The first post carries the SMS code and the last one
        // carries the new password, and this one token reply answers each of them.
        server.put(gateway, "{\"refreshToken\":\"refresh-6\",\"accessToken\":\"access-6\",\"refreshAt\":4102444800}");
        pwd.setText("abc123");
        again.setText("abc123");
        reset.performClick();
        // Polls up to 500 times, about 5 s, for the screen to finish.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            settle(10);
        }
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.password_setup_suc), ShadowToast.getTextOfLatestToast());
        assertEquals("5678", server.posts(gateway).get(0).get("code"));
        assertEquals("abc123", server.posts(gateway).get(server.posts(gateway).size() - 1).get("pwd"));
        // The user logs in again with the new password.
        assertFalse(UserSessionManager.isLoggedIn());
    }

    /**
     * Loads the info screen with a session token set and checks what it shows from the server
     * reply. It then opens both editors, feeds a nickname result back, and finally shows the
     * network-error view when the gateway returns HTTP 500.
     */
    @Test
    public void userInfoShowsTheAccountAndOpensItsEditors() throws Exception {
        BaseApplication.sessionToken = "session";
        UserSessionManager.loginState = 0;
        Routes.useTestApplication();
        ApiStandIn server = ApiTestServer.get();
        String gateway = URI.create(UserApiConfig.baseUrl).getPath();
        // The info request is told apart from other gateway calls by its cat1 query value, read
        // from thirdUserInfoUrl, so its reply is registered under the path plus that query.
        String cat1 = Uri.parse(UserApiConfig.thirdUserInfoUrl).getQueryParameter("cat1");
        server.put(gateway + "?cat1=" + cat1, "{\"nickname\":\"Lucky7\",\"phone\":\"138****0000\",\"pwd\":\"0\",\"thirdAccounts\":[]}");
        ARouter.getInstance().build("/user/userInfoSetting").navigation();
        UserInfoSettingActivity activity = Robolectric.buildActivity(UserInfoSettingActivity.class, Routes.nextStarted()).setup().get();
        TextView nickname = activity.findViewById(R.id.setting_nickname);
        // The nickname text changes only once the reply is handled, so the loop polls up to 300
        // times for it.
        for (int i = 0; i < 300 && !"Lucky7".equals(nickname.getText().toString()); i++) {
            settle(10);
        }
        assertEquals("Lucky7", nickname.getText().toString());
        assertEquals("138****0000", ((TextView) activity.findViewById(R.id.setting_phonenum)).getText().toString());
        // No password yet ("0"): the row offers to set one; Weibo and WeChat are listed to bind.
        assertEquals(activity.getString(R.string.user_setting_setting), ((TextView) activity.findViewById(R.id.isetting_pwd_setting)).getText().toString());
        // An empty thirdAccounts list still gives two rows, one for each platform that can be
        // bound.
        assertEquals(2, ((ListView) activity.findViewById(R.id.setting_third_platform)).getAdapter().getCount());

        activity.findViewById(R.id.setting_login_pwd_container).performClick();
        // A row click starts the editor through the router; nextStarted yields that intent, and
        // its component names the activity.
        assertEquals(ResetPasswordActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.setting_nickname_container).performClick();
        Intent edit = Routes.nextStarted();
        assertEquals(ModifyNickNameActivity.class.getName(), edit.getComponent().getClassName());
        // Delivering the editor's OK result updates the shown name to Lucky8 directly, with no
        // server call.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("NICK_NAME_KEY", "Lucky8"));
        assertEquals("Lucky8", nickname.getText().toString());

        // From here on the gateway answers with status 500. A fresh info screen, built without a
        // router intent, then shows its error view.
        server.putHttpError(gateway, 500);
        UserInfoSettingActivity failed = Robolectric.buildActivity(UserInfoSettingActivity.class).setup().get();
        View error = failed.findViewById(R.id.fl_network_error);
        for (int i = 0; i < 300 && error.getVisibility() != View.VISIBLE; i++) {
            settle(10);
        }
        assertEquals(View.VISIBLE, error.getVisibility());
    }
}
