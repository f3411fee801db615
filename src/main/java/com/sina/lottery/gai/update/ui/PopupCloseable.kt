/*
 * Declares a single close() operation for types that can be closed on request.
 */
package com.sina.lottery.gai.update.ui

/**
 * 可关闭接口
 */
interface PopupCloseable {
    fun close()
}
