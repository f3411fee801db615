/*
 * Time helpers for formatting a millisecond count as decimal seconds, caching the default time
 * zone's short display name, and converting TimeManager's server time to whole seconds.
 */
package com.dalnerio.biz.utils;

import android.text.TextUtils;

import java.util.TimeZone;

import com.dalnerio.core.manager.TimeManager;

public class TimeUtil {
    /**
     * Filled on the first successful lookup and reused afterwards, so a later change of the
     * default time zone is not picked up.
     */
    private static String cachedTimeZoneName;

    /**
     * Splits whole seconds from the millisecond remainder, e.g. 1234 ms gives 1 + 0.234 and
     * "1.234000". String.format uses the default locale, so the decimal separator can be a comma.
     */
    public static String formatSeconds(long timeMills) {
        try {
            long unit = 1000L;
            // 获取秒
            long seconds = timeMills / unit;
            // 获取毫秒
            double milliSeconds = (timeMills % unit) / 1000D;
            // 计算并返回
            return String.format("%.6f", seconds + milliSeconds);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same split as formatSeconds with nine decimals, e.g. 1234 gives "1.234000000"; digits beyond
     * the third are always zero because the input is whole milliseconds.
     */
    public static String formatSecondsPrecise(long timeMills) {
        try {
            long unit = 1000L;
            // 获取秒
            long seconds = timeMills / unit;
            // 获取毫秒
            double milliSeconds = (timeMills % unit) / 1000D;
            // 计算并返回
            return String.format("%.9f", seconds + milliSeconds);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取当前设备所在时区的缩写名称
     *
     * @return 时区缩写名称
     */
    public static String getTimeZoneName() {
        String tzName;
        try {
            // An empty cached name counts as missing, so it is looked up again on each call.
            if (TextUtils.isEmpty(cachedTimeZoneName)) {
                TimeZone timeZone = TimeZone.getDefault(); // 获取默认时区
                tzName = timeZone.getDisplayName(false, TimeZone.SHORT); // 获取时区缩写名称
                cachedTimeZoneName = tzName;
            } else {
                tzName = cachedTimeZoneName;
            }
        } catch (AssertionError | Exception e) {
             // The failure result is not cached, so the next call tries the lookup again.
             tzName = "";
        }
        return tzName;
    }

    /**
     * 获取服务器时间（秒）
     */
    public static long getServerTimeSeconds() {
        long serverTimeMills = TimeManager.getInstance().getServerTime();
        // Integer division truncates, e.g. 1699 ms becomes 1 s.
        return serverTimeMills / 1000;
    }
}
