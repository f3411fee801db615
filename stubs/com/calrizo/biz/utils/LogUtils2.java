package com.calrizo.biz.utils;

import android.util.Log;

/**
 * Stand-in for the calrizo ad SDK's log (com.calrizo, not served by any registry): logging is off,
 * debug lines go to the Android log.
 */
public class LogUtils2 {
    private static final String TAG = "CalrizoLog";

    public static boolean isLogEnabled() {
        return false;
    }

    public static void log(String msg) {
        if (isLogEnabled()) {
            Log.i(TAG, msg);
        }
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }
}
