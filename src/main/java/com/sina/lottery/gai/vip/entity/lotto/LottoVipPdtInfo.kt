/*
 * Holds one purchasable product option, with prices and days as raw strings, while the selection,
 * market text and VIP fields stay mutable for later updates.
 */
package com.sina.lottery.gai.vip.entity.lotto

/**
 * Description : 每个类型的商品
 */
data class LottoVipPdtInfo(
    val pdtId: String,
    val pdtType: String,

    val sourcePrice: String,
    val salePrice: String,
    val orderName: String,
    val orderDesc: String?,
    val isRecommend: String,
    val expireDays: String?,

    var isSelected: Boolean = false,
    var marketDesc: String,
    var isVip: Boolean,
    var vipCanBuy: Boolean?
) {
    /**
     * Only the exact string "1" counts as recommended; any other value gives false.
     */
    fun isRecommendFlag() = "1" == isRecommend
}
