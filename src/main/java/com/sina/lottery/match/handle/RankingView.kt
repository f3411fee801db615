/*
 * Ranking screen states: loading, a progress dialog, error, empty, content, and the rows to
 * render.
 */
package com.sina.lottery.match.handle

import com.sina.lottery.match.entity.ItemRankingEntity

interface RankingView {
    fun showLoading()

    fun showProgress(msg: String?)

    fun hideProgress()

    fun showError()

    fun showEmpty()

    fun showContent()

    fun showRankingItems(rankingItems: List<ItemRankingEntity>)
}
