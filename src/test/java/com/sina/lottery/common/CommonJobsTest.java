/*
 * Drives the common module's dialogs, screens and bridge classes under Robolectric and checks what
 * they show, what they send to the local API server and which callbacks they reach. Each case
 * starts from a logged-out user and a freshly built CommonActivity that serves as the context.
 * Network-bound cases first register canned replies on the server from ApiTestServer.get(), then
 * trigger the UI. They poll with waitFor until the asynchronous answer has been handled on the
 * main looper, then inspect the requests the server recorded. The JS bridge and broadcast receiver
 * cases need no server and run entirely on the main thread.
 */
package com.sina.lottery.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.common.announcement.AnnouncementActivity;
import com.sina.lottery.common.announcement.AnnouncementManager;
import com.sina.lottery.common.announcement.entity.AnnouncementInfoEntity;
import com.sina.lottery.common.bitmap.ScorePopupHelper;
import com.sina.lottery.common.jsbridge.JsBridge;
import com.sina.lottery.common.jsbridge.base.IJsBridgeView;
import com.sina.lottery.common.jsbridge.helper.JsBroadcastReceiver;
import com.sina.lottery.common.share.ShareActivity;
import com.sina.lottery.common.ui.BlockPuzzleDialog;
import com.sina.lottery.common.ui.CommonActivity;
import com.sina.lottery.common.ui.ScoreDialog;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The jobs of the common module against the API stand-in: share sheet, score dialog, slide
 * captcha, launch announcement and the JS bridge core.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommonJobsTest {

    /**
     * Context for every dialog, intent and activity in these cases; setUp builds a new one before
     * each case.
     */
    private Activity host;

    /**
     * The logged-out user service is installed first, so anything the activity or later calls look
     * up through ARouter finds it.
     */
    @Before
    public void setUp() throws Exception {
        LoggedOutUser.install();
        host = Robolectric.buildActivity(CommonActivity.class).setup().get();
    }

    /**
     * Polls the condition up to 500 times, sleeping 10 ms and then running pending main-looper
     * tasks each round, so callbacks posted to the main thread get delivered; that caps the wait
     * at roughly 5 seconds. On timeout it returns silently, so the assertions that follow are what
     * report a failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Compresses a blank w by h ARGB bitmap to PNG and Base64-encodes it; NO_WRAP keeps the text
     * free of line breaks, so it can sit inside a JSON string literal. For example, pngBase64(200,
     * 100) yields a 200 by 100 image.
     */
    private static String pngBase64(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The share sheet is opened with only a title and URL. The test expects the Weibo entry to be
     * disabled in this environment while WeChat stays clickable, and a tap on the root view to
     * finish the activity.
     */
    @Test
    public void shareSheetGreysOutWeiboWhenItIsNotInstalledAndClosesOnOutsideTap() {
        Intent intent = new Intent(host, ShareActivity.class)
                .putExtra(ShareActivity.SHARE_TITLE, "Match report")
                .putExtra(ShareActivity.SHARE_URL, "http://127.0.0.1/page");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();

        assertFalse(share.share_ll_weibo.isClickable());
        assertTrue(share.share_ll_wechat.isClickable());
        share.findViewById(R.id.rootview).performClick();
        // Advances the main looper by one second, so any delayed work the outside tap posted runs
        // before isFinishing is checked.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(share.isFinishing());
    }

    @Test
    public void scoreDialogSendsTheRatingAndFeedbackAndThanks() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        // The reply is registered under the path plus its cat1 query, while the recorded posts are
        // read back below by the bare path.
        server.put("/gateway/index/entry?cat1=userscore", "{}");
        ScoreDialog dialog = new ScoreDialog(host, "3");
        dialog.show();

        ((LinearLayout) dialog.findViewById(R.id.llStar)).getChildAt(4).performClick();
        // Tapping the fifth star (child index 4) switches to the second group; that index is what
        // later arrives as star "5".
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.group2).getVisibility());
        // Confirming from this group reveals the feedback input rather than sending at once.
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.groupEt).getVisibility());
        ((EditText) dialog.findViewById(R.id.etFeedBack)).setText("More charts please");
        // Submitting sends the rating and the feedback text. The thanks group only turns visible
        // after the server has answered, hence the wait.
        dialog.findViewById(R.id.tvConfirmEt).performClick();
        View thanks = dialog.findViewById(R.id.groupThanks);
        waitFor(() -> thanks.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, thanks.getVisibility());
        Map<String, String> sent = server.posts("/gateway/index/entry").get(0);
        assertEquals("5", sent.get("star"));
        assertEquals("More charts please", sent.get("content"));
        // A successful submission also marks the shared ScorePopupHelper instance as scored.
        assertTrue(ScorePopupHelper.instance.hasScore());
    }

    @Test
    public void scoreDialogStaysOpenWhenTheServerRefuses() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        // The server answers the score request with failure code 1; the dialog must neither close
        // nor show its thanks.
        server.putError("/gateway/index/entry?cat1=userscore", 1, "no");
        ScoreDialog dialog = new ScoreDialog(host, "3");
        dialog.show();
        ((LinearLayout) dialog.findViewById(R.id.llStar)).getChildAt(1).performClick();
        // With the second star (index 1) chosen, the cancel button is what sends the rating, as
        // the wait for a request below relies on.
        dialog.findViewById(R.id.tvCancel).performClick();
        waitFor(() -> !server.requests().isEmpty());
        // The request may be recorded while its reply is still queued, so the looper is run once
        // more before the dialog is inspected.
        ShadowLooper.idleMainLooper();

        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.groupThanks).getVisibility());
    }

    @Test
    public void slideCaptchaLoadsThePuzzleAndPassesOnAMatchingSlide() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        // The create reply sets tileY to 30 and carries a 200 by 100 background with a 20 by 20
        // tile, both encoded by pngBase64.
        server.put("/gateway/index/entry?cat1=slideCaptchaCreate", "{\"captchaKey\":\"k1\",\"tileWidth\":20,\"tileHeight\":20,"
                + "\"tileAngle\":0,\"tileX\":0,\"tileY\":30,\"masterImg\":\"" + pngBase64(200, 100)
                + "\",\"tileImg\":\"" + pngBase64(20, 20) + "\"}");
        server.put("/gateway/index/entry?cat1=slideCaptchaCheck", "{}");
        List<String> results = new ArrayList<>();
        BlockPuzzleDialog dialog = new BlockPuzzleDialog(host);
        dialog.setResultsListener(() -> results.add("ok"));
        dialog.show();
        // The captcha key only takes the value k1 once the create reply has been parsed, so
        // waiting on it means the puzzle is loaded.
        waitFor(() -> "k1".equals(dialog.getCaptchaKey()));
        assertEquals(30, dialog.getTileY());

        ViewGroup drag = dialog.findViewById(R.id.dragView);
        // The SeekBar is reached by its position as the second child of the drag view, so a change
        // in that view's child order breaks this lookup.
        SeekBar slider = (SeekBar) drag.getChildAt(1);
        assertTrue(slider.isEnabled());
        slider.setProgress(500);
        // Robolectric does not simulate a drag, so the listener's stop-tracking callback is
        // invoked directly; this is the step that submits the slide.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        // Each call of the results listener adds one entry, so exactly one entry means a single
        // pass was reported.
        waitFor(() -> !results.isEmpty());

        assertEquals(1, results.size());
        // The first recorded post is the check, not the create call.
        Map<String, String> check = server.posts("/gateway/index/entry").get(0);
        assertEquals("slideCaptchaCheck", check.get("cat1"));
    }

    @Test
    public void slideCaptchaReloadsAfterAFailedCheck() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        server.put("/gateway/index/entry?cat1=slideCaptchaCreate", "{\"captchaKey\":\"k2\",\"tileX\":0,\"tileY\":5,\"masterImg\":\""
                + pngBase64(100, 50) + "\",\"tileImg\":\"" + pngBase64(10, 10) + "\"}");
        // The check is refused, and the dialog is expected to fetch a new puzzle afterwards.
        server.putError("/gateway/index/entry?cat1=slideCaptchaCheck", 1, "wrong place");
        BlockPuzzleDialog dialog = new BlockPuzzleDialog(host);
        dialog.show();
        waitFor(() -> "k2".equals(dialog.getCaptchaKey()));
        SeekBar slider = (SeekBar) ((ViewGroup) dialog.findViewById(R.id.dragView)).getChildAt(1);
        // The slider stays at its starting progress; only the refusal matters here.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        // Waiting for at least three requests means the reload has been sent; the exact count is
        // asserted next, so an extra request would fail the case.
        waitFor(() -> server.requests().size() >= 3);

        // create, check, create again
        assertEquals(3, server.requests().size());
        assertTrue(server.requests().get(2).contains("slideCaptchaCreate"));
    }

    @Test
    public void announcementReachesItsCallbackAndAForcedExitShowsTheNotice() throws Exception {
        // An earlier case's dialog may have been dismissed without its listener having run.
        java.lang.reflect.Field showing = AnnouncementManager.class.getDeclaredField("dialogShowing");
        // The field is static, so it is set with a null target once reflection has made it
        // writable.
        showing.setAccessible(true);
        showing.set(null, false);
        ApiStandIn server = ApiTestServer.get();
        // This reply's type is "2", the case the test name calls a forced exit; its message must
        // reach both the callback and the notice dialog.
        server.put("/api/launch/inform", "{\"type\":\"2\",\"msg\":\"Closed for maintenance\"}");
        List<AnnouncementInfoEntity> got = new ArrayList<>();
        // The boolean argument is true here and false in the error case; this case expects a
        // notice dialog to appear alongside the callback.
        AnnouncementManager.getInstance().requestAnnouncementWithCallback(host, true, new AnnouncementManager.AnnouncementCallback() {
            @Override
            public void onGetAnnouncementSuc(AnnouncementInfoEntity info) {
                got.add(info);
            }

            @Override
            public void onGetAnnouncementErr() {
            }
        });
        waitFor(() -> !got.isEmpty());

        assertEquals("Closed for maintenance", got.get(0).getMsg());
        // The latest dialog Robolectric recorded is the notice, and its content view must hold the
        // message text.
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_content_v2);
        assertEquals("Closed for maintenance", content.getText().toString());
        // The announcement screen opens with its message, content and button.
        AnnouncementActivity screen = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        assertNotNull(screen.findViewById(R.id.tv_announcement_content));
        assertNotNull(screen.findViewById(R.id.announcement_button));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // AnnouncementManager is obtained through getInstance, so its pending task is cancelled
        // before the next case can meet it.
        AnnouncementManager.getInstance().cancelTask();
    }

    @Test
    public void announcementErrorsReachTheCallback() throws Exception {
        ApiStandIn server = ApiTestServer.get();
        List<String> errors = new ArrayList<>();
        AnnouncementManager.AnnouncementCallback callback = new AnnouncementManager.AnnouncementCallback() {
            @Override
            public void onGetAnnouncementSuc(AnnouncementInfoEntity info) {
            }

            @Override
            public void onGetAnnouncementErr() {
                errors.add("err");
            }
        };
        // A refused answer that still carries an announcement, then a transport failure.
        server.putResult("/api/launch/inform", "{\"status\":{\"code\":1,\"msg\":\"no\"},\"data\":{\"type\":\"1\",\"msg\":\"m\"}}");
        // A reply whose status code is 1 must count as an error even though its data holds a
        // well-formed announcement.
        AnnouncementManager.getInstance().requestAnnouncementWithCallback(host, false, callback);
        waitFor(() -> errors.size() == 1);
        // clear drops the earlier reply, so the next request meets only the HTTP 500.
        server.clear();
        server.putHttpError("/api/launch/inform", 500);
        AnnouncementManager.getInstance().requestAnnouncementWithCallback(host, false, callback);
        // Each error is counted separately, so a count of two means both failure kinds reached
        // onGetAnnouncementErr.
        waitFor(() -> errors.size() == 2);

        assertEquals(2, errors.size());
    }

    @Test
    public void jsBridgeAnswersAnUnsupportedCallOnThePage() {
        WebView page = new WebView(host);
        JsBridge bridge = new JsBridge(page, new IJsBridgeView() {
            @Override
            public void close() {
            }

            @Override
            public void updateTitle(String title) {
            }
        });
        // For an unknown method, the bridge is expected to load a javascript: URL that calls
        // window.NativeAPI.sendToJavaScript with the same id and code 32002.
        bridge.sendToNative("{\"id\":\"7\",\"method\":\"noSuchMethod\",\"params\":{}}");
        // The reply is posted to the main thread, so the looper is run before the last loaded URL
        // is read.
        ShadowLooper.idleMainLooper();

        String js = shadowOf(page).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:window.NativeAPI.sendToJavaScript("));
        assertTrue(js, js.contains("\"id\":\"7\"") && js.contains("32002"));

        // A call without a method is ignored.
        bridge.sendToNative("{\"id\":\"8\"}");
        ShadowLooper.idleMainLooper();
        // The page still holds the reply to id 7, so this only checks that no reply for id 8
        // replaced it.
        assertFalse(shadowOf(page).getLastLoadedUrl().contains("\"id\":\"8\""));
    }

    @Test
    public void jsBroadcastReceiverPassesLoginAndShareResultsBackToThePendingCall() {
        List<String> answers = new ArrayList<>();
        // The lambda receives each answer's JSON together with the id of the call it belongs to.
        JsBroadcastReceiver receiver = new JsBroadcastReceiver((json, id) -> answers.add(id + " " + json));
        // This broadcast registers call id 21 as waiting for a result; on its own it produces no
        // answer.
        receiver.onReceive(host, new Intent(JsBroadcastReceiver.ACTION_BROADCAST_HANDLE_JS_CALLBACK)
                .putExtra(JsBroadcastReceiver.KEY_JS_NATIVE_ID, "21"));
        // A login-status change answers the waiting call with a SUCC result, although this intent
        // carries no extras.
        receiver.onReceive(host, new Intent("login_status_changed"));
        assertEquals(1, answers.size());
        assertTrue(answers.get(0), answers.get(0).startsWith("21 ") && answers.get(0).contains("SUCC"));

        receiver.onReceive(host, new Intent(JsBroadcastReceiver.ACTION_BROADCAST_HANDLE_JS_CALLBACK)
                .putExtra(JsBroadcastReceiver.KEY_JS_NATIVE_ID, "22"));
        // Share status 1 is reported as FAIL, and the answer names the share source, here weibo.
        receiver.onReceive(host, new Intent(JsBroadcastReceiver.ACTION_BROADECAST_SHARE_RESULT)
                .putExtra(JsBroadcastReceiver.KEY_SHARE_STATUS, 1).putExtra(JsBroadcastReceiver.KEY_SHARE_SOURCE, "weibo"));
        assertTrue(answers.get(1), answers.get(1).contains("FAIL") && answers.get(1).contains("weibo"));
        // Nothing pending: a later result goes nowhere.
        receiver.onReceive(host, new Intent("login_status_changed"));
        // Answering a call removes it from the pending set, so the count stays at 2.
        assertEquals(2, answers.size());
    }

    @Test
    public void jsBroadcastReceiverAnswersEveryPendingCall() {
        List<String> answers = new ArrayList<>();
        JsBroadcastReceiver receiver = new JsBroadcastReceiver((json, id) -> answers.add(id));
        receiver.onReceive(host, new Intent(JsBroadcastReceiver.ACTION_BROADCAST_HANDLE_JS_CALLBACK)
                .putExtra(JsBroadcastReceiver.KEY_JS_NATIVE_ID, "31"));
        receiver.onReceive(host, new Intent(JsBroadcastReceiver.ACTION_BROADCAST_HANDLE_JS_CALLBACK)
                .putExtra(JsBroadcastReceiver.KEY_JS_NATIVE_ID, "32"));
        // One login change answers both pending ids; the order of the answers is not asserted,
        // only that each id got one.
        receiver.onReceive(host, new Intent("login_status_changed"));
        assertEquals(2, answers.size());
        assertTrue(answers.toString(), answers.contains("31") && answers.contains("32"));
    }
}
