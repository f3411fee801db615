/*
 * Receives the match tab list on success, or a failure notice with no data.
 */
package com.sina.lottery.match.handle

import com.sina.lottery.match.entity.MatchTabBean

interface MatchTabListener {
    fun onTabsLoaded(tabs: List<MatchTabBean>)
    fun onTabsFailed()
}
