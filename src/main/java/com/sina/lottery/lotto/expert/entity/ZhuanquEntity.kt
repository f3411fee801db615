/*
 * Section settings with a title and link, shown only when ifShow equals 1.
 */
package com.sina.lottery.lotto.expert.entity

class ZhuanquEntity {

    var ifShow: Int = 0

    var title: String? = null

    var apiUrl: String? = null

    fun ifShow(): Boolean = ifShow == 1
}
