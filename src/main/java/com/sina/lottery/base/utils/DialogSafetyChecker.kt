/*
 * Returns whether it is still allowed to show a dialog. It returns false if the FragmentManager is
 * destroyed (checked on API 28 and above) or has saved its state, or if the context is not an
 * Activity or that Activity is destroyed or finishing.
 */
package com.sina.lottery.base.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentManager

object DialogSafetyChecker {
    fun canShowDialog(manager: FragmentManager, context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && manager.isDestroyed) return false
        if (manager.isStateSaved) return false
        val activity = context as? Activity ?: return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            !activity.isDestroyed
        } else {
            !activity.isFinishing
        }
    }
}
