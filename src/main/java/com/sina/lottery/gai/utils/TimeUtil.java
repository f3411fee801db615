package com.sina.lottery.gai.utils;

import java.util.Locale;

/**
 * Time text of the digital screens.
 */
public class TimeUtil {

    /**
     * A remaining time in seconds as "HH:mm:ss", with "N天" in front when a day or more is left;
     * a negative value reads as zero.
     */
    public static String formatDateTime1(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Hours are taken from the remainder after days, so they stay 0 to 23. For example, 90061
        // s gives 1天01:01:01.
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        // Locale.CHINA keeps ASCII digits whatever the device locale is.
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        return days > 0 ? days + "天" + time : time;
    }
}
