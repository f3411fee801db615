/*
 * Converts integers from 0 to 9999 into Chinese numeral text by splitting them into thousands,
 * hundreds, tens and units, then appending each nonzero digit with its place word and a 零 wherever
 * a zero place sits between nonzero ones. Values outside that range come back as plain decimal
 * strings.
 */
package com.sina.lottery.base.utils

object ChineseNumberConverter {
    private val DIGITS = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")

    fun toChinese(number: Int): String {
        if (number < 0 || number >= 10000) return number.toString() // 处理溢出
        if (number == 0) return DIGITS[0]

        val thousand = number / 1000
        val hundred = (number % 1000) / 100
        val ten = (number % 100) / 10
        val unit = number % 10

        return buildString {
            // 千位处理
            if (thousand > 0) {
                append(DIGITS[thousand])
                append("千")
                // Only one 零 is written for a run of zero places, so 1005 gives 一千零五 and 1050
                // gives 一千零五十.
                if (hundred == 0 && (ten > 0 || unit > 0)) append("零")
            }

            // 百位处理
            if (hundred > 0) {
                append(DIGITS[hundred])
                append("百")
                if (ten == 0 && unit > 0) append("零")
            }

            // 十位处理
            if (ten > 0) {
                // The leading 一 is dropped only when no higher place is present, so 110 still
                // gives 一百一十.
                if (ten == 1 && thousand == 0 && hundred == 0) {
                    // 10-19特殊处理（如10->十，15->十五）
                    append("十")
                } else {
                    append(DIGITS[ten])
                    append("十")
                }
            }

            // 个位处理
            if (unit > 0) {
                append(DIGITS[unit])
            }
        }.trim()
    }
}
