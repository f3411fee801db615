/*
 * Holds one match red-packet offer for the list adapter; every field is nullable.
 */
package com.sina.lottery.gai.shop.entity

data class MatchPacketItem(
    val isShow: String?,
    val orderName: String?,
    val pdtId: String?,
    val pdtType: String?,
    val salePrice: String?,
    val sourcePrice: String?,
    val title: String?,
    val url: String?
)
