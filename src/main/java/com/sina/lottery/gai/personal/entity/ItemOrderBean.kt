/*
 * A mutable holder for one order record, with nullable fields that start as null. The explicit
 * setters and getters only store and return the field, so they behave like default accessors.
 * orderStatus, chargeAmount, tradeTime and pdtInfo have private setters, so code outside the class
 * can read them but not assign them.
 */
package com.sina.lottery.gai.personal.entity

import com.sina.lottery.common.entity.PdtInfo

/**
 * 订单列表
 */
class ItemOrderBean {
    /**
     * 订单编号
     */
    var orderNo: String? = null
        set(value) {
            field = value
        }
        get() = field
    /**
     * 订单名称
     */
    var orderName: String? = null
        set(value) {
            field = value
        }
        get() = field
    /**
     * 订单描述
     */
    var orderDesc: String? = null
        set(value) {
            field = value
        }
        get() = field
    /**
     * 支付状态
     */
    var orderStatus: OrderStatus? = null
        /**
         * The order adapter picks the status view from status; a null orderStatus hides both
         * views.
         */
        private set(value) {
            field = value
        }
        get() = field
    /**
     * 可退金额(虚拟币)
     */
    var chargeAmount: String? = null
        private set(value) {
            field = value
        }
        get() = field
    /**
     * 创建日期
     */
    var createTime: String? = null
        set(value) {
            field = value
        }
        get() = field
    /**
     * 交易时间
     */
    var tradeTime: String? = null
        private set(value) {
            field = value
        }
        get() = field
    /**
     * 商品信息
     */
    var pdtInfo: PdtInfo? = null
        private set(value) {
            field = value
        }
        get() = field
}
