/*
 * Mutable forecast-match record used inside ranking rows. Every field starts null and is set after
 * construction.
 */
package com.sina.lottery.match.entity

import com.sina.lottery.base.utils.DateUtil
import com.sina.lottery.common.entity.PdtInfo

class ItemMatchRankingEntity {

    var leagueId: String? = null
    var team1Id: String? = null
    var team2Id: String? = null
    var matchId: String? = null
    var pdtInfo: PdtInfo? = null
    var salePrice: String? = null
    var league: String? = null
    var team1: String? = null
    var team2: String? = null
    var status: String? = null
    var statusCn: String? = null

    /**
     * Each read passes the stored raw value through DateUtil.formatTimestamp with the pattern
     * MM-dd HH:mm, so callers get formatted text while the backing field keeps the raw value.
     */
    var matchTime: String? = null
        get() = DateUtil.formatTimestamp(field, "MM-dd HH:mm")
}
