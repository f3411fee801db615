/*
 * Stores and reads one user preference string in the sp_user_center_v2 MMKV file; getUserLikeType
 * returns "all" when nothing has been saved.
 */
package com.sina.lottery.common.bitmap

import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.utils.prefs.MmkvUtils

object UserLikePrefs {
    /** The callers reach the object through instance. */
    @JvmField
    val instance = this

    fun getUserLikeType(): String {
        return MmkvUtils.getValueFrom(BaseApplication.instance, "sp_user_center_v2",
            "KEY_USER_LIKE_TYPE_KEY", "all") as String
    }

    fun setUserLikeType(type: String) {
        MmkvUtils.putTo(BaseApplication.instance, "sp_user_center_v2",
            "KEY_USER_LIKE_TYPE_KEY", type)
    }
}
