/*
 * Builds a text of the form msg,错误码:code from an error message and code, and shows it as a short
 * toast. Both top-level toast functions and the object method give the same result.
 */
package com.sina.lottery.base.utils

import com.blankj.utilcode.util.ToastUtils

/**
 * A blank message, a null code or code 3002 yields an empty string, and the toast functions treat
 * that as a signal to show nothing.
 */
fun buildErrorMessage(msg: String?, code: Int?): String = if (msg.isNullOrBlank() || code==null || code==3002) {
    ""
} else {
    "$msg,错误码:$code"
}

fun showErrorToast(msg: String?, code: Int?) {
    if (msg.isNullOrBlank() || code == null) return
    val copy = buildErrorMessage(msg,code)
    if (copy.isBlank()) return
    ToastUtils.showShort(copy)
}

fun showErrorToastCopy(msg: String?, code: Int?) {
    if (msg.isNullOrBlank() || code == null) return
    val copy = buildErrorMessage(msg,code)
    if (copy.isBlank()) return
    ToastUtils.showShort(copy)
}

/** The same toast for callers that name it as ErrorToasts.showErrorToast. */
object ErrorToasts {
    fun showErrorToast(msg: String?, code: Int?) = com.sina.lottery.base.utils.showErrorToast(msg, code)
}
