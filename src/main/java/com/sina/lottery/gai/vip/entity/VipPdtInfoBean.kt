package com.sina.lottery.gai.vip.entity

/**
 * app后台商品信息
 */
data class VipPdtInfoBean(
        val orderDesc: String?,
        val orderName: String?,
        val pdtId: String?,
        val pdtType: String?,
        val recommendType: String?,
        val salePrice: String?,
        val sourcePrice: String?,
        var isSelected: Boolean = false
)
