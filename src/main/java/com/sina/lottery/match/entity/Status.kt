/*
 * Pairs an integer code with a message; both fields are read-only.
 */
package com.sina.lottery.match.entity

data class Status(
    val code: Int,
    val msg: String,
)
