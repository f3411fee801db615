/*
 * Displays how many free uses remain and a countdown, keeping both in a VipFreeDocStore. bind
 * stores the manager, restores or resets the state through checkAndRefresh, and makes each tap
 * spend one use. When the store's getRemainingSeconds() is at least duration, the counter counts
 * as expired and is refilled to maxCount. Otherwise the saved count is read and the countdown
 * resumes. One job holds the running countdown, and onResume repeats the check once the view is
 * registered as a lifecycle observer.
 */
package com.sina.lottery.gai.vip.ui.lotto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.base.utils.FastClickGuard
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.formatMinutesSeconds
import com.sina.lottery.base.utils.startCountdown
import com.sina.lottery.common.bitmap.VipFreeDocStore
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewRefreshCountAndTimeBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class VipDocRefreshTimeAndCountView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), LifecycleObserver {

    val binding: ViewRefreshCountAndTimeBinding = DataBindingUtil.inflate(
        LayoutInflater.from(ctx),
        R.layout.view_refresh_count_and_time,
        this,
        true
    )

    /**
     * Used only until bind replaces it with the stored count or with maxCount.
     */
    var currentCount = 3
    private var docDataManager: VipFreeDocStore? = null
    var job: Job? = null

    fun bind(docDataManager: VipFreeDocStore, listener: OnClickListener) {
        this.docDataManager = docDataManager
        checkAndRefresh()

        binding.container.setOnClickListener { v ->
            if (FastClickGuard.isFastClick()) return@setOnClickListener

            if (currentCount > 0) {
                // Only a tap on a full counter records the time and starts the window, so later
                // taps inside it spend uses without restarting the timer. Example with maxCount 3:
                // the first tap saves 2 and starts the countdown, the next taps give 1 and then 0,
                // and a fourth tap only shows the toast.
                if (currentCount == docDataManager.maxCount) {
                    // flush last open time
                    docDataManager.recordTime()
                    startExpiryTimer(docDataManager.duration, docDataManager)
                }
                currentCount -= 1
                docDataManager.saveCount(currentCount)
                updateCountText()
                listener.onClick(v)
            } else {
                ToastUtils.showShort("次数不足，稍后再试")
            }
        }
    }

    fun resetCounter(manager: VipFreeDocStore) {
        LogUtils2.debug("VipDocRefresh", "reset")
        // Resets both the stored count and the in-memory one; the running job is left as it is.
        manager.resetCount()
        currentCount = manager.maxCount
        updateCountText()
        updateTimeText()
    }

    fun updateCountText() {
        binding.countText.text = "${currentCount}次"
    }

    fun updateTimeText() {
        docDataManager?.let {
            binding.timeText.text = formatMinutesSeconds(it.duration)
        }
    }

    fun restoreCount() {
        docDataManager?.let {
            val remainingSeconds = it.getRemainingSeconds()
            // Refills only the in-memory count; the stored count is reset through resetCounter.
            if (remainingSeconds >= it.duration) {
                currentCount = it.maxCount
                updateCountText()
            }
        }
    }

    /**
     * 恢复文本时间显示和倒计时
     */
    fun refreshDisplay() {
        docDataManager?.let { manager: VipFreeDocStore ->
            val remainingSeconds = manager.getRemainingSeconds()
            if (remainingSeconds >= manager.duration) {
                updateTimeText()
            } else {
                startExpiryTimer(remainingSeconds, manager)
            }
        }
    }

    fun checkAndRefresh() {
        docDataManager?.let { manager: VipFreeDocStore ->
            val remainingSeconds = manager.getRemainingSeconds()
            if (remainingSeconds >= manager.duration) {
                resetCounter(manager)
            } else {
                currentCount = manager.readCount()
                updateCountText()
                startExpiryTimer(remainingSeconds, manager)
            }
        }
    }

    private inner class RefreshOnExpiry(private val manager: VipFreeDocStore) : (() -> Unit) {
        override fun invoke() {
            // Rechecks the store when the countdown ends, so the counter refills only if the store
            // also reports the window as expired.
            if (manager.getRemainingSeconds() >= manager.duration) {
                // Reset
                resetCounter(manager)
            }
        }
    }

    fun startExpiryTimer(original: Long, manager: VipFreeDocStore) {
        // Cancelling first keeps at most one countdown writing to timeText.
        job?.cancel()
        job = startCountdown(original, CoroutineScope(Dispatchers.Main), { l ->
            binding.timeText.text = formatMinutesSeconds(l)
        }, onFinish = RefreshOnExpiry(manager))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (this.docDataManager != null) {
            restoreCount()
            refreshDisplay()
        }
    }
}
