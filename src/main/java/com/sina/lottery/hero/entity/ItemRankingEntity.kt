/*
 * Mutable title, API URL and tab id, each null until set.
 */
package com.sina.lottery.hero.entity

class ItemRankingEntity {
    var title: String? = null
    var apiUrl: String? = null
    var tabId: String? = null
}
