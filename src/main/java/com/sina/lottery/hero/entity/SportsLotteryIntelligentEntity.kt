/*
 * Aggregates nullable focus, nav, ranking and order lists, where every list except focus is
 * mutable.
 */
package com.sina.lottery.hero.entity

import com.sina.lottery.common.entity.FocusOpenEntity

class SportsLotteryIntelligentEntity {
    var focus: List<FocusOpenEntity>? = null
    var nav: MutableList<NavOpenEntity>? = null
    var ranking: MutableList<ItemRankingEntity>? = null

    var order: MutableList<String>? = null
}
