/*
 * Returns the last four characters, or the whole string if it is shorter.
 */
package com.sina.lottery.base.utils

fun lastFourDigits(phoneNumber: String): String {
    return if(phoneNumber.length < 4) phoneNumber else phoneNumber.substring(phoneNumber.length - 4)
}
