/*
 * Holds one isSkip value as an immutable data class.
 */
package com.sina.lottery.common.entity

/**
 * isSkip is kept as a String, so callers compare text.
 */
data class ShowAdByUserBean(
    val isSkip: String
)
