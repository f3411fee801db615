/*
 * Declares a callback with two separate no-argument actions, onFirstAction and onSecondAction.
 */
package com.sina.lottery.common.ui

interface DualActionCallback {
    fun onFirstAction()
    fun onSecondAction()
}
