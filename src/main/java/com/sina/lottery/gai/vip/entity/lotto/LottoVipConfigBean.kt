/*
 * Holds VIP page configuration: free purchase count, coupon flag, sample page URL, service phone,
 * packages and an optional question list.
 */
package com.sina.lottery.gai.vip.entity.lotto

data class LottoVipConfigBean(
    val todayLottoExpertNewsFreeBuyCount: String,//免费购买机会
    val currentMonthCouponPacketCanBuy: String,//是否有优惠券
    val lottoVipProduceExampleUrl: String,//VIP样例H5页面
    val serviceTel: String,//服务专线
    val pdtInfos: MutableList<LottoVipPdtInfo>,//套餐列表
    val questionList: MutableList<VipQuestionAndAnswerBean>?//问题汇总
)
