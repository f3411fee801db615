package com.sina.lottery.gai.expert.handle

import com.sina.lottery.common.entity.ExpertMatchEntity

/** 按联赛名过滤比赛数据
 * @param allList 待过滤的所有数据
 * @param league 联赛名
 * @return 根据联赛名过滤后的数据
 * */
fun filterByLeague(allList: List<ExpertMatchEntity>, league: String): List<ExpertMatchEntity> {
    // Matching is exact and case-sensitive; an empty input or no match gives an empty list.
    return allList.filter { it.league == league }
}
