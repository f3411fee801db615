/*
 * Callback contract through which the ranking presenter reports a loaded tab list or a failure.
 */
package com.sina.lottery.hero.handle

import com.sina.lottery.hero.entity.RankingTabEntity

interface RankingListener {
    fun onRankingLoaded(tabs: MutableList<RankingTabEntity>)
    fun onRankingFailed()
}
