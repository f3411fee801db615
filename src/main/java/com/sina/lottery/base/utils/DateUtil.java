/*
 * Converts between epoch milliseconds, second-level timestamp strings, Date objects and
 * pattern-formatted text, mostly with SIMPLIFIED_CHINESE formatters built per call, and labels
 * times relative to now. formatRelative, formatDateInGmt8 and chineseWeekday share the single
 * static Calendar, and formatDateInGmt8 leaves that Calendar's zone set to GMT+8, so later calls
 * to the other two read fields in GMT+8. Day checks build on startOfToday plus oneDayMillis, and
 * the parse helpers report failure by returning null, -1, the input itself or an empty string
 * rather than throwing.
 */
package com.sina.lottery.base.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期转换工具类
 * Date转String,String转Date 等等
 *
 */
public class DateUtil {
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.SIMPLIFIED_CHINESE);
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
    /**
     * 86,400,000 ms; the product fits in an int before widening to long.
     */
    private static long oneDayMillis = 24 * 3600 * 1000;
    private static Calendar calendar = new GregorianCalendar();

    /**
     * Picks the pattern by comparing year and day-of-year with now: a different year gives
     * yyyy/MM/dd, the same year but another day gives MM/dd, and today gives HH:mm, so a time
     * earlier today shows only hour and minute.
     */
    public static String formatRelative(Date date) {
        calendar.setTimeInMillis(System.currentTimeMillis());
        int currentYear = calendar.get(Calendar.YEAR);
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_YEAR);

        SimpleDateFormat sdf;
        if (currentYear != year) {
            sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.SIMPLIFIED_CHINESE);
        } else if (currentDay != day) {
            sdf = new SimpleDateFormat("MM/dd", Locale.SIMPLIFIED_CHINESE);
        } else {
            sdf = new SimpleDateFormat("HH:mm", Locale.SIMPLIFIED_CHINESE);
        }

        return sdf.format(date);
    }

    /**
     * Splits seconds into hours, minutes and seconds, e.g. 3725 gives 01:02:05; hours are not
     * capped at 24, so 90000 gives 25:00:00.
     */
    public static String formatDuration(long seconds) {
        long hour = seconds / 3600;
        long min = (seconds % 3600) / 60;
        long sec = seconds % 60;
        return String.format("%1$02d:%2$02d:%3$02d", hour, min, sec);
    }

    public static String formatDurationMillis(long millis) {
        // Adds 500 before dividing to round to the nearest second: 1499 ms gives 00:00:01 and 1500
        // ms gives 00:00:02.
        return formatDuration((millis + 500) / 1000);
    }

    /**
     * 转换字符串形式的时间
     *
     * @param timeStr       时间字符串
     * @param origPattern   原格式
     * @param targetPattern 目标格式
     * @return String
     */
    public static String convertDateString(String timeStr, String origPattern, String targetPattern) {
        // Starts as the input so that a ParseException returns the original string unchanged.
        String result = timeStr;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(origPattern, Locale.SIMPLIFIED_CHINESE);
            Date date = sdf.parse(timeStr);
            result = formatMillis(date.getTime(), targetPattern);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将秒级时间戳字符串转换为指定格式的时间
     *
     * @param timeStr       秒级时间戳
     * @param targetPattern 目标格式
     * @return String
     */
    public static String formatTimestamp(String timeStr, String targetPattern) {
        // Empty input, or a value that fails Long.parseLong, returns an empty string.
        String result = "";
        if (!TextUtils.isEmpty(timeStr)) {
            try {
                //转换成GMT+8时间
                long time = Long.parseLong(timeStr) * 1000;
                // Formats in GMT+8 whatever the device zone is, e.g. "0" with yyyy-MM-dd HH:mm
                // gives 1970-01-01 08:00.
                result = formatDateInGmt8(time, targetPattern);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 将毫秒时间转换为指定格式的时间
     *
     * @param timeInMillis  毫秒时间
     * @param targetPattern 目标格式
     * @return String
     */
    public static String formatMillis(long timeInMillis, String targetPattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(targetPattern, Locale.SIMPLIFIED_CHINESE);
        return sdf.format(new Date(timeInMillis));
    }

    /**
     * 格式化秒级时间戳为相对时间
     * 60分钟以内，显示n分钟前
     * 24小时以内，显示n小时前
     * 其余显示 MM-dd
     */
    public static String formatTimeAgo(String sTimestamp) {
        try {
            long timestamp = Long.parseLong(sTimestamp) * 1000;

            long currentTime = System.currentTimeMillis();
            long diff = currentTime - timestamp;

            String str;
            // Boundaries are 3,600,000 ms and 86,400,000 ms with integer division: 90 seconds ago
            // gives 1分钟前 and 150 minutes ago gives 2小时前; a future timestamp gives a negative diff
            // and takes the minutes branch.
            if (diff < 60 * 60 * 1000) {
                //1小时内
                str = String.format(Locale.getDefault(), "%d分钟前", diff / (1000 * 60));
            } else if (diff < 24 * 60 * 60 * 1000) {
                //一天内
                str = String.format(Locale.getDefault(), "%d小时前", diff / (1000 * 60 * 60));
            } else {
                str = formatMillis(timestamp, "MM-dd");
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            // Unparsable input returns a single space rather than an empty string.
            return " ";
        }
    }

    //获取当前时间并格式化
    public static String formatNow(String format) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.SIMPLIFIED_CHINESE);
        return dateFormat.format(date);
    }

    /**
     * 获取当前秒时间
     * @return  long
     */
    public static long currentTimeSeconds(){
        long millis = System.currentTimeMillis();
    	return millis / 1000;
    }

    /**
     * 将日期字符串转为Date
     *
     * @param date 日期字符串
     * @return Date
     */
    public static Date parseDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
        Date resultDate = null;
        try {
            // Returns null when the text does not start with a yyyy-MM-dd date; callers such as
            // isToday check for that null.
            resultDate = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return resultDate;
    }

    /**
     * 将字符串时间转换为Date
     *
     * @param dateStr 时间字
     * @param format  时间格式化类型
     * @return 时间
     */
    public static Date parseDateWithPattern(String dateStr, String format) {
        // Unlike the other parsers, this formatter uses the device's default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date resultDate = null;
        try {
            resultDate = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return resultDate;
    }

    /**
     * 将Date转为日期字符串
     *
     * @param date 日期
     * @return String
     */
    public static String formatDate(Date date, String formatString) {
        String str = "";
        try {
            // A null date yields a single space, while an exception from the pattern yields an
            // empty string.
            if (date == null) {
                str = " ";
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat(formatString, Locale.SIMPLIFIED_CHINESE);
                str = sdf.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 格式化GMT+8时间
     *
     * @param msSinceEpoch 系统时间
     * @param formatString 时间格式化
     * @return String
     */
    public static String formatDateInGmt8(long msSinceEpoch, String formatString) {
        // Setting the zone after the instant keeps the same moment; the formatter then prints it
        // in GMT+8, and the shared Calendar keeps that zone afterwards.
        calendar.setTimeInMillis(msSinceEpoch);

        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatString, Locale.SIMPLIFIED_CHINESE);
        simpleDateFormat.setTimeZone(calendar.getTimeZone());
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 格式化为 "今天 HH:mm"、"明天 HH:mm" 或 "MM/dd HH:mm"
     *
     * @param timeMillis 时间戳,毫秒
     */
    public static String formatDayLabel(long timeMillis) {
        // Checks today through the library's TimeUtils and tomorrow through isTomorrow, both in
        // the device zone; anything else, yesterday included, gets the MM/dd prefix.
        String timeString = formatMillis(timeMillis, "HH:mm");
        if (TimeUtils.isToday(timeMillis)) {
            return "今天 " + timeString;
        } else {
            if (isTomorrow(timeMillis)) {
                return "明天 " + timeString;
            } else {
                String dateString = formatMillis(timeMillis, "MM/dd");
                return dateString + " " + timeString;
            }
        }
    }

    public static long startOfToday() {
        // Uses a fresh Calendar in the device's default zone, so the static one's GMT+8 zone does
        // not affect this midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Maps the weekday to its Chinese numeral character, with Sunday as 日; the default branch
     * returns an empty string.
     */
    public static String chineseWeekday(long millis) {
        calendar.setTimeInMillis(millis);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        String chineseDay;
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                chineseDay = "日";
                break;
            case Calendar.MONDAY:
                chineseDay = "一";
                break;
            case Calendar.TUESDAY:
                chineseDay = "二";
                break;
            case Calendar.WEDNESDAY:
                chineseDay = "三";
                break;
            case Calendar.THURSDAY:
                chineseDay = "四";
                break;
            case Calendar.FRIDAY:
                chineseDay = "五";
                break;
            case Calendar.SATURDAY:
                chineseDay = "六";
                break;
            default:
                chineseDay = "";
        }
        return chineseDay;
    }

    /**
     * 判断是否今天
     *
     * @return boolean
     */
    public static boolean isToday(String date) {
        // A string that cannot be parsed as yyyy-MM-dd returns false instead of throwing.
        Date parsed = parseDate(date);
        return parsed != null && TimeUtils.isToday(parsed);
    }

    /**
     * 判断是否明天
     */
    public static boolean isTomorrow(long timeMillis) {
        // end is the midnight that starts tomorrow and start the following midnight, giving the
        // half-open window [tomorrow 00:00, day after 00:00).
        long end = startOfToday() + oneDayMillis;
        long start = end + oneDayMillis;
        return timeMillis >= end && timeMillis < start;
    }

    public static boolean isYesterday(long timeMillis) {
        // Here end is yesterday's midnight and start is today's midnight, so yesterday covers
        // [yesterday 00:00, today 00:00).
        long end = startOfToday() - oneDayMillis;
        long start = end + oneDayMillis;
        return timeMillis >= end && timeMillis < start;
    }

    /**
     * Whether a match kicked off at timeMillis may still be running now: from kick-off to three
     * hours later, which also covers a match that started yesterday and runs past midnight.
     */
    public static boolean isAutoRefreshTime(long timeMillis) {
        long now = System.currentTimeMillis();
        // A future timeMillis returns false; the limit of 10,800,000 ms is exclusive.
        return now >= timeMillis && now - timeMillis < 3 * 60 * 60 * 1000L;
    }

    /**
     * @param time        time格式
     * @param matchFormat 匹配格式
     * @return -1,传入的time字符串为空,或者与匹配格式不对应
     */
    public static long parseTimeMillis(String time, String matchFormat) {
        if (time == null || time.length() == 0) {
            return -1;
        }
        try {
            // Parses in the device's default time zone, so the same text gives different millis on
            // devices in different zones.
            SimpleDateFormat sdf = new SimpleDateFormat(matchFormat, Locale.SIMPLIFIED_CHINESE);
            Date date = sdf.parse(time);
            return date.getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String formatWeekdayName(String date) {
            String result = "";
            try {
                // EEEE in the SIMPLIFIED_CHINESE locale prints the full Chinese weekday name after
                // the month and day; an unparsable date gives a single space through formatDate.
                result = formatDate(parseDate(date), "MM-dd EEEE");
            } catch (Exception ignored) {
            }
            return result;
        }
}
