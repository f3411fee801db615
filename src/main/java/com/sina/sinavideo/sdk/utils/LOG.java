/*
 * Passes each message unchanged to android.util.Log at debug, info or warning level, with no
 * filtering of its own.
 */
package com.sina.sinavideo.sdk.utils;

import android.util.Log;

/**
 * Log lines of the player SDK.
 */
public class LOG {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
