/*
 * Decides when to show the rating dialog and records the events that can trigger it.
 * shouldShowScore gates everything: the user must be logged in, must not have rated already, must
 * pass LaunchConditionChecker, and must be at least seven days past the last popup.
 * recordDailyTrigger counts tool uses per day in the FILE_SCORE_DIALOG store, and a tool's popup
 * fires once that day's count reaches three. Callers set the type flags in memory. showPopup opens
 * ScoreDialog and stamps the time that restarts the seven-day interval.
 */
package com.sina.lottery.common.bitmap

import android.content.Context
import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.router.service.IUserService
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.prefs.MmkvUtils
import com.sina.lottery.common.ui.ScoreDialog
import java.util.Calendar
import java.util.concurrent.TimeUnit

object ScorePopupHelper {
    /** The callers reach the object through instance. */
    @JvmField
    val instance = this


    /**
     * showCount and maxCount are only stored and returned here; nothing in this object compares
     * them.
     */
    private var showCount: Int = 0
    private const val maxCount = 20
    private var flagTypeTwo: Boolean = false
    private var flagTypeThree: Boolean = false
    private var flagTypeTen: Boolean = false

    fun setFlagTypeThree(enabled: Boolean) {
        flagTypeThree = enabled
    }

    fun resetShowCount() {
        showCount = 0
    }

    fun setShowCount(count: Int) {
        showCount = count
    }

    /**
     * Logs whether any popup would apply, but it calls the real show methods: || stops at the
     * first one returning true, which has already opened its dialog.
     */
    fun logPopupState(context: Context) {
        LogUtils2.debug("xyz", "flag:" + (
                shouldShowScore() && (
                        showXuanHaoPopup(context) ||
                                showRotateMatrixPopup(context) ||
                                showSuoShuiPopup(context) ||
                                showHistoryFollowPopup(context) ||
                                showPopupTypeThree(context) ||
                                showPopupTypeTwo(context) ||
                                showPopupTypeTen(context)) ))

    }

    fun setFlagTypeTen(enabled: Boolean) {
        flagTypeTen = enabled
    }

    fun getShowCount(): Int {
        return showCount
    }

    fun getMaxCount(): Int {
        return maxCount
    }

    fun setFlagTypeTwo(enabled: Boolean) {
        flagTypeTwo = enabled
    }

    /**
     * Stored flag; once true, shouldShowScore and isScoreEligible both return false.
     */
    fun setHaveScore(hasScore: Boolean) {
        MmkvUtils.putTo(BaseApplication.instance, "FILE_SCORE_DIALOG",  "KEY_HAVE_SCORE", hasScore)
    }

    fun hasScore(): Boolean {
        return MmkvUtils.getValueFrom(BaseApplication.instance, "FILE_SCORE_DIALOG",  "KEY_HAVE_SCORE", false) as Boolean
    }

    fun recordSuoShui() {
        recordDailyTrigger(
            true,
            "KEY_TOOLS_SUO_SHUI_DATE",
            "KEY_TOOLS_SUO_SHUI"
        )
    }
    /**
     * Same as the first check in shouldShowScore, without the launch and interval conditions.
     */
    fun isScoreEligible(): Boolean {
        val userService: IUserService = RouterUtils.getUserService()
        return !hasScore() && userService.isLoggedIn()
    }

    /**
     * Returns true only when the stored date equals today's key and the stored count is at least
     * 3. A count left from an earlier day reads as not triggered.
     */
    fun isDailyToolTriggered(keyToolsDate: String, keyTools: String): Boolean {
        val today = Calendar.getInstance()

        val currentDate = getDateKey(today)
        val lastSuoShuiDate = MmkvUtils.getAppValue(
            "FILE_SCORE_DIALOG",
            keyToolsDate,
            -1
        )

        if (lastSuoShuiDate != currentDate) {
            return false
        }

        val suoShuiCount = MmkvUtils.getAppValue(
            "FILE_SCORE_DIALOG",
            keyTools,
            0
        ) as Int

        return suoShuiCount >= 3
    }

    fun recordXuanHao() {
        recordDailyTrigger(
            true,
            "KEY_TOOLS_XUAN_AHO_DATE",
            "KEY_UTILS_XUAN_HAO"
        )
    }
    fun recordHistoryFollow() {

        recordDailyTrigger(
            true,
            "KEY_TOOLS_HISTORY_FOLLOW_DATE",
            "KEY_TOOLS_HISTORY_FOLLOW"
        )
    }

    fun recordRotateMatrix() {
        recordDailyTrigger(true, "KEY_TOOLS_ROTATE_MATRIX_DATE", "KEY_TOOLS_ROTATE_MATRIX")
    }

    fun showSuoShuiPopup(context: Context): Boolean {
        if (isDailyToolTriggered(
                "KEY_TOOLS_SUO_SHUI_DATE",
                "KEY_TOOLS_SUO_SHUI"
            )
        ) {
            showPopup(context,"8" )
            return true
        }
        return false
    }

    fun showHistoryFollowPopup(context: Context): Boolean {
        if (isDailyToolTriggered(
                "KEY_TOOLS_HISTORY_FOLLOW_DATE",
                "KEY_TOOLS_HISTORY_FOLLOW"
            )
        ) {
            showPopup(context,"9" )
            return true
        }
        return false
    }

    fun showXuanHaoPopup(context: Context): Boolean {
        if (isDailyToolTriggered(
                "KEY_TOOLS_XUAN_AHO_DATE",
                "KEY_UTILS_XUAN_HAO"
            )
        ) {
            showPopup(context,"5" )
            return true
        }
        return false
    }

    fun showRotateMatrixPopup(context: Context): Boolean {
        if (isDailyToolTriggered(
                "KEY_TOOLS_ROTATE_MATRIX_DATE",
                "KEY_TOOLS_ROTATE_MATRIX"
            )
        ) {
            showPopup(context,"6" )
            return true
        }
        return false
    }

    fun shouldShowScore(): Boolean {
        val userService: IUserService = RouterUtils.getUserService()
        if (hasScore() || !userService.isLoggedIn()
        ) {
            return false
        }
        val checker = LaunchConditionChecker()
        val isAllConditionsMet = checker.isAllConditionsMet()
        val isIntervalElapsed = isPopupIntervalElapsed()
        if (isAllConditionsMet && isIntervalElapsed) {
            return true
        }
        return false
    }

    /**
     * Type flags add to shouldShowScore. A flag set while the user is logged out, or within seven
     * days of the last popup, shows nothing.
     */
    fun showPopupTypeTwo(ctx: Context): Boolean {
        if (shouldShowScore()) {
            if (flagTypeTwo) {
                showPopup(ctx, "2")
                return true
            }
        }
        return false
    }

    fun showPopupTypeTen(ctx: Context): Boolean {
        if (shouldShowScore()) {
            if (flagTypeTen) {
                showPopup(ctx, "10")
                return true
            }
        }
        return false
    }

    fun showPopupTypeThree(ctx: Context): Boolean {
        if (shouldShowScore()) {
            if (flagTypeThree) {
                showPopup(ctx, "3")
                return true
            }
        }
        return false
    }

    /**
     * A stored 0 means no popup was ever recorded, so the interval counts as elapsed. toDays
     * truncates: 6 days 23 hours gives 6, which still returns false.
     */
    fun isPopupIntervalElapsed():Boolean {
        val lastShowTime = MmkvUtils.getValueFrom(BaseApplication.instance, "FILE_SCORE_DIALOG",
            "KEY_LAST_POPUP_TIME", 0L) as Long
        val currentTime = System.currentTimeMillis()

        if (lastShowTime == 0L) {
            return true
        }

        val days = TimeUnit.MILLISECONDS.toDays(currentTime - lastShowTime)

        return days >= 7
    }

    fun saveLastPopupTime() {
        MmkvUtils.putTo(BaseApplication.instance,  "FILE_SCORE_DIALOG", "KEY_LAST_POPUP_TIME", System.currentTimeMillis())
    }

    // Counts a tool's uses for today; the count starts over on a new day.
    fun recordDailyTrigger(shouldRecord: Boolean, keyDateName: String, keyName: String) {
        // Every record method passes true, so uses are counted only while shouldShowScore holds;
        // otherwise nothing is stored.
        if (shouldRecord && !shouldShowScore()) return

        val today = Calendar.getInstance()

        val currentDate = getDateKey(today)
        val lastRecordDate = MmkvUtils.getAppValue("FILE_SCORE_DIALOG", keyDateName, -1)
        val recordCount = MmkvUtils.getAppValue("FILE_SCORE_DIALOG", keyName, 0) as Int

        // On the same day the stored count goes up by one, e.g. 2 becomes 3 and the tool is now
        // triggered. Any other stored date, including the -1 default, restarts the count at 1.
        val newCount = if (lastRecordDate == currentDate) recordCount + 1 else 1

        MmkvUtils.putTo(BaseApplication.instance, "FILE_SCORE_DIALOG", keyDateName, currentDate)
        MmkvUtils.putTo(BaseApplication.instance, "FILE_SCORE_DIALOG", keyName, newCount)
    }

    /**
     * The show time is saved only when show is called, starting a new seven-day wait for every
     * popup type.
     */
    fun showPopup(ctx: Context, type: String) {
        val dialog = ScoreDialog(ctx, type)
        if (!dialog.isShowing) {
            dialog.show()
            saveLastPopupTime()
        }
    }

}
