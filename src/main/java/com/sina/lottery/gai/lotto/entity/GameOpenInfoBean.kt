/*
 * Holds the next draw's issue number and open time, with a helper that rewrites that time for
 * display.
 */
package com.sina.lottery.gai.lotto.entity

import com.sina.lottery.base.utils.DateUtil

data class GameOpenInfoBean(
    //期号
    val nextIssueNo: String,
    //开奖时间
    val nextOpenTime: String
) {
    //格式化开奖时间
    fun getFormatDataTime(): String {
        // Parses nextOpenTime with the full yyyy-MM-dd HH:mm:ss pattern, then reformats it as
        // month, day, short weekday and hours:minutes.
        return DateUtil.formatDate(
            DateUtil.parseDateWithPattern(
                nextOpenTime,
                "yyyy-MM-dd HH:mm:ss"
            ),
            "M月d日 E HH:mm"
        )
    }
}
