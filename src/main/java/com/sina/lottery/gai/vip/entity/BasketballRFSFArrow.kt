/*
 * Same fields as BasketBallSFArrow plus o3, o3Cn and o3Str, for thirteen nullable String fields.
 * The two classes share no supertype, so code that handles both must treat each one separately.
 */
package com.sina.lottery.gai.vip.entity

/**
 * componentN follows the order the fields are declared in, so reordering them silently changes
 * what destructuring declarations receive.
 */
data class BasketballRFSFArrow(val aCn: String?,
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
                               val totalOptionsCount: String?)
