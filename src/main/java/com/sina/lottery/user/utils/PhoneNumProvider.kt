/*
 * Supplies the current phone number on demand to views that send codes.
 */
package com.sina.lottery.user.utils

interface PhoneNumProvider {
    fun getPhoneNum(): String
}
