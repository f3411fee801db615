/*
 * Makes a TextView's trailing single quote blink while leaving the rest of the text steady.
 * setStatusText starts a loop that alternates every 500 ms between applyFlashingText, which shows
 * the full text in finalColor, and applyStatusText, which hides the last character. Each step
 * posts the next step on the main handler, tagged with the TextView. The loop stops only when
 * callbacks for that view are removed, either by a new setStatusText call or by
 * cancelDelayedTasks.
 */
package com.sina.lottery.match.util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import org.jetbrains.anko.textColor

object StatusTextHelper {

    /**
     * Runs every blink step on the main thread, so the TextView is only touched from the UI
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setStatusText(statusDesc: String?, tv: TextView, finalColor: Int) {
        // Cancels any blink loop already running for this view before new text is shown, so two
        // loops never fight over the same view.
        mainHandler.removeCallbacksAndMessages(tv)
        if (endsWithQuote(statusDesc)) {
            applyFlashingText(statusDesc!!, tv, finalColor)
        } else {
            tv.text = statusDesc
        }
    }

    private fun applyFlashingText(statusDesc: String, tv: TextView, finalColor: Int) {
        if (endsWithQuote(statusDesc)) {
            tv.text = statusDesc
            tv.textColor = finalColor

            // Passing tv as the token lets removeCallbacksAndMessages(tv) cancel just this view's
            // loop.
            mainHandler.postAtTime({
                resumeFlashingText(statusDesc, tv, finalColor)
            }, tv, SystemClock.uptimeMillis() + 500)
        } else {
            tv.text = statusDesc
        }
    }

    private fun resumeFlashingText(statusDesc: String, tv: TextView, finalColor: Int) {
        applyStatusText(statusDesc, tv, finalColor)
    }

    // Makes the trailing quote transparent; it is shown again after 500 ms.
    private fun applyStatusText(statusDesc: String, tv: TextView, finalColor: Int) {
        if (endsWithQuote(statusDesc)) {
            val lastIndex = statusDesc.length - 1

            val spannable = SpannableString(statusDesc)
            spannable.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(android.R.color.transparent)),
                lastIndex,
                lastIndex + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv.text = spannable

            mainHandler.postAtTime({
                resumeStatusText(statusDesc, tv, finalColor)
            }, tv, SystemClock.uptimeMillis() + 500)
        } else {
            tv.text = statusDesc
        }
    }

    private fun resumeStatusText(statusDesc: String, tv: TextView, finalColor: Int) {
        applyFlashingText(statusDesc, tv, finalColor)
    }

    private fun endsWithQuote(s: String?): Boolean {
        // "Half'" returns true, while "" and null return false.
        return s != null && s.isNotEmpty() && s.last() == '\''
    }

    fun cancelDelayedTasks() {
        // A null token removes every pending blink step for all views.
        mainHandler.removeCallbacksAndMessages(null)
        LogUtils.d("dev", "cancelDelayedTasks")
    }
}
