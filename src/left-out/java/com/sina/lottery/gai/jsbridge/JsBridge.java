/*
 * Receives JSON calls from page JavaScript and runs them as methods of JscallNative. sendToNative
 * parses the method name, request id and params, drops calls that lack a method or id, and hands
 * the rest to the UI thread. callNative checks the name against a set built at construction from
 * JscallNative's declared methods. Unknown names get an error reply carrying the same id, while
 * known ones are invoked by reflection on a fresh JscallNative that receives this bridge as its
 * listener. Replies go back through jsCallback, which posts to the UI thread and writes into the
 * WebView via JsCallback.
 */
package com.sina.lottery.gai.jsbridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.velnolio.util.AppLogger;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.jsbridge.base.IJsBridge;
import com.sina.lottery.gai.jsbridge.base.IJsBridgeListener;
import com.sina.lottery.gai.jsbridge.base.IJsBridgeView;
import com.sina.lottery.gai.jsbridge.entity.JsBridgeEntity;
import com.sina.lottery.gai.jsbridge.helper.TaskEcecutor;

import java.lang.reflect.Method;
import java.util.HashSet;

/**
 * h5交互
 */
public class JsBridge implements IJsBridge, IJsBridgeListener {

    private WebView webView;
    /**
     * Names of every method declared in JscallNative, filled once in the constructor and used as
     * the allow-list.
     */
    private HashSet<String> methodNameList = new HashSet<>();
    private String result;
    private IJsBridgeView baseView;
    public final static String WAP_LOCAL_STORAGE = "wap_local_storage";


    public JsBridge(WebView webView, IJsBridgeView view) {
        this.webView = webView;
        this.baseView = view;
        initMethodList();
    }

    /**
     * h5调用app的接口
     *
     * @param json h5传递的json字符串
     */
    @JavascriptInterface
    @Override
    public void sendToNative(String json) {
        // WebView runs JavascriptInterface methods off the UI thread, so the work below is posted
        // to the UI thread.
        AppLogger.d("csy", "sendToNative :  " + json);
        final JsBridgeEntity jsBridgeEntity = Dao.getJsBridgeEntity(json);
        if (jsBridgeEntity == null) return;
        final String method = jsBridgeEntity.getMethod();
        final String id = jsBridgeEntity.getId();
        if (TextUtils.isEmpty(method) || TextUtils.isEmpty(id))
            return;

        TaskEcecutor.runTaskOnUiThread(new Runnable() {
            @Override
            public void run() {
                callNative(method, id, jsBridgeEntity.getParams());
            }
        });
    }

    /**
     * 调用native
     *
     * @param method 方法名
     * @param id     请求id
     * @param params 参数
     */
    private void callNative(String method, String id, JsBridgeEntity.Params params) {
        // Unsupported names are answered right away with the request id and the UNSUPPORT code.
        if (!methodNameList.contains(method)) {
            JsBridgeEntity jsBridgeEntity = new JsBridgeEntity();
            jsBridgeEntity.setId(id);
            jsBridgeEntity.setError(JsCallback.JsCallbackErro.UNSUPPORT);
            result = Dao.formatJson(jsBridgeEntity, JsBridgeEntity.class);
            jsCallback(result);
            return;
        }
        try {
            JscallNative jscallNative = new JscallNative(webView, baseView, this);
            // getMethod finds only a public (String, Params) method. A name that is in the set but
            // has no such method throws, and the exception is printed with no reply sent.
            Method currentMethod = JscallNative.class.getMethod(method, String.class, JsBridgeEntity.Params.class);
            currentMethod.invoke(jscallNative, id, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化可用方法
     */
    private void initMethodList() {
        // getDeclaredMethods includes private and overloaded methods, so the set holds names only,
        // not signatures.
        Method[] methods = JscallNative.class.getDeclaredMethods();
        for (int i = 0, length = methods.length; i < length; i++) {
            String methodName = methods[i].getName();
            methodNameList.add(methodName);
        }
    }

    /**
     * 回调
     *
     * @param result 返回给h5的json字符串
     */
    @Override
    public void jsCallback(final String result) {
        // Remembers the last reply, then sends it on the UI thread; nothing is sent once webView
        // is null.
        this.result = result;
        try {
            TaskEcecutor.runTaskOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        JsCallback jsCallback = new JsCallback(webView);
                        try {
                            jsCallback.sendToJavaScript(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
