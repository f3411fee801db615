/*
 * Declares a single no-argument callback, invoked through onAction.
 */
package com.sina.lottery.common.ui

interface ActionCallback {
    fun onAction()
}
