/*
 * Screen contract for a hero document list: progress, loading, error, empty and content states,
 * the documents with their total, forecasts, the list adapter, load-more switching and a
 * completion signal.
 */
package com.sina.lottery.match.handle

import com.sina.lottery.common.entity.HeroItemDocEntity
import com.sina.lottery.match.adapter.MatchHeroDocsAdapter
import com.sina.lottery.match.entity.ForecastDataEntity1

interface HeroDocsView {
    fun setLoadMoreEnabled(enable: Boolean)
    fun showProgress(msg: String?)
    fun hideProgress()
    fun showHeroDocs(currentDocs: List<HeroItemDocEntity>?, totalHeroDocs: Int)
    fun getHeroDocsAdapter(): MatchHeroDocsAdapter
    fun showForecast(forecasts: List<ForecastDataEntity1>?)
    fun showLoading()
    fun showError()
    fun showContent()
    fun showEmptyState()
    fun onLoadComplete()
}
