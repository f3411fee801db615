/*
 * Receives the launcher picture result: the ad bean on success, a bare signal on failure.
 */
package com.sina.lottery.gai.launcher

import com.sina.lottery.gai.launcher.entity.LauncherAdBean

interface LauncherPicListener {
    fun getPicSuccess(picBean : LauncherAdBean)
    fun getPicFail()
}
