package com.sina.lottery.common.bitmap

import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.utils.prefs.MmkvUtils

object ExpertPushSwitch {
    /** The callers reach the object through instance. */
    @JvmField
    val instance = this

    // true: expert push notifications are enabled
    fun isExpertPushEnabled(): Boolean {
        return MmkvUtils.getValue(BaseApplication.instance, "KEY_EXPERT_PUSH_SWITCH", true) as Boolean
    }

    fun setExpertPushEnabled(enable: Boolean) {
        MmkvUtils.put(BaseApplication.instance, "KEY_EXPERT_PUSH_SWITCH", enable)
    }
}
