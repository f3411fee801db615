/*
 * Declares a callback that reports an outcome as a single success flag.
 */
package com.sina.lottery.common.ui

interface ResultCallback {
    fun onResult(success: Boolean)
}
