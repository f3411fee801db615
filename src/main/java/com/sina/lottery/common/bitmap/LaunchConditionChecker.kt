/*
 * Tracks launches in the "FILE_SCORE_DIALOG" MMKV file. recordLaunch keeps a sorted,
 * comma-separated list of distinct launch days from the past week. launchCount reads a separate
 * per-day counter that only counts when its stored date is today. getConditions turns both into an
 * EnumSet, and isAllConditionsMet needs both enum values.
 */
package com.sina.lottery.common.bitmap

import android.text.TextUtils
import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.utils.prefs.MmkvUtils
import java.util.Calendar
import java.util.EnumSet

class LaunchConditionChecker {

    enum class LaunchCondition {
        DAILY_LAUNCH_EXCEEDED,
        WEEKLY_LAUNCH_CONDITION_MET,
    }

    private fun getDateKeyDaysAgo(daysAgo: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo)
        // Builds year*10000 + month*100 + day, with +1 because MONTH is zero-based, so later days
        // give larger integers; for example, month 3 day 5 ends in 0305.
        return calendar.get(Calendar.YEAR) * 10000 +
                (calendar.get(Calendar.MONTH) + 1) * 100 +
                calendar.get(Calendar.DAY_OF_MONTH)
    }

    private val readLaunchRecords: List<Int>
        get() {
            val info = MmkvUtils.getValueFrom(
                BaseApplication.instance,
                "FILE_SCORE_DIALOG",
                KEY_LAUNCH_RECORDS,
                "") as String
            if (TextUtils.isEmpty(info)) return emptyList()

            val launchRecords = mutableListOf<Int>()
            info.split(",").forEach {
                it.toIntOrNull()?.let(launchRecords::add)
            }
            return launchRecords
        }

    private fun saveLaunchRecords(records: List<Int>) {
        val value = records.sorted().joinToString(",")
        MmkvUtils.putTo(
            BaseApplication.instance,
            "FILE_SCORE_DIALOG",
            KEY_LAUNCH_RECORDS,
            value
        )
    }

    /**
     * 获取当前满足的条件
     */
    fun getConditions(): EnumSet<LaunchCondition> {
        val conditions = EnumSet.noneOf(LaunchCondition::class.java)
        if (launchCount > 3) conditions.add(LaunchCondition.DAILY_LAUNCH_EXCEEDED)
        // Counts the distinct stored days. The list is pruned only when recordLaunch adds a new
        // day, so it can still hold older days until then.
        if (readLaunchRecords.size >= 3) conditions.add(LaunchCondition.WEEKLY_LAUNCH_CONDITION_MET)
        return conditions
    }


    val launchCount: Int
        get() {
            val date = DateKeyUtils.getDateKey(Calendar.getInstance())
            val todayLastUseDateKey = MmkvUtils.getAppValue(
                "FILE_SCORE_DIALOG",
                LAST_LAUNCH_DATE_KEY, -1
            )
            val count = MmkvUtils.getAppValue(
                "FILE_SCORE_DIALOG",
                LAUNCH_COUNT_KEY,
                0
            ) as Int

            // A counter saved on an earlier day reads as 0 but is not cleared.
            return if (todayLastUseDateKey == date) count else 0
        }

    /**
     * 检查是否满足所有条件
     */
    fun isAllConditionsMet(): Boolean = getConditions().size == 2

    /**
     * 重置记录
     */
    fun resetLaunchRecord() {
        ScorePopupHelper.instance.recordDailyTrigger(
            false, LAST_LAUNCH_DATE_KEY, LAUNCH_COUNT_KEY
        )
        recordLaunch()
    }

    /**
     * 如果今天还没有记录，则追加今天的启动记录
     */
    fun recordLaunch() {
        // A failure while reading, filtering or saving is only printed, and the stored list stays
        // as it was.
        try {
            val dateKey = DateKeyUtils.getDateKey(Calendar.getInstance())
            val launchRecords = readLaunchRecords.toMutableList()
            // Each day is stored once, so repeated launches on one day leave the list unchanged.
            if (launchRecords.contains(dateKey)) return

            // 添加今天并清理超过7天的记录
            launchRecords.add(dateKey)
            val filteredRecords = mutableListOf<Int>()
            launchRecords.forEach {
                // Keeps days whose key is at least the key from seven days ago, so that day itself
                // stays and anything earlier is dropped.
                if (it >= getDateKeyDaysAgo(7)) filteredRecords.add(it)
            }
            saveLaunchRecords(filteredRecords)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val LAST_LAUNCH_DATE_KEY = "last_launch_date"
        private const val LAUNCH_COUNT_KEY = "launch_count"
        private const val KEY_LAUNCH_RECORDS = "launch_records_list"
    }
}
