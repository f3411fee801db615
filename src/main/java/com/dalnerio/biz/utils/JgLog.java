/*
 * Logging helpers that write to the Android log under tag JgAdsLog or a given tag, only while
 * logging is on. Logging is on when ConfigManager's log switch is open or the SDK is in debug
 * mode. logImportant also needs the SDK config's important-log flag and writes at debug level.
 */
package com.dalnerio.biz.utils;

import android.util.Log;

import com.dalnerio.JgAds;
import com.dalnerio.core.manager.ConfigManager;

public class JgLog {
    public static void logDebug(String message) {
        printDebug("JgAdsLog", message);
    }

    public static void logError(String message) {
        printError("JgAdsLog", message);
    }

    public static void logInfo(String message) {
        printInfo("JgAdsLog", message);
    }

    public static void logImportant(String message) {
        if (isImportantLogEnabled()) {
            printDebug("JgAdsLog", message);
        }
    }

    public static void printDebug(String tag, String msg) {
        if (isLogEnabled()) {
            Log.d(tag, msg);
        }

    }

    public static void printError(String tag, String msg) {
        if (isLogEnabled()) {
            Log.e(tag, msg);
        }

    }
    public static void printInfo(String tag, String msg) {
        if (isLogEnabled()) {
            Log.i(tag, msg);
        }
    }

    public static boolean isImportantLogEnabled() {
        // A null SDK config or a null log section gives false.
        return ConfigManager.getInstance().getSdkConfig() == null ? false : (ConfigManager.getInstance().getSdkConfig().getLog() == null ? false : ConfigManager.getInstance().getSdkConfig().getLog().isShowImportantLog());
    }

    /**
     * 是否输出log
     */
    public static boolean isLogEnabled() {
        // True when the config switch is open or debug mode is on; false only when both are off.
        return !ConfigManager.getInstance().isLogOpen() && !JgAds.getInstance().isDebug() ? false : true;
    }
}
