package com.sina.lottery.gai.shop.entity

/**
 * 交易页面的更新提示
 */
data class MarketUpdateEntity(val outTitle: String,
                              val hasData: Boolean,
                              val updateTime: Long)
