/*
 * Posts runnables to the main thread through one lazily created Handler bound to the main Looper,
 * either at once or after a delay.
 */
package com.sina.lottery.common.jsbridge.helper;

import android.os.Looper;

public class TaskExecutor {

    private static android.os.Handler mainHandler;

    public static void ensureMainHandle() {
        if (mainHandler == null) {
            mainHandler = new android.os.Handler(Looper.getMainLooper());
        }
    }

    public static void runTaskOnUiThread(Runnable runnable) {
        ensureMainHandle();
        mainHandler.post(runnable);
    }

    /**
     * The delay goes straight to postDelayed, so zero or a negative value posts the runnable
     * without waiting.
     */
    public static void scheduleTaskOnUiThread(long delayMillis, Runnable runnable) {
        ensureMainHandle();
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
