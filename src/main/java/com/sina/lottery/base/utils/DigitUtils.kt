package com.sina.lottery.base.utils

/**
 * The digits of text in their order, e.g. "8连红" gives "8"; null gives "".
 */
fun extractDigits(text: String?): String = text?.filter { it.isDigit() } ?: ""
