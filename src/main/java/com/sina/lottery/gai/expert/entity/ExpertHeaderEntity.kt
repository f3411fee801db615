package com.sina.lottery.gai.expert.entity

import com.sina.lottery.common.entity.FocusOpenEntity
import com.sina.lottery.common.entity.MatchDetailEntity
import com.sina.lottery.common.entity.NewsOpenEntity

/**
 * Header of the expert home page: the sections in the server's order ("focus", "nav", "match",
 * "recommendExpert") and the data of each.
 */
class ExpertHeaderEntity {
    /**
     * Only the sections named here are meant to show, in this order. A named section's data may
     * still be null.
     */
    var order: List<String>? = null
    var focus: List<FocusOpenEntity>? = null
    var nav: List<NewsOpenEntity>? = null
    /**
     * This starts as an empty list, unlike the nullable fields beside it.
     */
    var match: List<MatchDetailEntity> = emptyList()
    var recommendExpert: RecommendExpertBean? = null
}
