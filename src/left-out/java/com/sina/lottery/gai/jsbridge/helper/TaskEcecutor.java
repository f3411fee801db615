/*
 * Runs Runnables on the main thread through one static Handler bound to the main Looper. Both post
 * methods create that Handler first if it does not exist yet.
 */
package com.sina.lottery.gai.jsbridge.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * desc : 执行任务在主线程
 */
public class TaskEcecutor {
    private static Handler mainHandler;

    public static void ensureMainHandle() {
        if (mainHandler == null)
            mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void runTaskOnUiThread(Runnable runnable) {
        ensureMainHandle();
        mainHandler.post(runnable);
    }

    /**
     * startTime is used as the delay in milliseconds for postDelayed, not as a clock time.
     */
    public static void scheduleTaskOnUiThread(long startTime, Runnable runnable) {
        ensureMainHandle();
        mainHandler.postDelayed(runnable, startTime);
    }
}
