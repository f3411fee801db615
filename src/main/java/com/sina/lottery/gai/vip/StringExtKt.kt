/*
 * Parses the receiver with toFloat, so non-numeric text throws NumberFormatException.
 */
package com.sina.lottery.gai.vip

/**
 * 字符串转换Float
 */
fun String.parseFloat(): Float {
    return this.toFloat()
}
