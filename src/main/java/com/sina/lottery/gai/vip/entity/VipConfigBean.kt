package com.sina.lottery.gai.vip.entity

/**
 * 成为会员后你将获得:
 */
data class VipConfigBean(
        val expertArrowExampleUrl: String?,
        val freePrice: String?,
        val pdtInfos: List<VipPdtInfoBean>?,
        val privilegeRedPacketUrl: String?,
        val returnMoney: String?,
        val saveMoney: String?,
        val todayExpertArrowFreeBuyCount: String?,
        val arrowSalePrice: String?,
        val balanceType: String?,
        val saveCalculatorImgUrl: String?,
        val returnCouponNum: String?,
        val serviceTel: String?
)
