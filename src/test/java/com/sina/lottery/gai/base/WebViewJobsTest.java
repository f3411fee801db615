package com.sina.lottery.gai.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.common.jsbridge.JsBridge;
import com.sina.lottery.common.share.ShareActivity;
import com.sina.lottery.common.ui.OpenLottoVipAccessView;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.Routes;
import com.sina.lottery.gai.base.ui.WebViewActivity;
import com.sina.lottery.gai.wxapi.WXEntryActivity;
import com.sina.lottery.standin.ApiStandIn;
import com.sina.lottery.standin.ApiTestServer;
import com.sina.lottery.user.base.UserSessionManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The web view screen (/app/webView) on a page of the API stand-in, and its JS bridge: a page's
 * call goes to NativeAPI.sendToNative as the page's script makes it, reaches the /app/JscallNative
 * provider, and the answer comes back through window.NativeAPI.sendToJavaScript.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewJobsTest {

    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        // Static session state is reset so user-dependent bridge methods start from the logged-out
        // case.
        BaseApplication.sessionToken = null;
        UserSessionManager.loginState = 0;
        Routes.useTestApplication();
        server = ApiTestServer.get();
        // The body is kept on the shared server under this path and served for the page's URL.
        server.putBody("/h5/page", "<html><body>page</body></html>");
    }

    private WebViewActivity open() throws Exception {
        // The extras are passed through the route's withString, so the test also checks that they
        // reach the activity's intent.
        ARouter.getInstance().build("/app/webView")
                .withString("urlString", server.baseUrl() + "/h5/page")
                .withString("title", "Page").navigation();
        Intent intent = Routes.nextStarted();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The route only records the start intent; the activity is built from it so the test holds
        // an instance.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static WebView webView(WebViewActivity activity) {
        return activity.findViewById(R.id.webview);
    }

    /** Calls the bridge as the page's script does and returns what the app sends back. */
    private static JsonObject call(WebViewActivity activity, String json) {
        // Robolectric's shadow WebView keeps added JavaScript interfaces by name, so this is the
        // object page script would call.
        JsBridge bridge = (JsBridge) shadowOf(webView(activity)).getJavascriptInterface("NativeAPI");
        bridge.sendToNative(json);
        // Idling runs work the bridge posted to the main thread before the last loaded URL is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return lastAnswer(activity);
    }

    private static JsonObject lastAnswer(WebViewActivity activity) {
        String url = shadowOf(webView(activity)).getLastLoadedUrl();
        // The answer arrives as one whole javascript: call with the JSON in single quotes; passing
        // the URL as the message shows it if the match fails.
        Matcher m = Pattern.compile("^javascript:window\\.NativeAPI\\.sendToJavaScript\\('(.*)'\\);$").matcher(url);
        assertTrue(url, m.matches());
        Matcher u = Pattern.compile("\\\\u([0-9a-f]{4})").matcher(m.group(1));
        StringBuffer json = new StringBuffer();
        while (u.find()) {
            // quoteReplacement is needed because a decoded character such as $ or \ would
            // otherwise be read as part of the replacement syntax.
            u.appendReplacement(json, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(u.group(1), 16))));
        }
        // appendTail copies the text after the last escape, or the whole string when there are no
        // escapes.
        u.appendTail(json);
        return JsonParser.parseString(json.toString()).getAsJsonObject();
    }

    @Test
    public void pageLoadsAndBridgeCallGetsItsAnswer() throws Exception {
        WebViewActivity activity = open();
        // startsWith allows extra text after the page path in the URL that was loaded.
        assertTrue(shadowOf(webView(activity)).getLastLoadedUrl().startsWith(server.baseUrl() + "/h5/page"));
        assertEquals("Page", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        JsonObject answer = call(activity, "{\"id\":\"d1\",\"method\":\"getDeviceInfo\",\"params\":{}}");
        assertEquals("d1", answer.get("id").getAsString());
        // Error 0 marks success, and the answer echoes the request id so the page can pair it with
        // its call.
        assertEquals(0, answer.get("error").getAsInt());
        assertEquals("Android", answer.getAsJsonObject("result").get("systemName").getAsString());
    }

    @Test
    public void loggedOutUserInfoAnswersUnlogin() throws Exception {
        JsonObject answer = call(open(), "{\"id\":\"u1\",\"method\":\"getUserInfo\",\"params\":{}}");
        // While logged out, getUserInfo answers error 32001 with value FAIL.
        assertEquals(32001, answer.get("error").getAsInt());
        assertEquals("FAIL", answer.getAsJsonObject("result").get("value").getAsString());
    }

    @Test
    public void unknownMethodAnswersUnsupported() throws Exception {
        JsonObject answer = call(open(), "{\"id\":\"x1\",\"method\":\"flyAway\",\"params\":{}}");
        assertEquals("x1", answer.get("id").getAsString());
        // A method the bridge does not know answers 32002, still under the caller's id.
        assertEquals(32002, answer.get("error").getAsInt());
    }

    @Test
    public void methodSupportAndStorageAnswer() throws Exception {
        WebViewActivity activity = open();
        // isMethodSupported answers the strings "1" and "0", not booleans.
        assertEquals("1", call(activity, "{\"id\":\"m1\",\"method\":\"isMethodSupported\",\"params\":{\"name\":\"sharePage\"}}")
                .getAsJsonObject("result").get("value").getAsString());
        assertEquals("0", call(activity, "{\"id\":\"m2\",\"method\":\"isMethodSupported\",\"params\":{\"name\":\"flyAway\"}}")
                .getAsJsonObject("result").get("value").getAsString());
        // The set and the get run on the same activity, so the get reading "kept" shows the value
        // outlives a single call.
        call(activity, "{\"id\":\"s1\",\"method\":\"storage\",\"params\":{\"action\":\"set\",\"key\":\"k\",\"value\":\"kept\"}}");
        assertEquals("kept", call(activity, "{\"id\":\"s2\",\"method\":\"storage\",\"params\":{\"action\":\"get\",\"key\":\"k\"}}")
                .getAsJsonObject("result").get("value").getAsString());
    }

    @Test
    public void updateTitleChangesTheScreenTitle() throws Exception {
        WebViewActivity activity = open();
        JsBridge bridge = (JsBridge) shadowOf(webView(activity)).getJavascriptInterface("NativeAPI");
        // The bridge is called directly here because only the title view is checked, not the
        // answer.
        bridge.sendToNative("{\"id\":\"t1\",\"method\":\"updateTitle\",\"params\":{\"text\":\"New title\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New title", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    /** The page asks to share; the share sheet opens and WeChat's answer goes back to the page. */
    @Test
    public void shareOpensSheetAndWeChatResultReachesThePage() throws Exception {
        WebViewActivity activity = open();
        JsBridge bridge = (JsBridge) shadowOf(webView(activity)).getJavascriptInterface("NativeAPI");
        bridge.sendToNative("{\"id\":\"sh1\",\"method\":\"sharePage\",\"params\":{\"title\":\"T\",\"shareUrl\":\"http://x.example/\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        // The share sheet opens through the router asynchronously, so its intent is waited for.
        Intent share = Routes.nextStarted();
        assertNotNull(share);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());

        // WXEntryActivity is built with no intent, and onResp is called directly with errCode 0,
        // the WeChat SDK's success code.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        entry.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());

        // No new call is made here; the last loaded URL holds the answer to sh1, sent once the
        // WeChat response came in.
        JsonObject answer = lastAnswer(activity);
        assertEquals("sh1", answer.get("id").getAsString());
        assertEquals("SUCC", answer.getAsJsonObject("result").get("value").getAsString());
        assertEquals("weixin", answer.getAsJsonObject("result").get("shareSource").getAsString());
    }

    /** A logged-in non-VIP user's price bar: a tap on the VIP hint pops its note up. */
    @Test
    public void priceBarsVipHintPopsUp() throws Exception {
        // Any non-null token makes this user count as logged in.
        BaseApplication.sessionToken = "session";
        // The server keys answers by path, so only the path of the full VIP-state URL is used.
        server.put(URI.create(ApiUrls.vipStateUrl).getPath(), "{\"lottoVipTodayRemainLottoExpertNewsFreeBuyCount\":\"0\"}");
        // Built directly from an intent, without a title extra, and taken through visible() as
        // well as setup().
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("urlString", server.baseUrl() + "/h5/page")).setup().visible().get();
        JsBridge bridge = (JsBridge) shadowOf(webView(activity)).getJavascriptInterface("NativeAPI");
        bridge.sendToNative("{\"id\":\"p1\",\"method\":\"configPriceInfo\",\"params\":{\"show\":true,\"price\":\"8\",\"pdtType\":\"lottoexpdoc\",\"pdtIds\":\"n-1\"}}");
        OpenLottoVipAccessView hint = null;
        // The hint appears and gets its click listener only after the price info and the VIP state
        // have loaded. The loop polls for up to about three seconds, since a click before then
        // would do nothing.
        for (int i = 0; i < 300 && (hint == null || !hint.getBinding().hintIcon.hasOnClickListeners()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            hint = activity.findViewById(com.sina.lottery.common.R.id.openLottoVip);
        }
        // The pay bar spans the page's width, not just its words.
        View bar = activity.findViewById(com.sina.lottery.common.R.id.priceView);
        View content = activity.findViewById(android.R.id.content);
        // Content is measured and laid out at exactly 1080 by 2280 pixels, so the bar's width can
        // be compared with 1080.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 2280);
        assertEquals(1080, bar.getWidth());
        // If the loop timed out, hint is still null here and the test fails on that.
        hint.getBinding().hintIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hint.getPopUp().isShowing());
    }

    @Test
    public void missingUrlClosesTheScreen() {
        // The intent has no urlString extra.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)).setup().get();
        assertTrue(activity.isFinishing());
    }
}
