/*
 * Receives refreshed hero documents with their total, appended pages, and refresh or load-more
 * failures.
 */
package com.sina.lottery.match.handle

import com.sina.lottery.common.entity.HeroItemDocEntity

interface HeroDocsCallback {
    fun onDocsRefreshed(heroDocs: List<HeroItemDocEntity>?, total: Int)
    fun onMoreDocsLoaded(moreHeroDocs: List<HeroItemDocEntity>?)
    fun onRefreshFailed()
    fun onLoadMoreFailed()
}
