/*
 * String helpers that strip or keep digit runs, take a prefix, and cut numeric strings to one
 * decimal place.
 */
package com.sina.lottery.match.util

fun String.takeFirstSeven(): String {
    return take(7)
}

object TextFormatUtils {

    @JvmStatic
    fun removeDigits(text: String): String {
        // "a1b22c" splits into a, b and c and joins back as "abc".
        return Regex("\\d+").split(text).joinToString("")
    }

    @JvmStatic
    fun extractDigitsValues(text: String): String {
        // "a1b22c" gives "122".
        return Regex("\\d+").findAll(text).map { it.value }.joinToString("")
    }

    @JvmStatic
    fun takeFirst(text: String, n: Int): String {
        return text.take(n)
    }

    // Truncates (does not round) to one decimal place.
    @JvmStatic
    fun toOneDecimal(secondsStr: String?): String {
        if (secondsStr.isNullOrEmpty()) return ""
        val seconds = secondsStr.toDoubleOrNull() ?: return ""
        // "3.79" becomes 37.9, then 37, then "3.7". "-3.79" becomes "-3.7", because toInt cuts
        // toward zero.
        val result = ((seconds * 10).toInt().toDouble()) / 10
        return "$result"
    }

    @JvmStatic
    fun toSignedOneDecimal(secondsStr: String?): String {
        if (secondsStr.isNullOrEmpty()) return ""
        val seconds = secondsStr.toDoubleOrNull() ?: return ""
        val result = ((seconds * 10).toInt().toDouble()) / 10
        val formatted = "$result"
        // Only positive input gets a plus sign. "0.05" returns "+0.0", and "0" returns "0.0".
        return if (seconds > 0) "+$formatted" else formatted
    }
}
