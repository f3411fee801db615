package com.sina.lottery.gai.expert.entity

class ZhanjiEntity() {
    //标题
    var title: String? = null
    //数字
    var num: String? = null

    /**
     * 构造函数
     * @param title 标题
     * @param num 数字
     * @param unit  单位
     */
    constructor(title: String, num: String?, unit: String = "单") : this() {
        this.title = title
        // Num is only formatted through this constructor; the empty constructor leaves it null.
        showZeroOrNull(num, unit)
    }

    private fun showZeroOrNull(num: String?, unit: String?) {
        // Null, empty or "0" shows "-"; otherwise the unit is appended, e.g. "12" with unit "单"
        // gives "12单".
        if (num == null || num.isEmpty() || num == "0") {
            this.num = "-"
        } else {
            this.num = num + unit
        }
    }
}
