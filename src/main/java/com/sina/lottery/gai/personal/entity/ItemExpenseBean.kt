/*
 * A mutable holder for one expense record. Every field is nullable and starts as null, so readers
 * have to supply fallbacks.
 */
package com.sina.lottery.gai.personal.entity

import com.sina.lottery.common.entity.PdtInfo

/**
 * 收单列表
 */
class ItemExpenseBean {
    /**
     * 收单编号
     */
    var chargeNo: String? = null
    /**
     * 台帐交易类型名称
     */
    var chargeName: String? = null
    /**
     * 台帐交易描述
     */
    var chargeDesc: String? = null
    /**
     * 创单日期
     */
    var createTime: String? = null
    /**
     * 交易类型
     */
    var type: String? = null
    /**
     * 交易时间
     */
    var tradeTime: String? = null
    /**
     * 交易总额
     */
    var amount: String? = null
    /**
     * 交易三方实际币种金额
     */
    var thirdAmount: String? = null
    /**
     * 商品信息
     */
    var pdtInfo: PdtInfo? = null

    /**
     * The expense adapter shows its statusCn in the failure view; when it is null, that text is
     * not set.
     */
    var chargeStatus: ChargeStatus? = null
}
