/*
 * Sends a JSON reply back to page JavaScript by loading a javascript: URL that calls
 * window.NativeAPI.sendToJavaScript with the reply as a single-quoted string. It also defines the
 * error codes placed in replies. The WebView is held only weakly, so a collected WebView turns a
 * send into a JsBridgeException.
 */
package com.sina.lottery.gai.jsbridge;

import android.webkit.WebView;

import com.velnolio.util.AppLogger;
import com.sina.lottery.gai.jsbridge.helper.JsBridgeException;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * 回调
 */
public class JsCallback {

    /**
     * Codes written into replies to JavaScript; 0 means a normal reply.
     */
    public enum JsCallbackErro {
        NORMAL(0), //正常回调
        UNKNOW(32000), //未知异常
        UNLOGIN(32001),//未登录
        UNSUPPORT(32002),//不支持此方法
        NO_PERMISSION(32003);//操作失败（没权限）

        int value;

        JsCallbackErro(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static final String VALUE_FAIL = "FAIL";
    public static final String VULE_SUCC = "SUCC";

    /**
     * A weak reference lets the WebView be collected even while a callback still exists.
     */
    private WeakReference<WebView> webViewWeakReference;

    public static String CALLBACK_JS_FORMAT = "javascript:window.NativeAPI.sendToJavaScript('%1$s');";


    public JsCallback(WebView webView) {
        this.webViewWeakReference = new WeakReference<>(webView);
    }

    /**
     * 直接返回给h5
     *
     * @throws JsBridgeException
     */
    public void sendToJavaScript(String result) throws JsBridgeException {

        if (webViewWeakReference.get() == null)
            throw new JsBridgeException("the WebView related to the JsCallback has been recycled");

        // The reply is escaped before being placed inside the quoted argument of
        // CALLBACK_JS_FORMAT.
        webViewWeakReference.get().loadUrl(String.format(CALLBACK_JS_FORMAT, escapeForJsString(result)));
        AppLogger.d("csy", "sendToJavaScript");
    }

    private static String escapeForJsString(String value) {
        if (value == null)
            return null;
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                    || c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }


}
