/*
 * Holds one combined response: betting data, bettor count and status, plus current and recent
 * issue numbers.
 */
package com.sina.lottery.gai.vip.entity.lotto

import com.sina.lottery.common.entity.StatusBean

data class BallNumberListAndIssueResult(
    val data: RedBlueBallsData?,//多人投注数据
    val personCount: String,//多人投注人数
    val status: StatusBean,//请求状态
    //组合接口接近期数列表-数据
    val issueNo: String?,//期号
    val issueNoList: MutableList<IssueNoAndWeekBean>?//最近期数列表
)
