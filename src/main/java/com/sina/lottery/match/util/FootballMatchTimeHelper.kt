/*
 * Decides whether to show a football match-time prompt, at most once per date. The prompt is due
 * from 10:31 local time until it is marked shown for that date. The flag is stored in an MMKV file
 * under today's "yyyy-MM-dd" key, so callers check shouldShowPrompt and then call markPromptShown.
 */
package com.sina.lottery.match.util

import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.utils.DateUtil
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.prefs.MmkvUtils
import java.util.Calendar

object FootballMatchTimeHelper {

    private fun isPromptShownToday(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance,
            "FILE_FOOTBALL_MATCH_TIME",
            todayKey(),
            false
        ) as Boolean
    }

    private fun todayKey(): String {
        return DateUtil.formatMillis(Calendar.getInstance().timeInMillis, "yyyy-MM-dd")
    }

    private fun isAfterCutoff(): Boolean {
        val calendar = Calendar.getInstance()
        val desTime = Calendar.getInstance()
        // Only hour and minute are set, so the target keeps today's date and the current seconds.
        desTime.set(Calendar.HOUR_OF_DAY, 10)
        desTime.set(Calendar.MINUTE, 31)
        val isAfter = calendar.timeInMillis >= desTime.timeInMillis
        LogUtils2.debug("dev", "isAfter: $isAfter")
        return isAfter
    }

    fun markPromptShown() {
        MmkvUtils.putTo(
            BaseApplication.instance,
            "FILE_FOOTBALL_MATCH_TIME",
            todayKey(),
            true
        )
    }

    fun shouldShowPrompt(): Boolean {
        if (isPromptShownToday()) return false
        return isAfterCutoff()
    }
}
