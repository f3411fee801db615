/*
 * Offers logging entry points from verbose to error that discard every argument, including the
 * Throwable passed to error, so calls produce no output.
 */
package com.sina.lottery.base.utils;

/**
 * 日志工具，各方法均为空实现，不产生任何输出
 */
public class LogUtils2 {

    public static void verbose(String tag, String msg) {
    }

    public static void debug(String tag, String msg) {
    }

    public static void log(String tag, String msg) {
    }

    public static void error(String tag, String msg, Throwable tr) {
    }

    public static void info(String tag, String msg) {
    }

    public static void warn(String tag, String msg) {
    }
}
