/*
 * Callback pair that SportsLotteryTabBiz uses to report either a non-empty tab list or a failure.
 */
package com.sina.lottery.gai.match.tabs

import com.sina.lottery.gai.match.entity.SportLotteryTabEntity

interface OnSportsLotteryTabListener {
    fun onTabsLoaded(tabs: List<SportLotteryTabEntity>)

    fun onTabsFailed()
}
