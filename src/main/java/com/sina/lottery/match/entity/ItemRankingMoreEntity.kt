/*
 * Payload for a ranking "more" row, holding a nullable type string.
 */
package com.sina.lottery.match.entity

class ItemRankingMoreEntity {
    var type: String? = null
}
