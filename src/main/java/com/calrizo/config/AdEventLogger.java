/*
 * Writes ad and bid events as single JSON lines through LogUtils2. Nothing is written when the SDK
 * app id is empty or logging is disabled. JSON errors are caught and printed, so logging never
 * throws to the caller.
 */
package com.calrizo.config;

import android.text.TextUtils;

import com.calrizo.CalrizoSDK;
import com.calrizo.ad.error.CalrizoError;
import com.calrizo.biz.utils.LogUtils2;

import org.json.JSONObject;

/**
 * ad 事件日志
 */
public class AdEventLogger {

    /**
     * Same as the six-argument form with no error, so the code and msg keys are left out.
     */
    public static void logAdEvent(String tag, String slot, String event, int flag, String guid) {
        logAdEvent(tag, slot, event, flag, guid, null);
    }

    public static void logAdEvent(String tag, String slot, String event, int flag, String guid, CalrizoError error) {
        if (TextUtils.isEmpty(CalrizoSDK.getInstance().getAppId())) return;
        if (!LogUtils2.isLogEnabled()) return;

        try {
            JSONObject logJson = new JSONObject();
            logJson.put("adType", tag);
            logJson.put("adPositionId", slot);
            logJson.put("event", event);
            // The int flag is stored under the key "number".
            logJson.put("number", flag);
            logJson.put("traceId", guid);
            if (error != null) {
                logJson.put("code", error.getCode());
                logJson.put("msg", error.getError());
            }

            LogUtils2.log("-------------- " + logJson.toString() + " --------------");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Here the bid value is what goes under "number", alongside reason, the competing price and
     * whether the result came from cache.
     */
    public static void logBidEvent(String event, int bid, String traceId, int reason, int otherBidPrice, boolean isCache) {
        if (TextUtils.isEmpty(CalrizoSDK.getInstance().getAppId())) return;
        if (!LogUtils2.isLogEnabled()) return;

        try {
            JSONObject logJson = new JSONObject();
            logJson.put("event", event);
            logJson.put("number", bid);
            logJson.put("traceId", traceId);
            logJson.put("reason", reason);
            logJson.put("otherBidPrice", otherBidPrice);
            logJson.put("isCache", isCache);

            LogUtils2.log("-------------- " + logJson.toString() + " --------------");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
