/*
 * Keeps a count, a timestamp in seconds and a saved string for each code in one MMKV file. The
 * keys are prefixed by code, so each code has its own values. getRemainingSeconds measures the
 * time since recordTime against an 1800-second window.
 */
package com.sina.lottery.common.bitmap

import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.utils.prefs.MmkvUtils

/**
 * 免费文章阅读数据
 */
class VipFreeDocStore(private val code: String) {
    private val fileName = "FILE_NAME_VIP_FREE_DOC"
    private val countKey = "${code}_COUNT"
    private val timeKey = "${code}_TIME"
    private val showListKey = "${code}_SHOW_LIST"
    val maxCount: Int = 3
    val duration: Long = 1800

    private fun readLastTime() =
        MmkvUtils.getValueFrom(BaseApplication.instance, fileName, timeKey, 0L) as Long

    fun readCount() =
        MmkvUtils.getValueFrom(BaseApplication.instance, fileName, countKey, 0) as Int

    fun getRemainingSeconds(): Long {
        val c = readLastTime()
        val spend = System.currentTimeMillis() / 1000 - c
        // If nothing was ever recorded, the stored 0 makes spend the full epoch seconds and the
        // result is duration; a record from 600 s ago gives 1200.
        return if (spend >= duration) duration else duration - spend
    }

    fun getShowList() =
        MmkvUtils.getValueFrom(
            BaseApplication.instance, fileName, showListKey, ""
        ) as String

    /**
     * Sets the count back to maxCount, which is 3.
     */
    fun resetCount() = saveCount(maxCount)

    fun saveCount(count: Int) {
        MmkvUtils.putTo(
            BaseApplication.instance,
            fileName,
            countKey,
            count
        )
    }

    fun recordTime() {
        val now = System.currentTimeMillis() / 1000
        MmkvUtils.putTo(BaseApplication.instance, fileName, timeKey, now)
    }

    fun saveShowList(listStr: String) {
        MmkvUtils.putTo(BaseApplication.instance, fileName, showListKey, listStr)
    }
}
