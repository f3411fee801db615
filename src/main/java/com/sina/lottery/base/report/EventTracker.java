/*
 * Every event and page method builds one line of text from its arguments and writes it to the
 * debug log under one tag. The key-value and map overloads of onEvent forward to onEventWithParam
 * and onEventWithMap, so both names log the same format. Only reportException sends anything to
 * the crash-report library.
 */
package com.sina.lottery.base.report;

import android.content.Context;

import com.sina.lottery.base.utils.LogUtils2;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

/**
 * Usage events and caught errors. Events go to the debug log; caught errors go to the crash report.
 */
public class EventTracker {

    private static final String TAG = "EventTracker";

    public static void onEvent(Context context, String eventId) {
        LogUtils2.debug(TAG, eventId);
    }

    /**
     * The label follows the id after one space, e.g. "share" and "wechat" log "share wechat".
     */
    public static void onEvent(Context context, String eventId, String label) {
        LogUtils2.debug(TAG, eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, String key, String value) {
        onEventWithParam(context, eventId, key, value);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        onEventWithMap(context, eventId, params);
    }

    public static void onEventWithParam(Context context, String eventId, String key, String value) {
        // Writes the id, a space and key=value, e.g. "pay", "type" and "vip" give "pay type=vip".
        LogUtils2.debug(TAG, eventId + " " + key + "=" + value);
    }

    /**
     * The map is appended through its own toString.
     */
    public static void onEventWithMap(Context context, String eventId, Map<String, String> params) {
        LogUtils2.debug(TAG, eventId + " " + params);
    }

    public static void onPageStart(Context context, String pageName) {
        LogUtils2.debug(TAG, "page start " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        LogUtils2.debug(TAG, "page end " + pageName);
    }

    /**
     * A null throwable is not reported.
     */
    public static void reportException(Context context, Throwable throwable) {
        if (throwable != null) {
            CrashReport.postCatchedException(throwable);
        }
    }
}
