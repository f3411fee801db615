/*
 * Holds one ranking row: name, rank value, expert id and online news count, each a nullable
 * string.
 */
package com.sina.lottery.lotto.expert.entity

/**
 * 排名条目
 */
class ItemHomeRankingEntity {
    var name: String? = null
    var rankValue: String? = null
    var expertId: String? = null
    var onlineNewsCount: String? = null
}
