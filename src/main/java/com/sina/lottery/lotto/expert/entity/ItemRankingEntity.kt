/*
 * Describes one ranking board by title, tab id and API URL, each a nullable string.
 */
package com.sina.lottery.lotto.expert.entity

/**
 * 榜单条目 (ranking 中的元素)
 */
class ItemRankingEntity {
    var title: String? = null
    var tabId: String? = null
    var apiUrl: String? = null
}
