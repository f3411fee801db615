package com.sina.lottery.gai.jsbridge.base;

import com.sina.lottery.gai.jsbridge.entity.JsBridgeEntity;

/**
 * desc : js调用native操作的接口
 */
public interface IJscallNative {

    /**
     * Each method takes the id of the JS call so its result can be matched back to the caller,
     * plus the parsed parameters.
     */
    void alert( String jsId, JsBridgeEntity.Params param);

    void confirm(String jsId, JsBridgeEntity.Params param);

    void loading(String jsId, JsBridgeEntity.Params param);

    void close(String jsId, JsBridgeEntity.Params param);

    void updateTitle(String jsId, JsBridgeEntity.Params param);

    /**
     * Opens another page in a new WebView, driven by the given parameters.
     */
    void createWebView(String jsId, JsBridgeEntity.Params param);

    void login(String jsId, JsBridgeEntity.Params param);

    void getUserInfo(String jsId, JsBridgeEntity.Params param);

    void getDeviceInfo(String jsId, JsBridgeEntity.Params param);

    void startPay(String jsId, JsBridgeEntity.Params param);

    /**
     * Storage requests are carried entirely in the parameters.
     */
    void storage(String jsId, JsBridgeEntity.Params param);

    void getCurrentPosition(String jsId, JsBridgeEntity.Params param);

    void sharePage(String jsId, JsBridgeEntity.Params param);

    void trackEvent(String jsId, JsBridgeEntity.Params param);
}
