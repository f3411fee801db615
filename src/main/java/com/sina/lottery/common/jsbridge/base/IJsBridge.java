/*
 * Declares the single method through which page JavaScript calls native code.
 */
package com.sina.lottery.common.jsbridge.base;

import android.webkit.JavascriptInterface;

/**
 * desc : Js与安卓交互相关的接口
 */
public interface IJsBridge {
    @JavascriptInterface
    void sendToNative(String method);
}
