/*
 * Data for the digital lottery intelligence page: section order, focus items, article tabs and
 * rankings; any list may be null.
 */
package com.sina.lottery.hero.entity

import com.sina.lottery.common.entity.FocusOpenEntity

class DigitalLotteryIntelligentEntity {

    var order: List<String>? = null

    var focus: List<FocusOpenEntity>? = null

    var docTab: List<ItemDocTabEntity>? = null

    var ranking: List<ItemRankingEntity>? = null
}
