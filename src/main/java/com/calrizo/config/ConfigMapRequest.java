/*
 * Requests the config map, adding a dataTag parameter only when DataTagUtils supplies a non-empty
 * tag and reports tagging as enabled. Otherwise the parameter map goes out empty.
 */
package com.calrizo.config;

import android.text.TextUtils;

import com.calrizo.biz.utils.DataTagUtils;
import com.calrizo.biz.utils.LogUtils2;
import com.calrizo.core.net.HttpRequestManager;
import com.calrizo.core.net.callback.ConfigMapCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求配置映射，开启时附带 dataTag
 */
public class ConfigMapRequest {
    public static void requestConfigMap(ConfigMapCallback configCallback) {
        Map<String, Object> params = new HashMap<>(1);
        String dataTag = DataTagUtils.getDataTag();
        boolean showDataTag = DataTagUtils.isDataTagEnabled();
        // Both conditions must hold, so an enabled flag with an empty tag sends no dataTag.
        if (!TextUtils.isEmpty(dataTag) && showDataTag) {
            LogUtils2.logDebug("request config map tag : " + dataTag);
            params.put("dataTag", dataTag);
        }

        HttpRequestManager.getInstance().request(ApiUrls.configMapUrl, params, null, configCallback);
    }
}
