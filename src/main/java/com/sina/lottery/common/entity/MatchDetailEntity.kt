/*
 * Describes one match between two teams; outside code can read most properties, but their private
 * setters leave assignment to this class, while status stays publicly writable and starts at
 * UNSTARTED.
 */
package com.sina.lottery.common.entity

import android.text.TextUtils
import com.sina.lottery.base.json.BaseConstants

class MatchDetailEntity : BaseEntity() {
    var expertNewsCount: Int? = null
        private set
    var league: String? = null   //联赛
        private set
    var logo1: String? = null  //球队logo
        private set
    var logo2: String? = null
        private set
    var matchId: String? = null
        private set
    var matchNo: String? = null  //编号
        private set
    var matchTime: String? = null
        private set
    var score1: String? = null  //比分
        private set
    var score2: String? = null
        private set
    /**
     * Kept private so callers see only the mapped label from getSportsType, never the raw code.
     */
    private var sportsType: String? = null  //运动类型
    var statusCn: String? = null  //状态
        private set
    var statusDesc: String? = null
        private set
    var team1: String? = null   //球队
        private set
    var team1Id: String? = null
        private set
    var team2: String? = null
        private set
    var team2Id: String? = null
        private set
    var title: String? = null
        private set

    var status: BaseConstants.MatchDetailStatus = BaseConstants.MatchDetailStatus.UNSTARTED

    // "1" means football, anything else is treated as basketball
    fun getSportsType(): String? {
        // TextUtils.equals accepts null, so a null sportsType, like "2", falls through to "nba";
        // only exactly "1" gives "football".
        return if (TextUtils.equals("1", sportsType)) {
            "football"
        } else "nba"
    }
}
