/*
 * Requests the init config through requestInit rather than the general request method. It always
 * sends initApiFirstRequest and adds a dataTag from InitTagUtils when that tag is non-empty and
 * enabled.
 */
package com.calrizo.config;

import android.text.TextUtils;

import com.calrizo.biz.utils.InitTagUtils;
import com.calrizo.biz.utils.LogUtils2;
import com.calrizo.core.net.HttpRequestManager;
import com.calrizo.core.net.callback.InitConfigCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 初始化接口
 */
public class InitConfigRequest {
    public static void requestInitConfig(InitConfigCallback initConfigCallback, boolean isRetry) {
        Map<String, Object> params = new HashMap<>(2);
        // initApiFirstRequest is the negation of isRetry: true on a first call, false on a retry.
        if (isRetry) {
            params.put("initApiFirstRequest", false);
        } else {
            params.put("initApiFirstRequest", true);
        }

        // The tag and its switch come from InitTagUtils, not the DataTagUtils used for the config
        // map.
        String dataTag = InitTagUtils.getDataTag();
        boolean showDataTag = InitTagUtils.isDataTagEnabled();
        if (!TextUtils.isEmpty(dataTag) && showDataTag) {
            LogUtils2.logDebug("request config init tag : " + dataTag);
            params.put("dataTag", dataTag);
        }

        HttpRequestManager.getInstance().requestInit(ApiUrls.configInitUrl, params, initConfigCallback);
    }
}
