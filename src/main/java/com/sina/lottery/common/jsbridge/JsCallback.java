/*
 * Delivers a string result to the page by loading a javascript: URL that calls
 * window.NativeAPI.sendToJavaScript. It holds the WebView only weakly and throws JsBridgeException
 * once that WebView is gone.
 */
package com.sina.lottery.common.jsbridge;

import android.webkit.WebView;

import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.common.jsbridge.helper.JsBridgeException;

import java.lang.ref.WeakReference;

/**
 * 调用网页JS的工具类
 */

public class JsCallback {

    /**
     * %1$s is replaced by the result inside single quotes; for example, {"id":"7"} becomes
     * sendToJavaScript('{"id":"7"}').
     */
    public static String CALLBACK_JS_FORMAT = "javascript:window.NativeAPI.sendToJavaScript('%1$s');";

    // 用一个弱引用来持有webView, 防止内存泄漏
    private WeakReference<WebView> webViewWeakReference;
    public static final String VALUE_FAIL = "FAIL";
    public static final String VULE_SUCC = "SUCC";

    public enum JsCallbackErro {
        /**
         * Error codes reported to the page: NORMAL is 0 and the failure codes run from 32000 to
         * 32003.
         */
        NORMAL(0), UNKNOW(32000), UNLOGIN(32001), UNSUPPORT(32002), NO_PERMISSION(32003);

        int value;

        JsCallbackErro(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public JsCallback(WebView webView) {
        this.webViewWeakReference = new WeakReference<>(webView);
    }

    /**
     * 发送值到JavaScript中
     *
     *
     * @throws JsBridgeException;当webView已经销毁的时候, 抛出异常
     */
    public void sendToJavaScript(String result) throws JsBridgeException {
        if (webViewWeakReference.get() != null){
            webViewWeakReference.get().loadUrl(String.format(CALLBACK_JS_FORMAT, result));
            LogUtils2.debug("csy", "sendToJavaScript " + result);
        } else {
            throw new JsBridgeException("the WebView related to the JsCallback has been recycled");
        }
    }


}
