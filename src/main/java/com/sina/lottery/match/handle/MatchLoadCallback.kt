/*
 * Callback pair marking when a match load starts and when it ends.
 */
package com.sina.lottery.match.handle

interface MatchLoadCallback {
    fun onLoadStart()
    fun onLoadEnd()
}
