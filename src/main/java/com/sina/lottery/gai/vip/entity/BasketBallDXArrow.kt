/*
 * Groups one arrow's fields as nullable strings; BasketBallArrowInfo nests an instance in dxArrow.
 */
package com.sina.lottery.gai.vip.entity

/**
 * Counts are kept as text, so they must be parsed before comparing.
 */
data class BasketBallDXArrow(
        val aCn: String?,
        val aCount: String?,
        val aPro: String?,
        val gameType: String?,
        val gameTypeCn: String?,
        val hCn: String?,
        val hCount: String?,
        val hPro: String?,
        val o3: String?,
        val o3Cn: String?,
        val o3Str: String?,
        val rightOptionsCount: String?,
        val totalOptionsCount: String?
)
