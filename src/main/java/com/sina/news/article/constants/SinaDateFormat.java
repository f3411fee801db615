/*
 * Names a set of SimpleDateFormat patterns and formats times with them. Each format call builds a
 * new SimpleDateFormat from the pattern, so no formatter instance is shared between calls. The
 * default time zone and locale apply.
 */
package com.sina.news.article.constants;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式的通用枚举
 */
public enum SinaDateFormat {
    YyyyMMDdHHMm("yyyy-MM-dd HH:mm"),
    MMDdHHMm("MM-dd HH:mm"),
    EeeDMMMYyyyHHMmSsZ("EEE, d MMM yyyy HH:mm:ss Z"),
    YyyyMMDdHHSs("yyyy-MM-dd HH:ss"),
    YyyyMMDd("yyyy-MM-dd"),
    HHMmSs("HH:mm:ss"),
    HHMm("HH:mm"),
    YyyyMMDdHHMmSs("yyyy-MM-dd HH:mm:ss"),
    YyyyMMDdTight("yyyyMMdd");

    private String format;

    SinaDateFormat(String format) {
        this.format = format;
    }

    /**
     * The int is boxed to a Number, which DateFormat.format accepts as milliseconds since the
     * epoch.
     */
    public String format(int millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(millis);
    }

    public String format(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(millis);
    }

    public String format(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);
    }
}
