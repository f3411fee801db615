/*
 * Declares a callback that receives the new toggled state as a Boolean.
 */
package com.sina.lottery.common.ui

interface ToggleCallback {
    fun onToggled(toggled: Boolean)
}
