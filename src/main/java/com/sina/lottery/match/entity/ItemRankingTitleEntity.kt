/*
 * Section header payload with a module type, an update time and a title, all nullable.
 */
package com.sina.lottery.match.entity

class ItemRankingTitleEntity {
    var moduleType: String? = null
    var upDateTime: String? = null
    var title: String? = null
}
