package com.sina.lottery.base.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Schedule regular notifications on intervals.
 * <p>
 * 以指定时间段为间隔，以一定速率定时回调
 */
public abstract class CountDownTimer implements LifecycleObserver {
    /**
     * The interval in millis that the user receives callbacks
     * 回调的时间间隔(ms)
     */
    private final long intervalMillis;
    /**
     * intervalMillis should be positive, because the skip loop in handleMessage adds it until the
     * delay is no longer negative.
     */
    private boolean cancelled = false;

    /**
     * @param intervalMillis The interval along the way to receive
     *                       回调的时间间隔(ms)
     */
    public CountDownTimer(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /**
     * Cancel the countdown.
     *
     * 结束回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final synchronized void cancel() {
        cancelled = true;
        // This runs on ON_DESTROY only when the timer has been added as an observer to a
        // Lifecycle.
        handler.removeMessages(MSG);
    }


    /**
     * Start the countdown.
     * <p>
     * 开始回调
     */
    public final synchronized CountDownTimer start() {
        cancelled = false;
        // Clearing pending ticks first keeps a second start from running two tick chains.
        handler.removeMessages(MSG);
        // The first tick runs right away, not after one interval.
        handler.sendMessage(handler.obtainMessage(MSG));
        return this;
    }


    /**
     * Callback fired on regular interval.
     * <p>
     * 周期回调方法(定时触发)
     */
    public abstract void onTick();

    private static final int MSG = 520;

    /**
     * The Handler binds to the Looper of the thread that builds the timer, and onTick runs on that
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // This takes the same lock as cancel and start, so no onTick runs after cancel
            // returns.
            synchronized (CountDownTimer.this) {
                if (cancelled) {
                    return;
                }

                long startTime = SystemClock.elapsedRealtime();
                CountDownTimer.this.onTick();

                // tick花费的时间不计算在内
                long delay = CountDownTimer.this.intervalMillis - (SystemClock.elapsedRealtime() - startTime);

                // special case: user's onTick takes more than interval to
                // complete, skip to next interval
                while (delay < 0) delay += CountDownTimer.this.intervalMillis;

                // Example: with interval 1000 and an onTick that took 2500, the delay goes -1500,
                // -500, 500, so the next tick lands on an interval boundary.
                sendMessageDelayed(obtainMessage(MSG), delay);
            }
        }
    };
}
