/*
 * Declares the native operations that a page's JavaScript can request, as an ARouter provider so
 * that an implementation can be looked up at runtime. A caller binds the provider with initData
 * before dispatching any calls, and releases the page references with recycle afterwards. Each
 * operation takes the id of the JS call and its parsed parameters. That id is what lets a result
 * be routed back through the listener's jsCallback, which pairs the JSON with the id.
 */
package com.sina.lottery.common.jsbridge.base;

import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.sina.lottery.common.jsbridge.entity.JsBridgeEntity;
import com.sina.lottery.common.jsbridge.helper.JsBridgeException;

/**
 * desc : js调用native操作的接口
 */
public interface IJscallNative extends IProvider {

    /**
     * Binds the provider to the page's WebView, its view and the bridge that carries results back.
     */
    void initData(WebView view, IJsBridgeView bridgeView, IJsBridgeListener bridgeListener) throws JsBridgeException;

    /**
     * Drops the page references taken in initData.
     */
    void recycle();

    /**
     * Every operation returns void, so any answer to the page has to travel through the listener
     * given to initData, keyed by jsId.
     */
    void alert( String jsId, JsBridgeEntity.Params param);

    void confirm(String jsId, JsBridgeEntity.Params param);

    void loading(String jsId, JsBridgeEntity.Params param);

    void close(String jsId, JsBridgeEntity.Params param);

    void updateTitle(String jsId, JsBridgeEntity.Params param);

    void createWebView(String jsId, JsBridgeEntity.Params param);

    void login(String jsId, JsBridgeEntity.Params param);

    void getUserInfo(String jsId, JsBridgeEntity.Params param);

    void getDeviceInfo(String jsId, JsBridgeEntity.Params param);

    void startPay(String jsId, JsBridgeEntity.Params param);

    void storage(String jsId, JsBridgeEntity.Params param);

    void getCurrentPosition(String jsId, JsBridgeEntity.Params param);

    void sharePage(String jsId, JsBridgeEntity.Params param);

    void trackEvent(String jsId, JsBridgeEntity.Params param);

    void changeScreenOrientation(String jsId, JsBridgeEntity.Params param);

    void configPriceInfo(String jsId, JsBridgeEntity.Params param);

    void configWebView(String jsId, JsBridgeEntity.Params param);

    void isMethodSupported(String jsId, JsBridgeEntity.Params param);

    void launchWXMiniProgram(String jsId, JsBridgeEntity.Params param);

    void refreshAccessToken(String jsId, JsBridgeEntity.Params param);

    void refreshHeight(String jsId, JsBridgeEntity.Params param);

    void skipPageWithPath(String jsId, JsBridgeEntity.Params param);
}
