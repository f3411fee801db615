/*
 * Compares a fresh list of match details against the previous list and marks what changed in
 * matches currently being played. The old list is indexed by match id, then each new in-progress
 * match with an old counterpart has its scores, and for football its red card counts, compared.
 * Change flags are set on the new objects themselves, and those objects are also returned in a
 * separate list.
 */
package com.sina.lottery.match.entity

import com.sina.lottery.base.json.BaseConstants
import com.sina.lottery.base.utils.LogUtils2

import java.util.LinkedHashMap

//赛事挂牌逻辑
class MatchDataCompareUtils {

    companion object {
        /**
         * Example: a playing match whose old score1 is "1" and new score1 is "2" gets
         * isTeam1ScoreChanged set and appears in the result. New matches absent from originalData
         * are never returned.
         */
        fun markData(isFootBall: Boolean, originalData: List<MatchDetailBean>, newData: List<MatchDetailBean>):
            MutableList<MatchDetailBean> {

            // If originalData repeats a matchId, the later entry overwrites the earlier one, so
            // comparisons use the last occurrence.
            val oldMap = LinkedHashMap<String?, MatchDetailBean>()
            for (matchBasicDetail in originalData) {
                oldMap[matchBasicDetail.matchId] = matchBasicDetail
            }
            //所有更新的信息
            val matchChangedList = mutableListOf<MatchDetailBean>()
            for (newMatchBasicDetail in newData) {
                //只标记比赛中的详细
                if (newMatchBasicDetail.status == BaseConstants.MatchDetailStatus.PLAYING) {
                    val oldMatchBasicDetail = oldMap[newMatchBasicDetail.matchId]
                    if (oldMatchBasicDetail != null) {
                        if (oldMatchBasicDetail.score1 != newMatchBasicDetail.score1) {
                            newMatchBasicDetail.isTeam1ScoreChanged = true
                            LogUtils2.debug("sjp", "isTeam1ScoreChanged")
                        }
                        if (oldMatchBasicDetail.score2 != newMatchBasicDetail.score2) {
                            newMatchBasicDetail.isTeam2ScoreChanged = true
                            LogUtils2.debug("sjp", "isTeam2ScoreChanged")
                        }
                        // Red card counts are compared only when isFootBall is true; otherwise
                        // only the two scores can trigger a change.
                        if (isFootBall) {
                            if (oldMatchBasicDetail.redCardCount1 != newMatchBasicDetail.redCardCount1) {
                                newMatchBasicDetail.isTeam1RedCardChanged = true
                                LogUtils2.debug("sjp", "isTeam1RedCardChanged")
                            }
                            if (oldMatchBasicDetail.redCardCount2 != newMatchBasicDetail.redCardCount2) {
                                newMatchBasicDetail.isTeam2RedCardChanged = true
                                LogUtils2.debug("sjp", "redCardCount2")
                            }
                        }
                        //任意数据发生改变，则加入匹配模型
                        if (newMatchBasicDetail.isTeam1ScoreChanged || newMatchBasicDetail.isTeam2ScoreChanged ||
                            newMatchBasicDetail.isTeam1RedCardChanged || newMatchBasicDetail.isTeam2RedCardChanged
                        ) {
                            matchChangedList.add(newMatchBasicDetail)
                        }
                    }
                }
            }
            // Returns an empty list when nothing changed or newData is empty.
            return matchChangedList
        }
    }
}
