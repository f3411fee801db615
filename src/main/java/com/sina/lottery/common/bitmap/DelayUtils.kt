package com.sina.lottery.common.bitmap

/**
 * Holds the calling thread for a short time.
 */
object DelayUtils {
    @JvmStatic
    fun delay(millis: Long) {
        try {
            Thread.sleep(millis)
        } catch (e: InterruptedException) {
            // Sets the interrupt flag again, so callers can still see it. The wait then ends
            // early.
            Thread.currentThread().interrupt()
        }
    }
}
