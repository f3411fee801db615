/*
 * Connects a WebView's JavaScript to native handlers. A page calls sendToNative with JSON naming a
 * method and a call id, and the bridge invokes the matching method on a router-supplied
 * IJscallNative by reflection on the UI thread. Results come back through jsCallback, which queues
 * them by id and flushes the queue to the page via JsCallback on the UI thread. Unknown methods
 * and failed invocations get an UNSUPPORT error for that id. nativeApiRecycle releases the native
 * handler.
 */
package com.sina.lottery.common.jsbridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.common.jsbridge.base.IJsBridge;
import com.sina.lottery.common.jsbridge.base.IJsBridgeListener;
import com.sina.lottery.common.jsbridge.base.IJsBridgeView;
import com.sina.lottery.common.jsbridge.base.IJscallNative;
import com.sina.lottery.common.jsbridge.entity.JsBridgeEntity;
import com.sina.lottery.common.jsbridge.helper.TaskExecutor;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class JsBridge implements IJsBridge, IJsBridgeListener {
    public static final String WAP_LOCAL_STORAGE = "wap_local_storage";
    private WebView webView;
    private IJscallNative jscallNative;

    private IJsBridgeView baseView;

    /**
     * Names of all methods declared on IJscallNative, and only these are dispatched; overloads
     * collapse into one name.
     */
    private HashSet<String> methodNameList = new HashSet<>();
    /**
     * Pending results keyed by call id. A second result for the same id before a flush replaces
     * the first.
     */
    private HashMap<String, String> nativeToJsValues = new HashMap<>();

    /**
     * Sends every pending result to the page in HashMap order, not call order, then clears the
     * map. If a send throws, for example because the WebView is gone, the rest is skipped and the
     * unsent entries stay for the next flush.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (webView != null) {
                try {
                    if (nativeToJsValues != null && nativeToJsValues.size() > 0) {
                        Iterator<Map.Entry<String, String>> iterator = nativeToJsValues.entrySet().iterator();
                        while (iterator != null && iterator.hasNext()) {
                            Map.Entry<String, String> entry = iterator.next();
                            if (entry != null) {
                                String value = entry.getValue();
                                new JsCallback(webView).sendToJavaScript(value);
                            }
                        }
                        nativeToJsValues.clear();
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }
    };

    public JsBridge(WebView webView, IJsBridgeView view) {
        // Router injection runs before the fields below are assigned.
        RouterUtils.getRouter().inject(this);
        this.webView = webView;
        this.baseView = view;

        try {
            // If the lookup fails, jscallNative stays null, and every later dispatch then fails
            // inside callNative's try and is answered with UNSUPPORT.
            if (jscallNative == null) {
                jscallNative = (IJscallNative) RouterUtils.getServiceByPath("/app/JscallNative");
                jscallNative.initData(webView, view, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 获取JscallNative 里面所有方法名, 存入列表
        initMethodList();
    }

    /**
     * 检查收到的Native方法名是否在列表中, 如果是则调用, 如果不是则通过JsCallback返回不支持
     *
     * @param method JscallNative Method Name
     * @param id     调用 id
     * @param params JscallNative Method Params
     */
    private void callNative(String method, String id, JsBridgeEntity.Params params) {
        // Example: method "foo" with id "7", where foo is not on IJscallNative, gets back a JSON
        // entity with id 7 and error UNSUPPORT, and the handler is never touched.
        if (!methodNameList.contains(method)) {
            JsBridgeEntity bridge = new JsBridgeEntity();
            bridge.setId(id);

            bridge.setError(JsCallback.JsCallbackErro.UNSUPPORT);
            jsCallback(ParseObj.formatJson(bridge, JsBridgeEntity.class), id);

            return;
        }

        // 方法列表已经全部加入列表, 这里用反射调用就OK了
        try {
            // Re-binds the handler to this bridge's WebView and view before every call.
            jscallNative.initData(webView, baseView, this);
            // Needs a public method taking exactly (String, Params). A name that is on the
            // interface but has another signature fails here and is answered with UNSUPPORT.
            Method nativeMethod = jscallNative.getClass().getMethod(method, String.class, JsBridgeEntity.Params.class);
            nativeMethod.invoke(jscallNative, id, params);

        } catch (Exception e) {
            JsBridgeEntity bridge = new JsBridgeEntity();
            bridge.setId(id);
            bridge.setError(JsCallback.JsCallbackErro.UNSUPPORT);
            jsCallback(ParseObj.formatJson(bridge, JsBridgeEntity.class), id);
            e.printStackTrace();

        }
    }

    private void initMethodList() {
        Method[] declaredMethods = IJscallNative.class.getDeclaredMethods();
        for (Method method : declaredMethods) {
            methodNameList.add(method.getName());
        }
    }


    @Override
    public void jsCallback(String result, String id) {
        try {
            if (!TextUtils.isEmpty(id)) {
                // A null or empty id is not queued, but a flush is still scheduled.
                nativeToJsValues.put(id, result);
            }

            TaskExecutor.runTaskOnUiThread(runnable);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void nativeApiRecycle() {
        if (jscallNative != null) {
            jscallNative.recycle();
        }
    }

    /**
     * h5 调用原生
     *
     * @param jsonParams 来自 H5 调用的传递的 json
     */
    @JavascriptInterface
    @Override
    public void sendToNative(String jsonParams) {
        LogUtils2.debug("csy", "sendToNative :  " + jsonParams);
        // Runs on the WebView's JavaScript binding thread. A null parse result, or a missing
        // method or id, is dropped with no reply to the page.
        final JsBridgeEntity js = ParseObj.toObject(jsonParams, JsBridgeEntity.class);
        if (js == null) {
            return;
        }

        final String method = js.getMethod();
        final String id = js.getId();
        if (TextUtils.isEmpty(method) || TextUtils.isEmpty(id)) {
            return;
        }
        // Dispatch moves to the UI thread because the WebView and its handler must be used there.
        TaskExecutor.runTaskOnUiThread(new Runnable() {
            @Override
            public void run() {
                callNative(method, id, js.getParams()); // 根据收到的来源, 取出方法名, 调用方法
            }
        });
    }


}
