/*
 * Receives either the loaded list of match beans or a failure signal that carries no reason.
 */
package com.sina.lottery.gai.vip.callback

import com.sina.lottery.gai.vip.entity.ExpertArrowMatchBean

/**
 * 类名称：ExpertArrowMatchListener
 * 类介绍：专家推荐比赛监听回调
 */
interface ExpertArrowMatchListener {
    fun onMatchesLoaded(matches: List<ExpertArrowMatchBean>)
    fun onLoadFailed()
}
