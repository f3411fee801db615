package com.sina.lottery.common.bitmap

import java.util.Calendar

/**
 * Day keys for the launch and score records: a date as the number yyyyMMdd (2024-03-05 is 20240305).
 */
object DateKeyUtils {
    @JvmStatic
    fun getDateKey(calendar: Calendar): Int {
        // MONTH counts from 0, hence the +1. Keys sort in date order as plain numbers.
        return calendar.get(Calendar.YEAR) * 10000 +
                (calendar.get(Calendar.MONTH) + 1) * 100 +
                calendar.get(Calendar.DAY_OF_MONTH)
    }
}

/**
 * Same result as DateKeyUtils.getDateKey, for Kotlin callers.
 */
fun getDateKey(calendar: Calendar): Int = DateKeyUtils.getDateKey(calendar)
