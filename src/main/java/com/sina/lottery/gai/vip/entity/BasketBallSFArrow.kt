/*
 * Immutable record of ten nullable String fields with no logic of its own; being a data class, it
 * gets equals, hashCode, copy and componentN built from every field.
 */
package com.sina.lottery.gai.vip.entity

/**
 * Every field may be null, so callers must null-check a field and parse it before using values
 * such as rightOptionsCount in arithmetic.
 */
data class BasketBallSFArrow(val aCn: String?,
                             val aCount: String?,
                             val aPro: String?,
                             val gameType: String?,
                             val gameTypeCn: String?,
                             val hCn: String?,
                             val hCount: String?,
                             val hPro: String?,
                             val rightOptionsCount: String?,
                             val totalOptionsCount: String?)
