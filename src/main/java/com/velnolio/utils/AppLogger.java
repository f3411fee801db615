package com.velnolio.utils;

import com.sina.lottery.base.utils.LogUtils2;

/**
 * Debug log, written through the app's LogUtils2.
 */
public class AppLogger {

    public static void d(String tag, String msg) {
        // Tag and message reach LogUtils2.debug unchanged.
        LogUtils2.debug(tag, msg);
    }
}
