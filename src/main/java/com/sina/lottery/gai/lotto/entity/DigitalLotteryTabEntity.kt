/*
 * Tab descriptor: ifShowTab is true only when ifShow equals 1, the default.
 */
package com.sina.lottery.gai.lotto.entity

class DigitalLotteryTabEntity {
    var title: String? = null
    var type: String? = null
    var ifShow: Int = 1
    fun ifShowTab(): Boolean = ifShow == 1
}
