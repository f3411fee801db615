/*
 * Reads and writes ad settings in the "xp_app_config" MMKV store: a channel name, a VIP skip-ad
 * flag and the last time an ad was seen. recordAdSeenTime, or its alias markAdSeen, stores the
 * current time in milliseconds. isAdExpired measures the time since that value against a fixed
 * 20-minute window.
 */
package com.sina.lottery.common.bitmap

import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.prefs.MmkvUtils

/**
 * 广告偏好
 */
object AdPreferences {
    private const val AD_INTERVAL_MINUTES = 20
    /**
     * 20 * 60 * 1000 = 1,200,000 ms, well within Int range.
     */
    private const val AD_INTERVAL_MILLIS = AD_INTERVAL_MINUTES * 60 * 1000

    fun getChannelName(): String {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance,
            "xp_app_config",
            "KEY_CHANNEL_NAME",
            ""
        ) as String
    }

    fun isVipSkipAd(): Boolean {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance,
            "xp_app_config",
            "KEY_VIP_SKIP_AD",
            false
        ) as Boolean
    }

    fun getAdLastSeenTime(): Long {
        return MmkvUtils.getValueFrom(
            BaseApplication.instance,
            "xp_app_config",
            "KEY_AD_LAST_SEE_TIME",
            0L
        ) as Long
    }

    /**
     * 判断广告是否过期
     */
    fun isAdExpired(): Boolean {
        val lastTime = getAdLastSeenTime()
        val now = System.currentTimeMillis()
        // With nothing stored, the default 0 makes pastTime the whole epoch time, so an ad counts
        // as expired before the first record.
        val pastTime = now - lastTime
        LogUtils2.debug("AdView", "time:${pastTime / 1000}")
        // The test is strictly greater, so exactly 1,200,000 ms after the record is not yet
        // expired.
        val adExpired = pastTime > AD_INTERVAL_MILLIS
        return adExpired
    }

    /**
     * 记录广告看过的时间
     */
    fun recordAdSeenTime() {
        val now = System.currentTimeMillis()
        MmkvUtils.putTo(
            BaseApplication.instance,
            "xp_app_config",
            "KEY_AD_LAST_SEE_TIME",
            now
        )
    }

    fun setChannelName(channelName: String) {
        MmkvUtils.putTo(
            BaseApplication.instance,
            "xp_app_config",
            "KEY_CHANNEL_NAME",
            channelName
        )
    }

    fun setVipSkipAd(skip: Boolean) {
        MmkvUtils.putTo(
            BaseApplication.instance,
            "xp_app_config",
            "KEY_VIP_SKIP_AD",
            skip
        )
    }

    fun markAdSeen() = recordAdSeenTime()
}
