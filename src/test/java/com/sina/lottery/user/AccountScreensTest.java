/*
 * Drives the account screens under Robolectric against the server from ApiTestServer. Each test
 * opens a screen through ARouter or UserRouter, builds the activity from the Intent that
 * Routes.nextStarted() returns, then fills and clicks its views and checks what the screen shows,
 * where it goes and which forms it posted. Replies are set either for the whole gateway path or
 * for one "?cat1=" request type, and the forms that reach the gateway are picked out by their cat1
 * field through sent(). Replies come back asynchronously, so the tests wait with settle() and
 * until(), which sleep and drain the main looper in small steps.
 */
package com.sina.lottery.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.changeinfo.ModifyPhoneNumActivity;
import com.sina.lottery.user.changeinfo.UserInfoSettingActivity;
import com.sina.lottery.user.changeinfo.handle.UserInfoSettingPresenter;
import com.sina.lottery.user.changeinfo.widget.ChangeImageDialog;
import com.sina.lottery.user.entity.CreateJwtResult;
import com.sina.lottery.user.entity.UserCenterEntity;
import com.sina.lottery.user.login.onekeylogin.OneKeyLoginActivity;
import com.sina.lottery.user.login.ui.SmsCodeLoginActivity;
import com.sina.lottery.user.register.bindphone.BindPhoneNumActivity;
import com.sina.lottery.user.security.ui.AccountQuestionActivity;
import com.sina.lottery.user.security.ui.ResetPasswordActivity;
import com.sina.lottery.user.security.ui.UserAgreementActivity;
import com.sina.lottery.user.utils.AuthCodeView;
import com.sina.lottery.user.utils.PhoneNumAndAuthCodeView;
import com.sina.lottery.user.utils.UserRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The account jobs behind the login and user info screens: binding a phone to a new third-party
 * account, changing the phone number and the password of a logged-in user, the avatar, the
 * account questions and the user agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private Application app;
    private ApiStandIn server;
    private String gateway;

    @Before
    public void setUp() throws Exception {
        Routes.useTestApplication();
        // Clearing the static token and login state makes every test start logged out, whatever an
        // earlier test in the same JVM saved.
        BaseApplication.sessionToken = null;
        UserSessionManager.loginState = 0;
        app = RuntimeEnvironment.getApplication();
        server = ApiTestServer.get();
        gateway = URI.create(UserApiConfig.baseUrl).getPath();
    }

    /**
     * Sleeps in 10 ms steps and drains the main looper after each one so that posted callbacks
     * run; integer division means 200 gives 20 rounds, 25 gives 2, and anything under 10 does
     * nothing.
     */
    private static void settle(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 10; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Checks done before each round and stops as soon as it is true, for at most 500 rounds of
     * settle(10), about five seconds; it never fails by itself, so callers assert afterwards to
     * report a timeout.
     */
    private static void until(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            settle(10);
        }
    }

    private void logIn(String phone) {
        // A JWT holding only a refresh token and a phone is enough for the screens to treat the
        // user as logged in, and they read the phone they show from it.
        CreateJwtResult jwt = new CreateJwtResult();
        jwt.setRefreshToken("refresh-0");
        jwt.setPhone(phone);
        UserSessionManager.saveJwtResult(app, jwt);
    }

    /** The last form posted with the given cat1. */
    private Map<String, String> sent(String cat1) {
        List<Map<String, String>> posts = server.posts(gateway);
        // Walking from the newest post backwards means a request sent twice, as after a retry,
        // yields its latest form; a cat1 that was never posted gives null, which lets until(() ->
        // sent(x) != null) wait for the first such post.
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (cat1.equals(posts.get(i).get("cat1"))) {
                return posts.get(i);
            }
        }
        return null;
    }

    /**
     * Saves a WeChat identity and a userinfo reply, then clicks the bind button three times: with
     * the agreement unticked, for a number the server says is taken, and for one it accepts.
     */
    @Test
    public void bindPhoneChecksTheCodeRegistersTheThirdAccountAndLogsIn() throws Exception {
        UserCenterEntity entity = new UserCenterEntity();
        entity.setWxType(app);
        entity.setWxUserId(app, "open-4");
        entity.setWxAccessToken(app, "wx-4");
        // The userinfo URL template is pointed at the test server so the lookup formatted with the
        // saved token and openid reaches the "/sns/userinfo" reply below.
        UserApiConfig.weixinUserInfoUrl = server.baseUrl() + "/sns/userinfo?access_token=%1s&openid=%2s";
        server.putBody("/sns/userinfo", "{\"openid\":\"open-4\",\"nickname\":\"Wx\"}");
        UserRouter.navigateToBindPhone("weixin");
        BindPhoneNumActivity activity = Robolectric.buildActivity(BindPhoneNumActivity.class, Routes.nextStarted()).setup().get();
        ((EditText) activity.findViewById(R.id.etPhone)).setText("13800000004");
        ((EditText) activity.findViewById(R.id.etCode)).setText("4444");
        View bind = activity.findViewById(R.id.loginButton);

        // The agreement box is still unticked at this point, so the click must post nothing at all
        // to the gateway.
        bind.performClick();
        settle(200);
        assertTrue(server.posts(gateway).isEmpty());

        // A number that already has an account: the page offers to log in instead and stays.
        activity.findViewById(R.id.checkBox).performClick();
        // Every gateway request gets the token reply except registerThird, which alone answers
        // with error 11007.
        server.put(gateway, "{\"refreshToken\":\"refresh-4\",\"accessToken\":\"access-4\",\"refreshAt\":4102444800}");
        server.putError(gateway + "?cat1=registerThird", 11007, "registered");
        bind.performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The smsCheck form carries the THIRD_LOGIN scene, showing that the code was checked
        // before registration was tried.
        assertEquals(UserApiConfig.SmsBizType.THIRD_LOGIN.getValue(), sent("smsCheck").get("scene"));
        assertFalse(activity.isFinishing());

        // Replacing only the registerThird reply lets the third click register, log in and close
        // the page.
        server.put(gateway + "?cat1=registerThird", "{}");
        bind.performClick();
        until(activity::isFinishing);
        assertTrue(activity.isFinishing());
        Map<String, String> register = sent("registerThird");
        assertEquals("13800000004", register.get("phone"));
        // The code that passed the check is sent again as successCode, not as code.
        assertEquals("4444", register.get("successCode"));
        // thirdId in both registerThird and loginThird is the openid saved through setWxUserId
        // above.
        assertEquals("open-4", register.get("thirdId"));
        assertEquals("open-4", sent("loginThird").get("thirdId"));
        assertTrue(UserSessionManager.isLoggedIn());
    }

    @Test
    public void phoneNumberChangesAfterTheOldNumbersCodeAndTheUserLogsInAgain() throws Exception {
        // The logged-in phone is what the page shows as the old number in tvPhone.
        logIn("13800000005");
        ARouter.getInstance().build("/user/modifyPhoneNum").navigation();
        ModifyPhoneNumActivity activity = Robolectric.buildActivity(ModifyPhoneNumActivity.class, Routes.nextStarted()).setup().get();
        assertEquals("13800000005", ((TextView) activity.findViewById(R.id.tvPhone)).getText().toString());
        // The first step's code field sits inside the AuthCodeView's binding, not directly in the
        // activity layout.
        EditText oldCode = ((AuthCodeView) activity.findViewById(R.id.authCodeView1)).getBinding().etCode;
        View next = activity.findViewById(R.id.btn_verify_original_phone);
        View step2 = activity.findViewById(R.id.modify_phone_step2_root);

        // The button waits for four characters; a wrong code keeps step one.
        oldCode.setText("555");
        // "555" has three characters, so the button stays disabled; "5555" below enables it.
        assertFalse(next.isEnabled());
        oldCode.setText("5555");
        server.putError(gateway + "?cat1=smsCheck", 14002, "wrong");
        next.performClick();
        // until only waits for the smsCheck post to go out; settle(200) then gives the error reply
        // time to raise its toast.
        until(() -> sent("smsCheck") != null);
        settle(200);
        assertEquals(app.getString(R.string.varify_code_error), ShadowToast.getTextOfLatestToast());
        assertEquals(UserApiConfig.SmsBizType.PHONE_UPDATE.getValue(), sent("smsCheck").get("scene"));
        // After the rejected code, the second step must still be hidden.
        assertTrue(step2.getVisibility() != View.VISIBLE);

        server.put(gateway + "?cat1=smsCheck", "{}");
        next.performClick();
        // Only an accepted old code reveals step two, where the new number and its code are
        // entered through PhoneNumAndAuthCodeView's nested bindings.
        until(() -> step2.getVisibility() == View.VISIBLE);
        PhoneNumAndAuthCodeView newPhone = activity.findViewById(R.id.phoneAndCodeView);
        newPhone.getBinding().inputPhoneBinding.etPhone.setText("13900000005");
        newPhone.getBinding().authCodeView.getBinding().etCode.setText("6666");

        // A number in use by another account gets a notice.
        server.putError(gateway + "?cat1=updateBindPhone", 11007, "used");
        // updateBindPhone answers with error 11007 here, so the page raises a CommonDialog and
        // stays open.
        activity.findViewById(R.id.btn_verify_new_phone).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertFalse(activity.isFinishing());

        server.put(gateway + "?cat1=updateBindPhone", "{}");
        activity.findViewById(R.id.btn_verify_new_phone).performClick();
        until(activity::isFinishing);
        // Success shows the modified tip before the page finishes.
        assertEquals(app.getString(R.string.phone_modify_suc_tip), ShadowToast.getTextOfLatestToast());
        Map<String, String> form = sent("updateBindPhone");
        assertEquals("13900000005", form.get("phone"));
        assertEquals("6666", form.get("code"));
        // originCode carries the old number's code from step one, "5555", next to the new phone's
        // "6666".
        assertEquals("5555", form.get("originCode"));
        // The change logs the user out, and the next screen started is the one-key login.
        assertFalse(UserSessionManager.isLoggedIn());
        assertEquals(OneKeyLoginActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());
    }

    @Test
    public void newPhoneNumberDropsASpaceTypedAfterTheFirstDigit() throws Exception {
        logIn("13800000010");
        ARouter.getInstance().build("/user/modifyPhoneNum").navigation();
        ModifyPhoneNumActivity activity = Robolectric.buildActivity(ModifyPhoneNumActivity.class, Routes.nextStarted()).setup().get();
        EditText phone = ((PhoneNumAndAuthCodeView) activity.findViewById(R.id.phoneAndCodeView)).getBinding().inputPhoneBinding.etPhone;
        // Appending a space after the single digit "1" must leave "1" with the cursor at index 1,
        // just after that digit.
        phone.setText("1");
        phone.getText().append(' ');
        assertEquals("1", phone.getText().toString());
        assertEquals(1, phone.getSelectionStart());
    }

    @Test
    public void phoneChangeStepIndicatorLeavesTheNextButtonOnScreen() throws Exception {
        logIn("13800000009");
        ARouter.getInstance().build("/user/modifyPhoneNum").navigation();
        // visible() attaches the window so layout runs and the button gets a real height and
        // position.
        ModifyPhoneNumActivity activity = Robolectric.buildActivity(ModifyPhoneNumActivity.class, Routes.nextStarted()).setup().visible().get();
        View next = activity.findViewById(R.id.btn_verify_original_phone);
        int[] at = new int[2];
        next.getLocationInWindow(at);
        assertTrue(next.getHeight() > 0);
        // The button's bottom edge, its window top plus its height, must not go below the decor
        // view, so the step indicator does not push it off screen.
        assertTrue(at[1] + next.getHeight() <= activity.getWindow().getDecorView().getHeight());
    }

    @Test
    public void phoneChangeClosesWhenTheUserIsLoggedOutElsewhere() throws Exception {
        logIn("13800000008");
        ARouter.getInstance().build("/user/modifyPhoneNum").navigation();
        ModifyPhoneNumActivity activity = Robolectric.buildActivity(ModifyPhoneNumActivity.class, Routes.nextStarted()).setup().get();
        assertFalse(activity.isFinishing());
        // Logging out through the user service must close the page; settle(100) gives ten looper
        // rounds for that to arrive.
        RouterUtils.getUserService().logout(app);
        settle(100);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedInUserChangesThePasswordAfterTheCodeCheck() throws Exception {
        logIn("13800000006");
        ARouter.getInstance().build("/user/setLoginPassword").navigation();
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, Routes.nextStarted()).setup().get();
        // The logged-in variant of the reset screen shows this title and the saved phone, so no
        // phone field is filled below.
        assertEquals("修改密码", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("13800000006", ((TextView) activity.findViewById(R.id.tvPhone)).getText().toString());
        ((EditText) activity.findViewById(R.id.etPwd1)).setText("abc123");
        ((EditText) activity.findViewById(R.id.etPwd2)).setText("abc123");
        ((EditText) activity.findViewById(R.id.etCode)).setText("6789");

        // The server refuses the new password: the screen stays.
        server.put(gateway, "{}");
        // The plain gateway reply lets the code check pass, while setLoginPwd alone answers with
        // error 11000.
        server.putError(gateway + "?cat1=setLoginPwd", 11000, "refused");
        activity.findViewById(R.id.btnReset).performClick();
        // until waits for the setLoginPwd post, then settle(200) lets the refusal be handled
        // before the screen is checked.
        until(() -> sent("setLoginPwd") != null);
        settle(200);
        assertFalse(activity.isFinishing());
        // The code was checked with the UPDATE_LOGIN_PWD scene before the password was sent.
        assertEquals(UserApiConfig.SmsBizType.UPDATE_LOGIN_PWD.getValue(), sent("smsCheck").get("scene"));

        server.put(gateway + "?cat1=setLoginPwd", "{}");
        activity.findViewById(R.id.btnReset).performClick();
        until(activity::isFinishing);
        // Once the password is set, the success toast shows, the session is cleared and the
        // one-key login screen opens next.
        assertEquals(app.getString(R.string.password_setup_suc), ShadowToast.getTextOfLatestToast());
        assertEquals("abc123", sent("setLoginPwd").get("pwd"));
        assertEquals("6789", sent("setLoginPwd").get("code"));
        assertFalse(UserSessionManager.isLoggedIn());
        assertEquals(OneKeyLoginActivity.class.getName(), Routes.nextStarted().getComponent().getClassName());
    }

    @Test
    public void loggedOutResetHidesTheProgressWhenAReplyHasNoStatus() throws Exception {
        ARouter.getInstance().build("/user/setLoginPassword").navigation();
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, Routes.nextStarted()).setup().get();
        ((EditText) activity.findViewById(R.id.etPhone)).setText("13800000011");
        ((EditText) activity.findViewById(R.id.etPwd1)).setText("abc123");
        ((EditText) activity.findViewById(R.id.etPwd2)).setText("abc123");
        ((EditText) activity.findViewById(R.id.etCode)).setText("1111");

        // The phone login answers without a status.
        server.putBody(gateway + "?cat1=loginPhoneCode", "{\"result\":{}}");
        activity.findViewById(R.id.btnReset).performClick();
        // The click shows a progress dialog at once, before any reply has been handled.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The login succeeds but the access token answer has no status.
        server.putBody(gateway + "?cat1=loginPhoneCode",
                "{\"result\":{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":{\"refreshToken\":\"refresh-11\"}}}");
        // Second round: the phone login returns status code 0 with a refresh token, and only the
        // accessToken reply lacks a status, which must also close the dialog.
        server.putBody(gateway + "?cat1=accessToken", "{\"result\":{}}");
        activity.findViewById(R.id.btnReset).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void avatarIsPickedAndUploadedAndAccountQuestionsOpen() throws Exception {
        logIn("13800000007");
        // The cat1 key is read from thirdUserInfoUrl's own query, so the reply lands on whatever
        // request type that URL names.
        String cat1 = Uri.parse(UserApiConfig.thirdUserInfoUrl).getQueryParameter("cat1");
        server.put(gateway + "?cat1=" + cat1, "{\"nickname\":\"Lucky7\",\"phone\":\"138****0007\",\"pwd\":\"1\",\"thirdAccounts\":[]}");
        UserRouter.navigateToUserInfoSetting();
        UserInfoSettingActivity activity = Robolectric.buildActivity(UserInfoSettingActivity.class, Routes.nextStarted()).setup().get();
        TextView nickname = activity.findViewById(R.id.setting_nickname);
        // The nickname from the reply appearing on screen shows that the user info request has
        // come back.
        until(() -> "Lucky7".equals(nickname.getText().toString()));

        // The account question row starts AccountQuestionActivity, which is built from that Intent
        // to check its title.
        activity.findViewById(R.id.setting_account_complain_container).performClick();
        Intent questions = Routes.nextStarted();
        assertEquals(AccountQuestionActivity.class.getName(), questions.getComponent().getClassName());
        AccountQuestionActivity page = Robolectric.buildActivity(AccountQuestionActivity.class, questions).setup().get();
        assertEquals(app.getString(R.string.account_question_title), ((TextView) page.findViewById(R.id.title)).getText().toString());

        // Tapping the avatar row opens a ChangeImageDialog, which offers choose_photo.
        activity.findViewById(R.id.setting_icon_container).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChangeImageDialog);
        // The picker ignores a second open within 600 ms of the clock's start.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Choosing a photo dismisses the dialog and starts an activity from the picture library's
        // package.
        dialog.findViewById(R.id.choose_photo).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(Routes.nextStarted().getComponent().getClassName().startsWith("com.luck.picture.lib"));

        // The picker hands back the compressed picture, which is uploaded.
        File picture = File.createTempFile("avatar", ".jpg");
        LocalMedia media = new LocalMedia();
        // Only the compress path is set; the temp file exists, so the upload has a real file to
        // send.
        media.setCompressPath(picture.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        server.put(gateway, "{}");
        // The chosen list is delivered through the selector's result listener, as the picker would
        // on return, which starts the upload.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
        until(() -> app.getString(R.string.user_icon_modify_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(app.getString(R.string.user_icon_modify_success), ShadowToast.getTextOfLatestToast());
        // At least one POST reached the gateway path, the avatar upload.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST " + gateway)));
    }

    @Test
    public void avatarUploadErrorShowsTheFailureAndKeepsTheUserLoggedIn() throws Exception {
        logIn("13800000012");
        UserRouter.navigateToUserInfoSetting();
        UserInfoSettingActivity activity = Robolectric.buildActivity(UserInfoSettingActivity.class, Routes.nextStarted()).setup().get();
        ArrayList<String> picture = new ArrayList<>();
        picture.add(File.createTempFile("avatar", ".jpg").getPath());
        // Every gateway request answers with error 1001, so the upload started below fails.
        server.putError(gateway, 1001, "busy");
        // A presenter built on the activity calls uploadUserIcon directly with a file path,
        // without the picker.
        new UserInfoSettingPresenter(activity, activity).uploadUserIcon(picture);
        until(() -> app.getString(R.string.user_icon_modify_faile).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(app.getString(R.string.user_icon_modify_faile), ShadowToast.getTextOfLatestToast());
        // A failed upload shows the failure toast but neither closes the page nor clears the
        // session.
        assertFalse(activity.isFinishing());
        assertTrue(UserSessionManager.isLoggedIn());
    }

    @Test
    public void agreementLinkOpensTheAgreementWhichShowsALoadError() throws Exception {
        ARouter.getInstance().build("/user/smsCodeLogin").navigation();
        SmsCodeLoginActivity login = Robolectric.buildActivity(SmsCodeLoginActivity.class, Routes.nextStarted()).setup().get();
        // The agreement link on the SMS login screen starts UserAgreementActivity.
        login.findViewById(R.id.tvUserAgreement).performClick();
        Intent started = Routes.nextStarted();
        assertEquals(UserAgreementActivity.class.getName(), started.getComponent().getClassName());

        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class, started).setup().get();
        WebView web = page.findViewById(R.id.user_agreement_web);
        // The page loads userAgreementUrl into its WebView.
        assertEquals(UserApiConfig.userAgreementUrl, shadowOf(web).getLastLoadedUrl());
        // An HTTP error with null request and response is treated as a page failure, so after the
        // page finishes the error frame shows and the WebView is hidden.
        shadowOf(web).getWebViewClient().onReceivedHttpError(web, null, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, UserApiConfig.userAgreementUrl);
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_network_error).getVisibility());
        assertTrue(web.getVisibility() != View.VISIBLE);
    }

    @Test
    public void agreementRetryAfterALoadErrorShowsThePage() {
        // Built without an Intent, the page still loads the agreement.
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        WebView web = page.findViewById(R.id.user_agreement_web);
        shadowOf(web).getWebViewClient().onReceivedHttpError(web, null, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, UserApiConfig.userAgreementUrl);
        // Clicking the error frame retries, and a finish with no new error brings the WebView back
        // and hides the frame.
        page.findViewById(R.id.fl_network_error).performClick();
        shadowOf(web).getWebViewClient().onPageFinished(web, UserApiConfig.userAgreementUrl);
        assertTrue(page.findViewById(R.id.fl_network_error).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void agreementStaysShownWhenOnlyAnImageFailsToLoad() {
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        WebView web = page.findViewById(R.id.user_agreement_web);
        // A request for an image that is not the main frame.
        android.webkit.WebResourceRequest image = new android.webkit.WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://127.0.0.1/logo.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        // An error on a sub-resource must not hide the agreement, so after the page finishes the
        // WebView stays visible and the error frame hidden.
        shadowOf(web).getWebViewClient().onReceivedHttpError(web, image, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, UserApiConfig.userAgreementUrl);
        assertTrue(page.findViewById(R.id.fl_network_error).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, web.getVisibility());
    }
}
