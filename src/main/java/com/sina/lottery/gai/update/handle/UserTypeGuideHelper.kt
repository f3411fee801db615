/*
 * Shows the user type guide popup only once. A Boolean stored under "KEY_USER_TYPE_GUIDE_SHOWED"
 * in the "sp_active" MMKV store remembers that it was shown.
 */
package com.sina.lottery.gai.update.handle

import android.content.Context
import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.utils.prefs.MmkvUtils
import com.sina.lottery.gai.news.ui.UserTypeGuidePop

/**
 * 新用户类型引导页显示策略
 */
object UserTypeGuideHelper {

    private fun setGuideShown(shown: Boolean) {
        MmkvUtils.putTo(BaseApplication.appContext, "sp_active", "KEY_USER_TYPE_GUIDE_SHOWED", shown)
    }

    /**
     * A missing value reads as false, which means not yet shown. The cast expects the stored value
     * to be a Boolean.
     */
    private fun isGuideShown(): Boolean = MmkvUtils.getValueFrom(
        BaseApplication.appContext,
        "sp_active",
        "KEY_USER_TYPE_GUIDE_SHOWED",
        false
    ) as Boolean

    /**
     * 用户选择类型引导页显示策略：每个设备仅显示1次
     */
    fun showUserTypeGuide(context: Context) {
        if (!isGuideShown()) {
            UserTypeGuidePop(context).showPopupWindow()
            // The flag is saved as soon as the popup is requested, not when the user dismisses it.
            setGuideShown(true)
        }
    }
}
